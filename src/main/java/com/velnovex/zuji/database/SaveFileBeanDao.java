package com.velnovex.zuji.database;

import androidx.room.Dao;
import androidx.room.Insert;

/**
 * Inserts saved works; insertWork returns the new row's uid.
 */
@Dao
public interface SaveFileBeanDao {
    /**
     * 保存作品
     */
    @Insert
    long insertWork(SaveFileBean saveFileBean);
}
