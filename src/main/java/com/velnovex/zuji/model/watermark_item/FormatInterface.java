/*
 * Shared contract for items with a choosable format. An editor fills a list with
 * getPreviewFormats, marks the current entry with markUseFormat, then passes the picked bean to
 * setFormat.
 */
package com.velnovex.zuji.model.watermark_item;

import com.velnovex.zuji.model.watermark_item.ohter.FormatBean;

import java.util.List;

/**
 * 可选择显示格式的水印项
 */
public interface FormatInterface<F> {
    /**
     * 把可选格式（含当前值的预览）加入列表
     */
    void getPreviewFormats(List<FormatBean> formats);

    /**
     * 标记列表中当前使用的格式
     */
    void markUseFormat(List<FormatBean> formats);

    void setFormat(FormatBean<F, String> format);
}
