/*
 * Plots the device's geotagged camera photos as clusters on an AMap view. A deferred MediaStore
 * query gathers image paths under DCIM/Camera and reads each one's EXIF GPS position into
 * picLatLngInfoBeanList. It then calls addData, which builds a ClusterOverlay off the main thread
 * once the map has loaded; the overlay uses this activity as its renderer and click listener.
 * currentLatLng is written both by the scan and by a one-shot location fix, and the location
 * button reads it. The share button saves a map screenshot and applies a trial/VIP check before
 * opening the share screen, and every MapView lifecycle call is forwarded.
 */
package com.velnovex.zuji.activities.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.blankj.utilcode.util.LogUtils;
import com.velnovex.zuji.R;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.databinding.ActivityAlbumMapBinding;
import com.velnovex.zuji.model.PicLatLngInfoBean;
import com.velnovex.zuji.model.RegionBean;
import com.velnovex.zuji.utils.BaseUtils;
import com.velnovex.zuji.utils.ToastHelp;
import com.velnovex.zuji.utils.VipUtils;
import com.velnovex.zuji.widget.cluster.ClusterClickListener;
import com.velnovex.zuji.widget.cluster.ClusterItem;
import com.velnovex.zuji.widget.cluster.ClusterOverlay;
import com.velnovex.zuji.widget.cluster.ClusterRender;
import com.yalantis.ucrop.util.DensityUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumMapActivity extends BaseActivity<ActivityAlbumMapBinding> implements ClusterRender, ClusterClickListener {
    public AMap aMap;
    /**
     * Cache of cluster backgrounds keyed by size bucket 1 to 4, so markers of one bucket share one
     * drawable.
     */
    public Map<Integer, Drawable> mBackDrawAbles = new HashMap<>();
    public ClusterOverlay mClusterOverlay;
    public List<PicLatLngInfoBean> picLatLngInfoBeanList;
    /**
     * Null until a geotagged photo is found while the map exists or a location fix succeeds;
     * whichever writes last wins. While it is null the location button does nothing.
     */
    public LatLng currentLatLng;
    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AlbumMapActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_album_map;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.mapView.onCreate(savedInstanceState);// 此方法必须重写

        // FLAG_SECURE keeps the system from capturing this window in screenshots or showing it on
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void initData() {
        initStatusBar(R.color.common_white,false);
        // A no-argument Handler posts to the current thread's looper. The scan therefore still
        // runs on the main thread, but only after the current callback returns.
        Handler handler = new Handler();
        handler.post(() -> {scanDCIMImages();});
        initLocation();
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(view -> {finish();});
        initMap();
        // Hands over the list as it is now: before the scan finishes it is null, and the album
        // screen shows its empty view.
        binding.llAlbum.setOnClickListener(view -> {AlbumListActivity.start(mActivity,picLatLngInfoBeanList);});
        binding.llLocation.setOnClickListener(view -> {if (currentLatLng != null) aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 8f));});
        binding.tvSharePic.setOnClickListener(view -> {captureMap();});
    }

    /**
     * The PNG is named from the clock time alone. A capture at 14:05:09 writes 140509.png, and a
     * later capture at the same second on any day replaces it.
     */
    public final void captureMap() {
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                if (bitmap != null) {
                    try {
                        String time = new SimpleDateFormat("HHmmss").format(new Date());
                        File file = new File(BaseUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), time + ".png");
                        try (FileOutputStream fos = new FileOutputStream(file)) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        }

                        // A non-VIP user who has used the trial gets no share screen. If
                        // isShowLike returns true the method stops there; otherwise a logged-in
                        // user sees the VIP dialog and a toast. The screenshot file is already
                        // written in both cases.
                        if (VipUtils.isNotVip() && VipUtils.isUseMapAlbum()){
                            if (VipUtils.isShowLike(mActivity)){
                                return;
                            }

                            if (!VipUtils.isNotLogin(mActivity)){
                                VipUtils.showVipDialog(mActivity);
                                ToastHelp.showToast("已无试用次数，开通VIP无限使用");
                            }

                            return;
                        }

                        // The trial flag is set only after the check above, so the first non-VIP
                        // capture still reaches the share screen and the next one is stopped.
                        if (VipUtils.isNotVip() && !VipUtils.isUseMapAlbum()){
                            VipUtils.setSpIsUseMapAlbum();
                        }

                        ShareAlbumMapActivity.start(mActivity,file.getAbsolutePath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Only the single-argument callback acts on the screenshot; this overload does
            // nothing.
            @Override
            public void onMapScreenShot(Bitmap bitmap, int i) {
            }
        });
    }

    public final void initMap(){
        // The guard makes repeat calls keep the first map and camera. The opening view is a fixed
        // point at zoom 5, until a geotagged photo or the location button moves it.
        if (aMap == null) {
            aMap = binding.mapView.getMap();
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            LatLng latLng = new LatLng(34.341,108.939);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 5));
        }
    }

    /**
     * 添加各个聚合点的数据
     */
    public final void addData() {
        // The overlay is built only inside the map-loaded callback, on a new thread. Items are
        // numbered "img0", "img1" and so on in list order, and each one carries its bean so a
        // cluster click can recover its photos.
        aMap.setOnMapLoadedListener(() -> {new Thread() {
            public void run() {
                List<ClusterItem> items = new ArrayList<ClusterItem>();
                for (int i = 0; i < picLatLngInfoBeanList.size(); i++) {
                    double latitude = picLatLngInfoBeanList.get(i).getLatitude();
                    double longitude = picLatLngInfoBeanList.get(i).getLongitude();

                    LatLng latLng = new LatLng(latitude, longitude, false);
                    items.add(new RegionBean(latLng, "img"+ i, picLatLngInfoBeanList.get(i)));
                }
                mClusterOverlay = new ClusterOverlay(aMap, items,
                        DensityUtil.dip2px(BaseUtils.getContext(), 56),
                        getApplicationContext());
                // With the activity as renderer and listener, getDrawAble and onClick below decide
                // how clusters look and what tapping one does.
                mClusterOverlay.setClusterRenderer(AlbumMapActivity.this);
                mClusterOverlay.setOnClusterClickListener(AlbumMapActivity.this);
                // Built after the screen closed, the overlay is released here, as onDestroy saw none.
                runOnUiThread(() -> {if (isDestroyed()) mClusterOverlay.onDestroy();});
            }
        }.start();});
    }

    /**
     * 扫描相册指定文件夹得到图片的位置
     */
    public final void scanDCIMImages() {
        // 扫描DCIM/Camera目录下的图片
        ContentResolver contentResolver = getContentResolver();
        // Only the file path column is read. LIKE with % on both sides matches any path containing
        // DCIM/Camera, and with no sort order the rows come in the provider's default order.
        String[] projection = {MediaStore.Images.Media.DATA};
        String selection = MediaStore.Images.Media.DATA + " like ?";
        String[] selectionArgs = new String[]{"%DCIM/Camera%"}; // 查询DCIM/Camera目录下的图片
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
        // A null cursor leaves the list null and skips addData, so no overlay is built.
        if (cursor != null) {
            List<String> imagePaths = new ArrayList<>();
            while (cursor.moveToNext()) {
                @SuppressLint("Range") String imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                imagePaths.add(imagePath);
            }
            cursor.close();
            // Replaces any earlier list. Each geotagged photo also moves the camera in turn, so
            // the final view and currentLatLng belong to the last such photo in cursor order.
            picLatLngInfoBeanList = new ArrayList<>();
            // 处理扫描到的照片路径列表
            for (String imagePath : imagePaths) {
                float[] latlong = new float[2];
                // A photo that cannot be read is logged and skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    latlong = getLatLongFromImage(imagePath);
                    // Both coordinates must be nonzero, so a photo whose latitude or longitude is
                    // exactly 0 is dropped here. For example (0.0, 30.5) is skipped, as is the {0,
                    // 0} an unreadable file returns.
                    if (latlong[0] != 0.0f && latlong[1] != 0.0f){
                        LatLng latLng = new LatLng(latlong[0], latlong[1]);
                        if (aMap != null){
                            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 8));
                            currentLatLng = latLng;
                        }
                        picLatLngInfoBeanList.add(new PicLatLngInfoBean(latlong[0], latlong[1], imagePath));
                    }
                } else {
                    try {
                        ExifInterface exifInterface = new ExifInterface(imagePath);
                        // getLatLong returns false when the GPS tags are missing. On this branch a
                        // photo at latitude 0 is still kept as long as its tags exist.
                        if (exifInterface.getLatLong(latlong)) {
                            double latitude = latlong[0];
                            double longitude = latlong[1];
                            LatLng latLng = new LatLng(latitude, longitude);
                            if (aMap != null){
                                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 8));
                                currentLatLng = latLng;
                            }
                            picLatLngInfoBeanList.add(new PicLatLngInfoBean(latlong[0], latlong[1], imagePath));
                        } else {
                            LogUtils.w(">>>No latitude and longitude information found.");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
            // Runs even when no photo had a position, which builds an overlay with zero items.
            addData();
        }
    }

    @SuppressLint("RestrictedApi")
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public final float[] getLatLongFromImage(String imagePath) {
        LogUtils.w(">>>拿到了地址>>>"+imagePath);
        float[] latLong = new float[2];
        // The boolean from getLatLong is ignored; a photo without GPS tags leaves the array
        // untouched as {0, 0}.
        try {
            new ExifInterface(imagePath).getLatLong(latLong);
        } catch (IOException e) {
            // An unreadable file keeps {0, 0}, so the scan skips it.
            e.printStackTrace();
        }
        return latLong;
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
        // The overlay may still be null if the background build has not finished; in that case the
        // thread itself releases it once it sees the activity destroyed.
        if (mClusterOverlay != null){
            mClusterOverlay.onDestroy();
        }
        if (locationClient != null) {
            // Stopping before destroying ends the location request before the client is released.
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public Drawable getDrawAble(int clusterNum) {
        // One photo gets the mark icon; a group gets a circle that deepens at 5 and at 10 photos.
        int key = clusterNum == 1 ? 1 : clusterNum < 5 ? 2 : clusterNum < 10 ? 3 : 4;
        // Example: 7 photos fall under key 3 and use the middle colour, index 1. A count of 0 or
        // below falls under key 2. Each drawable is created on first use and then reused.
        Drawable drawable = mBackDrawAbles.get(key);
        if (drawable == null) {
            if (key == 1) {
                drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.icon_openmap_mark);
            } else {
                int size = DensityUtil.dip2px(getApplicationContext(), 40);
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                // ARGB values with partial alpha, so the map shows through the circles; key - 2
                // maps keys 2 to 4 onto indexes 0 to 2.
                circle.setColor(new int[]{0x9FD29A06, 0xC7D97200, 0xEBD74202}[key - 2]);
                circle.setSize(size, size);
                drawable = circle;
            }
            mBackDrawAbles.put(key, drawable);
        }
        return drawable;
    }

    @Override
    public void onClick(Marker marker, List<ClusterItem> clusterItems) {
        // Gathers the beans of the tapped cluster only, so the album screen groups just those
        // photos by day.
        List<PicLatLngInfoBean> list = new ArrayList<>();
        for (ClusterItem item : clusterItems){
            list.add(item.getPicLatLngInfoBean());
        }
        AlbumListActivity.start(mActivity,list);
    }

    /**
     * 初始化定位
     */
    public final void initLocation(){
        try {
            locationClient = new AMapLocationClient(getApplicationContext());
            locationOption = new AMapLocationClientOption();
            // 设置定位模式为高精度模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置只定位一次
            locationOption.setOnceLocation(true);
            locationClient.setLocationOption(locationOption);
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation loc) {
                    if (null != loc && loc.getErrorCode() == 0) {
                        currentLatLng = new LatLng(loc.getLatitude(), loc.getLongitude());
                    } else if (loc != null) {
                        loc.getErrorCode();
                        loc.getErrorInfo();
                    }
                }
            });
            locationClient.startLocation();
        } catch (Exception e) {
            // Any failure creating or starting the client is rethrown unchecked from initData.
            throw new RuntimeException(e);
        }
    }
}
