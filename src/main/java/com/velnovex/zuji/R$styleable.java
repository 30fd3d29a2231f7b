/*
 * Pairs each custom view's attribute array with index constants for reading it:
 * obtainStyledAttributes(attrs, R$styleable.MaxLayout) returns a TypedArray whose index i holds
 * the value for array entry i, and MaxLayout_max_width (4) names one such slot. Each array lists
 * attribute ids in ascending order, and the index constants count up from 0 in that same order. An
 * index is therefore meaningful only with its own array.
 */
package com.velnovex.zuji;

public final class R$styleable {
    /**
     * BounceScrollView_bounceDelay = 0 selects BounceScrollView[0], which is 2130903150, the same
     * value as R$attr.bounceDelay; a getter such as
     * getInt(R$styleable.BounceScrollView_bounceDelay, fallback) returns the fallback when the
     * layout leaves the attribute unset.
     */
    public static final int BounceScrollView_bounceDelay = 0;
    public static final int BounceScrollView_damping = 1;
    public static final int BounceScrollView_disableBounce = 2;
    public static final int BounceScrollView_incrementalDamping = 3;
    public static final int BounceScrollView_nestedScrollingEnabled = 4;
    public static final int BounceScrollView_scrollOrientation = 5;
    public static final int BounceScrollView_triggerOverScrollThreshold = 6;
    /**
     * BubbleLayout_direction = 1 reads BubbleLayout[1] = 2130903415, which is R$attr.direction;
     * the same 1 used with the BounceScrollView array would read damping (2130903395) instead, so
     * the prefix must match the array passed to obtainStyledAttributes.
     */
    public static final int BubbleLayout_background_color = 0;
    public static final int BubbleLayout_direction = 1;
    public static final int BubbleLayout_offset = 2;
    public static final int BubbleLayout_radiusx = 3;
    public static final int BubbleLayout_shadow_color = 4;
    public static final int BubbleLayout_shadow_size = 5;
    /**
     * Custom_Round_Image_View_radius = 2 reads entry 2 of Custom_Round_Image_View, 2130903920,
     * which is R$attr.radius; getDimensionPixelSize with that index returns the value already
     * converted to pixels.
     */
    public static final int Custom_Round_Image_View_left_bottom_radius = 0;
    public static final int Custom_Round_Image_View_left_top_radius = 1;
    public static final int Custom_Round_Image_View_radius = 2;
    public static final int Custom_Round_Image_View_right_bottom_radius = 3;
    public static final int Custom_Round_Image_View_right_top_radius = 4;
    /**
     * MaxLayout_max_width = 4 reads MaxLayout[4] = 2130903771, which is R$attr.max_width; indices
     * 0 to 5 cover all six entries of MaxLayout.
     */
    public static final int MaxLayout_first_ratio_height = 0;
    public static final int MaxLayout_first_ratio_width = 1;
    public static final int MaxLayout_max_height = 2;
    public static final int MaxLayout_max_height_ratio = 3;
    public static final int MaxLayout_max_width = 4;
    public static final int MaxLayout_max_width_ratio = 5;
    public static final int ShapeImageView_border_color = 0;
    public static final int ShapeImageView_border_width = 1;
    public static final int ShapeImageView_corner_radius = 2;
    public static final int ShapeImageView_is_circle = 3;
    public static final int ShapeImageView_is_oval = 4;
    public static final int ShapeImageView_is_touch_select_mode_enabled = 5;
    public static final int ShapeImageView_selected_border_color = 6;
    public static final int ShapeImageView_selected_border_width = 7;
    public static final int ShapeImageView_selected_mask_color = 8;
    /**
     * ShapeImageView_siv_border_color to ShapeImageView_siv_shape (9 to 16) read the last eight
     * entries of ShapeImageView, 2130904069 to 2130904076, in that order.
     */
    public static final int ShapeImageView_siv_border_color = 9;
    public static final int ShapeImageView_siv_border_size = 10;
    public static final int ShapeImageView_siv_round_radius = 11;
    public static final int ShapeImageView_siv_round_radius_leftBottom = 12;
    public static final int ShapeImageView_siv_round_radius_leftTop = 13;
    public static final int ShapeImageView_siv_round_radius_rightBottom = 14;
    public static final int ShapeImageView_siv_round_radius_rightTop = 15;
    public static final int ShapeImageView_siv_shape = 16;
    /**
     * Entries ascend within each array, as obtainStyledAttributes requires; inserting an id out of
     * order, or reordering entries without renumbering the matching index constants, would make
     * every later index read the wrong attribute.
     */
    public static final int[] BounceScrollView = new int[]{2130903150, 2130903395, 2130903416, 2130903576, 2130903843,
            2130904015, 2130904321};
    public static final int[] BubbleLayout = new int[]{2130903119, 2130903415, 2130903847, 2130903921, 2130904049,
            2130904050};
    public static final int[] Custom_Round_Image_View = new int[]{2130903704, 2130903705, 2130903920, 2130903941,
            2130903942};
    public static final int[] MaxLayout = new int[]{2130903498, 2130903499, 2130903769, 2130903770, 2130903771,
            2130903772};
    /**
     * ShapeImageView has 17 entries, so its indices run 0 to 16; ShapeImageView_is_circle (3)
     * reads 2130903592, which is R$attr.is_circle. A TypedArray obtained with any of these arrays
     * should be recycled once its values are read.
     */
    public static final int[] ShapeImageView = new int[]{2130903143, 2130903144, 2130903375, 2130903592, 2130903593,
            2130903594, 2130904043, 2130904044, 2130904045, 2130904069, 2130904070, 2130904071, 2130904072,
            2130904073, 2130904074, 2130904075, 2130904076};

    private R$styleable() {
    }
}
