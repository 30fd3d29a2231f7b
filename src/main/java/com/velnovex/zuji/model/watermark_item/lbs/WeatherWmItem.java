/*
 * Weather item, filled either from GaodeData or directly through setWeather.
 */
package com.velnovex.zuji.model.watermark_item.lbs;

import com.velnovex.zuji.model.watermark_item.ohter.GaodeData;

/**
 * 天气项，如“晴 25℃”
 */
public class WeatherWmItem extends BaseGaodeWmItem {
    public WeatherWmItem(String itemKey, String placeholder) {
        super(itemKey, placeholder);
    }

    /**
     * Marks the item loaded even for a null or empty string, so a later setLoadFailed will not
     * overwrite it.
     */
    public void setWeather(String weather) {
        value = weather;
        isLoaded = true;
    }

    @Override
    protected boolean applyGaodeData(GaodeData data) {
        if (data.weather == null) {
            return false;
        }
        value = data.weather;
        return true;
    }
}
