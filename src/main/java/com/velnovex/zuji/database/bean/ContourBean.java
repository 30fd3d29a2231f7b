/*
 * Maps one outline ring of the lit map, for a province or a city, with its code, names, a province
 * flag and two JSON point columns. The five-argument constructor always fills cityLatLngListJson,
 * and fills provinceLatLngListJson only for province rows.
 */
package com.velnovex.zuji.database.bean;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * 点亮地图的一个轮廓环（省或市），点集为 ContourConverter 的 JSON
 */
@Entity(tableName = "table_contour")
public class ContourBean {
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String code;//行政编码

    private String city;

    private String province;

    private boolean isProvince;

    private String provinceLatLngListJson;

    private String cityLatLngListJson;

    public ContourBean(String code, boolean isProvince, String provinceLatLngListJson) {
        this.code = code;
        this.isProvince = isProvince;
        this.provinceLatLngListJson = provinceLatLngListJson;
    }

    /**
     * 地图绘制省份与城市都读 cityLatLngListJson，所以点集总写在这里；省份行同时写入 provinceLatLngListJson
     */
    @Ignore
    public ContourBean(String code, String province, String city, boolean isProvince, String latLngJson) {
        // For example, ("x", "P", null, true, json) stores json in both point columns. The same
        // call with false leaves provinceLatLngListJson null and stores json only in
        // cityLatLngListJson.
        this(code, isProvince, isProvince ? latLngJson : null);
        this.province = province;
        this.city = city;
        this.cityLatLngListJson = latLngJson;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public boolean isProvince() {
        return isProvince;
    }

    public String getProvinceLatLngListJson() {
        return provinceLatLngListJson;
    }

    public String getCityLatLngListJson() {
        return cityLatLngListJson;
    }

    public void setCityLatLngListJson(String cityLatLngListJson) {
        this.cityLatLngListJson = cityLatLngListJson;
    }
}
