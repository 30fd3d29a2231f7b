// Stand-in for com.amap.api.location.AMapLocationListener (AMap location SDK 6.5.1).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
