/*
 * Base for watermark templates. A subclass builds its default items in loadBaseItemList, saves
 * them to its own file and reloads them from it, then inflates a layout through parseCommon in
 * parsingTemplate. parseCommon splits the selected items via getSpecialWmItem and fills the title,
 * date, verify and logo views. It then binds the line lists and hands everything to the
 * WorkWmParsingResult listener, which must be set before parsing. Scale, text colour and logo
 * settings use SharedPreferences keys prefixed with getTag, so each template keeps its own
 * settings.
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

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.velnovex.zuji.R;
import com.velnovex.zuji.adapter.camera.WorkWmItemAdapter;
import com.velnovex.zuji.model.watermark_item.BaseWmItem;
import com.velnovex.zuji.model.watermark_item.DateWmItem;
import com.velnovex.zuji.model.watermark_item.LogoWmItem;
import com.velnovex.zuji.model.watermark_item.SpecialWorkWmItem;
import com.velnovex.zuji.model.watermark_item.StrWmItem;
import com.velnovex.zuji.model.watermark_item.TimeDateWmItem;
import com.velnovex.zuji.model.watermark_item.TitleWmItem;
import com.velnovex.zuji.model.watermark_item.VerifyWmItem;
import com.velnovex.zuji.model.watermark_item.ohter.FormatBean;
import com.velnovex.zuji.model.watermark_item.ohter.WorkWmExif;
import com.velnovex.zuji.utils.FileUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 水印模板：一组水印项，序列化到自己的文件，解析成一个水印视图，结果经 WorkWmParsingResult 交给调用方
 */
