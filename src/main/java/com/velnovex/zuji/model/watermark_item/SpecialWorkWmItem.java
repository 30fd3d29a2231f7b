/*
 * Plain holder that splitItems fills and parseCommon reads. Each field stays null until it is set,
 * and parseCommon hides the matching title or date view when its slot is null.
 */
package com.velnovex.zuji.model.watermark_item;

import java.util.List;

/**
 * 模板拆分后的结果：两个行列表，以及单独显示的时间、日期、标题项
 */
public class SpecialWorkWmItem {
    /**
     * Lines for rv_wm_item_1, taken from selected items with id 0.
     */
    private List<String> values;
    /**
     * Lines for rv_wm_item_2, taken from selected items with any other id.
     */
    private List<String> values2;
    private TimeDateWmItem timeDateWmItem;
    private DateWmItem dateWmItem;
    /**
     * Typed as StrWmItem, so a TitleWmItem can be stored here.
     */
    private StrWmItem titleWmItem;

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    public List<String> getValues2() {
        return values2;
    }

    public void setValues2(List<String> values2) {
        this.values2 = values2;
    }

    public TimeDateWmItem getTimeDateWmItem() {
        return timeDateWmItem;
    }

    public void setTimeDateWmItem(TimeDateWmItem timeDateWmItem) {
        this.timeDateWmItem = timeDateWmItem;
    }

    public DateWmItem getDateWmItem() {
        return dateWmItem;
    }

    public void setDateWmItem(DateWmItem dateWmItem) {
        this.dateWmItem = dateWmItem;
    }

    public StrWmItem getTitleWmItem() {
        return titleWmItem;
    }

    public void setTitleWmItem(StrWmItem titleWmItem) {
        this.titleWmItem = titleWmItem;
    }
}
