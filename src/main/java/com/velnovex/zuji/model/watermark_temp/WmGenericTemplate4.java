/*
 * Defines a business-card style watermark template. It builds a default item list, saves and
 * restores itself through its own file, and turns its items into an inflated view. parsingTemplate
 * reads the item list, shows or hides the verify block and loads the logo. It then asks
 * getSpecialWmItem for the text lines that feed a RecyclerView adapter. The inflated view, the
 * time TextView with its item, and the adapter are handed to mWorkWmParsingResult in that order.
 */
package com.velnovex.zuji.model.watermark_temp;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.velnovex.zuji.R;
import com.velnovex.zuji.adapter.camera.WorkWmItemAdapter;
import com.velnovex.zuji.model.watermark_item.BaseWmItem;
import com.velnovex.zuji.model.watermark_item.LogoWmItem;
import com.velnovex.zuji.model.watermark_item.SpecialWorkWmItem;
import com.velnovex.zuji.model.watermark_item.StrWmItem;
import com.velnovex.zuji.model.watermark_item.TimeDateWmItem;
import com.velnovex.zuji.model.watermark_item.VerifyWmItem;
import com.velnovex.zuji.model.watermark_item.ohter.FormatBean;
import com.velnovex.zuji.model.watermark_item.ohter.WorkWmExif;
import com.velnovex.zuji.utils.watermark.WorkWmTemplateSerializeUtils;
import com.velnovex.zuji.widget.MaxLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WmGenericTemplate4 extends BaseWorkWmTemplate {

    /**
     * File name under getTargetFile shared by saveSerialize and fromFileGetDeserializeBean, so the
     * two methods stay paired.
     */
    private static final String SERIALIZE_FILE_NAME = "WMGenericTemplate_04.txt";
    /**
     * Prefix for the preference keys read in parsingTemplate. It is joined with no separator,
     * giving keys such as "wm_generic_template_4sp_watermark_setting_scale".
     */
    private static final String TAG = "wm_generic_template_4";

    @Override
    public void saveSerialize() {
        File targetFile = getTargetFile(SERIALIZE_FILE_NAME);
        WorkWmTemplateSerializeUtils.serializeTemplate(this, targetFile);
    }

    @Override
    public WmGenericTemplate4 fromFileGetDeserializeBean() {
        File targetFile = getTargetFile(SERIALIZE_FILE_NAME);
        if (targetFile.exists()) {
            return (WmGenericTemplate4) WorkWmTemplateSerializeUtils.getDeserialize(targetFile);
        }
        return null;
    }

    @Override
    public void loadBaseItemList(WorkWmExif wmExif) {
        wmItemList = new ArrayList<>();
        BaseWmItem<String> logoWmItem = new LogoWmItem("图片");
        logoWmItem.setSelect(true);
        wmItemList.add(logoWmItem);

        StrWmItem strWmName = new StrWmItem("姓名");
        strWmName.setSelect(true);
        strWmName.setValue("小李");
        strWmName.setBaseTitle("姓名: ");
        wmItemList.add(strWmName);

        StrWmItem strWmPosition = new StrWmItem("职位");
        strWmPosition.setSelect(true);
        strWmPosition.setValue("项目经理");
        strWmPosition.setBaseTitle("职位: ");
        wmItemList.add(strWmPosition);

        StrWmItem strWmPhone = new StrWmItem("电话");
        strWmPhone.setSelect(true);
        strWmPhone.setValue("");
        strWmPhone.setBaseTitle("电话: ");
        wmItemList.add(strWmPhone);

        VerifyWmItem verifyItem = new VerifyWmItem("验证水印");
        // Only the final flag and the first entry of VerifyWmItem.FORMATS are set here; selection
        // keeps whatever VerifyWmItem starts with.
        verifyItem.setFinal(false);
        verifyItem.setFormat(new FormatBean<>(VerifyWmItem.FORMATS[0]));
        wmItemList.add(verifyItem);

    }

    @Override
    public void parsingTemplate(Context context) {
        //解析
        View inflate = LayoutInflater.from(context).inflate(R.layout.activity_work_camera_wm_generic_temp_four, null, false);

        MaxLayout containerLayout = inflate.findViewById(R.id.wmGenericTemp4_containerLayout);
        TextView text_time = inflate.findViewById(R.id.text_time);
        RecyclerView rv = inflate.findViewById(R.id.rv);
        LinearLayout verifyLayout = inflate.findViewById(R.id.verifyLayout);
        ImageView iv = inflate.findViewById(R.id.iv);

        // Only the verify block and the logo are applied in this loop; every other selected item
        // reaches the view through getSpecialWmItem.
        for (BaseWmItem baseWmItem : getWmItemList()) {
            if (baseWmItem.isSelect()) {
                if (baseWmItem instanceof VerifyWmItem) {
                    FormatBean<String[], String> format = ((VerifyWmItem) baseWmItem).getFormat();
                    String[] fArr = format.getFormat();
                    String fStr = fArr[0];
                    // The verify block is shown when the first string of the chosen format is
                    // empty or equals the first string of the default format, and hidden for any
                    // other choice.
                    if (TextUtils.isEmpty(fStr) || fStr.equals(VerifyWmItem.FORMATS[0][0])) {
                        verifyLayout.setVisibility(View.VISIBLE);
                    } else {
                        verifyLayout.setVisibility(View.GONE);
                    }
                }
                if (baseWmItem instanceof LogoWmItem) {
                    String baseTitle = baseWmItem.getBaseTitle(); //地址
                    // The item's base title is used as the image source, and the placeholder is
                    // shown until loading finishes or if it fails.
                    Glide.with(context)
                            .load(baseTitle)
                            .placeholder(R.mipmap.no_photo)
                            .into(iv);
                }
            } else {
                // An unselected verify item hides the block, while an unselected logo leaves the
                // ImageView as inflated.
                if (baseWmItem instanceof VerifyWmItem) {
                    verifyLayout.setVisibility(View.GONE);
                }
            }
        }

        // Scale defaults to 1 when nothing is stored and is applied equally to both axes.
        float scale = SPUtils.getInstance("sp_watermark_setting_info").getFloat(TAG + "sp_watermark_setting_scale", 1f);
        containerLayout.setScaleX(scale);
        containerLayout.setScaleY(scale);

        int textColor = SPUtils.getInstance("sp_watermark_setting_info").getInt(TAG + "sp_watermark_setting_text_color", Color.WHITE);

        SpecialWorkWmItem specialWmItem = getSpecialWmItem();

        List<String> wmValueList = specialWmItem.getValues();

        // Stays null when no selected item is a TimeDateWmItem, and is passed on as is.
        TimeDateWmItem timeDateWmItem = specialWmItem.getTimeDateWmItem();

        LinearLayoutManager llm = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        WorkWmItemAdapter adapter = new WorkWmItemAdapter(R.layout.item_work_camera_wm_str, textColor, wmValueList);
        rv.setAdapter(adapter);
        rv.setLayoutManager(llm);

        mWorkWmParsingResult.onResultWmView(inflate);
        mWorkWmParsingResult.onResultTimeView(text_time, timeDateWmItem);
        mWorkWmParsingResult.onResultWmItemAdapter(adapter);
    }

    @Override
    public SpecialWorkWmItem getSpecialWmItem() {
        List<String> strings = new ArrayList<>();
        SpecialWorkWmItem specialWorkWmItem = new SpecialWorkWmItem();
        specialWorkWmItem.setValues(strings);
        for (BaseWmItem iWmItem : getWmItemList()) {
            if (iWmItem.isSelect()) {
                if (iWmItem instanceof TimeDateWmItem) {    //date
                    specialWorkWmItem.setTimeDateWmItem((TimeDateWmItem) iWmItem);
                    continue;
                }
                if (iWmItem instanceof VerifyWmItem || iWmItem instanceof LogoWmItem) { //in template
                    continue;
                }
                iWmItem.loadWmValues(strings);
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
        return "名片水印";
    }
}
