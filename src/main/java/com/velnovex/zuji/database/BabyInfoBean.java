/*
 * Room entity for table_baby_info: one row per baby, with a name, a birthday, a selection flag and
 * a mode value, each read and written through plain getters and setters.
 */
package com.velnovex.zuji.database;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "table_baby_info")
public class BabyInfoBean {

    /**
     * Because autoGenerate is set, a bean whose uid is still 0 is given a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public long uid;//宝贝id

    public String babyName;//宝贝名字

    public boolean isSelect;//是否正在使用的宝贝

    /**
     * Kept as an int. getBabyList sorts on it in ascending order.
     */
    public int isGroupPhotoMode;//宝贝模式

    public long babyBirthday;//宝贝生日

    /**
     * Room builds rows through this no-argument constructor and the setters.
     */
    public BabyInfoBean() {
    }

    @Ignore
    public BabyInfoBean(String babyName, long babyBirthday) {
        this.babyName = babyName;
        this.babyBirthday = babyBirthday;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getBabyName() {
        return babyName;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Returns the raw int mode despite the is prefix, not a boolean.
     */
    public int isGroupPhotoMode() {
        return isGroupPhotoMode;
    }

    public void setIsGroupPhotoMode(int isGroupPhotoMode) {
        this.isGroupPhotoMode = isGroupPhotoMode;
    }

    public long getBabyBirthday() {
        return babyBirthday;
    }

    public void setBabyBirthday(long babyBirthday) {
        this.babyBirthday = babyBirthday;
    }
}
