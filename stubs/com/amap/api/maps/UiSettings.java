// Stand-in for com.amap.api.maps.UiSettings (AMap 3D map SDK 8.0.0): keeps the switches the code sets.
package com.amap.api.maps;

public class UiSettings {
    private boolean zoomControls = true, gestures = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        gestures = enabled;
    }
}
