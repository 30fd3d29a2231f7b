/*
 * Defines a work-photo watermark template: loadBaseItemList builds the ordered list of watermark
 * items with their default selection, titles and formats, and parsingTemplate turns the selected
 * items into an inflated watermark view. getSpecialWmItem sorts the selected items into one time
 * item and two text lists by item id. parsingTemplate binds those two lists to two RecyclerViews
 * through WorkWmItemAdapter. It then returns the view, the time view and both adapters through the
 * inherited mWorkWmParsingResult callback. saveSerialize and fromFileGetDeserializeBean write and
 * read the whole template object in a file named by SERIALIZE_FILE_NAME.
 */
package com.velnovex.zuji.model.watermark_temp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.velnovex.zuji.widget.MaxLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WmEngineeringTemplate extends BaseWorkWmTemplate {
    /**
     * Prefix for this template's preference keys in parsingTemplate, so its scale and text color
     * are stored apart from other templates' settings; getTag also returns it.
     */
    private static final String TAG = "wm_engineering_template_";
    /**
     * Both the save and load paths pass this name to getTargetFile; changing it leaves previously
     * saved templates unreadable by fromFileGetDeserializeBean.
     */
    private static final String SERIALIZE_FILE_NAME = "WMEngineeringTemplate_01A.txt";

    @Override
    public void saveSerialize() {
        WorkWmTemplateSerializeUtils.serializeTemplate(this, getTargetFile(SERIALIZE_FILE_NAME));
    }

    @Override
    public WmEngineeringTemplate fromFileGetDeserializeBean() {
        File file = getTargetFile(SERIALIZE_FILE_NAME);
        if (file.exists()) {
            return (WmEngineeringTemplate) WorkWmTemplateSerializeUtils.getDeserialize(file);
        }
        return null;
    }

    @Override
    public String getTitle() {
        return "施工记录";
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
        // Seeds the time item with the exif timestamp and the first time format.
        timeDateWmItem.setMill(workWmExif.getMill());
        timeDateWmItem.setFormat(new FormatBean<>(TimeDateWmItem.FORMAT_ARR[0]));
        wmItemList.add(timeDateWmItem);

        // Location-based items start with a placeholder text value.
        BaseWmItem<String> placeWmItem = new PlaceWmItem("地点", "正在获取...");
        placeWmItem.setSelect(true);
        placeWmItem.setBaseTitle("地点: ");
        wmItemList.add(placeWmItem);

        BaseWmItem<String> projectName = new StrWmItem("工程名称");
        projectName.setSelect(true);
        projectName.setBaseTitle("工程名称：");
        wmItemList.add(projectName);

        BaseWmItem<String> constructionArea = new StrWmItem("施工区域");
        constructionArea.setSelect(true);
        constructionArea.setBaseTitle("施工区域：");
        wmItemList.add(constructionArea);

        BaseWmItem<String> constructionLeader = new StrWmItem("施工负责人");
        constructionLeader.setSelect(true);
        constructionLeader.setBaseTitle("施工负责人：");
        wmItemList.add(constructionLeader);

        BaseWmItem<String> constructionContent = new StrWmItem("施工内容");
        constructionContent.setBaseTitle("施工内容: ");
        constructionContent.setSelect(true);
        wmItemList.add(constructionContent);

        BaseWmItem<String> remarks = new StrWmItem("备注");
        // remarks, weather, longitudeLatitude, photographer and altitude start unselected, so
        // getSpecialWmItem skips them until they are switched on.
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
        // Uses the third coordinate format; the other engineering template uses the first.
        longitudeLatitude.setFormat(new FormatBean<>(LatlonWmItem.FORMATS[2]));
        wmItemList.add(longitudeLatitude);

        BaseWmItem<String> photographer = new StrWmItem("拍摄人");
        photographer.setSelect(false);
        photographer.setBaseTitle("拍摄人: ");
        wmItemList.add(photographer);


        BaseWmItem<String> constructionUnit = new StrWmItem("施工单位");
        constructionUnit.setSelect(true);
        constructionUnit.setBaseTitle("施工单位: ");
        // Id 1 sends this item to the second list (values2, shown in rv2); all four unit items
        // carry it, while items given no id here go to the first list only if their id is 0.
        constructionUnit.setId(1);
        wmItemList.add(constructionUnit);

        BaseWmItem<String> ownerUnit = new StrWmItem("建设单位");
        ownerUnit.setSelect(true);
        ownerUnit.setBaseTitle("建设单位: ");
        ownerUnit.setId(1);
        wmItemList.add(ownerUnit);

        BaseWmItem<String> designUnit = new StrWmItem("设计单位");
        designUnit.setSelect(true);
        designUnit.setBaseTitle("设计单位:");
        designUnit.setId(1);
        wmItemList.add(designUnit);


        BaseWmItem<String> surveyUnit = new StrWmItem("勘察单位");
        surveyUnit.setSelect(true);
        surveyUnit.setBaseTitle("勘察单位: ");
        surveyUnit.setId(1);
        wmItemList.add(surveyUnit);

        BaseWmItem<String> altitude = new AltitudeWmItem("海拔", "正在获取...");
        altitude.setSelect(false);
        altitude.setBaseTitle("海拔: ");
        wmItemList.add(altitude);

        // Selection is not set here, so whether the verify mark shows by default depends on
        // VerifyWmItem's own initial state; its first format is the one parsingTemplate treats as
        // visible.
        VerifyWmItem verifyStr = new VerifyWmItem("验证水印");
        verifyStr.setFinal(false);
        verifyStr.setFormat(new FormatBean<>(VerifyWmItem.FORMATS[0]));
        wmItemList.add(verifyStr);
    }

    @Override
    public void parsingTemplate(Context context) {
        // Inflated with a null parent, so the returned view is detached and sized by whoever
        // attaches or draws it.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.layout_work_wm_1, null, false);
        MaxLayout ll = view.findViewById(R.id.layout);
        TextView timeSec = view.findViewById(R.id.item_work_wm_temp1_time);
        RecyclerView rv1 = view.findViewById(R.id.rv1);
        RecyclerView rv2 = view.findViewById(R.id.rv2);

        LinearLayout ll_verify = view.findViewById(R.id.ll_verify);
        // Only the verify item affects ll_verify: it is shown when selected with an empty or
        // first-format string, and hidden when selected with any other format or when unselected.
        // With no verify item in the list, ll_verify keeps the visibility from the layout.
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
        // Scale and color come from the shared watermark preferences under TAG-prefixed keys,
        // defaulting to 1 (no scaling) and white when nothing has been saved.
        ll.setScaleX(scale);
        ll.setScaleY(scale);
        //字体颜色
        int textColor = SPUtils.getInstance("sp_watermark_setting_info").getInt(TAG + "sp_watermark_setting_text_color", Color.WHITE);
        // Only the time text is colored here; list rows receive the color through their adapters.
        timeSec.setTextColor(textColor);

        // Built fresh on each call, so the adapters receive lists that reflect the current
        // selection.
        SpecialWorkWmItem specialWmItem = getSpecialWmItem();
        List<String> values = specialWmItem.getValues();
        List<String> values2 = specialWmItem.getValues2();
        TimeDateWmItem timeDateWmItem = specialWmItem.getTimeDateWmItem();

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        WorkWmItemAdapter adapter1 = new WorkWmItemAdapter(R.layout.item_work_wm1, textColor, values);
        rv1.setAdapter(adapter1);
        rv1.setLayoutManager(layoutManager1);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        WorkWmItemAdapter adapter2 = new WorkWmItemAdapter(R.layout.item_work_wm2, textColor, values2);
        rv2.setAdapter(adapter2);
        rv2.setLayoutManager(layoutManager2);
        // The time view is only ever made visible here; with no selected time item it keeps its
        // layout visibility.
        if (timeDateWmItem != null) {
            timeSec.setVisibility(View.VISIBLE);
        }
        // mWorkWmParsingResult must be set before this runs, or these calls throw
        // NullPointerException. It receives the root view, then the time view with its item
        // (possibly null), then both adapters.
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
        // With the defaults: the time item is held apart; place, projectName, constructionArea,
        // constructionLeader and constructionContent go to values1 if their id is 0; the four unit
        // items go to values2; unselected items are skipped.
        for (BaseWmItem item : getWmItemList()) {
            if (item.isSelect()) {
                // If several selected time items existed, the last one would replace the earlier
                // ones.
                if (item instanceof TimeDateWmItem) {
                    specialWorkWmItem.setTimeDateWmItem((TimeDateWmItem) item);
                } else if (item instanceof VerifyWmItem) {
                    // the verify mark is shown by its own view, not in the lists
                } else {
                    // Any nonzero id picks the second list, not only 1; the chosen list is handed
                    // to the item's loadWmValues.
                    List<String> values = item.getId() == 0 ? values1 : values2;
                    item.loadWmValues(values);
                }
            }
        }
        return specialWorkWmItem;
    }

}
