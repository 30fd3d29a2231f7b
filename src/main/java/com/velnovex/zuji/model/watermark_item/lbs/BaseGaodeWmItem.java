/*
 * Base for items filled from AMap data. The value starts as the placeholder, and setGaodeValue
 * lets the subclass copy its one field. setLoadFailed replaces the value only when nothing has
 * been loaded.
 */
package com.velnovex.zuji.model.watermark_item.lbs;

import com.velnovex.zuji.model.watermark_item.BaseWmItem;
import com.velnovex.zuji.model.watermark_item.ohter.GaodeData;

/**
 * 通过高德定位/搜索/天气得到内容的水印项；得到内容前显示占位文字
 */
public abstract class BaseGaodeWmItem extends BaseWmItem<String> {
    public static final String LOAD_FAILED = "获取失败";

    /**
     * Set once a subclass accepts data. After that, setLoadFailed leaves the value alone.
     */
    protected boolean isLoaded;

    public BaseGaodeWmItem(String itemKey, String placeholder) {
        super(itemKey);
        this.value = placeholder;
    }

    /**
     * 只取本项需要的字段，数据里没有时保持原内容
     */
    public void setGaodeValue(GaodeData data) {
        if (data != null && applyGaodeData(data)) {
            isLoaded = true;
        }
    }

    /**
     * 查询失败时，尚未得到内容的项显示“获取失败”
     */
    public void setLoadFailed() {
        if (!isLoaded) {
            value = LOAD_FAILED;
        }
    }

    /**
     * Returns true only when the data held this item's field and the item was updated.
     */
    protected abstract boolean applyGaodeData(GaodeData data);
}
