/*
 * Defines a brand-promotion watermark template with time, date, title, location, weather,
 * anti-theft and verify items. It saves and restores itself through its own file. parsingTemplate
 * builds the view from the item list plus stored scale, text color and logo placement settings.
 * getSpecialWmItem separates the time, date and title items, which get their own TextViews, from
 * the remaining selected items, whose lines fill a RecyclerView adapter. The view, the time
 * TextView with its item, and the adapter then go to mWorkWmParsingResult in that order.
 */
package com.velnovex.zuji.model.watermark_temp;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.utils.DensityUtil;
import com.velnovex.zuji.R;
import com.velnovex.zuji.adapter.camera.WorkWmItemAdapter;
import com.velnovex.zuji.model.watermark_item.BaseWmItem;
import com.velnovex.zuji.model.watermark_item.DateWmItem;
import com.velnovex.zuji.model.watermark_item.LogoWmItem;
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

public class WmGenericTemplate5 extends BaseWorkWmTemplate {

    private static final String SERIALIZE_FILE_NAME = "WMGenericTemplate_05.txt";
    /**
     * Ends with an underscore, so joined preference keys read like
     * "wm_generic_template_5_sp_logo_setting_pic_size".
     */
    private static final String TAG = "wm_generic_template_5_";

    @Override
    public void saveSerialize() {
        File targetFile = getTargetFile(SERIALIZE_FILE_NAME);
        WorkWmTemplateSerializeUtils.serializeTemplate(this, targetFile);
    }

    @Override
    public WmGenericTemplate5 fromFileGetDeserializeBean() {
        File targetFile = getTargetFile(SERIALIZE_FILE_NAME);
        if (targetFile.exists()) {
            return (WmGenericTemplate5) WorkWmTemplateSerializeUtils.getDeserialize(targetFile);
        }
        return null;
    }

    @Override
    public void loadBaseItemList(WorkWmExif wmExif) {

        // A null wmExif is replaced by an empty one so the getMill calls below do not dereference
        // null.
        if (null == wmExif) wmExif = new WorkWmExif();

        wmItemList = new ArrayList<>();

        BaseWmItem<String> logoWmItem = new LogoWmItem("图片");
        // The logo starts unselected, which makes parsingTemplate hide the ImageView until it is
        // turned on.
        logoWmItem.setSelect(false);
        wmItemList.add(logoWmItem);

        // Time uses the second entry of FORMAT_ARR_2 and is final, while the date item below takes
        // the first DateWmItem format. Both read the same capture time from wmExif.
        TimeDateWmItem strWmItem = new TimeDateWmItem("时间");
        strWmItem.setBaseTitle("");
        strWmItem.setFinal(true);
        strWmItem.setMill(wmExif.getMill());
        String[] useFormats = TimeDateWmItem.FORMAT_ARR_2;
        strWmItem.setUseFormats(useFormats);
        strWmItem.setFormat(new FormatBean<>(useFormats[1]));

        wmItemList.add(strWmItem);

        DateWmItem dateWmItem = new DateWmItem("日期");
        dateWmItem.setFinal(true);
        dateWmItem.setMill(wmExif.getMill());
        dateWmItem.setFormat(new FormatBean<>(DateWmItem.FORMAT_ARR[0]));

        wmItemList.add(dateWmItem);

        // The key "标题" is what getSpecialWmItem matches to send this item to the title TextView;
        // with any other key it would become an adapter line instead.
        StrWmItem strWmTitle = new StrWmItem("标题");
        strWmTitle.setSelect(true);
        strWmTitle.setBaseTitle("");
        strWmTitle.setValue("请输入标题");
        wmItemList.add(strWmTitle);

        BaseWmItem<String> strWmProp = new StrWmItem("宣传语");
        strWmProp.setSelect(true);
        strWmProp.setBaseTitle("宣 传 语    ");

        wmItemList.add(strWmProp);

        BaseWmItem<String> strWmMark = new StrWmItem("业务");
        strWmMark.setSelect(true);
        strWmMark.setBaseTitle("业 务    ");
        wmItemList.add(strWmMark);

        // The weather, place, coordinate and altitude items start with a placeholder value.
        // Altitude is unselected, so it yields no line by default.
        BaseWmItem<String> strWmWeather = new WeatherWmItem("天气", "正在获取...");
        strWmWeather.setSelect(true);
        strWmWeather.setBaseTitle("天 气    ");
        wmItemList.add(strWmWeather);

        BaseWmItem<String> strWmLbsPlace = new PlaceWmItem("地点", "正在获取...");
        strWmLbsPlace.setSelect(true);
        strWmLbsPlace.setBaseTitle("地 点    ");
        wmItemList.add(strWmLbsPlace);

        LatlonWmItem strWmLbsLatlon = new LatlonWmItem("经纬度", "正在获取...");
        strWmLbsLatlon.setSelect(true);
        strWmLbsLatlon.setBaseTitle("经 纬 度    ");
        // Coordinates use the third entry of LatlonWmItem.FORMATS.
        strWmLbsLatlon.setFormat(new FormatBean<>(LatlonWmItem.FORMATS[2]));
        wmItemList.add(strWmLbsLatlon);

        BaseWmItem<String> strWmLbsAlt = new AltitudeWmItem("海拔", "正在获取...");
        strWmLbsAlt.setSelect(false);
        strWmLbsAlt.setBaseTitle("海 拔    ");
        wmItemList.add(strWmLbsAlt);

        BaseWmItem<String> strWmRemark = new StrWmItem("备注");
        strWmRemark.setSelect(true);
        strWmRemark.setBaseTitle("备 注    ");
        wmItemList.add(strWmRemark);

        // Selected by default, yet getSpecialWmItem skips this key, so it never becomes an adapter
        // line.
        StrWmItem strWmAntiTheft = new StrWmItem("防盗水印");
        strWmAntiTheft.setSelect(true);
        strWmAntiTheft.setValue("现场拍摄 盗图必究");
        wmItemList.add(strWmAntiTheft);

        VerifyWmItem verifyItem = new VerifyWmItem("验证水印");
        verifyItem.setFinal(false);
        verifyItem.setFormat(new FormatBean<>(VerifyWmItem.FORMATS[0]));
        wmItemList.add(verifyItem);

    }

