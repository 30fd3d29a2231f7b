/*
 * Defines the travel watermark template: a title defaulting to "旅途愉快", a date at format index 2,
 * place, weather, altitude and a mood text, then addVerify. It has no time item, only addDate.
 * Like the other templates it reads and writes its own file, WMGenericTemplate_02.txt, and
 * inflates the wm_generic_2 layouts.
 */
package com.velnovex.zuji.model.watermark_temp;

import android.content.Context;

import com.velnovex.zuji.R;
import com.velnovex.zuji.model.watermark_item.StrWmItem;
import com.velnovex.zuji.model.watermark_item.TitleWmItem;
import com.velnovex.zuji.model.watermark_item.lbs.AltitudeWmItem;
import com.velnovex.zuji.model.watermark_item.lbs.PlaceWmItem;
import com.velnovex.zuji.model.watermark_item.lbs.WeatherWmItem;
import com.velnovex.zuji.model.watermark_item.SpecialWorkWmItem;
import com.velnovex.zuji.model.watermark_item.ohter.WorkWmExif;
import com.velnovex.zuji.utils.watermark.WorkWmTemplateSerializeUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 旅行水印：旅行标题、日期、地点、天气
 */
public class WmGenericTemplate2 extends BaseWorkWmTemplate {
    private static final String TAG = "wm_generic_template_2_";
    private static final String SERIALIZE_FILE_NAME = "WMGenericTemplate_02.txt";

    @Override
    public void saveSerialize() {
        WorkWmTemplateSerializeUtils.serializeTemplate(this, getTargetFile(SERIALIZE_FILE_NAME));
    }

    @Override
    public WmGenericTemplate2 fromFileGetDeserializeBean() {
        File file = getTargetFile(SERIALIZE_FILE_NAME);
        // Null when the file is absent; the cast expects a WmGenericTemplate2 in it.
        return file.exists() ? (WmGenericTemplate2) WorkWmTemplateSerializeUtils.getDeserialize(file) : null;
    }

    @Override
    public String getTitle() {
        return "旅行水印";
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void loadBaseItemList(WorkWmExif workWmExif) {
        wmItemList = new ArrayList<>();
        addStr(new TitleWmItem("标题"), "", "旅途愉快", true);
        // Only a date is shown; index 2 picks from addDate's own choices, where the other
        // templates that call it pass 0.
        addDate(workWmExif, 2);
        addItem(new PlaceWmItem("地点", "正在获取..."), "", true);
        addItem(new WeatherWmItem("天气", "正在获取..."), "", true);
        // Altitude's label is "海拔 " with a trailing space instead of the full-width colon the
        // other labels use.
        addItem(new AltitudeWmItem("海拔", "正在获取..."), "海拔 ", false);
        // The free-text item is named "心情" and starts with an empty value.
        addStr(new StrWmItem("心情"), "心情：", "", false);
        addVerify();
    }

    @Override
    public void parsingTemplate(Context context) {
        parseCommon(context, R.layout.wm_generic_2_template, R.layout.wm_generic_2_item);
    }

    @Override
    public SpecialWorkWmItem getSpecialWmItem() {
        return splitItems();
    }
}
