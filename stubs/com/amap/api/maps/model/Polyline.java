// Stand-in for com.amap.api.maps.model.Polyline (AMap 3D map SDK 8.0.0): a line kept on a stand-in AMap.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Polyline> owner;
    private final Runnable changed;
    private List<LatLng> points;
    private final float width;
    private final int color;

    /** Made by AMap.addPolyline: owner is the map's polyline list, changed redraws the map. */
    public Polyline(PolylineOptions o, List<Polyline> owner, Runnable changed) {
        this.owner = owner;
        this.changed = changed;
        points = new ArrayList<>(o.points);
        width = o.width;
        color = o.color;
    }

    public void remove() {
        owner.remove(this);
        changed.run();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        changed.run();
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}
