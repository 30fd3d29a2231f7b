/*
 * Defines the daily inspection template: a title, an inspection time, inspector, area, place and
 * result, a remark, and a unit name tagged with id 1, then addVerify. Its state goes to
 * WMPropertyTemplate_01.txt through getTargetFile, and it inflates the wm_property_1 layouts.
 */
package com.velnovex.zuji.model.watermark_temp;

import android.content.Context;

import com.velnovex.zuji.R;
import com.velnovex.zuji.model.watermark_item.StrWmItem;
import com.velnovex.zuji.model.watermark_item.TimeDateWmItem;
import com.velnovex.zuji.model.watermark_item.TitleWmItem;
import com.velnovex.zuji.model.watermark_item.lbs.PlaceWmItem;
import com.velnovex.zuji.model.watermark_item.SpecialWorkWmItem;
import com.velnovex.zuji.model.watermark_item.ohter.WorkWmExif;
import com.velnovex.zuji.utils.watermark.WorkWmTemplateSerializeUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 日常巡检：巡检人、区域、地点、结果，物业单位在第二个列表
 */
public class WmPropertyTemplate extends BaseWorkWmTemplate {
    private static final String TAG = "wm_property_template_1_";
    private static final String SERIALIZE_FILE_NAME = "WMPropertyTemplate_01.txt";

    @Override
    public void saveSerialize() {
        WorkWmTemplateSerializeUtils.serializeTemplate(this, getTargetFile(SERIALIZE_FILE_NAME));
    }

    @Override
    public WmPropertyTemplate fromFileGetDeserializeBean() {
        File file = getTargetFile(SERIALIZE_FILE_NAME);
        // Null when the file is missing; the cast expects a WmPropertyTemplate.
        return file.exists() ? (WmPropertyTemplate) WorkWmTemplateSerializeUtils.getDeserialize(file) : null;
    }

    @Override
    public String getTitle() {
        return "日常巡检";
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void loadBaseItemList(WorkWmExif workWmExif) {
        wmItemList = new ArrayList<>();
        addStr(new TitleWmItem("标题"), "", "日常巡检", true);
        addTime("巡检时间：", workWmExif, TimeDateWmItem.FORMAT_ARR, 1);
        addStr(new StrWmItem("巡检人"), "巡检人：", "", true);
        addStr(new StrWmItem("巡检区域"), "巡检区域：", "", true);
        addItem(new PlaceWmItem("地点", "正在获取..."), "巡检地点：", true);
        // The result is one of only two StrWmItems here with preset text, "正常"; the other is the
        // unit name below.
        addStr(new StrWmItem("巡检结果"), "巡检结果：", "正常", true);
        addStr(new StrWmItem("备注"), "备注：", "", false);
        // setId(1) is called on the item addStr returns; no other item in these templates gets an
        // id. Its label is empty, so only the text "物业单位" is passed.
        addStr(new StrWmItem("物业单位"), "", "物业单位", true).setId(1);
        addVerify();
    }

    @Override
    public void parsingTemplate(Context context) {
        parseCommon(context, R.layout.wm_property_1_template, R.layout.wm_property_1_item);
    }

    @Override
    public SpecialWorkWmItem getSpecialWmItem() {
        return splitItems();
    }
}
