/*
 * Wraps a map coordinate, a title and a PicLatLngInfoBean as a ClusterItem. Clustering code can
 * then group items by position and reach each item's picture data.
 */
package com.velnovex.zuji.model;

import com.amap.api.maps.model.LatLng;
import com.velnovex.zuji.widget.cluster.ClusterItem;

public class RegionBean implements ClusterItem {
    private LatLng mLatLng;
    private String mTitle;
    private PicLatLngInfoBean mPicLatLngInfoBean;

    public RegionBean(LatLng latLng, String title, PicLatLngInfoBean picLatLngInfoBean) {
        mLatLng = latLng;
        mTitle = title;
        mPicLatLngInfoBean = picLatLngInfoBean;
    }

    @Override
    public LatLng getPosition() {
        return mLatLng;
    }

    @Override
    public PicLatLngInfoBean getPicLatLngInfoBean() {
        return mPicLatLngInfoBean;
    }

    public String getTitle() {
        return mTitle;
    }
}
