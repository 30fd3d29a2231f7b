/*
 * Holds ints for the app's two navigation graph resources.
 */
package com.velnovex.zuji;

public final class R$navigation {
    public static final int camera_navigation = 2131623936;
    public static final int mobile_navigation = 2131623937;

    private R$navigation() {
    }
}
