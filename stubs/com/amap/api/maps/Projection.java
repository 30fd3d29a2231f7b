// Stand-in for com.amap.api.maps.Projection (AMap 3D map SDK 8.0.0): screen position of a lat/lng for the map's current camera.
package com.amap.api.maps;

import android.graphics.Point;
import android.graphics.PointF;

import com.amap.api.maps.model.LatLng;

public class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng latLng) {
        PointF p = map.toScreen(latLng, map.width(), map.height());
        return new Point(Math.round(p.x), Math.round(p.y));
    }
}
