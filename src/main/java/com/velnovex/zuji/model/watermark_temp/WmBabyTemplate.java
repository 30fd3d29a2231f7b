/*
 * Baby watermark template that keeps its items in its own file. It starts with a fixed baby title,
 * a date, and optional mood, place and weather items. After the common parse it fills the name and
 * age views from the baby table, using the baby that getSelectedBaby picks.
 */
package com.velnovex.zuji.model.watermark_temp;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.velnovex.zuji.R;
import com.velnovex.zuji.database.AppDatabase;
import com.velnovex.zuji.database.BabyInfoBean;
import com.velnovex.zuji.model.watermark_item.BaseWmItem;
import com.velnovex.zuji.model.watermark_item.SpecialWorkWmItem;
import com.velnovex.zuji.model.watermark_item.StrWmItem;
import com.velnovex.zuji.model.watermark_item.TitleWmItem;
import com.velnovex.zuji.model.watermark_item.lbs.PlaceWmItem;
import com.velnovex.zuji.model.watermark_item.lbs.WeatherWmItem;
import com.velnovex.zuji.model.watermark_item.ohter.WorkWmExif;
import com.velnovex.zuji.utils.BaseUtils;
import com.velnovex.zuji.utils.BirthdayUtils;
import com.velnovex.zuji.utils.watermark.WorkWmTemplateSerializeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 宝宝水印：显示宝宝表中选中的宝宝（名字·星座、年龄），合影模式显示所有宝宝
 */
public class WmBabyTemplate extends BaseWorkWmTemplate {
    /**
     * Prefix for this template's keys in the watermark and logo SharedPreferences.
     */
    private static final String TAG = "wm_baby_template_1_";
    private static final String SERIALIZE_FILE_NAME = "WMBabyTemplate_01.txt";

    @Override
    public void saveSerialize() {
        WorkWmTemplateSerializeUtils.serializeTemplate(this, getTargetFile(SERIALIZE_FILE_NAME));
    }

    @Override
    public WmBabyTemplate fromFileGetDeserializeBean() {
        File file = getTargetFile(SERIALIZE_FILE_NAME);
        // Returns null when nothing has been saved yet, which makes setDeserialize use the
        // defaults. The cast assumes the file holds a baby template.
        return file.exists() ? (WmBabyTemplate) WorkWmTemplateSerializeUtils.getDeserialize(file) : null;
    }

    @Override
    public String getTitle() {
        return "宝宝水印";
    }

    @Override
    public String getTag() {
        return TAG;
    }

    /**
     * “宝宝”项的 baseTitle 为“名字·星座”，编辑页由它取名字
     */
    @Override
    public void loadBaseItemList(WorkWmExif workWmExif) {
        wmItemList = new ArrayList<>();
        // Final, so the title stays selected and always reaches the title slot.
        addStr(new TitleWmItem("宝宝"), "", "宝宝", true).setFinal(true);
        addDate(workWmExif, 2);
        addStr(new StrWmItem("心情"), "心情：", "", false);
        // Place and weather start unselected and show 正在获取... until AMap data or a failure
        // arrives.
        addItem(new PlaceWmItem("地点", "正在获取..."), "", false);
        addItem(new WeatherWmItem("天气", "正在获取..."), "", false);
    }

    @Override
    public void parsingTemplate(Context context) {
        // parseCommon runs first and has already handed the view to the listener. tv_baby_name and
        // tv_baby_age must exist in this layout.
        View view = parseCommon(context, R.layout.wm_baby_1_template, R.layout.wm_baby_1_item);
        int textColor = getWmTextColor();
        TextView tvName = view.findViewById(R.id.tv_baby_name);
        TextView tvAge = view.findViewById(R.id.tv_baby_age);
        tvName.setTextColor(textColor);
        tvAge.setTextColor(textColor);
        BabyInfoBean baby = getSelectedBaby();
        String name;
        String age;
        if (baby == null) {
            name = "宝宝";
            age = "点击添加宝宝信息";
        } else if (baby.isGroupPhotoMode() == 1) {
            name = baby.getBabyName();
            StringBuilder ages = new StringBuilder();
            for (BabyInfoBean b : AppDatabase.getInstance(BaseUtils.getContext()).babyInfoBeanDao().getBabyList()) {
                if (b.isGroupPhotoMode() == 0) {
                    ages.append(ages.length() > 0 ? "\n" : "").append(b.getBabyName()).append(" ").append(BirthdayUtils.getAgeStr(b.getBabyBirthday()));
                }
            }
            age = ages.toString();
        } else {
            // Single baby: the name, a middle dot and the constellation from the birthday, with
            // the age taken from the same birthday.
            name = baby.getBabyName() + "·" + BirthdayUtils.getConstellation(new Date(baby.getBabyBirthday()));
            age = BirthdayUtils.getAgeStr(baby.getBabyBirthday());
        }
        // The title item changes after parseCommon has filled tv_title, so the new text shows from
        // the next parse on. The change stays in memory until saveSerialize.
        for (BaseWmItem<?> item : wmItemList) {
            if (item instanceof TitleWmItem) {
                item.setBaseTitle(name);
                ((TitleWmItem) item).setValue(baby == null ? "宝宝" : baby.getBabyName());
            }
        }
        tvName.setText(name);
        tvAge.setText(age);
        // Hidden when empty, for example in group mode with no other babies.
        tvAge.setVisibility(TextUtils.isEmpty(age) ? View.GONE : View.VISIBLE);
    }

    /**
     * 宝宝表中选中的宝宝；没有选中时按宝宝弹窗记下的名字找，再没有取第一个；表为空返回 null
     */
    public static BabyInfoBean getSelectedBaby() {
        List<BabyInfoBean> list = AppDatabase.getInstance(BaseUtils.getContext()).babyInfoBeanDao().getBabyList();
        String spName = SPUtils.getInstance().getString("sp_cur_baby_name_value");
        BabyInfoBean byName = null;
        for (BabyInfoBean bean : list) {
            // The first selected baby in list order is returned at once, even if an earlier entry
            // matched the saved name.
            if (bean.isSelect()) {
                return bean;
            }
            // Only the first name match is kept.
            if (byName == null && TextUtils.equals(bean.getBabyName(), spName)) {
                byName = bean;
            }
        }
        return byName != null ? byName : list.isEmpty() ? null : list.get(0);
    }

    @Override
    public SpecialWorkWmItem getSpecialWmItem() {
        // Recomputed from the current selections on every call.
        return splitItems();
    }
}
