/*
 * Holds the int identifiers of the custom view attributes, and each of them reappears as an entry
 * in exactly one R$styleable array, which is where its read position in a TypedArray is fixed.
 */
package com.velnovex.zuji;

public final class R$attr {
    /**
     * Same value as R$styleable.BubbleLayout[0], so a TypedArray obtained with that array reports
     * this attribute at index 0, the slot named BubbleLayout_background_color.
     */
    public static final int background_color = 2130903119;
    public static final int border_color = 2130903143;
    public static final int border_width = 2130903144;
    public static final int bounceDelay = 2130903150;
    public static final int corner_radius = 2130903375;
    public static final int damping = 2130903395;
    public static final int direction = 2130903415;
    public static final int disableBounce = 2130903416;
    public static final int first_ratio_height = 2130903498;
    public static final int first_ratio_width = 2130903499;
    public static final int incrementalDamping = 2130903576;
    public static final int is_circle = 2130903592;
    public static final int is_oval = 2130903593;
    public static final int is_touch_select_mode_enabled = 2130903594;
    public static final int left_bottom_radius = 2130903704;
    public static final int left_top_radius = 2130903705;
    public static final int max_height = 2130903769;
    public static final int max_height_ratio = 2130903770;
    public static final int max_width = 2130903771;
    public static final int max_width_ratio = 2130903772;
    public static final int nestedScrollingEnabled = 2130903843;
    public static final int offset = 2130903847;
    /**
     * radius (2130903920) and radiusx (2130903921) are separate attributes: radius sits at index 2
     * of Custom_Round_Image_View, radiusx at index 3 of BubbleLayout.
     */
    public static final int radius = 2130903920;
    public static final int radiusx = 2130903921;
    public static final int right_bottom_radius = 2130903941;
    public static final int right_top_radius = 2130903942;
    public static final int scrollOrientation = 2130904015;
    public static final int selected_border_color = 2130904043;
    public static final int selected_border_width = 2130904044;
    public static final int selected_mask_color = 2130904045;
    public static final int shadow_color = 2130904049;
    public static final int shadow_size = 2130904050;
    /**
     * 2130904321 is the last entry of R$styleable.BounceScrollView and is read through index 6,
     * BounceScrollView_triggerOverScrollThreshold.
     */
    public static final int triggerOverScrollThreshold = 2130904321;

    private R$attr() {
    }
}
