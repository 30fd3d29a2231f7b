/*
 * Converts outline point lists to and from JSON, storing each LatLng as a two-element array with
 * latitude first. A null list gives null JSON, while null JSON gives an empty list.
 */
package com.velnovex.zuji.database.bean;

import androidx.room.TypeConverter;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮廓点集与 JSON 互转，每个点存为 [纬度, 经度]
 */
public class ContourConverter {
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String fromLatLngList(List<LatLng> latLngs) {
        if (latLngs == null) {
            return null;
        }
        // For example, points (30.1, 120.2) and (31.0, 121.5) become [[30.1,120.2],[31.0,121.5]],
        // and an empty list becomes [].
        double[][] points = new double[latLngs.size()][];
        for (int i = 0; i < points.length; i++) {
            LatLng latLng = latLngs.get(i);
            points[i] = new double[]{latLng.latitude, latLng.longitude};
        }
        return GSON.toJson(points);
    }

    @TypeConverter
    public static List<LatLng> toLatLngList(String json) {
        // Always returns a list, never null: null input or a JSON null yields an empty list. Each
        // stored pair must hold at least two numbers, or reading point[1] throws.
        List<LatLng> latLngs = new ArrayList<>();
        double[][] points = json == null ? null : GSON.fromJson(json, double[][].class);
        if (points != null) {
            for (double[] point : points) {
                latLngs.add(new LatLng(point[0], point[1]));
            }
        }
        return latLngs;
    }
}
