/*
 * Groups a copy of the items greedily, in list order, each against the centres of groups found so
 * far, and puts one marker per group on the map. The constructor posts the listener registration
 * and the first grouping to the main thread. A new renderer drops the cached icons and posts a
 * regrouping. Each marker carries its Cluster as its object, which is how a click finds the items.
 * onDestroy sets a flag, drops pending posts and removes the markers.
 */
package com.velnovex.zuji.widget.cluster;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.velnovex.zuji.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts one marker on the map for each group of items that lie closer together than clusterSize pixels at the
 * map's zoom, showing how many items it holds, and groups them again after every camera move. A tap on a marker
 * hands that group's items to the ClusterClickListener. It may be made on any thread: the map is only touched on
 * the main thread.
 */
public class ClusterOverlay implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {
    private final AMap mAMap;
    private final Context mContext;
    private final List<ClusterItem> mClusterItems;
    private final int mClusterSize;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> mAddMarkers = new ArrayList<>();
    /**
     * Icons are keyed by item count, at most 80 of them, so groups of equal size share one bitmap.
     */
    private final LruCache<Integer, BitmapDescriptor> mLruCache = new LruCache<>(80);
    /**
     * One Runnable instance lets removeCallbacks find and drop a grouping that is still pending.
     */
    private final Runnable mAssign = this::assignClusters;
    /**
     * Volatile because these fields may be written on any thread and are read on the main thread.
     */
    private volatile ClusterRender mClusterRender;
    private volatile ClusterClickListener mClusterClickListener;
    private volatile boolean mIsDestroyed;

    public ClusterOverlay(AMap amap, List<ClusterItem> clusterItems, int clusterSize, Context context) {
        mAMap = amap;
        // The items are copied, so later changes to the caller's list are not seen.
        mClusterItems = clusterItems != null ? new ArrayList<>(clusterItems) : new ArrayList<>();
        mClusterSize = clusterSize;
        mContext = context;
        mMainHandler.post(() -> {
            mAMap.setOnCameraChangeListener(this);
            mAMap.setOnMarkerClickListener(this);
        });
        mMainHandler.post(mAssign);
    }

    public void setClusterRenderer(ClusterRender render) {
        mClusterRender = render;
        // The cached icons were made with the old renderer's backgrounds, so they must be rebuilt.
        mLruCache.evictAll();
        // Dropping the pending grouping first keeps at most one of these posts queued.
        mMainHandler.removeCallbacks(mAssign);
        mMainHandler.post(mAssign);
    }

    public void setOnClusterClickListener(ClusterClickListener clusterClickListener) {
        mClusterClickListener = clusterClickListener;
    }

    public void onDestroy() {
        mIsDestroyed = true;
        // A null token removes every pending post, including the first registration and grouping
        // if they have not yet run.
        mMainHandler.removeCallbacksAndMessages(null);
        for (Marker marker : mAddMarkers) {
            marker.remove();
        }
        mAddMarkers.clear();
        mLruCache.evictAll();
    }

    /**
     * Regrouping waits until the camera stops, not for every frame of the move.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        assignClusters();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers that do not carry a Cluster are passed over.
        if (mClusterClickListener != null && marker.getObject() instanceof Cluster) {
            // The listener gets a copy, so it cannot change the group's own list.
            mClusterClickListener.onClick(marker, new ArrayList<>(((Cluster) marker.getObject()).items));
        }
        // Returns true for every marker, which marks the click as handled by this overlay.
        return true;
    }

    /** Each item joins the first group whose centre is within the cluster distance, else starts one. */
    private void assignClusters() {
        // A grouping that was already running or queued outside the handler does nothing after
        // destroy.
        if (mIsDestroyed) {
            return;
        }
        // Metres per pixel at the current zoom times the pixel size gives metres. For example, 10
        // m/px with clusterSize 100 gives 1000 m.
        double distance = mAMap.getScalePerPixel() * mClusterSize;
        List<Cluster> clusters = new ArrayList<>();
        for (ClusterItem item : mClusterItems) {
            Cluster cluster = null;
            // Only the group's centre, its first item, is compared, so the result depends on item
            // order. With 1000 m, B at 800 m from A joins A, but C at 1600 m from A starts its own
            // group.
            for (Cluster c : clusters) {
                if (AMapUtils.calculateLineDistance(item.getPosition(), c.center) < distance) {
                    cluster = c;
                    break;
                }
            }
            if (cluster == null) {
                cluster = new Cluster(item.getPosition());
                clusters.add(cluster);
            }
            cluster.items.add(item);
        }
        // The previous markers are removed before the new set is added, so each grouping replaces
        // the last.
        for (Marker marker : mAddMarkers) {
            marker.remove();
        }
        mAddMarkers.clear();
        for (Cluster cluster : clusters) {
            Marker marker = mAMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                    .icon(getBitmapDes(cluster.items.size())).position(cluster.center));
            marker.setObject(cluster);
            mAddMarkers.add(marker);
        }
    }

    /** The marker icon: the count (none for a single item) on the renderer's background. */
    private BitmapDescriptor getBitmapDes(int num) {
        // An icon is built only the first time a count is seen, or after the cache was cleared.
        BitmapDescriptor descriptor = mLruCache.get(num);
        if (descriptor == null) {
            TextView textView = new TextView(mContext);
            // A group of one shows only the background, without a number.
            if (num > 1) {
                textView.setText(String.valueOf(num));
            }
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // When there is no renderer, or it returns null, the default cluster drawable is used.
            Drawable background = mClusterRender != null ? mClusterRender.getDrawAble(num) : null;
            textView.setBackground(background != null ? background
                    : ContextCompat.getDrawable(mContext, R.drawable.defaultcluster));
            // The TextView is rendered into a bitmap for the marker, so changes to the view after
            // this do not reach the map.
            descriptor = BitmapDescriptorFactory.fromView(textView);
            mLruCache.put(num, descriptor);
        }
        return descriptor;
    }

    /** A group of items; the first item's position is its centre. */
    static class Cluster {
        final LatLng center;
        final List<ClusterItem> items = new ArrayList<>();

        Cluster(LatLng center) {
            this.center = center;
        }
    }
}
