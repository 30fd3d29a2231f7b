/*
 * Coordinate item that stores the loaded latitude and longitude instead of text, and renders them
 * on demand in the chosen format. Before loading, the preview shows the placeholder, and each
 * format entry shows its own label.
 */
package com.velnovex.zuji.model.watermark_item.lbs;

import com.velnovex.zuji.model.watermark_item.FormatInterface;
import com.velnovex.zuji.model.watermark_item.ohter.FormatBean;
import com.velnovex.zuji.model.watermark_item.ohter.GaodeData;

import java.util.List;
import java.util.Locale;

/**
 * 经纬度项，三种格式：FORMATS[0] 小数“39.916527,116.397128”，FORMATS[1] 度分秒，FORMATS[2] 带“经度/纬度”标注
 */
public class LatlonWmItem extends BaseGaodeWmItem implements FormatInterface<String> {
    public static final String[] FORMATS = {"纬度,经度", "度分秒", "经度 纬度"};

    /**
     * Both stay 0 until applyGaodeData accepts data that has both coordinates.
     */
    private double latitude;
    private double longitude;
    private FormatBean<String, String> format = new FormatBean<>(FORMATS[0]);

    public LatlonWmItem(String itemKey, String placeholder) {
        super(itemKey, placeholder);
    }

    @Override
    public void setFormat(FormatBean<String, String> format) {
        this.format = format;
    }

    @Override
    protected boolean applyGaodeData(GaodeData data) {
        if (data.latitude == null || data.longitude == null) {
            return false;
        }
        latitude = data.latitude;
        longitude = data.longitude;
        return true;
    }

    @Override
    public String getPreviewValue() {
        // applyGaodeData never changes value here, so value keeps the placeholder or 获取失败 until
        // the coordinates load.
        return isLoaded ? format(format.getFormat()) : value;
    }

    @Override
    public void getPreviewFormats(List<FormatBean> formats) {
        for (String f : FORMATS) {
            // Before loading, each entry's sample is its format label, so the picker still shows
            // readable choices.
            formats.add(new FormatBean<>(f, isLoaded ? format(f) : f));
        }
    }

    @Override
    public void markUseFormat(List<FormatBean> formats) {
        for (FormatBean bean : formats) {
            bean.setSelect(bean.getFormat().equals(format.getFormat()));
        }
    }

    /**
     * Any string other than FORMATS[1] or FORMATS[2], including FORMATS[0], falls back to the
     * decimal form with six places.
     */
    public String format(String f) {
        if (FORMATS[1].equals(f)) {
            return dms(latitude, "N", "S") + " " + dms(longitude, "E", "W");
        } else if (FORMATS[2].equals(f)) {
            // This form puts longitude first, while the decimal default puts latitude first.
            return String.format(Locale.US, "经度:%.6f 纬度:%.6f", longitude, latitude);
        }
        return String.format(Locale.US, "%.6f,%.6f", latitude, longitude);
    }

    /**
     * 度分秒，如 39.916527 → 39°54'59.50"N
     */
    private static String dms(double degree, String positive, String negative) {
        // The sign is dropped here and shown by the hemisphere letter. For example, 116.397128
        // gives d 116, minutes 23.82768, m 23 and s 49.6608, which prints as 116°23'49.66"E. An
        // input of -0.5 prints as 0°30'0.00"S.
        double abs = Math.abs(degree);
        int d = (int) abs;
        double minutes = (abs - d) * 60;
        int m = (int) minutes;
        double s = (minutes - m) * 60;
        return String.format(Locale.US, "%d°%d'%.2f\"%s", d, m, s, degree < 0 ? negative : positive);
    }
}
