// Stand-in for com.amap.api.location.AMapLocationClient (AMap location SDK 6.5.1, which needs AMap's servers). Fixes
// come from the platform's LocationManager: the newest last-known fix for a single location, otherwise updates from
// the enabled providers that the mode allows. With needAddress the city is the nearest one in the stand-in's place
// list. Results arrive on the main thread; the SDK's error codes: 12 no location permission, 13 no fix.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.standin.Places;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private LocationListener updates;
    private Runnable timeout;

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) throw new Exception("Context参数不能为null");
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void startLocation() {
        stopLocation();
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            deliver(error(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限"));
            return;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = providers(lm);
        Location last = null;
        for (String p : providers) {
            Location l = lm.getLastKnownLocation(p);
            if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
        }
        if (last != null) {
            deliver(fix(last));
            if (option.isOnceLocation()) return;
        }
        if (providers.isEmpty()) {
            if (last == null) deliver(error(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "定位失败，GPS及网络定位均不可用"));
            return;
        }
        updates = location -> {
            if (option.isOnceLocation()) stopLocation();
            deliver(fix(location));
        };
        for (String p : providers) lm.requestLocationUpdates(p, option.getInterval(), 0f, updates, Looper.getMainLooper());
        if (option.isOnceLocation()) {
            timeout = () -> {
                stopLocation();
                deliver(error(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "定位超时，未获得定位结果"));
            };
            // A single-fix request waits for the option's HTTP timeout and then reports error 13;
            // in the SDK, that option sets the network request timeout instead.
            main.postDelayed(timeout, option.getHttpTimeOut());
        }
    }

    public void stopLocation() {
        if (updates != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(updates);
            updates = null;
        }
        if (timeout != null) {
            main.removeCallbacks(timeout);
            timeout = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The enabled providers that the mode allows: GPS only for Device_Sensors, no GPS for Battery_Saving. */
    private List<String> providers(LocationManager lm) {
        List<String> out = new ArrayList<>();
        AMapLocationClientOption.AMapLocationMode mode = option.getLocationMode();
        for (String p : lm.getProviders(true)) {
            boolean gps = LocationManager.GPS_PROVIDER.equals(p);
            if (!LocationManager.PASSIVE_PROVIDER.equals(p) && (gps ? mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving
                    : mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors)) out.add(p);
        }
        return out;
    }

    private AMapLocation fix(Location l) {
        AMapLocation a = new AMapLocation(l);
        if (option.isNeedAddress()) {
            // City and address come from the nearest entry in a local place list, within the
            // 150_000 radius passed to Places.nearest, not from AMap's servers. A fix outside that
            // radius keeps an empty city and address.
            Places.Place near = Places.nearest(l.getLatitude(), l.getLongitude(), 150_000);
            if (near != null) {
                a.setCity(near.city);
                a.setAddress(near.isCity() ? near.city : near.city + near.district + near.name);
            }
        }
        return a;
    }

    private static AMapLocation error(int code, String info) {
        AMapLocation a = new AMapLocation("");
        a.setErrorCode(code);
        a.setErrorInfo(info);
        return a;
    }

    private void deliver(AMapLocation location) {
        main.post(() -> {
            if (listener != null) listener.onLocationChanged(location);
        });
    }
}
