/*
 * Room database for the five entity tables, reached through one lazily built instance; its
 * abstract methods hand out the accessor for each table.
 */
package com.velnovex.zuji.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.velnovex.zuji.database.bean.AreaTypeBean;
import com.velnovex.zuji.database.bean.AreaTypeConverter;
import com.velnovex.zuji.database.bean.ContourBean;
import com.velnovex.zuji.database.bean.ContourConverter;

@Database(entities = {AreaTypeBean.class, ContourBean.class, SaveFileBean.class, WatermarkTempBean.class, BabyInfoBean.class}, version = 1, exportSchema = false)
@TypeConverters(value = {AreaTypeConverter.class, ContourConverter.class})
public abstract class AppDatabase extends RoomDatabase {
    public static AppDatabase instance;

    // synchronized keeps concurrent first calls from building two databases; later calls return
    // the stored instance and ignore the context passed in.
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the database from holding an activity alive.
            // fallbackToDestructiveMigration drops and recreates the tables, losing stored rows,
            // when the version changes with no migration; allowMainThreadQueries lets DAO calls
            // run on the UI thread.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class,
                    "FOOTPRINT_DB.db").fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    /**
     * 省市区数据库
     */
    public abstract AreaTypeBeanDao areaTypeBeanDao();

    /**
     * 浏览地图存放轮廓的数据库
     */
    public abstract ContourBeanDao contourBeanDao();

    /**
     * 创作存放所有保存的内容的数据库
     */
    public abstract SaveFileBeanDao workDao();

    /**
     * 临时存放添加水印的地址
     */
    public abstract WatermarkTempDao watermarkTempDao();

    /**
     * 宝贝信息
     */
    public abstract BabyInfoBeanDao babyInfoBeanDao();

}
