/*
 * Builds the daily-cleaning watermark template. loadBaseItemList fills wmItemList with items for
 * time, date, title, work content, work area, responsible person, place, remark, property unit and
 * verification, and the two serialize methods store and restore the template in a file of its own.
 * parsingTemplate inflates the layout and calls getSpecialWmItem to get separate date, title and
 * time items plus two string lists. It writes the date and title into their own TextViews and
 * binds the lists to two vertical RecyclerViews. It then passes the view, the time view and both
 * adapters to mWorkWmParsingResult; scale and text colour come from shared preferences keyed by
 * TAG.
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
import com.velnovex.zuji.model.watermark_item.DateWmItem;
import com.velnovex.zuji.model.watermark_item.SpecialWorkWmItem;
import com.velnovex.zuji.model.watermark_item.StrWmItem;
import com.velnovex.zuji.model.watermark_item.TimeDateWmItem;
import com.velnovex.zuji.model.watermark_item.VerifyWmItem;
import com.velnovex.zuji.model.watermark_item.lbs.PlaceWmItem;
import com.velnovex.zuji.model.watermark_item.ohter.FormatBean;
import com.velnovex.zuji.model.watermark_item.ohter.WorkWmExif;
import com.velnovex.zuji.utils.watermark.WorkWmTemplateSerializeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WmPropertyTemplate3 extends BaseWorkWmTemplate {
    /**
     * Gives this template a file separate from the other templates, so their saved states do not
     * overwrite each other.
     */
    private static final String SERIALIZE_FILE_NAME = "WMPropertyTemplate_03.txt";
    /**
     * Prefixes this template's preference keys and is the value getTag returns, so each template
     * keeps its own scale and colour.
     */
    private static final String TAG = "wm_property_template_3";

    @Override
    public void saveSerialize() {
        WorkWmTemplateSerializeUtils.serializeTemplate(this, getTargetFile(SERIALIZE_FILE_NAME));
    }

    @Override
    public WmPropertyTemplate3 fromFileGetDeserializeBean() {
        // Null means no saved file; a file holding an object of another type makes the cast throw
        // ClassCastException.
        WmPropertyTemplate3 bean = null;
        File targetFile = getTargetFile(SERIALIZE_FILE_NAME);
        if (targetFile.exists()) {
            bean = (WmPropertyTemplate3) WorkWmTemplateSerializeUtils.getDeserialize(targetFile);
        }
        return bean;
    }

    /**
     * 日常保洁水印模板
     * 时间、日期、标题、工作内容、工作区域、负责人、巡检地点、备注、物业单位
     */
    @Override
    public void loadBaseItemList(WorkWmExif workWmExif) {
        // A null exif becomes an empty one so getMill() can be called; each call then replaces the
        // whole item list, dropping earlier items.
        WorkWmExif exif = workWmExif == null ? new WorkWmExif() : workWmExif;
        this.wmItemList = new ArrayList<>();
        //第一部分
        BaseWmItem<String> timeDateWmItem = new TimeDateWmItem("时间");
        timeDateWmItem.setFinal(true);
        timeDateWmItem.setSelect(true);
        // The time item has an empty title, allows only the FORMAT_ARR_3 formats and starts on the
        // first of them.
        timeDateWmItem.setBaseTitle("");
        ((TimeDateWmItem) timeDateWmItem).setMill(exif.getMill());
        ((TimeDateWmItem) timeDateWmItem).setUseFormats(TimeDateWmItem.FORMAT_ARR_3);
        ((TimeDateWmItem) timeDateWmItem).setFormat(new FormatBean<>(TimeDateWmItem.FORMAT_ARR_3[0]));
        wmItemList.add(timeDateWmItem);

        // The date item allows only the DateWmItem.FORMAT_ARR2 formats and starts on the first;
        // parsingTemplate later splits its text onto separate lines at each space.
        BaseWmItem<String> dateItem = new DateWmItem("日期");
        dateItem.setFinal(true);
        dateItem.setSelect(true);
        ((DateWmItem) dateItem).setMill(exif.getMill());
        ((DateWmItem) dateItem).setUseFormats(DateWmItem.FORMAT_ARR2);
        ((DateWmItem) dateItem).setFormat(new FormatBean<>(DateWmItem.FORMAT_ARR2[0]));
        wmItemList.add(dateItem);

        // The title holds a fixed value and its selection stays at the item's default; when it is
        // selected, getSpecialWmItem picks it out by its key and parsingTemplate writes it into
        // titleTv instead of a list.
        BaseWmItem<String> title = new StrWmItem("标题");
        title.setFinal(true);
        ((StrWmItem) title).setValue("日 常 工 作");
        wmItemList.add(title);

        // Work content, work area, responsible person and remark start selected, each with an
        // empty value and a title padded with spaces.
        BaseWmItem<String> workContent = new StrWmItem("工作内容");
        workContent.setSelect(true);
        workContent.setBaseTitle("工作内容   ");
        ((StrWmItem) workContent).setValue("");
        wmItemList.add(workContent);

        BaseWmItem<String> workArea = new StrWmItem("工作区域");
        workArea.setSelect(true);
        workArea.setBaseTitle("工作区域   ");
        ((StrWmItem) workArea).setValue("");
        wmItemList.add(workArea);
        BaseWmItem<String> responsiblePerson = new StrWmItem("负责人");
        responsiblePerson.setSelect(true);
        responsiblePerson.setBaseTitle("负责人   ");
        ((StrWmItem) responsiblePerson).setValue("");
        wmItemList.add(responsiblePerson);

        BaseWmItem<String> place = new PlaceWmItem("地点", "正在获取...");
        place.setSelect(true);
        place.setBaseTitle("巡检地点    ");
        wmItemList.add(place);

        BaseWmItem<String> remarks = new StrWmItem("备注");
        remarks.setSelect(true);
        remarks.setBaseTitle("备注   ");
        ((StrWmItem) remarks).setValue("");
        wmItemList.add(remarks);

        BaseWmItem<String> property = new StrWmItem("物业单位");
        property.setSelect(true);
        // Id 1 sends the property unit into values2, the list behind reservedRv, while selected
        // items with id 0 go to values.
        property.setId(1);
        ((StrWmItem) property).setValue("物业单位");
        wmItemList.add(property);

        // The verification item only drives the visibility of verify_layout; its starting format
        // FORMATS[0] shows that layout when the item is selected.
        BaseWmItem<String> verify = new VerifyWmItem("验证水印");
        verify.setFinal(false);
        ((VerifyWmItem) verify).setFormat(new FormatBean<>(VerifyWmItem.FORMATS[0]));
        wmItemList.add(verify);
    }

    @Override
    public void parsingTemplate(Context context) {
        View wmView = LayoutInflater.from(context).inflate(R.layout.item_special_wm_3, null, false);
        LinearLayout scaleLayout = wmView.findViewById(R.id.scale_layout);
        TextView titleTv = wmView.findViewById(R.id.title_tv);
        TextView timeTv = wmView.findViewById(R.id.time_tv);
        TextView dateTv = wmView.findViewById(R.id.date_tv);
        RecyclerView contentRv = wmView.findViewById(R.id.content_rv_3);
        RecyclerView reservedRv = wmView.findViewById(R.id.reserved_rv);
        LinearLayout verify_layout = wmView.findViewById(R.id.verify_layout);
        //配置验证水印
        List<BaseWmItem<?>> wmItemList = getWmItemList();
        // Unselected, the VerifyWmItem hides verify_layout; selected, it shows the layout only
        // when its first format string is empty or equals FORMATS[0][0]. With no VerifyWmItem, the
        // inflated visibility stays.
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
        scaleLayout.setScaleX(scale);
        scaleLayout.setScaleY(scale);
        // Here the text colour is applied only through the two adapters.
        int textColor = SPUtils.getInstance("sp_watermark_setting_info").getInt(TAG + "sp_watermark_setting_text_color", Color.WHITE);

        //配置时间与特殊的列表
        SpecialWorkWmItem specialWmItem = getSpecialWmItem();
        List<String> values = specialWmItem.getValues();
        List<String> values2 = specialWmItem.getValues2();
        StrWmItem titleWmItem = specialWmItem.getTitleWmItem();
        DateWmItem dateWmItem = specialWmItem.getDateWmItem();
        TimeDateWmItem timeDateWmItem = specialWmItem.getTimeDateWmItem();

        //基础信息的RV
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        WorkWmItemAdapter contentAdapter = new WorkWmItemAdapter(R.layout.item_special_wm_rv1_3, textColor, values);
        contentRv.setAdapter(contentAdapter);
        contentRv.setLayoutManager(layoutManager);
        //扩展信息的RV
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        WorkWmItemAdapter reservedAdapter = new WorkWmItemAdapter(R.layout.item_special_wm_rv2_3, textColor, values2);
        reservedRv.setAdapter(reservedAdapter);
        reservedRv.setLayoutManager(layoutManager2);

        // Every space becomes a line break, so text such as "A B C" shows as three lines; when no
        // date item was selected, dateTv keeps its layout text.
        if (dateWmItem != null) {
            dateTv.setText(dateWmItem.getTitleAndValue().replace(" ", "\n"));
        }
        // titleTv is filled only when a selected title item was found; otherwise it keeps its
        // layout text.
        if (titleWmItem != null) {
            titleTv.setText(titleWmItem.getPreviewValue());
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
        // Both lists are attached to the result before the loop, so loadWmValues writes straight
        // into the returned object.
        List<String> values = new ArrayList<>();
        List<String> values2 = new ArrayList<>();
        SpecialWorkWmItem specialWorkWmItem = new SpecialWorkWmItem();
        specialWorkWmItem.setValues(values);
        specialWorkWmItem.setValues2(values2);
        //组装
        List<BaseWmItem<?>> wmItemList = getWmItemList();
        // Each selected item takes the first branch that matches, checked in this order: date
        // item, verification item (dropped), time item, the item whose key is 标题, and then any
        // other item, which goes into a list by its id. The key match casts to StrWmItem, so a
        // non-StrWmItem with that key would throw ClassCastException. Unselected items are
        // skipped.
        for (BaseWmItem<?> wmItem : wmItemList) {
            if (wmItem.isSelect()) {
                if (wmItem instanceof DateWmItem) {
                    specialWorkWmItem.setDateWmItem((DateWmItem) wmItem);
                } else if (wmItem instanceof VerifyWmItem) {
                    //验证水印不加入列表
                } else if (wmItem instanceof TimeDateWmItem) {
                    specialWorkWmItem.setTimeDateWmItem((TimeDateWmItem) wmItem);
                } else if ("标题".equals(wmItem.getItemKey())) {
                    specialWorkWmItem.setTitleWmItem((StrWmItem) wmItem);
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
        return "日常保洁";
    }

}
