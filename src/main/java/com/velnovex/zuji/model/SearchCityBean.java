/*
 * Immutable search-result row. All four fields are set once in the constructor and only read back
 * through getters, so a changed place needs a new instance.
 */
package com.velnovex.zuji.model;

/**
 * 地点搜索结果的一行：名称、完整地址和经纬度。
 */
public class SearchCityBean {
    private final String title;
    private final String address;
    private final double latitude;
    private final double longitude;

    public SearchCityBean(String title, String address, double latitude, double longitude) {
        this.title = title;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
