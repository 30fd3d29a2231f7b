/*
 * Keeps the current XPopup loading popup in the static sWait, so delWait can dismiss it from
 * anywhere. A null activity shows nothing, and delWait with no popup does nothing.
 */
package com.velnovex.zuji.utils;

import android.app.Activity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

public class WaitHelper {
    public static BasePopupView sWait;

    public static void showWait(Activity activity, String msg) {
        if (activity != null) {
            sWait = new XPopup.Builder(activity).asLoading(msg).show();
        }
    }

    public static void showWait(Activity activity) {
        if (activity != null) {
            showWait(activity, "正在加载");
        }
    }

    public static void delWait() {
        if (sWait != null) {
            sWait.dismiss();
            sWait = null;
        }
    }

}
