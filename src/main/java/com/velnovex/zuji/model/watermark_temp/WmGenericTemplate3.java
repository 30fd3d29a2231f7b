/*
 * Defines the latitude-longitude watermark template: a time, coordinates in
 * LatlonWmItem.FORMATS[1], altitude and place, then a remark and addVerify. It has no title item.
 * Save and load both go through WMGenericTemplate_03.txt via getTargetFile, and a load gives null
 * when that file does not exist. parsingTemplate inflates the wm_generic_3 layout pair.
 */
package com.velnovex.zuji.model.watermark_temp;

import android.content.Context;

import com.velnovex.zuji.R;
import com.velnovex.zuji.model.watermark_item.StrWmItem;
import com.velnovex.zuji.model.watermark_item.TimeDateWmItem;
import com.velnovex.zuji.model.watermark_item.lbs.AltitudeWmItem;
import com.velnovex.zuji.model.watermark_item.lbs.LatlonWmItem;
import com.velnovex.zuji.model.watermark_item.lbs.PlaceWmItem;
import com.velnovex.zuji.model.watermark_item.ohter.FormatBean;
import com.velnovex.zuji.model.watermark_item.SpecialWorkWmItem;
import com.velnovex.zuji.model.watermark_item.ohter.WorkWmExif;
import com.velnovex.zuji.utils.watermark.WorkWmTemplateSerializeUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 经纬度水印：时间、经纬度（度分秒）、海拔、地点
 */
public class WmGenericTemplate3 extends BaseWorkWmTemplate {
    private static final String TAG = "wm_generic_template_3_";
    private static final String SERIALIZE_FILE_NAME = "WMGenericTemplate_03.txt";

    @Override
    public void saveSerialize() {
        WorkWmTemplateSerializeUtils.serializeTemplate(this, getTargetFile(SERIALIZE_FILE_NAME));
    }

    @Override
    public WmGenericTemplate3 fromFileGetDeserializeBean() {
        File file = getTargetFile(SERIALIZE_FILE_NAME);
        // The cast expects a WmGenericTemplate3 in the file.
        return file.exists() ? (WmGenericTemplate3) WorkWmTemplateSerializeUtils.getDeserialize(file) : null;
    }

    @Override
    public String getTitle() {
        return "经纬度水印";
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void loadBaseItemList(WorkWmExif workWmExif) {
        wmItemList = new ArrayList<>();
        // With no title, the list opens with the time item, in FORMAT_ARR at index 0.
        addTime("时间：", workWmExif, TimeDateWmItem.FORMAT_ARR, 0);
        // Coordinates pass true here, where WmCustomTemplate and WmSceneTemplate pass false, and
        // use FORMATS[1] instead of FORMATS[0].
        addItem(new LatlonWmItem("经纬度", "正在获取..."), "经纬度：", true).setFormat(new FormatBean<>(LatlonWmItem.FORMATS[1]));
        addItem(new AltitudeWmItem("海拔", "正在获取..."), "海拔：", true);
        addItem(new PlaceWmItem("地点", "正在获取..."), "地点：", true);
        addStr(new StrWmItem("备注"), "备注：", "", false);
        addVerify();
    }

    @Override
    public void parsingTemplate(Context context) {
        parseCommon(context, R.layout.wm_generic_3_template, R.layout.wm_generic_3_item);
    }

    @Override
    public SpecialWorkWmItem getSpecialWmItem() {
        return splitItems();
    }
}
