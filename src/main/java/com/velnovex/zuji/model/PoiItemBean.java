/*
 * Wraps one AMap POI search result as a list row; the wrapped item is fixed at construction.
 */
package com.velnovex.zuji.model;

import com.amap.api.services.core.PoiItem;

/**
 * 地点列表的一行：高德 POI 搜索得到的地点
 */
public class PoiItemBean {
    private final PoiItem poiItem;

    public PoiItemBean(PoiItem poiItem) {
        this.poiItem = poiItem;
    }

    public PoiItem getPoiItem() {
        return poiItem;
    }
}
