/*
 * Holds style and theme resource ints for calls such as Activity.setTheme, a Dialog's theme
 * constructor argument, or Window.setWindowAnimations.
 */
package com.velnovex.zuji;

public final class R$style {
    public static final int BottomFontStyleWhite = 2131886314;
    public static final int BottomFontStyleWhite_10 = 2131886315;
    public static final int BottomFontStyleWhite_12 = 2131886316;
    public static final int BottomInAndOutStyle = 2131886317;
    public static final int FontStyleBlack = 2131886327;
    public static final int FontStyleWhite = 2131886328;
    public static final int FontStyleWhite_12 = 2131886329;
    public static final int FontStyleWhite_14 = 2131886330;
    /**
     * A theme applied through setTheme must be set before setContentView, since views inflated
     * earlier keep the theme they were built with.
     */
    public static final int LaunchTheme = 2131886331;
    public static final int MyDialogStyle = 2131886342;
    public static final int PopInAnimal = 2131886364;
    public static final int Theme_FootprintMap = 2131886531;
    public static final int TopInAndOutStyle = 2131886630;

    private R$style() {
    }
}
