/*
 * Defines the check-in record template: a title defaulting to "打卡记录", a time, a place, a name and
 * a remark, then addVerify. It saves to and loads from WMGenericTemplate_07.txt through
 * getTargetFile, giving null when that file is absent, and inflates the wm_generic_7 layout pair.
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
 * 打卡记录：标题、时间、地点、姓名
 */
public class WmGenericTemplate7 extends BaseWorkWmTemplate {
    private static final String TAG = "wm_generic_template_7_";
    private static final String SERIALIZE_FILE_NAME = "WMGenericTemplate_07.txt";

    @Override
    public void saveSerialize() {
        WorkWmTemplateSerializeUtils.serializeTemplate(this, getTargetFile(SERIALIZE_FILE_NAME));
    }

    @Override
    public WmGenericTemplate7 fromFileGetDeserializeBean() {
        File file = getTargetFile(SERIALIZE_FILE_NAME);
        // The cast expects a WmGenericTemplate7 in the file.
        return file.exists() ? (WmGenericTemplate7) WorkWmTemplateSerializeUtils.getDeserialize(file) : null;
    }

    @Override
    public String getTitle() {
        return "打卡记录";
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void loadBaseItemList(WorkWmExif workWmExif) {
        wmItemList = new ArrayList<>();
        addStr(new TitleWmItem("标题"), "", "打卡记录", true);
        // Time uses FORMAT_ARR at index 1, the same pair as the property and meeting templates,
        // while the custom and scene templates use index 0.
        addTime("时间：", workWmExif, TimeDateWmItem.FORMAT_ARR, 1);
        addItem(new PlaceWmItem("地点", "正在获取..."), "地点：", true);
        // The name starts empty and passes true, where the remark below passes false.
        addStr(new StrWmItem("姓名"), "姓名：", "", true);
        addStr(new StrWmItem("备注"), "备注：", "", false);
        addVerify();
    }

    @Override
    public void parsingTemplate(Context context) {
        parseCommon(context, R.layout.wm_generic_7_template, R.layout.wm_generic_7_item);
    }

    @Override
    public SpecialWorkWmItem getSpecialWmItem() {
        return splitItems();
    }
}
