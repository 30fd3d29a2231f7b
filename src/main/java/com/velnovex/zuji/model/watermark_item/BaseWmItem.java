/*
 * Base watermark item that holds a key, a title prefix and a typed value, and turns them into the
 * text line the watermark shows. Subclasses change how the value is previewed by overriding
 * getPreviewValue, or keep the item out of the text lines by overriding loadWmValues with an empty
 * body.
 */
package com.velnovex.zuji.model.watermark_item;

import java.io.Serializable;
import java.util.List;

/**
 * 水印项：itemKey 是构造时的键（如“标题”），baseTitle 是显示在值前面的标题，value 是内容。
 * 最终项（isFinal）不能被取消，总算作选中。id 为 0 的项进第一个列表，其他进第二个列表
 */
public abstract class BaseWmItem<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    protected final String itemKey;
    protected String baseTitle;
    /**
     * Set by subclasses. Null means no content, which previews as null and adds nothing after the
     * title.
     */
    protected T value;
    private boolean isSelect;
    private boolean isFinal;
    /**
     * Defaults to 0, so an item whose id is never set lands in the first list.
     */
    private int id;

    public BaseWmItem(String itemKey) {
        this.itemKey = itemKey;
    }

    public String getItemKey() {
        return itemKey;
    }

    public String getBaseTitle() {
        return baseTitle;
    }

    public void setBaseTitle(String baseTitle) {
        this.baseTitle = baseTitle;
    }

    /**
     * A final item still reports selected after setSelect(false).
     */
    public boolean isSelect() {
        return isSelect || isFinal;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isFinal() {
        return isFinal;
    }

    public void setFinal(boolean isFinal) {
        this.isFinal = isFinal;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * 编辑列表里显示的内容
     */
    public String getPreviewValue() {
        return value == null ? null : String.valueOf(value);
    }

    /**
     * 标题加内容，如“备注: 今天”
     */
    public String getTitleAndValue() {
        String preview = getPreviewValue();
        // Either part may be null and is then dropped. An item with neither part gives an empty
        // string rather than null.
        return (baseTitle == null ? "" : baseTitle) + (preview == null ? "" : preview);
    }

    /**
     * 把本项在水印中显示的行加入列表
     */
    public void loadWmValues(List<String> values) {
        values.add(getTitleAndValue());
    }
}
