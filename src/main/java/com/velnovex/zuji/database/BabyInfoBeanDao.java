package com.velnovex.zuji.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Update and delete match on uid and return the rows changed, 0 if none. A name lookup may return
 * several rows or an empty list. getBabyById returns null when the id is absent. resetAllSel
 * affects every row.
 */
@Dao
public interface BabyInfoBeanDao {
    /**
     * 插入新的宝贝
     */
    @Insert
    long insertBaby(BabyInfoBean babyInfoBean);

    /**
     * 更新模式/或使用状态
     */
    @Update
    int updateBaby(BabyInfoBean babyInfoBean);

    /**
     * 使用名字查找宝贝
     */
    @Query("SELECT * FROM table_baby_info where babyName = :babyName")
    List<BabyInfoBean> getBabiesByName(String babyName);

    /**
     * 删除宝贝
     */
    @Delete
    int deleteBaby(BabyInfoBean babyInfoBean);

    /**
     * 取出所有宝贝
     */
    @Query("SELECT * FROM table_baby_info ORDER BY isGroupPhotoMode ASC")
    List<BabyInfoBean> getBabyList();

    /**
     * 通过id取出宝贝
     */
    @Query("SELECT * FROM table_baby_info WHERE uid = :uid")
    BabyInfoBean getBabyById(long uid);

    /**
     * 重置所有宝贝的使用状态
     */
    @Query("UPDATE table_baby_info SET isSelect = :bool")
    int resetAllSel(boolean bool);
}
