/*
 * Builder for the status bar: the setters only store options, and apply() writes them to the
 * activity's window. fitWindow starts true, and a colorRes of zero leaves the bar colour
 * unchanged.
 */
package com.zackratos.ultimatebarx.ultimatebarx.java;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;

/**
 * Stand-in for UltimateBarX (not served by any registry here): the status-bar calls the app makes,
 * done with the platform window API.
 */
public final class UltimateBarX {
    private final Activity activity;
    private boolean fitWindow = true;
    private int colorRes;
    private boolean light;

    private UltimateBarX(Activity activity) {
        this.activity = activity;
    }

    public static UltimateBarX statusBarOnly(Activity activity) {
        return new UltimateBarX(activity);
    }

    public static UltimateBarX statusBarOnly(Fragment fragment) {
        return new UltimateBarX(fragment.requireActivity());
    }

    public UltimateBarX fitWindow(boolean fitWindow) {
        this.fitWindow = fitWindow;
        return this;
    }

    public UltimateBarX colorRes(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    public UltimateBarX light(boolean light) {
        this.light = light;
        return this;
    }

    public void apply() {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, fitWindow);
        if (colorRes != 0) {
            window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
        View decor = window.getDecorView();
        WindowCompat.getInsetsController(window, decor).setAppearanceLightStatusBars(light);
    }
}