    @Override
    public void parsingTemplate(Context context) {
        //解析
        View inflate = LayoutInflater.from(context).inflate(R.layout.activity_work_camera_wm_generic_temp_five, null, false);
        RelativeLayout containerLayout = inflate.findViewById(R.id.WmGenericTemp5_containerLayout);
        TextView text_title = inflate.findViewById(R.id.text_title);
        TextView text_time = inflate.findViewById(R.id.text_time);
        TextView text_date = inflate.findViewById(R.id.text_date);
        RecyclerView rv = inflate.findViewById(R.id.rv);
        ImageView iv = inflate.findViewById(R.id.iv);
        LinearLayout verifyLayout = inflate.findViewById(R.id.verifyLayout);

        // Both states of the logo are handled here: selected shows the ImageView and loads the
        // image, unselected hides it. The verify block follows the same format rule in both
        // states.
        for (BaseWmItem baseWmItem : getWmItemList()) {
            if (baseWmItem.isSelect()) {
                if (baseWmItem instanceof VerifyWmItem) {
                    FormatBean<String[], String> format = ((VerifyWmItem) baseWmItem).getFormat();
                    String[] fArr = format.getFormat();
                    String fStr = fArr[0];
                    // Shown for an empty first format string or one equal to the default format's
                    // first string; any other choice hides the block.
                    if (TextUtils.isEmpty(fStr) || fStr.equals(VerifyWmItem.FORMATS[0][0])) {
                        verifyLayout.setVisibility(View.VISIBLE);
                    } else {
                        verifyLayout.setVisibility(View.GONE);
                    }
                }

                if (baseWmItem instanceof LogoWmItem) {
                    if (baseWmItem.isSelect()) {
                        iv.setVisibility(View.VISIBLE);
                        String baseTitle = baseWmItem.getBaseTitle(); //地址
                        Glide.with(context)
                                .load(baseTitle)
                                .placeholder(R.mipmap.mipmap_place_holder_image)
                                .into(iv);
                    }
                }
            } else {
                if (baseWmItem instanceof VerifyWmItem) {
                    verifyLayout.setVisibility(View.GONE);
                }
                if (baseWmItem instanceof LogoWmItem) {
                    iv.setVisibility(View.GONE);
                }
            }
        }

        float scale = SPUtils.getInstance("sp_watermark_setting_info").getFloat(TAG + "sp_watermark_setting_scale", 1f);
        containerLayout.setScaleX(scale);
        containerLayout.setScaleY(scale);


        int textColor = SPUtils.getInstance("sp_watermark_setting_info").getInt(TAG + "sp_watermark_setting_text_color", Color.WHITE);

        // posX defaults to 0 and becomes a start margin in dp. size defaults to 40, which is the
        // base of the ratio below.
        int posX = SPUtils.getInstance("sp_logo_setting_info").getInt(TAG + "sp_logo_setting_pic_position", 0);
        int size = SPUtils.getInstance("sp_logo_setting_info").getInt(TAG + "sp_logo_setting_pic_size", 40);
        // Size is scaled against 40 on a 100 by 60 dp box. For example, size 60 gives ratio 1.5
        // and a 150 by 90 dp image, and size 20 gives 50 by 30.
        float ratio = size / 40f;
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        layoutParams.width = DensityUtil.dip2px(context, 100 * ratio);
        layoutParams.height = DensityUtil.dip2px(context, 60 * ratio);
        // The cast holds only while the ImageView's parent in the layout is a LinearLayout; any
        // other parent type throws ClassCastException here.
        LinearLayout.LayoutParams flp = (LinearLayout.LayoutParams) layoutParams;
        flp.setMarginStart(DensityUtil.dip2px(context, posX));
        iv.setLayoutParams(flp);
        // Alpha defaults to 255, the fully opaque end of ImageView's 0 to 255 range.
        int alpha = SPUtils.getInstance("sp_logo_setting_info").getInt(TAG + "sp_logo_setting_pic_alpha", 255);
        iv.setImageAlpha(alpha);


        SpecialWorkWmItem specialWmItem = getSpecialWmItem();

        List<String> wmValueList = specialWmItem.getValues();

        StrWmItem titleWmItem = specialWmItem.getTitleWmItem();

        DateWmItem dateWmItem = specialWmItem.getDateWmItem();

        TimeDateWmItem timeDateWmItem = specialWmItem.getTimeDateWmItem();

        // Every space in the date text becomes a line break, so a title and value joined by one
        // space end up on two lines.
        if (dateWmItem != null) {
            String content = dateWmItem.getTitleAndValue();
            text_date.setText(content.replace(" ", "\n"));
        }
        // Without a selected title item, the title TextView keeps its inflated text.
        if (null != titleWmItem) {
            text_title.setText(titleWmItem.getPreviewValue());
        }

        LinearLayoutManager llm = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        WorkWmItemAdapter adapter = new WorkWmItemAdapter(R.layout.item_work_camera_wm_str_custom, textColor, wmValueList);
        rv.setAdapter(adapter);
        rv.setLayoutManager(llm);
        mWorkWmParsingResult.onResultWmView(inflate);
        mWorkWmParsingResult.onResultTimeView(text_time, timeDateWmItem);
        mWorkWmParsingResult.onResultWmItemAdapter(adapter);
    }

