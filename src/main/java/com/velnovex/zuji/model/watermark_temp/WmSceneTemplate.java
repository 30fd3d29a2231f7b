/*
 * Defines the on-site photo template: an icon item, a title defaulting to "现场拍照", a time, place
 * and weather, coordinates in FORMATS[0] and a remark, then addVerify. It reads and writes
 * WMSceneTemplate_01.txt through getTargetFile, giving null on a read before any save, and
 * inflates the wm_scene_1 layout pair.
 */
package com.velnovex.zuji.model.watermark_temp;

import android.content.Context;

import com.velnovex.zuji.R;
import com.velnovex.zuji.model.watermark_item.IconWmItem;
import com.velnovex.zuji.model.watermark_item.StrWmItem;
import com.velnovex.zuji.model.watermark_item.TimeDateWmItem;
import com.velnovex.zuji.model.watermark_item.TitleWmItem;
import com.velnovex.zuji.model.watermark_item.lbs.LatlonWmItem;
import com.velnovex.zuji.model.watermark_item.lbs.PlaceWmItem;
import com.velnovex.zuji.model.watermark_item.lbs.WeatherWmItem;
import com.velnovex.zuji.model.watermark_item.ohter.FormatBean;
import com.velnovex.zuji.model.watermark_item.SpecialWorkWmItem;
import com.velnovex.zuji.model.watermark_item.ohter.WorkWmExif;
import com.velnovex.zuji.utils.watermark.WorkWmTemplateSerializeUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 现场拍照：拍摄信息图标（IconWmItem）、时间、地点、天气
 */
public class WmSceneTemplate extends BaseWorkWmTemplate {
    private static final String TAG = "wm_scene_template_1_";
    private static final String SERIALIZE_FILE_NAME = "WMSceneTemplate_01.txt";

    @Override
    public void saveSerialize() {
        WorkWmTemplateSerializeUtils.serializeTemplate(this, getTargetFile(SERIALIZE_FILE_NAME));
    }

    @Override
    public WmSceneTemplate fromFileGetDeserializeBean() {
        File file = getTargetFile(SERIALIZE_FILE_NAME);
        // The cast expects a WmSceneTemplate in the file.
        return file.exists() ? (WmSceneTemplate) WorkWmTemplateSerializeUtils.getDeserialize(file) : null;
    }

    @Override
    public String getTitle() {
        return "现场拍照";
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void loadBaseItemList(WorkWmExif workWmExif) {
        wmItemList = new ArrayList<>();
        // An IconWmItem opens the list; its label "拍摄信息" equals its name and, unlike every other
        // label here, has no colon.
        addItem(new IconWmItem("拍摄信息"), "拍摄信息", true);
        addStr(new TitleWmItem("标题"), "", "现场拍照", true);
        addTime("时间：", workWmExif, TimeDateWmItem.FORMAT_ARR, 0);
        addItem(new PlaceWmItem("地点", "正在获取..."), "地点：", true);
        // Weather passes true here, where WmCustomTemplate passes false for the same item.
        addItem(new WeatherWmItem("天气", "正在获取..."), "天气：", true);
        // Coordinates use FORMATS[0] and pass false, as in WmCustomTemplate.
        addItem(new LatlonWmItem("经纬度", "正在获取..."), "经纬度：", false).setFormat(new FormatBean<>(LatlonWmItem.FORMATS[0]));
        addStr(new StrWmItem("备注"), "备注：", "", false);
        addVerify();
    }

    @Override
    public void parsingTemplate(Context context) {
        parseCommon(context, R.layout.wm_scene_1_template, R.layout.wm_scene_1_item);
    }

    @Override
    public SpecialWorkWmItem getSpecialWmItem() {
        return splitItems();
    }
}
