/*
 * Maps each color resource name to an int that Android's resource APIs resolve to an actual color
 * at run time. The fields are static final and set from literals, so javac copies their values
 * into every class that reads them; a changed value only reaches callers that are recompiled with
 * it.
 */
package com.velnovex.zuji;

/**
 * Final with a private constructor that nothing in the class calls, so it can be neither
 * subclassed nor instantiated and carries no state beyond its constants.
 */
public final class R$color {
    /**
     * These ints are identifiers, not ARGB values: resolve one with
     * ContextCompat.getColor(context, R$color.bg_color) or Resources.getColor before handing it to
     * setTextColor or setBackgroundColor, which would otherwise paint with 2131034152 itself read
     * as a color.
     */
    public static final int bg_color = 2131034152;
    public static final int black = 2131034153;
    public static final int color_000000_30 = 2131034185;
    public static final int color_000000_60 = 2131034186;
    public static final int color_000000_70 = 2131034187;
    public static final int color_0A62D0 = 2131034188;
    public static final int color_0A62D0_50 = 2131034189;
    public static final int color_0A62D0_70 = 2131034190;
    public static final int color_172349 = 2131034191;
    public static final int color_1CB3EC = 2131034192;
    public static final int color_1D1E22 = 2131034193;
    public static final int color_1D214E = 2131034194;
    public static final int color_285185 = 2131034195;
    public static final int color_333333 = 2131034196;
    public static final int color_46BB36 = 2131034197;
    public static final int color_4F4F4F = 2131034198;
    public static final int color_666666 = 2131034199;
    public static final int color_79A9AB = 2131034200;
    public static final int color_79A9AB_60 = 2131034201;
    public static final int color_858585 = 2131034202;
    public static final int color_87CEFA = 2131034203;
    public static final int color_8B8B8B = 2131034204;
    public static final int color_8B8B8B_60 = 2131034205;
    public static final int color_929292 = 2131034206;
    public static final int color_999999 = 2131034207;
    public static final int color_999999_30 = 2131034208;
    public static final int color_9B9B9B = 2131034209;
    public static final int color_AAAAAA = 2131034210;
    public static final int color_B0C4DE = 2131034211;
    public static final int color_B4B4B4 = 2131034212;
    public static final int color_B5BFCD = 2131034213;
    public static final int color_BBBBBB = 2131034214;
    public static final int color_CCCCCC = 2131034215;
    public static final int color_D2D2D2 = 2131034216;
    public static final int color_D3D3D3 = 2131034217;
    public static final int color_D3D3D3_50 = 2131034218;
    public static final int color_D5E3FE = 2131034219;
    public static final int color_E59560 = 2131034220;
    public static final int color_EBC999 = 2131034221;
    public static final int color_EBEBEB = 2131034222;
    public static final int color_EBF1FD = 2131034223;
    public static final int color_F1D357 = 2131034224;
    public static final int color_F3F5F7 = 2131034225;
    public static final int color_F5B617 = 2131034226;
    public static final int color_F8F8F8 = 2131034227;
    public static final int color_FDC032 = 2131034228;
    public static final int color_FDC032_70 = 2131034229;
    public static final int color_FEFEFE = 2131034230;
    public static final int color_FF4C47 = 2131034231;
    public static final int color_FFFFFF_30 = 2131034232;
    public static final int color_FFFFFF_60 = 2131034233;
    public static final int color_FFFFFF_80 = 2131034234;
    public static final int color_FFFFFF_90 = 2131034235;
    public static final int color_ff4c47_50 = 2131034236;
    public static final int color_ff4c47_70 = 2131034237;
    /**
     * main_color and its suffixed variants are four separate ints, 2131034295 to 2131034298; code
     * must name the exact field it wants, because adding an offset to main_color only happens to
     * land on a neighbour with these values, and the values can shift when color resources are
     * added or removed.
     */
    public static final int main_color = 2131034295;
    public static final int main_color_30 = 2131034296;
    public static final int main_color_50 = 2131034297;
    public static final int main_color_70 = 2131034298;
    public static final int nav_color = 2131034384;
    public static final int purple_200 = 2131034448;
    public static final int purple_500 = 2131034449;
    public static final int purple_700 = 2131034450;
    public static final int sel_color_999999 = 2131034462;
    public static final int sel_color_white = 2131034463;
    public static final int sel_main = 2131034464;
    public static final int teal_200 = 2131034472;
    public static final int teal_700 = 2131034473;
    /**
     * In this class values rise in the same order as the names, uppercase before lowercase, so
     * color_FFFFFF_90 (2131034235) comes before color_ff4c47_50 (2131034236); the numbers mean
     * nothing beyond identity and should never be compared or used as positions in a list.
     */
    public static final int white = 2131034506;

    private R$color() {
    }
}
