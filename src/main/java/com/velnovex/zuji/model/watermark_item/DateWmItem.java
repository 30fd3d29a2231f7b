/*
 * Date item whose text comes from TimeDateWmItem.format, using the chosen pattern and mill.
 * Through FormatInterface an editor can list every pattern in useFormats with a live sample and
 * mark the current one.
 */
package com.velnovex.zuji.model.watermark_item;

import com.velnovex.zuji.model.watermark_item.ohter.FormatBean;

import java.util.List;

/**
 * 日期项（单独显示在模板的日期位置），mill 为 0 时为今天。模板把值中的空格换成换行
 */
public class DateWmItem extends BaseWmItem<String> implements FormatInterface<String> {
    public static final String[] FORMAT_ARR = {"yyyy.MM.dd EEEE", "yyyy-MM-dd EEEE", "yyyy年MM月dd日 EEEE", "yyyy-MM-dd"};
    public static final String[] FORMAT_ARR2 = {"EEEE yyyy-MM-dd", "EEEE yyyy.MM.dd", "EEEE yyyy年MM月dd日"};

    private long mill;
    /**
     * Patterns offered by getPreviewFormats; setUseFormats can switch them to FORMAT_ARR2.
     */
    private String[] useFormats = FORMAT_ARR;
    private FormatBean<String, String> format = new FormatBean<>(FORMAT_ARR[0]);

    public DateWmItem(String itemKey) {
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

    @Override
    public void setFormat(FormatBean<String, String> format) {
        this.format = format;
    }

    @Override
    public String getPreviewValue() {
        // Recomputed on every call, so with mill 0 the text follows the current clock.
        return TimeDateWmItem.format(format.getFormat(), mill);
    }

    @Override
    public void getPreviewFormats(List<FormatBean> formats) {
        // Appends to the caller's list without clearing it.
        for (String f : useFormats) {
            formats.add(new FormatBean<>(f, TimeDateWmItem.format(f, mill)));
        }
    }

    @Override
    public void markUseFormat(List<FormatBean> formats) {
        for (FormatBean bean : formats) {
            // Selection uses pattern string equality, so a bean built from another array with the
            // same pattern still matches.
            bean.setSelect(bean.getFormat().equals(format.getFormat()));
        }
    }
}
