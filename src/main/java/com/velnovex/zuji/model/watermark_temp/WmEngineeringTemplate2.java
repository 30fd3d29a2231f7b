/*
 * Defines a second engineering watermark template that works like the first but with fewer items
 * and its own layouts. loadBaseItemList builds the default ordered item list; getSpecialWmItem
 * sorts selected items into a time item and two text lists by id. parsingTemplate inflates
 * layout_work_wm_2, binds the lists to two RecyclerViews and hands the results back through
 * mWorkWmParsingResult. saveSerialize and fromFileGetDeserializeBean store and reload the template
 * under its own file name, separate from the first template's file.
 */
package com.velnovex.zuji.model.watermark_temp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.velnovex.zuji.R;
import com.velnovex.zuji.adapter.camera.WorkWmItemAdapter;
import com.velnovex.zuji.model.watermark_item.BaseWmItem;
import com.velnovex.zuji.model.watermark_item.SpecialWorkWmItem;
import com.velnovex.zuji.model.watermark_item.StrWmItem;
import com.velnovex.zuji.model.watermark_item.TimeDateWmItem;
import com.velnovex.zuji.model.watermark_item.VerifyWmItem;
import com.velnovex.zuji.model.watermark_item.lbs.AltitudeWmItem;
import com.velnovex.zuji.model.watermark_item.lbs.LatlonWmItem;
import com.velnovex.zuji.model.watermark_item.lbs.PlaceWmItem;
import com.velnovex.zuji.model.watermark_item.lbs.WeatherWmItem;
import com.velnovex.zuji.model.watermark_item.ohter.FormatBean;
import com.velnovex.zuji.model.watermark_item.ohter.WorkWmExif;
import com.velnovex.zuji.utils.watermark.WorkWmTemplateSerializeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WmEngineeringTemplate2 extends BaseWorkWmTemplate {
    /**
     * Distinct from the first template's prefix, so the two templates keep separate scale and
     * color preferences.
     */
    private static final String TAG = "wm_engineering_template_2_";
    /**
     * Shared by the save and load paths; renaming it orphans any file saved under the old name.
     */
    private static final String SERIALIZE_FILE_NAME = "WMEngineeringTemplate_02A.txt";

    @Override
    public void saveSerialize() {
        WorkWmTemplateSerializeUtils.serializeTemplate(this, getTargetFile(SERIALIZE_FILE_NAME));
    }

    @Override
    public WmEngineeringTemplate2 fromFileGetDeserializeBean() {
        // Returns null when nothing has been saved; the cast fails with ClassCastException if the
        // file holds another type.
        File file = getTargetFile(SERIALIZE_FILE_NAME);
        if (file.exists()) {
            return (WmEngineeringTemplate2) WorkWmTemplateSerializeUtils.getDeserialize(file);
        }
       return null;
    }

    @Override
    public String getTitle() {
        return "施工中";
    }

    @Override
    public void loadBaseItemList(WorkWmExif workWmExif) {
        if (workWmExif == null) {
            workWmExif = new WorkWmExif();
        }
        wmItemList = new ArrayList<>();

        TimeDateWmItem timeDateWmItem = new TimeDateWmItem("时间");
        timeDateWmItem.setSelect(true);
        timeDateWmItem.setBaseTitle("时间：");
        // The time item takes its timestamp from the exif data, with the first time format.
        timeDateWmItem.setMill(workWmExif.getMill());
        timeDateWmItem.setFormat(new FormatBean<>(TimeDateWmItem.FORMAT_ARR[0]));
        wmItemList.add(timeDateWmItem);

        BaseWmItem<String> placeWmItem = new PlaceWmItem("地点", "正在获取...");
        placeWmItem.setSelect(true);
        placeWmItem.setBaseTitle("地点: ");
        wmItemList.add(placeWmItem);

        // responsiblePerson and projectName are the two selected text items that reach values1,
        // provided their id is 0.
        BaseWmItem<String> responsiblePerson = new StrWmItem("负责人");
        responsiblePerson.setSelect(true);
        responsiblePerson.setBaseTitle("负责人：");
        wmItemList.add(responsiblePerson);

        BaseWmItem<String> projectName = new StrWmItem("工程名称");
        projectName.setSelect(true);
        projectName.setBaseTitle("工程名称：");
        wmItemList.add(projectName);


        BaseWmItem<String> remarks = new StrWmItem("备注");
        // remarks, weather, longitudeLatitude, photographer and altitude start unselected and are
        // skipped by getSpecialWmItem.
        remarks.setSelect(false);
        remarks.setBaseTitle("备注: ");
        wmItemList.add(remarks);

        BaseWmItem<String> weather = new WeatherWmItem("天气", "正在获取...");
        weather.setSelect(false);
        weather.setBaseTitle("天气: ");
        wmItemList.add(weather);


        LatlonWmItem longitudeLatitude = new LatlonWmItem("经纬度", "正在获取...");
        longitudeLatitude.setSelect(false);
        longitudeLatitude.setBaseTitle("");
        // Uses the first coordinate format, unlike the third used by the other engineering
        // template.
        longitudeLatitude.setFormat(new FormatBean<>(LatlonWmItem.FORMATS[0]));
        wmItemList.add(longitudeLatitude);

        BaseWmItem<String> photographer = new StrWmItem("拍摄人");
        photographer.setSelect(false);
        photographer.setBaseTitle("拍摄人: ");
        wmItemList.add(photographer);


        BaseWmItem<String> constructionUnit = new StrWmItem("施工单位");
        constructionUnit.setSelect(true);
        constructionUnit.setBaseTitle("施工单位: ");
        // constructionUnit is the only item given id 1 here, so by default it is the sole entry in
        // values2 and rv2.
        constructionUnit.setId(1);
        wmItemList.add(constructionUnit);



        BaseWmItem<String> altitude = new AltitudeWmItem("海拔", "正在获取...");
        altitude.setSelect(false);
        altitude.setBaseTitle("海拔: ");
        wmItemList.add(altitude);

        // Selection is left to VerifyWmItem's own default; the first format is the one
        // parsingTemplate shows.
        VerifyWmItem verifyStr = new VerifyWmItem("验证水印");
        verifyStr.setFinal(false);
        verifyStr.setFormat(new FormatBean<>(VerifyWmItem.FORMATS[0]));
        wmItemList.add(verifyStr);
    }

    @Override
    public void parsingTemplate(Context context) {
        // The root is a FrameLayout in this layout; inflating with a null parent leaves the view
        // detached.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.layout_work_wm_2, null, false);
        FrameLayout ll = view.findViewById(R.id.layout);
        TextView timeSec = view.findViewById(R.id.item_work_wm_temp1_time);
        RecyclerView rv1 = view.findViewById(R.id.rv1);
        RecyclerView rv2 = view.findViewById(R.id.rv2);
        LinearLayout ll_verify = view.findViewById(R.id.ll_verify);
        // ll_verify is shown only for a selected verify item whose format string is empty or the
        // first format; other formats and an unselected item hide it, and without a verify item it
        // keeps its layout state.
        for (BaseWmItem wmItem : getWmItemList()) {
            if (wmItem.isSelect()) {
                if (wmItem instanceof VerifyWmItem) {
                    String s = ((VerifyWmItem) wmItem).getFormat().getFormat()[0];
                    if (TextUtils.isEmpty(s) || s.equals(VerifyWmItem.FORMATS[0][0])) {
                        ll_verify.setVisibility(View.VISIBLE);
                    } else {
                        ll_verify.setVisibility(View.GONE);
                    }
                }
            } else {
                if (wmItem instanceof VerifyWmItem) {
                    ll_verify.setVisibility(View.GONE);
                }
            }
        }

        //缩放
        float scale = SPUtils.getInstance("sp_watermark_setting_info").getFloat(TAG + "sp_watermark_setting_scale", 1);
        // Scale and text color default to 1 and white when the TAG-prefixed preferences are
        // absent.
        ll.setScaleX(scale);
        ll.setScaleY(scale);
        //字体颜色
        int textColor = SPUtils.getInstance("sp_watermark_setting_info").getInt(TAG + "sp_watermark_setting_text_color", Color.WHITE);
        timeSec.setTextColor(textColor);

        // Fresh lists each call, so repeated parsing reflects the current selection.
        SpecialWorkWmItem specialWmItem = getSpecialWmItem();
        List<String> values = specialWmItem.getValues();
        List<String> values2 = specialWmItem.getValues2();
        TimeDateWmItem timeDateWmItem = specialWmItem.getTimeDateWmItem();

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        // The row layouts differ from the first template's; the text color is passed so rows match
        // the time view.
        WorkWmItemAdapter adapter1 = new WorkWmItemAdapter(R.layout.item_work_wm_2_1, textColor, values);
        rv1.setAdapter(adapter1);
        rv1.setLayoutManager(layoutManager1);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        WorkWmItemAdapter adapter2 = new WorkWmItemAdapter(R.layout.item_work_wm_2_2, textColor, values2);
        rv2.setAdapter(adapter2);
        rv2.setLayoutManager(layoutManager2);
        // Only made visible here, never hidden; a missing time item leaves the layout's
        // visibility.
        if (timeDateWmItem != null) {
            timeSec.setVisibility(View.VISIBLE);
        }
        // Throws NullPointerException if mWorkWmParsingResult was not set before parsing.
        mWorkWmParsingResult.onResultWmView(view);
        mWorkWmParsingResult.onResultTimeView(timeSec, timeDateWmItem);
        mWorkWmParsingResult.onResultWmItemAdapter(adapter1);
        mWorkWmParsingResult.onResultWmItemAdapter2(adapter2);
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public SpecialWorkWmItem getSpecialWmItem() {
        List<String> values1 = new ArrayList<>();
        List<String> values2 = new ArrayList<>();
        SpecialWorkWmItem specialWorkWmItem = new SpecialWorkWmItem();
        specialWorkWmItem.setValues(values1);
        specialWorkWmItem.setValues2(values2);
        // With the defaults: the time item is kept apart, place, responsiblePerson and projectName
        // go to values1 if their id is 0, constructionUnit goes to values2, and unselected items
        // add nothing.
        for (BaseWmItem item : getWmItemList()) {
            if (item.isSelect()) {
                if (item instanceof TimeDateWmItem) {
                    // If more than one selected time item existed, the last would win.
                    specialWorkWmItem.setTimeDateWmItem((TimeDateWmItem) item);
                } else if (item instanceof VerifyWmItem) {
                    // the verify mark is shown by its own view, not in the lists
                } else {
                    // Any nonzero id selects the second list; the chosen list is passed to the
                    // item's loadWmValues.
                    List<String> values = item.getId() == 0 ? values1 : values2;
                    item.loadWmValues(values);
                }
            }
        }
        return specialWorkWmItem;
    }

}
