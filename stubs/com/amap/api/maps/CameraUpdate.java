// Stand-in for com.amap.api.maps.CameraUpdate (AMap 3D map SDK 8.0.0): a change of camera; NaN or null keeps a part.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom, tilt, bearing;

    CameraUpdate(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    CameraPosition apply(CameraPosition from) {
        return new CameraPosition(target != null ? target : from.target, Float.isNaN(zoom) ? from.zoom : zoom,
                Float.isNaN(tilt) ? from.tilt : tilt, Float.isNaN(bearing) ? from.bearing : bearing);
    }
}
