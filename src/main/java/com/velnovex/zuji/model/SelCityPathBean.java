/*
 * One stop on a footprint route, Serializable so it can be passed or stored as a whole. The
 * no-argument constructor leaves city null and both coordinates 0, which marks the empty slot.
 * There are no setters, so a stop cannot change after construction.
 */
package com.velnovex.zuji.model;

import java.io.Serializable;

/**
 * 足迹路线上的一个地点。city 为空表示尚未填写的空位。
 */
public class SelCityPathBean implements Serializable {
    private String city;
    private double latitude;
    private double longitude;

    public SelCityPathBean() {
    }

    public SelCityPathBean(String city, double latitude, double longitude) {
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
