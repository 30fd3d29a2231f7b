/*
 * Holds int constants naming the app's animation resources, for lookups such as
 * AnimationUtils.loadAnimation; the private constructor leaves the class a bare namespace.
 */
package com.velnovex.zuji;

public final class R$anim {
    public static final int bottom_in = 2130771994;
    public static final int bottom_out = 2130771995;
    public static final int bottom_silent = 2130771996;
    public static final int popup_anim_enter = 2130772025;
    public static final int popup_anim_exit = 2130772026;
    public static final int popup_bottom_in = 2130772027;
    public static final int popup_bottom_out = 2130772028;
    public static final int popup_top_in = 2130772029;
    public static final int popup_top_out = 2130772030;

    private R$anim() {
    }
}
