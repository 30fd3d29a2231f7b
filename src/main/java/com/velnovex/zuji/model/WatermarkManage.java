/*
 * Defines the watermark category strings and seeds the local database with the built-in watermark
 * templates. initWatermarkTemp deletes every row in the template table, then inserts one row per
 * template. Each row holds a category constant, a display name, an icon resource id and the
 * template object serialized to bytes. Because the table is cleared first, a repeat call replaces
 * the seeded rows rather than adding copies. Rows saved in that table by any other code are also
 * removed. The category stored in each row is one of the constants collected in TYPE_STR.
 */
package com.velnovex.zuji.model;

import com.blankj.utilcode.util.ConvertUtils;
import com.velnovex.zuji.R;
import com.velnovex.zuji.database.AppDatabase;
import com.velnovex.zuji.database.WatermarkTempBean;
import com.velnovex.zuji.model.watermark_temp.WmBabyTemplate;
import com.velnovex.zuji.model.watermark_temp.WmCustomTemplate;
import com.velnovex.zuji.model.watermark_temp.WmEngineeringTemplate;
import com.velnovex.zuji.model.watermark_temp.WmEngineeringTemplate2;
import com.velnovex.zuji.model.watermark_temp.WmGenericTemplate;
import com.velnovex.zuji.model.watermark_temp.WmGenericTemplate2;
import com.velnovex.zuji.model.watermark_temp.WmGenericTemplate3;
import com.velnovex.zuji.model.watermark_temp.WmGenericTemplate4;
import com.velnovex.zuji.model.watermark_temp.WmGenericTemplate5;
import com.velnovex.zuji.model.watermark_temp.WmGenericTemplate6;
import com.velnovex.zuji.model.watermark_temp.WmGenericTemplate7;
import com.velnovex.zuji.model.watermark_temp.WmPropertyTemplate;
import com.velnovex.zuji.model.watermark_temp.WmPropertyTemplate2;
import com.velnovex.zuji.model.watermark_temp.WmPropertyTemplate3;
import com.velnovex.zuji.model.watermark_temp.WmSceneTemplate;
import com.velnovex.zuji.model.watermark_temp.WmWorkTemplate;
import com.velnovex.zuji.utils.BaseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板配置
 */
public class WatermarkManage {

    public static final String TYPE_ALL_STR = "全部水印";
    public static final String TYPE_GENERIC_STR = "通用水印";
    public static final String TYPE_BABY_STR = "宝宝水印";
    public static final String TYPE_WORK_STR = "工作水印";
    public static final String TYPE_PROPERTY = "物业管理";
    public static final String TYPE_ENGINEERING = "工程建设";
    /**
     * Lists all six category constants in a fixed order, with TYPE_ALL_STR at index 0.
     */
    public static final String[] TYPE_STR = new String[]{TYPE_ALL_STR, TYPE_GENERIC_STR, TYPE_BABY_STR, TYPE_WORK_STR, TYPE_PROPERTY,TYPE_ENGINEERING};


