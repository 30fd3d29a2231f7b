package com.velnovex.zuji.database.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * 省份及其城市，Gson 从 assets/city_list.json 读入，areaList 经 AreaTypeConverter 存为一列
 */
@Entity(tableName = "table_area_type")
public class AreaTypeBean {
    /**
     * The fields are private, so Room reads and writes them through the getters and setters. A uid
     * of 0 gets a generated value on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long uid;

    /**
     * Stored on its own; nothing in this class keeps it in step with the check flags in areaList.
     */
    private int selNum;//已选城市数

    private boolean isCheck;

    private String code;//省份行政编码

    private int level;

    private String name;

    /**
     * Stored as a single nullable TEXT column through a type converter.
     */
    private List<AreaList> areaList;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getSelNum() {
        return selNum;
    }

    public void setSelNum(int selNum) {
        this.selNum = selNum;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AreaList> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<AreaList> areaList) {
        this.areaList = areaList;
    }

    /**
     * 城市
     */
    public static class AreaList {
        /**
         * AreaList has no setters for code or name, so these two fields are only filled when Gson
         * fills the fields directly.
         */
        private String code;//城市行政编码

        private String name;

        private boolean isCheck;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }
}
