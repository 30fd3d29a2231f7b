/*
 * Room accessor for table_area_type: bulk insert, update of one bean, and reads of all rows, of
 * rows with a positive selNum, or of one row by code.
 */
package com.velnovex.zuji.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.velnovex.zuji.database.bean.AreaTypeBean;

import java.util.List;

@Dao
public interface AreaTypeBeanDao {
    @Insert
    long[] insertAllBean(List<AreaTypeBean> beanList);

    @Update
    int updateBean(AreaTypeBean bean);

    @Query("SELECT * FROM table_area_type")
    List<AreaTypeBean> getBeanList();

    @Query("SELECT * FROM table_area_type WHERE selNum > 0")
    List<AreaTypeBean> getBeanListBySelNum();

    /**
     * Returns null when no row has the code; if several rows match, only one comes back.
     */
    @Query("SELECT * FROM table_area_type WHERE code = :code")
    AreaTypeBean getBeanByCode(String code);
}
