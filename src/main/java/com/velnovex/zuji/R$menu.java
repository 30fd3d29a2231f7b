/*
 * Holds the ints of the app's two menu resources.
 */
package com.velnovex.zuji;

public final class R$menu {
    public static final int bottom_nav_menu = 2131492864;
    public static final int camera_nav_menu = 2131492865;

    private R$menu() {
    }
}
