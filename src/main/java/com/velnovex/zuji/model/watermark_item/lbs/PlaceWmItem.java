/*
 * Place item that takes the address string from AMap data. Data without an address leaves the
 * current value in place and does not count as loaded.
 */
package com.velnovex.zuji.model.watermark_item.lbs;

import com.velnovex.zuji.model.watermark_item.ohter.GaodeData;

/**
 * 地点项
 */
public class PlaceWmItem extends BaseGaodeWmItem {
    public PlaceWmItem(String itemKey, String placeholder) {
        super(itemKey, placeholder);
    }

    @Override
    protected boolean applyGaodeData(GaodeData data) {
        if (data.address == null) {
            return false;
        }
        value = data.address;
        return true;
    }
}
