/*
 * Builds the picture editor's filter grid as a fixed list of title, icon and PhotoFilter triples.
 * Each call to getFilterBeanList yields a fresh list; entries are read through getters and never
 * change. It reuses CameraFilterBean's icons, but for the PhotoEditor library's filter enum, and
 * with some titles and the flip order changed.
 */
package com.velnovex.zuji.model;

import com.velnovex.zuji.R;

import java.util.ArrayList;
import java.util.List;

import ja.burhanrashid52.photoeditor.PhotoFilter;

/**
 * One cell of the picture editor's filter grid: title, icon and the PhotoEditor filter it applies.
 */
public class FilterBean {
    /**
     * Final fields with no setters; an entry is fixed once built.
     */
    private final String filterTitle;
    private final int filterIcon;
    private final PhotoFilter photoFilter;

    public FilterBean(String filterTitle, int filterIcon, PhotoFilter photoFilter) {
        this.filterTitle = filterTitle;
        this.filterIcon = filterIcon;
        this.photoFilter = photoFilter;
    }

    public String getFilterTitle() {
        return filterTitle;
    }

    public int getFilterIcon() {
        return filterIcon;
    }

    public PhotoFilter getPhotoFilter() {
        return photoFilter;
    }

    /**
     * Every filter PhotoEditor offers, "原图" (no filter) first.
     */
    public static List<FilterBean> getFilterBeanList() {
        // A new 24-entry list per call, so callers may alter their copy freely; index 0 is always
        // PhotoFilter.NONE.
        List<FilterBean> list = new ArrayList<>();
        list.add(new FilterBean("原图", R.mipmap.filter_none, PhotoFilter.NONE));
        list.add(new FilterBean("自动", R.mipmap.filter_auto_fit, PhotoFilter.AUTO_FIX));
        list.add(new FilterBean("黑白", R.mipmap.filter_black_white, PhotoFilter.BLACK_WHITE));
        list.add(new FilterBean("亮度", R.mipmap.filter_brightness, PhotoFilter.BRIGHTNESS));
        list.add(new FilterBean("对比度", R.mipmap.filter_contrast, PhotoFilter.CONTRAST));
        list.add(new FilterBean("交叉冲印", R.mipmap.filter_cross_process, PhotoFilter.CROSS_PROCESS));
        list.add(new FilterBean("纪实", R.mipmap.filter_documentary, PhotoFilter.DOCUMENTARY));
        list.add(new FilterBean("双色调", R.mipmap.filter_due_tone, PhotoFilter.DUE_TONE));
        list.add(new FilterBean("补光", R.mipmap.filter_fill_light, PhotoFilter.FILL_LIGHT));
        list.add(new FilterBean("鱼眼", R.mipmap.filter_fish_eye, PhotoFilter.FISH_EYE));
        // Vertical flip comes before horizontal here, so index 10 is FLIP_VERTICAL, while in
        // CameraFilterBean index 10 is FLIP_HORIZONTAL.
        list.add(new FilterBean("上下翻转", R.mipmap.filter_flip_vertical, PhotoFilter.FLIP_VERTICAL));
        list.add(new FilterBean("左右翻转", R.mipmap.filter_flip_horizontal, PhotoFilter.FLIP_HORIZONTAL));
        list.add(new FilterBean("颗粒", R.mipmap.filter_grain, PhotoFilter.GRAIN));
        list.add(new FilterBean("灰度", R.mipmap.filter_gray_scale, PhotoFilter.GRAY_SCALE));
        list.add(new FilterBean("LOMO", R.mipmap.filter_lomish, PhotoFilter.LOMISH));
        list.add(new FilterBean("负片", R.mipmap.filter_negative, PhotoFilter.NEGATIVE));
        list.add(new FilterBean("色调分离", R.mipmap.filter_posterize, PhotoFilter.POSTERIZE));
        list.add(new FilterBean("旋转", R.mipmap.filter_rotate, PhotoFilter.ROTATE));
        list.add(new FilterBean("饱和", R.mipmap.filter_saturate, PhotoFilter.SATURATE));
        list.add(new FilterBean("怀旧", R.mipmap.filter_sepia, PhotoFilter.SEPIA));
        list.add(new FilterBean("锐化", R.mipmap.filter_sharpen, PhotoFilter.SHARPEN));
        list.add(new FilterBean("色温", R.mipmap.filter_temperature, PhotoFilter.TEMPERATURE));
        list.add(new FilterBean("着色", R.mipmap.filter_tint, PhotoFilter.TINT));
        list.add(new FilterBean("暗角", R.mipmap.filter_vignette, PhotoFilter.VIGNETTE));
        return list;
    }
}
