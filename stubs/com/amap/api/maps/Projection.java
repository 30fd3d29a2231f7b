// Stand-in for com.amap.api.maps.Projection (AMap 3D map SDK 8.0.0): screen <-> lat/lng for the map's current camera.
package com.amap.api.maps;

import android.graphics.Point;
import android.graphics.PointF;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

public class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng latLng) {
        PointF p = map.toScreen(latLng, map.width(), map.height());
        return new Point(Math.round(p.x), Math.round(p.y));
    }

    public LatLng fromScreenLocation(Point point) {
        return map.fromScreen(point.x, point.y, map.width(), map.height());
    }

    public VisibleRegion getVisibleRegion() {
        int w = map.width(), h = map.height();
        return new VisibleRegion(new LatLngBounds(map.fromScreen(0, h, w, h), map.fromScreen(w, 0, w, h)));
    }
}
