// Stand-in for com.amap.api.maps.AMapUtils (AMap 3D map SDK 8.0.0): great-circle distance in metres.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.standin.Places;

public class AMapUtils {
    public static float calculateLineDistance(LatLng a, LatLng b) {
        return (float) Places.distance(a.latitude, a.longitude, b.latitude, b.longitude);
    }
}
