/*
 * Time item that formats mill with a chosen SimpleDateFormat pattern. Its static format helper
 * also serves DateWmItem. The FormatInterface methods build sample entries from useFormats and
 * mark the active pattern.
 */
package com.velnovex.zuji.model.watermark_item;

import com.velnovex.zuji.model.watermark_item.ohter.FormatBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 时间项。mill 为 0 时显示当前时间（实时时钟），否则显示固定的拍摄时间
 */
public class TimeDateWmItem extends BaseWmItem<String> implements FormatInterface<String> {
    public static final String[] FORMAT_ARR = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm", "yyyy年MM月dd日 HH:mm"};
    public static final String[] FORMAT_ARR_2 = {"HH:mm:ss", "HH:mm"};
    /**
     * The pattern "a hh:mm" uses a 12-hour clock with a half-day marker.
     */
    public static final String[] FORMAT_ARR_3 = {"HH:mm", "HH:mm:ss", "a hh:mm"};

    /**
     * 0 means live time, so a real timestamp of exactly 0 would also be read as now.
     */
    private long mill;
    private String[] useFormats = FORMAT_ARR;
    /**
     * Stays the first full date-time pattern until setFormat replaces it; addTime in the template
     * sets it from an index into useFormats.
     */
    private FormatBean<String, String> format = new FormatBean<>(FORMAT_ARR[0]);

    public TimeDateWmItem(String itemKey) {
        super(itemKey);
    }

    public long getMill() {
        return mill;
    }

    public void setMill(long mill) {
        this.mill = mill;
    }

    public void setUseFormats(String[] useFormats) {
        this.useFormats = useFormats;
    }

    public FormatBean<String, String> getFormat() {
        return format;
    }

    @Override
    public void setFormat(FormatBean<String, String> format) {
        this.format = format;
    }

    @Override
    public String getPreviewValue() {
        return format(format.getFormat(), mill);
    }

    @Override
    public void getPreviewFormats(List<FormatBean> formats) {
        for (String f : useFormats) {
            // Every sample uses the same mill, so with mill 0 all samples show the moment the list
            // was built.
            formats.add(new FormatBean<>(f, format(f, mill)));
        }
    }

    @Override
    public void markUseFormat(List<FormatBean> formats) {
        for (FormatBean bean : formats) {
            bean.setSelect(bean.getFormat().equals(format.getFormat()));
        }
    }

    /**
     * 按模式格式化时间，mill 为 0 时取当前时间；中文星期与上下午
     */
    public static String format(String pattern, long mill) {
        // A new SimpleDateFormat is created on each call, so no formatter state is shared between
        // callers or threads. An invalid pattern makes the constructor throw
        // IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(mill == 0 ? System.currentTimeMillis() : mill));
    }
}
