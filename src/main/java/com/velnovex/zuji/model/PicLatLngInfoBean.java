package com.velnovex.zuji.model;

import java.io.Serializable;

/**
 * One geotagged photo: its EXIF position and file path. Serializable, as lists of it travel in intents.
 */
public class PicLatLngInfoBean implements Serializable {
    private double latitude;
    private double longitude;
    private String picPath;

    public PicLatLngInfoBean(double latitude, double longitude, String picPath) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.picPath = picPath;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPicPath() {
        return picPath;
    }
}
