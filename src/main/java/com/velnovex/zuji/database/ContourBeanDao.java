/*
 * Room queries over table_contour: insert one contour, delete rows by code or all at once, and
 * list rows by the isProvince flag, with 0 for cities and 1 for provinces.
 */
package com.velnovex.zuji.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.velnovex.zuji.database.bean.ContourBean;

import java.util.List;

@Dao
public interface ContourBeanDao {

    @Insert
    void insertContour(ContourBean contour);

    @Query("DELETE FROM table_contour WHERE code = :code")
    void deleteContourByCode(String code);

    @Query("DELETE FROM table_contour")
    int deleteAll();

    @Query("SELECT * FROM table_contour WHERE isProvince = 0")
    List<ContourBean> getCityContours();

    @Query("SELECT * FROM table_contour WHERE isProvince = 1")
    List<ContourBean> getProvinceContours();
}
