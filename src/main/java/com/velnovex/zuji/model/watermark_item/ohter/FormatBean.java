/*
 * Pairs a format value with its sample text and a selection flag for the format picker. The format
 * is fixed, and the sample is null when the one-argument constructor is used. Serializing the bean
 * also needs F and V to be serializable, which holds for the String and String[] uses here.
 */
package com.velnovex.zuji.model.watermark_item.ohter;

import java.io.Serializable;

/**
 * 一种显示格式：format 是格式本身（如日期模式），previewValue 是按它显示的样例
 */
public class FormatBean<F, V extends CharSequence> implements Serializable {
    private static final long serialVersionUID = 1L;

    private final F format;
    private V previewValue;
    /**
     * Defaults to false; markUseFormat implementations set it.
     */
    private boolean isSelect;

    public FormatBean(F format) {
        this.format = format;
    }

    public FormatBean(F format, V previewValue) {
        this.format = format;
        this.previewValue = previewValue;
    }

    public F getFormat() {
        return format;
    }

    public V getPreviewValue() {
        return previewValue;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
