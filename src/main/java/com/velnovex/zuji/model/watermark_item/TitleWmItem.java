/*
 * A text item distinguished only by its type, which is what makes splitItems route it to the title
 * slot.
 */
package com.velnovex.zuji.model.watermark_item;

/**
 * 模板标题项，显示在模板的标题位置而不在列表中
 */
public class TitleWmItem extends StrWmItem {
    public TitleWmItem(String itemKey) {
        super(itemKey);
    }
}