public abstract class BaseWorkWmTemplate implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Written out with the template. It is null until loadBaseItemList, setDeserialize or
     * getWmItemList creates it, and showVerify and showLogo iterate it directly.
     */
    protected List<BaseWmItem<?>> wmItemList;

    /**
     * Transient, so a template read back from its file has no listener. setWorkWmParsingResult
     * must be called again before parsingTemplate.
     */
    protected transient WorkWmParsingResult mWorkWmParsingResult;

    /**
     * 1 表示从相机进入编辑，0 表示已保存
     */
    private Integer wmItemCode;

    public abstract void saveSerialize();

    public abstract BaseWorkWmTemplate fromFileGetDeserializeBean();

    public abstract String getTitle();

    public abstract String getTag();

    public abstract void loadBaseItemList(WorkWmExif workWmExif);

    public abstract void parsingTemplate(Context context);

    public abstract SpecialWorkWmItem getSpecialWmItem();

    @SuppressWarnings("unchecked")
    public <T extends BaseWmItem> List<T> getWmItemList() {
        // Builds the defaults lazily with no exif, so the time and date items follow the live
        // clock.
        if (wmItemList == null) {
            loadBaseItemList(null);
        }
        // The cast is unchecked: the caller chooses T, and an element of another type only fails
        // when it is used as T.
        return (List<T>) (List<?>) wmItemList;
    }

    public void setWmItemCode(int wmItemCode) {
        this.wmItemCode = wmItemCode;
    }

    public int getWmItemCode(int defCode) {
        return wmItemCode == null ? defCode : wmItemCode;
    }

    public void setWorkWmParsingResult(WorkWmParsingResult workWmParsingResult) {
        this.mWorkWmParsingResult = workWmParsingResult;
    }

    /**
     * 取本模板保存过的内容，没有保存过时用默认项；返回自身
     */
    public BaseWorkWmTemplate setDeserialize() {
        // Only the item list is taken from the saved copy; this object's wmItemCode and listener
        // are kept. A missing file, or a saved copy without a list, falls back to the defaults.
        BaseWorkWmTemplate saved = fromFileGetDeserializeBean();
        if (saved != null && saved.wmItemList != null) {
            wmItemList = saved.wmItemList;
        } else {
            loadBaseItemList(null);
        }
        return this;
    }

    public File getTargetFile(String fileName) {
        return FileUtils.getTargetFile(fileName);
    }

    /**
     * 水印大小，设置页按模板 TAG 保存
     */
    protected float getWmScale() {
        // The key is the tag plus a suffix, for the baby template
        // wm_baby_template_1_sp_watermark_setting_scale. A value of 1 means unscaled.
        return SPUtils.getInstance("sp_watermark_setting_info").getFloat(getTag() + "sp_watermark_setting_scale", 1f);
    }

    protected int getWmTextColor() {
        return SPUtils.getInstance("sp_watermark_setting_info").getInt(getTag() + "sp_watermark_setting_text_color", Color.WHITE);
    }

    /**
     * 选中的验证项且格式为 FORMATS[0] 时显示验证标识，否则隐藏
     */
    protected void showVerify(View verifyLayout) {
        boolean show = false;
        // Scans every item, so when several verify items are selected the last one decides. With
        // no selected verify item, including one added by addVerify and never selected, the badge
        // stays hidden. An empty first element also counts as show.
        for (BaseWmItem<?> item : wmItemList) {
            if (item instanceof VerifyWmItem && item.isSelect()) {
                String f = ((VerifyWmItem) item).getFormat().getFormat()[0];
                show = TextUtils.isEmpty(f) || f.equals(VerifyWmItem.FORMATS[0][0]);
            }
        }
        verifyLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    protected WorkWmItemAdapter bindRows(Context context, RecyclerView rv, int rowLayout, int textColor, List<String> values) {
        // Rows are laid out vertically in list order. The adapter is returned so that parseCommon
        // can pass it to the listener.
        WorkWmItemAdapter adapter = new WorkWmItemAdapter(rowLayout, textColor, values);
        rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv.setAdapter(adapter);
        return adapter;
    }

    /**
     * 把一项加入列表，用于 loadBaseItemList
     */
    protected <I extends BaseWmItem<?>> I addItem(I item, String baseTitle, boolean select) {
        // Needs wmItemList to exist already, which is why loadBaseItemList creates it first.
        // Returns the item with the type it was passed in, so the caller can chain setFinal.
        item.setBaseTitle(baseTitle);
        item.setSelect(select);
        wmItemList.add(item);
        return item;
    }

    protected StrWmItem addStr(StrWmItem item, String baseTitle, String value, boolean select) {
        item.setValue(value);
        return addItem(item, baseTitle, select);
    }

    protected TimeDateWmItem addTime(String baseTitle, WorkWmExif exif, String[] useFormats, int format) {
        TimeDateWmItem item = addItem(new TimeDateWmItem("时间"), baseTitle, true);
        item.setMill(exif == null ? 0 : exif.getMill());
        item.setUseFormats(useFormats);
        // format is an index into useFormats and must be within that array; with FORMAT_ARR_2,
        // only 0 and 1 are valid.
        item.setFormat(new FormatBean<>(useFormats[format]));
        return item;
    }

    protected DateWmItem addDate(WorkWmExif exif, int format) {
        // Added selected with an empty title, so getTitleAndValue shows just the date.
        DateWmItem item = addItem(new DateWmItem("日期"), "", true);
        item.setMill(exif == null ? 0 : exif.getMill());
        // The index is into FORMAT_ARR whatever pattern set the item uses; index 2 selects
        // yyyy年MM月dd日 EEEE.
        item.setFormat(new FormatBean<>(DateWmItem.FORMAT_ARR[format]));
        return item;
    }

    protected void addVerify() {
        // Not added through addItem, so its title stays null and it starts unselected.
        VerifyWmItem verify = new VerifyWmItem("验证水印");
        verify.setFormat(new FormatBean<>(VerifyWmItem.FORMATS[0]));
        wmItemList.add(verify);
    }

    /**
     * 选中的项分到各处：时间、日期、标题各占一处，验证、Logo、图标不成行，其余 id 为 0 的进第一个列表，其他进第二个
     */
    protected SpecialWorkWmItem splitItems() {
        // Fresh lists are built on every call, so parsing again does not duplicate lines.
        List<String> values = new ArrayList<>();
        List<String> values2 = new ArrayList<>();
        SpecialWorkWmItem special = new SpecialWorkWmItem();
        special.setValues(values);
        special.setValues2(values2);
        for (BaseWmItem<?> item : getWmItemList()) {
            if (!item.isSelect()) {
                continue;
            }
            if (item instanceof TimeDateWmItem) {
                // A later selected item of the same type overwrites an earlier one in its slot.
                special.setTimeDateWmItem((TimeDateWmItem) item);
            } else if (item instanceof DateWmItem) {
                special.setDateWmItem((DateWmItem) item);
            } else if (item instanceof TitleWmItem) {
                special.setTitleWmItem((TitleWmItem) item);
            } else {
                // Items that override loadWmValues with an empty body add nothing. With the baby
                // defaults, only the final title and the date are selected, so both lists stay
                // empty until mood, place or weather is selected.
                item.loadWmValues(item.getId() == 0 ? values : values2);
            }
        }
        return special;
    }

    /**
     * 按统一的控件 id 解析模板布局：fl_max_layout 缩放，tv_title、tv_time、tv_date 为标题、时间、日期，
     * rv_wm_item_1、rv_wm_item_2 为两个列表，ll_verify 为验证标识，iv_logo 为 Logo；布局中没有的控件跳过
     */
    protected View parseCommon(Context context, int layout, int rowLayout) {
        // Inflated without a parent. fl_max_layout and rv_wm_item_1 are used without a null check,
        // so every template layout must contain them.
        View view = LayoutInflater.from(context).inflate(layout, null, false);
        View container = view.findViewById(R.id.fl_max_layout);
        float scale = getWmScale();
        container.setScaleX(scale);
        container.setScaleY(scale);
        int textColor = getWmTextColor();
        View verifyLayout = view.findViewById(R.id.ll_verify);
        if (verifyLayout != null) {
            showVerify(verifyLayout);
        }
        ImageView ivLogo = view.findViewById(R.id.iv_logo);
        if (ivLogo != null) {
            showLogo(context, ivLogo);
        }
        // Split once here and shared by the title, date, time and list steps below.
        SpecialWorkWmItem special = getSpecialWmItem();
        TextView tvTitle = view.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            // The title shows only its value, without its base title, while the date below shows
            // title and value.
            setTextOrHide(tvTitle, special.getTitleWmItem() == null ? null : special.getTitleWmItem().getPreviewValue(), textColor);
        }
        TextView tvDate = view.findViewById(R.id.tv_date);
        if (tvDate != null) {
            setTextOrHide(tvDate, special.getDateWmItem() == null ? null : special.getDateWmItem().getTitleAndValue(), textColor);
        }
        TextView tvTime = view.findViewById(R.id.tv_time);
        if (tvTime != null) {
            // Only the colour is set here; the text is left to the onResultTimeView receiver. That
            // receiver gets a null view when the layout has no tv_time, and a null item when no
            // time item is selected.
            tvTime.setTextColor(textColor);
        }
        mWorkWmParsingResult.onResultWmView(view);
        mWorkWmParsingResult.onResultTimeView(tvTime, special.getTimeDateWmItem());
        RecyclerView rv = view.findViewById(R.id.rv_wm_item_1);
        mWorkWmParsingResult.onResultWmItemAdapter(bindRows(context, rv, rowLayout, textColor, special.getValues()));
        RecyclerView rv2 = view.findViewById(R.id.rv_wm_item_2);
        // Templates with a single list skip this, so onResultWmItemAdapter2 is never called for
        // them.
        if (rv2 != null) {
            mWorkWmParsingResult.onResultWmItemAdapter2(bindRows(context, rv2, rowLayout, textColor, special.getValues2()));
        }
        return view;
    }

    /**
     * 选中的 Logo 项显示其图片（路径在 baseTitle），大小、位置、透明度取 Logo 设置：大小 40 为 100×60dp
     */
    protected void showLogo(Context context, ImageView ivLogo) {
        LogoWmItem logo = null;
        // If several logo items are selected, the last one wins.
        for (BaseWmItem<?> item : wmItemList) {
            if (item instanceof LogoWmItem && item.isSelect()) {
                logo = (LogoWmItem) item;
            }
        }
        ivLogo.setVisibility(logo == null ? View.GONE : View.VISIBLE);
        if (logo == null) {
            return;
        }
        SPUtils sp = SPUtils.getInstance("sp_logo_setting_info");
        // The size setting is divided by 40: the default 40 gives 100×60dp, and 60 gives a ratio
        // of 1.5 and 150×90dp.
        float ratio = sp.getInt(getTag() + "sp_logo_setting_pic_size", 40) / 40f;
        // This cast requires the parent of iv_logo to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivLogo.getLayoutParams();
        lp.width = ConvertUtils.dp2px(100 * ratio);
        lp.height = ConvertUtils.dp2px(60 * ratio);
        // The position setting is a start margin in dp, 0 by default; the alpha below defaults to
        // 255, fully opaque.
        lp.setMarginStart(ConvertUtils.dp2px(sp.getInt(getTag() + "sp_logo_setting_pic_position", 0)));
        ivLogo.setLayoutParams(lp);
        ivLogo.setImageAlpha(sp.getInt(getTag() + "sp_logo_setting_pic_alpha", 255));
        if (logo.getBaseTitle() != null) {
            Glide.with(context).load(logo.getBaseTitle()).placeholder(R.mipmap.custom_watermark_logo).into(ivLogo);
        }
    }

    /**
     * 设置文字与颜色，text 为 null 时隐藏
     */
    protected static void setTextOrHide(TextView tv, String text, int textColor) {
        tv.setTextColor(textColor);
        // Only null hides the view; an empty string keeps it visible with no text.
        tv.setVisibility(text == null ? View.GONE : View.VISIBLE);
        if (text != null) {
            tv.setText(text);
        }
    }

    /**
     * 模板解析结果
     */
    public interface WorkWmParsingResult {
        void onResultWmView(View view);

        void onResultTimeView(TextView timeView, TimeDateWmItem timeDateWmItem);

        void onResultWmItemAdapter(WorkWmItemAdapter adapter);

        /**
         * A no-op by default, so receivers only need to implement it when they use a second list.
         */
        default void onResultWmItemAdapter2(WorkWmItemAdapter adapter) {
        }
    }
}
