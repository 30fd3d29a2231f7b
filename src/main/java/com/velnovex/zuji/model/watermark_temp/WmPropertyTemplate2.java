/*
 * Builds the duty-patrol watermark template. loadBaseItemList fills wmItemList with items for
 * time, inspector, inspection type, place, weather, remark and verification, and the two serialize
 * methods store and restore the whole template object in a file of its own. parsingTemplate
 * inflates the watermark layout and calls getSpecialWmItem to split the selected items into a time
 * item and two string lists. It binds the two lists to two vertical RecyclerViews and passes the
 * view, the time view and both adapters to mWorkWmParsingResult. Scale and text colour are read
 * from shared preferences under keys prefixed with TAG, so this template keeps its own settings.
 */
package com.velnovex.zuji.model.watermark_temp;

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
import com.velnovex.zuji.model.watermark_item.lbs.PlaceWmItem;
import com.velnovex.zuji.model.watermark_item.lbs.WeatherWmItem;
import com.velnovex.zuji.model.watermark_item.ohter.FormatBean;
import com.velnovex.zuji.model.watermark_item.ohter.WorkWmExif;
import com.velnovex.zuji.utils.watermark.WorkWmTemplateSerializeUtils;
import com.velnovex.zuji.widget.MaxLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WmPropertyTemplate2 extends BaseWorkWmTemplate {
    /**
     * Each template class has its own file name, so each template's serialized state is stored in
     * a separate file.
     */
    private static final String SERIALIZE_FILE_NAME = "WMPropertyTemplate_02.txt";
    /**
     * Serves as the prefix for the preference keys read in parsingTemplate and is the value getTag
     * returns; if it changes, scale and colour saved under the old prefix are no longer read.
     */
    private static final String TAG = "wm_property_template_2";

    @Override
    public void saveSerialize() {
        WorkWmTemplateSerializeUtils.serializeTemplate(this, getTargetFile(SERIALIZE_FILE_NAME));
    }

    @Override
    public WmPropertyTemplate2 fromFileGetDeserializeBean() {
        // Stays null when no saved file exists, so callers must treat null as nothing saved; a
        // file holding an object of another type makes the cast throw ClassCastException.
        WmPropertyTemplate2 bean = null;
        File targetFile = getTargetFile(SERIALIZE_FILE_NAME);
        if (targetFile.exists()) {
            bean = (WmPropertyTemplate2) WorkWmTemplateSerializeUtils.getDeserialize(targetFile);
        }
        return bean;
    }

    /**
     * 值班巡查水印模板
     * 时间、巡检人、巡检类型、巡检地点、天气、备注
     */
    @Override
    public void loadBaseItemList(WorkWmExif workWmExif) {
        // A null exif is replaced by an empty one, so exif.getMill() below can be called without a
        // null check.
        WorkWmExif exif = workWmExif == null ? new WorkWmExif() : workWmExif;
        // Each call starts a new list, so earlier items and any edits made to them are dropped.
        this.wmItemList = new ArrayList<>();
        //第一部分
        BaseWmItem<String> timeDateWmItem = new TimeDateWmItem("时间");
        timeDateWmItem.setSelect(true);
        timeDateWmItem.setBaseTitle("时间：");
        ((TimeDateWmItem) timeDateWmItem).setMill(exif.getMill());
        ((TimeDateWmItem) timeDateWmItem).setFormat(new FormatBean<>(TimeDateWmItem.FORMAT_ARR[0]));

        wmItemList.add(timeDateWmItem);

        BaseWmItem<String> inspector = new StrWmItem("巡检人");
        inspector.setSelect(true);
        inspector.setBaseTitle("巡检人：");
        wmItemList.add(inspector);
        BaseWmItem<String> type = new StrWmItem("巡检类型");
        type.setSelect(true);
        type.setBaseTitle("巡检类型：");
        wmItemList.add(type);
        // Place and weather start with a placeholder value meaning the value is still being
        // fetched.
        BaseWmItem<String> place = new PlaceWmItem("地点", "正在获取...");
        place.setSelect(true);
        place.setBaseTitle("巡检地点: ");
        wmItemList.add(place);

        //扩展部分
        BaseWmItem<String> weather = new WeatherWmItem("天气", "正在获取...");
        // Weather and remark start unselected, so getSpecialWmItem skips them until they are
        // selected.
        weather.setSelect(false);
        weather.setBaseTitle("天气: ");
        wmItemList.add(weather);
        BaseWmItem<String> str = new StrWmItem("备注");
        str.setSelect(false);
        str.setBaseTitle("备注: ");
        wmItemList.add(str);
        // The verification item never goes into the lists and only drives the visibility of
        // verify_layout; its starting format FORMATS[0] shows that layout whenever the item is
        // selected.
        BaseWmItem<String> verify = new VerifyWmItem("验证水印");
        verify.setFinal(false);
        ((VerifyWmItem) verify).setFormat(new FormatBean<>(VerifyWmItem.FORMATS[0]));
        wmItemList.add(verify);
    }

    @Override
    public void parsingTemplate(Context context) {
        View wmView = LayoutInflater.from(context).inflate(R.layout.item_special_wm_2, null, false);
        MaxLayout maxLayout = wmView.findViewById(R.id.max_layout);
        TextView timeTv = wmView.findViewById(R.id.time_tv);
        RecyclerView contentRv = wmView.findViewById(R.id.content_rv);
        RecyclerView reservedRv = wmView.findViewById(R.id.reserved_rv);
        LinearLayout verify_layout = wmView.findViewById(R.id.verify_layout);
        //配置验证水印
        List<BaseWmItem<?>> wmItemList = getWmItemList();
        // An unselected VerifyWmItem hides verify_layout. A selected one shows it only when its
        // first format string is empty or equals FORMATS[0][0]: still on FORMATS[0] it shows, but
        // after a switch to a format whose first string differs it hides. With no VerifyWmItem in
        // the list, the layout keeps the visibility it was inflated with.
        for (BaseWmItem<?> wmItem : wmItemList) {
            if (wmItem.isSelect()) {
                if (wmItem instanceof VerifyWmItem) {
                    String[] format = ((VerifyWmItem) wmItem).getFormat().getFormat();
                    String text = format[0];
                    if (TextUtils.isEmpty(text) || text.equals(VerifyWmItem.FORMATS[0][0])) {
                        verify_layout.setVisibility(View.VISIBLE);
                    } else {
                        verify_layout.setVisibility(View.GONE);
                    }
                }
            } else {
                if (wmItem instanceof VerifyWmItem) {
                    verify_layout.setVisibility(View.GONE);
                }
            }
        }

        //配置基本信息
        float scale = SPUtils.getInstance("sp_watermark_setting_info").getFloat(TAG + "sp_watermark_setting_scale", 1.0f);
        maxLayout.setScaleX(scale);
        maxLayout.setScaleY(scale);
        int textColor = SPUtils.getInstance("sp_watermark_setting_info").getInt(TAG + "sp_watermark_setting_text_color", Color.WHITE);
        timeTv.setTextColor(textColor);
        //配置时间与特殊的列表
        SpecialWorkWmItem specialWmItem = getSpecialWmItem();
        List<String> values = specialWmItem.getValues();
        List<String> values2 = specialWmItem.getValues2();
        TimeDateWmItem timeDateWmItem = specialWmItem.getTimeDateWmItem();
        //基础信息的RV
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        // The same text colour goes to timeTv and to both adapters.
        WorkWmItemAdapter contentAdapter = new WorkWmItemAdapter(R.layout.item_special_wm_2_rv1, textColor, values);
        contentRv.setAdapter(contentAdapter);
        contentRv.setLayoutManager(layoutManager);
        //扩展信息的RV
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        WorkWmItemAdapter reservedAdapter = new WorkWmItemAdapter(R.layout.item_special_wm_2_rv2, textColor, values2);
        reservedRv.setAdapter(reservedAdapter);
        reservedRv.setLayoutManager(layoutManager2);

        // timeTv is made visible only when a selected time item exists; otherwise it keeps the
        // visibility set in the layout.
        if (timeDateWmItem != null) {
            timeTv.setVisibility(View.VISIBLE);
        }

        // mWorkWmParsingResult must be set before this method runs; the time item passed with
        // timeTv may be null.
        mWorkWmParsingResult.onResultWmView(wmView);
        mWorkWmParsingResult.onResultTimeView(timeTv, timeDateWmItem);
        mWorkWmParsingResult.onResultWmItemAdapter(contentAdapter);
        mWorkWmParsingResult.onResultWmItemAdapter2(reservedAdapter);

    }

    @Override
    public SpecialWorkWmItem getSpecialWmItem() {
        // Both lists are attached to the result before the loop, so whatever loadWmValues puts
        // into them is already part of the returned object.
        List<String> values = new ArrayList<>();
        List<String> values2 = new ArrayList<>();
        SpecialWorkWmItem specialWorkWmItem = new SpecialWorkWmItem();
        specialWorkWmItem.setValues(values);
        specialWorkWmItem.setValues2(values2);
        //组装
        List<BaseWmItem<?>> wmItemList = getWmItemList();
        // Unselected items are skipped. The time item is kept aside for timeTv, and the
        // verification item is left out because verify_layout shows it. Each other item gets
        // values when its id is 0 and values2 otherwise.
        for (BaseWmItem<?> wmItem : wmItemList) {
            if (wmItem.isSelect()) {
                if (wmItem instanceof TimeDateWmItem) {
                    specialWorkWmItem.setTimeDateWmItem((TimeDateWmItem) wmItem);
                } else if (wmItem instanceof VerifyWmItem) {
                    //验证水印不加入列表
                } else {
                    wmItem.loadWmValues(wmItem.getId() == 0 ? values : values2);
                }
            }
        }

        return specialWorkWmItem;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public String getTitle() {
        return "值班巡查";
    }

}
