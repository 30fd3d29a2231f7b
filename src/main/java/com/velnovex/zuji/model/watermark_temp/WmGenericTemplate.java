/*
 * Defines the check-in watermark template: a title defaulting to "打卡", a time and a date both
 * marked final, then place, weather, a remark and addVerify. Its state is written to and read from
 * WMGenericTemplate_01.txt through getTargetFile, and parsingTemplate inflates the wm_generic_1
 * layout pair.
 */
package com.velnovex.zuji.model.watermark_temp;

import android.content.Context;

import com.velnovex.zuji.R;
import com.velnovex.zuji.model.watermark_item.StrWmItem;
import com.velnovex.zuji.model.watermark_item.TimeDateWmItem;
import com.velnovex.zuji.model.watermark_item.TitleWmItem;
import com.velnovex.zuji.model.watermark_item.lbs.PlaceWmItem;
import com.velnovex.zuji.model.watermark_item.lbs.WeatherWmItem;
import com.velnovex.zuji.model.watermark_item.SpecialWorkWmItem;
import com.velnovex.zuji.model.watermark_item.ohter.WorkWmExif;
import com.velnovex.zuji.utils.watermark.WorkWmTemplateSerializeUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 打卡水印：打卡标题、大字时间与日期、地点
 */
public class WmGenericTemplate extends BaseWorkWmTemplate {
    private static final String TAG = "wm_generic_template_1_";
    private static final String SERIALIZE_FILE_NAME = "WMGenericTemplate_01.txt";

    @Override
    public void saveSerialize() {
        WorkWmTemplateSerializeUtils.serializeTemplate(this, getTargetFile(SERIALIZE_FILE_NAME));
    }

    @Override
    public WmGenericTemplate fromFileGetDeserializeBean() {
        File file = getTargetFile(SERIALIZE_FILE_NAME);
        // Gives null when nothing was saved yet; otherwise the cast expects the file to hold this
        // class.
        return file.exists() ? (WmGenericTemplate) WorkWmTemplateSerializeUtils.getDeserialize(file) : null;
    }

    @Override
    public String getTitle() {
        return "打卡水印";
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void loadBaseItemList(WorkWmExif workWmExif) {
        wmItemList = new ArrayList<>();
        addStr(new TitleWmItem("标题"), "", "打卡", true);
        // Time uses FORMAT_ARR_2 at index 1 rather than the FORMAT_ARR of the labelled templates,
        // and has an empty label; setFinal(true) goes on the item addTime returns.
        addTime("", workWmExif, TimeDateWmItem.FORMAT_ARR_2, 1).setFinal(true);
        addDate(workWmExif, 0).setFinal(true);
        // Place and weather get empty labels here, unlike "地点：" and "天气：" in WmCustomTemplate.
        addItem(new PlaceWmItem("地点", "正在获取..."), "", true);
        addItem(new WeatherWmItem("天气", "正在获取..."), "", false);
        addStr(new StrWmItem("备注"), "备注：", "", false);
        addVerify();
    }

    @Override
    public void parsingTemplate(Context context) {
        parseCommon(context, R.layout.wm_generic_1_template, R.layout.wm_generic_1_item);
    }

    @Override
    public SpecialWorkWmItem getSpecialWmItem() {
        return splitItems();
    }
}
