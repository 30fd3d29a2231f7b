// Stand-in for com.amap.api.maps.model.Marker (AMap 3D map SDK 8.0.0): a marker kept on a stand-in AMap.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> owner;
    private final Runnable changed;
    private LatLng position;
    private final BitmapDescriptor icon;
    private final float anchorU, anchorV;
    private float rotateAngle;
    private Object object;

    /** Made by AMap.addMarker: owner is the map's marker list, changed redraws the map. */
    public Marker(MarkerOptions o, List<Marker> owner, Runnable changed) {
        this.owner = owner;
        this.changed = changed;
        position = o.position;
        icon = o.icon != null ? o.icon : BitmapDescriptorFactory.defaultMarker();
        anchorU = o.anchorU;
        anchorV = o.anchorV;
    }

    public void remove() {
        owner.remove(this);
        changed.run();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        changed.run();
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
        changed.run();
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
