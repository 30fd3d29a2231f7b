package com.velnovex.zuji.widget.cluster;

import com.amap.api.maps.model.LatLng;
import com.velnovex.zuji.model.PicLatLngInfoBean;

/**
 * A point that ClusterOverlay groups with its neighbours; it carries the photo it stands for.
 */
public interface ClusterItem {
    LatLng getPosition();

    PicLatLngInfoBean getPicLatLngInfoBean();
}
