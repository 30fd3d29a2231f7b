/*
 * Defines the meeting watermark template: a title defaulting to "会议记录", a time, topic, attendees,
 * meeting place and a remark, then addVerify. State is saved to and loaded from
 * WMWorkTemplate_01.txt through getTargetFile, and parsingTemplate inflates the wm_work_1 layouts.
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
 * 会议水印：会议主题、参会人员、时间、地点
 */
public class WmWorkTemplate extends BaseWorkWmTemplate {
    private static final String TAG = "wm_work_template_1_";
    private static final String SERIALIZE_FILE_NAME = "WMWorkTemplate_01.txt";

    @Override
    public void saveSerialize() {
        WorkWmTemplateSerializeUtils.serializeTemplate(this, getTargetFile(SERIALIZE_FILE_NAME));
    }

    @Override
    public WmWorkTemplate fromFileGetDeserializeBean() {
        File file = getTargetFile(SERIALIZE_FILE_NAME);
        // Null when nothing was saved; the cast expects a WmWorkTemplate.
        return file.exists() ? (WmWorkTemplate) WorkWmTemplateSerializeUtils.getDeserialize(file) : null;
    }

    @Override
    public String getTitle() {
        return "会议水印";
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void loadBaseItemList(WorkWmExif workWmExif) {
        wmItemList = new ArrayList<>();
        // The default title text "会议记录" differs from getTitle's "会议水印".
        addStr(new TitleWmItem("标题"), "", "会议记录", true);
        addTime("时间：", workWmExif, TimeDateWmItem.FORMAT_ARR, 1);
        addStr(new StrWmItem("会议主题"), "会议主题：", "", true);
        addStr(new StrWmItem("参会人员"), "参会人员：", "", true);
        // Place takes the label "会议地点：" instead of the plain "地点：".
        addItem(new PlaceWmItem("地点", "正在获取..."), "会议地点：", true);
        addStr(new StrWmItem("备注"), "备注：", "", false);
        addVerify();
    }

    @Override
    public void parsingTemplate(Context context) {
        parseCommon(context, R.layout.wm_work_1_template, R.layout.wm_work_1_item);
    }

    @Override
    public SpecialWorkWmItem getSpecialWmItem() {
        return splitItems();
    }
}
