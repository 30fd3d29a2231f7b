package com.velnovex.zuji.database;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * 保存的作品（照片/视频）；isSelect 只是相册列表里的选择状态，不入库
 */
@Entity(tableName = "table_save_file")
public class SaveFileBean {
    /**
     * A uid of 0 means the bean has not been stored yet. The insert turns 0 into NULL so that
     * SQLite assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    public long uid;

    public long time;//保存时间

    /**
     * Stored as INTEGER, 1 for true and 0 for false.
     */
    public boolean isVideo;

    public String filePath;

    @Ignore
    public boolean isSelect;

    public SaveFileBean() {
    }

    @Ignore
    public SaveFileBean(long time, boolean isVideo, String filePath) {
        this.time = time;
        this.isVideo = isVideo;
        this.filePath = filePath;
    }

    /**
     * Leaves time at 0 and isVideo false, so a bean inserted through this constructor records
     * neither a time nor a type.
     */
    @Ignore
    public SaveFileBean(String filePath) {
        this.filePath = filePath;
    }

    @Ignore
    public SaveFileBean(String filePath, boolean isSelect) {
        this.filePath = filePath;
        this.isSelect = isSelect;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
