// Stand-in for com.amap.api.maps.AMap (AMap 3D map SDK 8.0.0, whose engine is native and whose tiles come from AMap's
// servers). It keeps the camera, map type and the markers, polygons and polylines the code adds, hands them back, and
// draws them into its MapView: a plain background by map type, overlays projected in Web Mercator (256 px tiles).
package com.amap.api.maps;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NIGHT = 3;
    public static final int MAP_TYPE_NAVI = 4;
    public static final int MAP_TYPE_BUS = 5;

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    static final float MIN_ZOOM = 3, MAX_ZOOM = 20;
    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    final List<Polygon> polygons = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    final List<Marker> markers = new ArrayList<>();
    private final Runnable changed;
    // The SDK opens on Tian'anmen at zoom 10.
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private int mapType = MAP_TYPE_NORMAL;
    private ValueAnimator animator;
    private OnMapLoadedListener loadedListener;
    private OnCameraChangeListener cameraListener;
    OnMarkerClickListener markerClickListener;

    AMap(MapView view) {
        this.view = view;
        this.changed = view::postInvalidate;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        if (type >= MAP_TYPE_NORMAL && type <= MAP_TYPE_BUS) {
            mapType = type;
            changed.run();
        }
    }

    public int getMapType() {
        return mapType;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(options, markers, changed);
        markers.add(m);
        changed.run();
        return m;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon p = new Polygon(options, polygons, changed);
        polygons.add(p);
        changed.run();
        return p;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline p = new Polyline(options, polylines, changed);
        polylines.add(p);
        changed.run();
        return p;
    }

    /** The markers now on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public void clear() {
        markers.clear();
        polygons.clear();
        polylines.clear();
        changed.run();
    }

    /** The argument keeps the my-location dot, which this map never shows. */
    public void clear(boolean isKeepMyLocationOverlay) {
        clear();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        stopAnimation();
        setCamera(update.apply(camera), true);
    }

    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        stopAnimation();
        final CameraPosition from = camera, to = update.apply(camera);
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f).setDuration(Math.max(0, durationMs));
        a.addUpdateListener(v -> {
            float f = v.getAnimatedFraction();
            setCamera(new CameraPosition(new LatLng(lerp(from.target.latitude, to.target.latitude, f),
                    lerp(from.target.longitude, to.target.longitude, f)), (float) lerp(from.zoom, to.zoom, f),
                    (float) lerp(from.tilt, to.tilt, f), (float) lerp(from.bearing, to.bearing, f)), false);
        });
        a.addListener(new AnimatorListenerAdapter() {
            boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
                if (callback != null) callback.onCancel();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == animation) animator = null;
                if (cancelled) return;
                setCamera(to, true);
                if (callback != null) callback.onFinish();
            }
        });
        animator = a;
        a.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            ValueAnimator a = animator;
            animator = null;
            a.cancel();
        }
    }

    private static double lerp(double a, double b, float f) {
        return a + (b - a) * f;
    }

    private void setCamera(CameraPosition p, boolean finished) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, p.zoom));
        camera = new CameraPosition(p.target, zoom, p.tilt, p.bearing);
        changed.run();
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
            if (finished) cameraListener.onCameraChangeFinish(camera);
        }
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        loadedListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    void onLoaded() {
        if (loadedListener != null) loadedListener.onMapLoaded();
    }

    void destroy() {
        stopAnimation();
        loadedListener = null;
        cameraListener = null;
        markerClickListener = null;
    }

    /** Delivered later on the main thread, like the SDK; the bitmap is null while the view has no size. */
    public void getMapScreenShot(OnMapScreenShotListener listener) {
        main.post(() -> {
            int w = view.getWidth(), h = view.getHeight();
            Bitmap bitmap = null;
            if (w > 0 && h > 0) {
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                draw(new Canvas(bitmap), w, h);
            }
            listener.onMapScreenShot(bitmap);
            listener.onMapScreenShot(bitmap, bitmap == null ? 0 : 1);
        });
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    /** Metres that one pixel covers at the camera's latitude. */
    public float getScalePerPixel() {
        return (float) (2 * Math.PI * 6378137 * Math.cos(Math.toRadians(camera.target.latitude)) / worldSize());
    }

    // ---- projection ----

    private double worldSize() {
        return 256 * Math.pow(2, camera.zoom);
    }

    private static double mercX(double lng) {
        return (lng + 180) / 360;
    }

    private static double mercY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    int width() {
        return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
    }

    int height() {
        return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Bearing and tilt are kept in the camera but play no part here or in fromScreen. Drawing,
     * marker hit tests and Projection therefore always see a flat, north-up map, unlike the SDK,
     * which turns and tilts its map by them.
     */
    PointF toScreen(LatLng p, int w, int h) {
        double s = worldSize();
        return new PointF((float) ((mercX(p.longitude) - mercX(camera.target.longitude)) * s + w / 2.0),
                (float) ((mercY(p.latitude) - mercY(camera.target.latitude)) * s + h / 2.0));
    }

    LatLng fromScreen(float x, float y, int w, int h) {
        double s = worldSize();
        double mx = mercX(camera.target.longitude) + (x - w / 2.0) / s;
        double my = mercY(camera.target.latitude) + (y - h / 2.0) / s;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my)))), mx * 360 - 180);
    }

    // ---- drawing ----

    private static final int[] BACKGROUND = {0xFFF2EFE9, 0xFF3D5A3C, 0xFF1E2A3A, 0xFFE9EBEE, 0xFFF4F1E6};

    void draw(Canvas c, int w, int h) {
        c.drawColor(BACKGROUND[mapType - 1]);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A graticule shows where the view is: 10 degrees apart when zoomed out, 1 degree closer in.
        float step = camera.zoom < 6 ? 10 : camera.zoom < 10 ? 1 : 0;
        if (step > 0) {
            p.setColor(mapType == MAP_TYPE_NORMAL || mapType >= MAP_TYPE_NAVI ? 0x22000000 : 0x33FFFFFF);
            LatLng nw = fromScreen(0, 0, w, h), se = fromScreen(w, h, w, h);
            for (double lng = Math.ceil(nw.longitude / step) * step; lng <= se.longitude; lng += step) {
                float x = toScreen(new LatLng(0, lng), w, h).x;
                c.drawLine(x, 0, x, h, p);
            }
            for (double lat = Math.ceil(se.latitude / step) * step; lat <= nw.latitude; lat += step) {
                float y = toScreen(new LatLng(lat, 0), w, h).y;
                c.drawLine(0, y, w, y, p);
            }
        }
        for (Polygon g : polygons) {
            Path path = path(g.getPoints(), w, h, true);
            p.setStyle(Paint.Style.FILL);
            p.setColor(g.getFillColor());
            c.drawPath(path, p);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(g.getStrokeWidth());
            p.setColor(g.getStrokeColor());
            c.drawPath(path, p);
        }
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeJoin(Paint.Join.ROUND);
        for (Polyline l : polylines) {
            p.setStrokeWidth(l.getWidth());
            p.setColor(l.getColor());
            c.drawPath(path(l.getPoints(), w, h, false), p);
        }
        for (Marker m : markers) {
            if (m.getPosition() == null || m.getIcon() == null) continue;
            Bitmap b = m.getIcon().getBitmap();
            PointF at = toScreen(m.getPosition(), w, h);
            c.save();
            // The SDK turns the icon anticlockwise by the rotate angle.
            c.rotate(-m.getRotateAngle(), at.x, at.y);
            c.drawBitmap(b, at.x - m.getAnchorU() * b.getWidth(), at.y - m.getAnchorV() * b.getHeight(), null);
            c.restore();
        }
    }

    private Path path(List<LatLng> points, int w, int h, boolean close) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            PointF s = toScreen(points.get(i), w, h);
            if (i == 0) path.moveTo(s.x, s.y);
            else path.lineTo(s.x, s.y);
        }
        if (close) path.close();
        return path;
    }

    /** The topmost marker whose icon covers the point, or null. */
    Marker markerAt(float x, float y, int w, int h) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            if (m.getPosition() == null || m.getIcon() == null) continue;
            PointF at = toScreen(m.getPosition(), w, h);
            float left = at.x - m.getAnchorU() * m.getIcon().getWidth(), top = at.y - m.getAnchorV() * m.getIcon().getHeight();
            if (x >= left && x <= left + m.getIcon().getWidth() && y >= top && y <= top + m.getIcon().getHeight()) return m;
        }
        return null;
    }
}
