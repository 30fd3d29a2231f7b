/*
 * Carries whichever fields one AMap result supplied, with null meaning absent, so each item's
 * applyGaodeData can tell whether its field arrived. Three factories build it from a location fix,
 * a weather string or a chosen POI.
 */
package com.velnovex.zuji.model.watermark_item.ohter;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.velnovex.zuji.utils.CommonUtil;

/**
 * 从高德定位、地点搜索或天气查询得到的数据；没有得到的字段为 null，水印项只取自己需要的字段
 */
public class GaodeData {
    /**
     * Boxed types so that null can mark a missing value.
     */
    public Double latitude;
    public Double longitude;
    public Double altitude;
    public String address;
    public String city;
    public String weather;

    /**
     * 定位结果
     */
    public static GaodeData fromLocation(AMapLocation location) {
        GaodeData data = new GaodeData();
        // AMapLocation returns primitive doubles, so a location result always fills latitude,
        // longitude and altitude.
        data.latitude = location.getLatitude();
        data.longitude = location.getLongitude();
        data.altitude = location.getAltitude();
        data.city = location.getCity();
        String address = location.getAddress();
        // The address falls back to the city when it is empty, and to null when both are empty;
        // with null, PlaceWmItem keeps its current text.
        data.address = TextUtils.isEmpty(address) ? (TextUtils.isEmpty(data.city) ? null : data.city) : address;
        return data;
    }

    /**
     * 天气查询结果，如“晴 25℃”
     */
    public static GaodeData fromWeather(String weather) {
        GaodeData data = new GaodeData();
        data.weather = weather;
        return data;
    }

    /**
     * 选中的地点
     */
    public static GaodeData fromPoiItem(PoiItem poiItem) {
        GaodeData data = new GaodeData();
        // A null POI yields all-null data, which no item's applyGaodeData accepts.
        if (poiItem == null) {
            return data;
        }
        LatLonPoint point = poiItem.getLatLonPoint();
        if (point != null) {
            data.latitude = point.getLatitude();
            data.longitude = point.getLongitude();
        }
        data.city = poiItem.getCityName();
        // The address is the city name, district name and POI title joined with no separators.
        data.address = CommonUtil.getStr(poiItem.getCityName()) + CommonUtil.getStr(poiItem.getAdName()) + CommonUtil.getStr(poiItem.getTitle());
        return data;
    }
}
