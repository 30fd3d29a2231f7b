/*
 * Logo item. Its preview reports only whether an image path is set, and the empty loadWmValues
 * keeps it out of the text lists.
 */
package com.velnovex.zuji.model.watermark_item;

import java.util.List;

/**
 * Logo 图片项，图片路径存放在 baseTitle 中，不生成文字行
 */
public class LogoWmItem extends BaseWmItem<String> {
    public LogoWmItem(String itemKey) {
        super(itemKey);
    }

    @Override
    public String getPreviewValue() {
        return baseTitle == null ? "未选择" : "已选择";
    }

    @Override
    public void loadWmValues(List<String> values) {
    }
}
