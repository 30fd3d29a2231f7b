/*
 * Plain text item whose value is set directly by setValue. MAX_LEN is shared by all instances and
 * is exposed through getMaxLen.
 */
package com.velnovex.zuji.model.watermark_item;

/**
 * 文本项，内容由用户输入
 */
public class StrWmItem extends BaseWmItem<String> {
    /**
     * 输入框的最大字数
     */
    public static final int MAX_LEN = 30;

    public StrWmItem(String itemKey) {
        super(itemKey);
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getMaxLen() {
        return MAX_LEN;
    }
}
