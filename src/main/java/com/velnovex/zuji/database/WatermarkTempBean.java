/*
 * Maps one row of table_watermark_temp: a category, a title, a thumbnail resource id, the
 * serialized template bytes and a custom flag. The convenience constructor derives the custom flag
 * from the title, while loaded rows keep the stored value.
 */
package com.velnovex.zuji.database;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * 水印模板列表的一行：分类、标题、缩略图和序列化的默认模板
 */
@Entity(tableName = "table_watermark_temp")
public class WatermarkTempBean {
    /**
     * Uid 0 lets the insert assign an autoincrement id. The DAO reads rows ordered by uid, which
     * is therefore the insertion order.
     */
    @PrimaryKey(autoGenerate = true)
    public long uid;

    public String type;//分类，见 WatermarkManage.TYPE_STR

    public String title;

    public int iconRes;//缩略图 mipmap id

    /**
     * Stored unchanged as a BLOB; null becomes SQL NULL.
     */
    public byte[] wmTemplateByte;//序列化的 BaseWorkWmTemplate

    /**
     * Stored as an int, not a boolean. The constructor sets only 0 or 1.
     */
    public int isCustomTemp;//自定义水印为 1

    /**
     * Room creates rows through this constructor; the other one is ignored.
     */
    public WatermarkTempBean() {
    }

    @Ignore
    public WatermarkTempBean(String type, String title, int iconRes, byte[] wmTemplateByte) {
        this.type = type;
        this.title = title;
        this.iconRes = iconRes;
        this.wmTemplateByte = wmTemplateByte;
        // The flag is 1 only when the title equals that literal exactly. A different title gives
        // 0, and so does a null title, because the literal is the receiver of equals.
        this.isCustomTemp = "自定义水印".equals(title) ? 1 : 0;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public byte[] getWmTemplateByte() {
        return wmTemplateByte;
    }

    public void setWmTemplateByte(byte[] wmTemplateByte) {
        this.wmTemplateByte = wmTemplateByte;
    }

    public int getIsCustomTemp() {
        return isCustomTemp;
    }

    public void setIsCustomTemp(int isCustomTemp) {
        this.isCustomTemp = isCustomTemp;
    }
}