    @Override
    public SpecialWorkWmItem getSpecialWmItem() {
        List<String> strings = new ArrayList<>();
        SpecialWorkWmItem specialWmItem = new SpecialWorkWmItem();
        specialWmItem.setValues(strings);
        for (BaseWmItem iWmItem : getWmItemList()) {
            if (iWmItem.isSelect()) {
                if (iWmItem instanceof TimeDateWmItem) {    //date
                    specialWmItem.setTimeDateWmItem((TimeDateWmItem) iWmItem);
                    continue;
                }
                if (iWmItem instanceof DateWmItem) {    //date
                    specialWmItem.setDateWmItem((DateWmItem) iWmItem);
                    continue;
                }
                if (iWmItem instanceof VerifyWmItem || iWmItem instanceof LogoWmItem || "防盗水印".equals(iWmItem.getItemKey())) {    //in template
                    continue;
                }
                if ("标题".equals(iWmItem.getItemKey())) {
                    // The cast assumes the item keyed "标题" is a StrWmItem, as loadBaseItemList
                    // creates it; any other type under that key would throw ClassCastException.
                    specialWmItem.setTitleWmItem((StrWmItem) iWmItem);
                    continue;
                }
                iWmItem.loadWmValues(strings);
            }
        }
        return specialWmItem;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public String getTitle() {
        return "品牌宣传";
    }
}
