/*
 * Builds the camera's filter menu as a fixed list of title, icon and Filters value triples.
 * Callers get a fresh list from getAllFilter and read each entry through its getters; entries
 * cannot change after construction. The icons are the same filter_* mipmaps FilterBean uses, but
 * the titles and the flip order differ, so a position in one list does not name the same filter in
 * the other.
 */
package com.velnovex.zuji.model;

import com.velnovex.zuji.R;
import com.velnovex.zuji.model.filter.Filters;

import java.util.ArrayList;
import java.util.List;

/**
 * 相机滤镜列表的一格：标题、图标和滤镜
 */
public class CameraFilterBean {
    /**
     * All three fields are final and have no setters, so an entry keeps its title, icon and filter
     * for its whole life.
     */
    private final String filterTitle;
    private final int filterIcon;
    private final Filters filterValue;

    public CameraFilterBean(String filterTitle, int filterIcon, Filters filterValue) {
        this.filterTitle = filterTitle;
        this.filterIcon = filterIcon;
        this.filterValue = filterValue;
    }

    public String getFilterTitle() {
        return filterTitle;
    }

    public int getFilterIcon() {
        return filterIcon;
    }

    public Filters getFilterValue() {
        return filterValue;
    }

    /**
     * Returns a new ArrayList of 24 entries on each call, so a caller may reorder or trim its copy
     * without affecting others; "原图" with Filters.NONE is always first, at index 0.
     */
    public static List<CameraFilterBean> getAllFilter() {
        List<CameraFilterBean> list = new ArrayList<>();
        list.add(new CameraFilterBean("原图", R.mipmap.filter_none, Filters.NONE));
        list.add(new CameraFilterBean("自动", R.mipmap.filter_auto_fit, Filters.AUTO_FIX));
        list.add(new CameraFilterBean("黑白", R.mipmap.filter_black_white, Filters.BLACK_AND_WHITE));
        list.add(new CameraFilterBean("亮度", R.mipmap.filter_brightness, Filters.BRIGHTNESS));
        list.add(new CameraFilterBean("对比度", R.mipmap.filter_contrast, Filters.CONTRAST));
        list.add(new CameraFilterBean("交叉冲印", R.mipmap.filter_cross_process, Filters.CROSS_PROCESS));
        list.add(new CameraFilterBean("纪录片", R.mipmap.filter_documentary, Filters.DOCUMENTARY));
        list.add(new CameraFilterBean("双色调", R.mipmap.filter_due_tone, Filters.DUOTONE));
        list.add(new CameraFilterBean("补光", R.mipmap.filter_fill_light, Filters.FILL_LIGHT));
        list.add(new CameraFilterBean("鱼眼", R.mipmap.filter_fish_eye, Filters.FISH_EYE));
        // Horizontal flip sits at index 10 and vertical at 11, the reverse of FilterBean's list,
        // where index 10 is vertical.
        list.add(new CameraFilterBean("水平翻转", R.mipmap.filter_flip_horizontal, Filters.FLIP_HORIZONTAL));
        list.add(new CameraFilterBean("垂直翻转", R.mipmap.filter_flip_vertical, Filters.FLIP_VERTICAL));
        list.add(new CameraFilterBean("颗粒", R.mipmap.filter_grain, Filters.GRAIN));
        list.add(new CameraFilterBean("灰度", R.mipmap.filter_gray_scale, Filters.GRAYSCALE));
        list.add(new CameraFilterBean("LOMO", R.mipmap.filter_lomish, Filters.LOMOISH));
        list.add(new CameraFilterBean("底片", R.mipmap.filter_negative, Filters.INVERT_COLORS));
        list.add(new CameraFilterBean("色调分离", R.mipmap.filter_posterize, Filters.POSTERIZE));
        list.add(new CameraFilterBean("旋转", R.mipmap.filter_rotate, Filters.ROTATE));
        list.add(new CameraFilterBean("饱和度", R.mipmap.filter_saturate, Filters.SATURATION));
        list.add(new CameraFilterBean("怀旧", R.mipmap.filter_sepia, Filters.SEPIA));
        list.add(new CameraFilterBean("锐化", R.mipmap.filter_sharpen, Filters.SHARPNESS));
        list.add(new CameraFilterBean("色温", R.mipmap.filter_temperature, Filters.TEMPERATURE));
        list.add(new CameraFilterBean("色调", R.mipmap.filter_tint, Filters.TINT));
        list.add(new CameraFilterBean("暗角", R.mipmap.filter_vignette, Filters.VIGNETTE));
        return list;
    }
}
