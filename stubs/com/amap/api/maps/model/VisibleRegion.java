// Stand-in for com.amap.api.maps.model.VisibleRegion (AMap 3D map SDK 8.0.0): only the bounds of the view.
package com.amap.api.maps.model;

public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