    /**
     * The delete runs before the list is built and serialized. If any template constructor or
     * serialization step throws, the method exits with the table already emptied and nothing
     * inserted.
     */
    public static void initWatermarkTemp() {
        List<WatermarkTempBean> list = new ArrayList<>();

        // Clearing first means repeated calls leave one set of built-in templates instead of
        // stacking duplicates.
        AppDatabase.getInstance(BaseUtils.getContext()).watermarkTempDao().deleteAll();
        // ConvertUtils.serializable2Bytes stores each template as Java-serialized bytes. Those
        // bytes deserialize only while the template class stays compatible. The custom template is
        // filed under TYPE_ALL_STR, not under a narrower category.
        list.add(new WatermarkTempBean(TYPE_ALL_STR, "自定义水印", R.mipmap.wm_custom_1_icon, ConvertUtils.serializable2Bytes(new WmCustomTemplate().setDeserialize())));
        list.add(new WatermarkTempBean(TYPE_GENERIC_STR, "打卡水印", R.mipmap.wm_generic_1_icon, ConvertUtils.serializable2Bytes(new WmGenericTemplate().setDeserialize())));
        list.add(new WatermarkTempBean(TYPE_GENERIC_STR, "时间水印", R.mipmap.wm_generic_6_icon, ConvertUtils.serializable2Bytes(new WmGenericTemplate6().setDeserialize())));
        // Although its icon is a work icon, this row is filed under TYPE_PROPERTY. The category
        // constant decides a row's group, not the icon or the class name.
        list.add(new WatermarkTempBean(TYPE_PROPERTY, "工作水印", R.mipmap.wm_work_3_icon, ConvertUtils.serializable2Bytes(new WmPropertyTemplate3().setDeserialize())));
        list.add(new WatermarkTempBean(TYPE_GENERIC_STR, "品牌水印", R.mipmap.wm_generic_5_icon, ConvertUtils.serializable2Bytes(new WmGenericTemplate5().setDeserialize())));
        list.add(new WatermarkTempBean(TYPE_BABY_STR, "宝宝水印", R.mipmap.wm_baby_1_icon, ConvertUtils.serializable2Bytes(new WmBabyTemplate().setDeserialize())));
        // The scene template is filed under TYPE_WORK_STR, next to the meeting template further
        // down.
        list.add(new WatermarkTempBean(TYPE_WORK_STR, "现场拍照", R.mipmap.wm_scene_1_icon, ConvertUtils.serializable2Bytes(new WmSceneTemplate().setDeserialize())));
        list.add(new WatermarkTempBean(TYPE_GENERIC_STR, "旅行水印", R.mipmap.wm_generic_2_icon, ConvertUtils.serializable2Bytes(new WmGenericTemplate2().setDeserialize())));
        list.add(new WatermarkTempBean(TYPE_GENERIC_STR, "经纬度水印", R.mipmap.wm_generic_3_icon, ConvertUtils.serializable2Bytes(new WmGenericTemplate3().setDeserialize())));
        list.add(new WatermarkTempBean(TYPE_GENERIC_STR, "名片水印", R.mipmap.wm_generic_4_icon, ConvertUtils.serializable2Bytes(new WmGenericTemplate4().setDeserialize())));
        list.add(new WatermarkTempBean(TYPE_GENERIC_STR, "打卡记录", R.mipmap.wm_generic_7_icon, ConvertUtils.serializable2Bytes(new WmGenericTemplate7().setDeserialize())));
        list.add(new WatermarkTempBean(TYPE_WORK_STR, "会议水印", R.mipmap.wm_work_1_icon, ConvertUtils.serializable2Bytes(new WmWorkTemplate().setDeserialize())));
        list.add(new WatermarkTempBean(TYPE_PROPERTY, "日常巡检", R.mipmap.wm_property_1_icon, ConvertUtils.serializable2Bytes(new WmPropertyTemplate().setDeserialize())));
        list.add(new WatermarkTempBean(TYPE_PROPERTY, "值班水印", R.mipmap.wm_property_2_icon, ConvertUtils.serializable2Bytes(new WmPropertyTemplate2().setDeserialize())));
        list.add(new WatermarkTempBean(TYPE_ENGINEERING, "施工记录", R.mipmap.wm_engineering_1_icon, ConvertUtils.serializable2Bytes(new WmEngineeringTemplate().setDeserialize())));
        list.add(new WatermarkTempBean(TYPE_ENGINEERING, "施工水印", R.mipmap.wm_engineering_2_icon, ConvertUtils.serializable2Bytes(new WmEngineeringTemplate2().setDeserialize())));
        // Inserts all 16 rows in list order. That is 7 generic, 3 property, 2 work, 2 engineering,
        // 1 baby and 1 under TYPE_ALL_STR.
        AppDatabase.getInstance(BaseUtils.getContext()).watermarkTempDao().insertAllTemplates(list);

    }


}
