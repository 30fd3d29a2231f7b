/*
 * Converts city lists to and from Gson JSON text for Room's single areaList column; null maps to
 * null in both directions.
 */
package com.velnovex.zuji.database.bean;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * areaList 与 JSON 字符串互转；null 对应 SQL NULL
 */
public class AreaTypeConverter {
    /**
     * The converter methods are instance methods, so each converter instance carries its own Gson.
     */
    private final Gson gson = new Gson();

    @TypeConverter
    public String objectToString(List<AreaTypeBean.AreaList> list) {
        return list == null ? null : gson.toJson(list);
    }

    @TypeConverter
    public List<AreaTypeBean.AreaList> stringToObject(String json) {
        if (json == null) {
            return null;
        }
        // The TypeToken keeps the element type, so Gson builds AreaList objects rather than
        // generic maps.
        return gson.fromJson(json, new TypeToken<List<AreaTypeBean.AreaList>>() {
        }.getType());
    }
}
