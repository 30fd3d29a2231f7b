package com.velnovex.zuji.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/**
 * Declares access to the template table. It can insert a batch and return each new uid in list
 * order, or delete every row and return the count. It can also read rows ordered by uid, either
 * all of them or those of one type.
 */
@Dao
public interface WatermarkTempDao {
    @Insert
    long[] insertAllTemplates(List<WatermarkTempBean> list);

    @Query("DELETE FROM table_watermark_temp")
    int deleteAll();

    /**
     * 按插入顺序取出所有模板
     */
    @Query("SELECT * FROM table_watermark_temp ORDER BY uid ASC")
    List<WatermarkTempBean> getTemplateList();

    @Query("SELECT * FROM table_watermark_temp WHERE type = :type ORDER BY uid ASC")
    List<WatermarkTempBean> getTemplateListByType(String type);
}
