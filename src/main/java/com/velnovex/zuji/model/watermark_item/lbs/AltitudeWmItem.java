/*
 * Altitude item. applyGaodeData formats the altitude with one decimal, and skips data with no
 * altitude.
 */
package com.velnovex.zuji.model.watermark_item.lbs;

import com.velnovex.zuji.model.watermark_item.ohter.GaodeData;

import java.util.Locale;

/**
 * 海拔项，保留一位小数，如“52.3米”
 */
public class AltitudeWmItem extends BaseGaodeWmItem {
    public AltitudeWmItem(String itemKey, String placeholder) {
        super(itemKey, placeholder);
    }

    @Override
    protected boolean applyGaodeData(GaodeData data) {
        if (data.altitude == null) {
            return false;
        }
        // Locale.US keeps a dot as the decimal separator; for example 1234.56 gives "1234.6米".
        value = String.format(Locale.US, "%.1f米", data.altitude);
        return true;
    }
}
