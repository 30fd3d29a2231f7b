/*
 * Icon toggle item. Its preview reads shown or hidden according to isSelect, and the empty
 * loadWmValues keeps it out of splitItems' text lists.
 */
package com.velnovex.zuji.model.watermark_item;

import java.util.List;

/**
 * 图标项：现场拍照模板用它控制预览上的拍摄信息图标，不生成文字行
 */
public class IconWmItem extends BaseWmItem<String> {
    public IconWmItem(String itemKey) {
        super(itemKey);
    }

    @Override
    public String getPreviewValue() {
        return isSelect() ? "显示" : "隐藏";
    }

    @Override
    public void loadWmValues(List<String> values) {
    }
}
