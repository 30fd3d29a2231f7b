/*
 * Defines the time watermark template: a time item marked final, a date and a place, then
 * addVerify, with no title or remark. State is kept in WMGenericTemplate_06.txt through
 * getTargetFile, and parsingTemplate inflates the wm_generic_6 layouts.
 */
package com.velnovex.zuji.model.watermark_temp;

import android.content.Context;

import com.velnovex.zuji.R;
import com.velnovex.zuji.model.watermark_item.TimeDateWmItem;
import com.velnovex.zuji.model.watermark_item.lbs.PlaceWmItem;
import com.velnovex.zuji.model.watermark_item.SpecialWorkWmItem;
import com.velnovex.zuji.model.watermark_item.ohter.WorkWmExif;
import com.velnovex.zuji.utils.watermark.WorkWmTemplateSerializeUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 时间水印：大字时间、日期
 */
public class WmGenericTemplate6 extends BaseWorkWmTemplate {
    private static final String TAG = "wm_generic_template_6_";
    private static final String SERIALIZE_FILE_NAME = "WMGenericTemplate_06.txt";

    @Override
    public void saveSerialize() {
        WorkWmTemplateSerializeUtils.serializeTemplate(this, getTargetFile(SERIALIZE_FILE_NAME));
    }

    @Override
    public WmGenericTemplate6 fromFileGetDeserializeBean() {
        File file = getTargetFile(SERIALIZE_FILE_NAME);
        // Null when nothing was saved; the cast expects a WmGenericTemplate6.
        return file.exists() ? (WmGenericTemplate6) WorkWmTemplateSerializeUtils.getDeserialize(file) : null;
    }

    @Override
    public String getTitle() {
        return "时间水印";
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void loadBaseItemList(WorkWmExif workWmExif) {
        wmItemList = new ArrayList<>();
        // Only the time is marked final here; the date from addDate is not, unlike
        // WmGenericTemplate, where both are.
        addTime("", workWmExif, TimeDateWmItem.FORMAT_ARR_2, 0).setFinal(true);
        addDate(workWmExif, 0);
        // Place gets an empty label and false as its flag, where most templates pass true.
        addItem(new PlaceWmItem("地点", "正在获取..."), "", false);
        addVerify();
    }

    @Override
    public void parsingTemplate(Context context) {
        parseCommon(context, R.layout.wm_generic_6_template, R.layout.wm_generic_6_item);
    }

    @Override
    public SpecialWorkWmItem getSpecialWmItem() {
        return splitItems();
    }
}
