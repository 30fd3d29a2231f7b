/*
 * Lists the camera preview filter presets. newInstance wraps the chosen constant in a new private
 * PresetFilter on each call, so no filter object is shared between callers.
 */
package com.velnovex.zuji.model.filter;

import com.otaliastudios.cameraview.filter.Filter;

/**
 * 相机预览滤镜，每一项对应滤镜列表里的一格（图标 mipmap filter_*），newInstance 生成交给 CameraView 的滤镜
 */
public enum Filters {
    NONE, AUTO_FIX, BLACK_AND_WHITE, BRIGHTNESS, CONTRAST, CROSS_PROCESS, DOCUMENTARY, DUOTONE,
    FILL_LIGHT, FISH_EYE, FLIP_HORIZONTAL, FLIP_VERTICAL, GRAIN, GRAYSCALE, LOMOISH, INVERT_COLORS,
    POSTERIZE, ROTATE, SATURATION, SEPIA, SHARPNESS, TEMPERATURE, TINT, VIGNETTE;

    public Filter newInstance() {
        return new PresetFilter(this);
    }

    /**
     * 一个预设滤镜的实例
     */
    private static final class PresetFilter implements Filter {
        /**
         * The preset this filter instance was created from.
         */
        private final Filters preset;

        PresetFilter(Filters preset) {
            this.preset = preset;
        }
    }
}
