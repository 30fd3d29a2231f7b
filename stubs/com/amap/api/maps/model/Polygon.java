// Stand-in for com.amap.api.maps.model.Polygon (AMap 3D map SDK 8.0.0): a polygon kept on a stand-in AMap.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final List<Polygon> owner;
    private final Runnable changed;
    private final List<LatLng> points;
    private final float strokeWidth;
    private final int strokeColor, fillColor;

    /** Made by AMap.addPolygon: owner is the map's polygon list, changed redraws the map. */
    public Polygon(PolygonOptions o, List<Polygon> owner, Runnable changed) {
        this.owner = owner;
        this.changed = changed;
        points = new ArrayList<>(o.points);
        strokeWidth = o.strokeWidth;
        strokeColor = o.strokeColor;
        fillColor = o.fillColor;
    }

    public void remove() {
        owner.remove(this);
        changed.run();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }
}
