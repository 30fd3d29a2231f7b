/*
 * Defines the custom watermark template: it gives a title, a tag and its own save file, builds the
 * default item list from the photo's WorkWmExif, and inflates its two layouts through parseCommon.
 * saveSerialize and fromFileGetDeserializeBean pass the same file name to getTargetFile, so a read
 * looks where the last write went. Before the first save the read returns null. loadBaseItemList
 * starts wmItemList over, so it has to run before anything that walks that list.
 */
package com.velnovex.zuji.model.watermark_temp;

import android.content.Context;

import com.velnovex.zuji.R;
import com.velnovex.zuji.model.watermark_item.LogoWmItem;
import com.velnovex.zuji.model.watermark_item.StrWmItem;
import com.velnovex.zuji.model.watermark_item.TimeDateWmItem;
import com.velnovex.zuji.model.watermark_item.TitleWmItem;
import com.velnovex.zuji.model.watermark_item.lbs.AltitudeWmItem;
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
 * 自定义水印：Logo、标题、时间、地点等，可在编辑页增删文字项
 */
public class WmCustomTemplate extends BaseWorkWmTemplate {
    private static final String TAG = "wm_custom_template_";
    /**
     * File name for the saved template; every template class in this package uses a different name
     * here, so their saved states stay apart.
     */
    private static final String SERIALIZE_FILE_NAME = "WMCustomTemplate_01.txt";

    @Override
    public void saveSerialize() {
        WorkWmTemplateSerializeUtils.serializeTemplate(this, getTargetFile(SERIALIZE_FILE_NAME));
    }

    @Override
    public WmCustomTemplate fromFileGetDeserializeBean() {
        File file = getTargetFile(SERIALIZE_FILE_NAME);
        // The cast expects the file to hold a WmCustomTemplate; any other object there throws
        // ClassCastException rather than giving null.
        return file.exists() ? (WmCustomTemplate) WorkWmTemplateSerializeUtils.getDeserialize(file) : null;
    }

    @Override
    public String getTitle() {
        return "自定义水印";
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void loadBaseItemList(WorkWmExif workWmExif) {
        // Replaces any earlier list, so a second call does not keep items from the first; only the
        // calls below, in this order, fill it.
        wmItemList = new ArrayList<>();
        addItem(new LogoWmItem("图片"), null, false);
        addStr(new TitleWmItem("标题"), "", "自定义水印", true);
        addTime("时间：", workWmExif, TimeDateWmItem.FORMAT_ARR, 0);
        addItem(new PlaceWmItem("地点", "正在获取..."), "地点：", true);
        addItem(new WeatherWmItem("天气", "正在获取..."), "天气：", false);
        // The coordinates item takes format FORMATS[0], set on the item that addItem returns, and
        // passes false where place passes true.
        addItem(new LatlonWmItem("经纬度", "正在获取..."), "经纬度：", false).setFormat(new FormatBean<>(LatlonWmItem.FORMATS[0]));
        addItem(new AltitudeWmItem("海拔", "正在获取..."), "海拔：", false);
        addStr(new StrWmItem("备注"), "备注：", "", false);
        addVerify();
    }

    @Override
    public void parsingTemplate(Context context) {
        parseCommon(context, R.layout.wm_custom_template, R.layout.wm_custom_item);
    }

    @Override
    public SpecialWorkWmItem getSpecialWmItem() {
        return splitItems();
    }
}
