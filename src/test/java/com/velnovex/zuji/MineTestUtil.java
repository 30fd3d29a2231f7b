package com.velnovex.zuji;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.velnovex.zuji.utils.VipUtils;

import org.robolectric.shadows.ShadowToast;

/** Shared steps of the Mine/VIP tests. */
public final class MineTestUtil {
    private MineTestUtil() {
    }

    /** SPUtils keeps its stores in a static map that outlives a test's application: empty them. */
    public static void clearStores() {
        SPUtils.getInstance("sp_name_login").clear(true);
        SPUtils.getInstance(VipUtils.SP_INSTANCE_IS_USE).clear(true);
        SPUtils.getInstance().clear(true);
    }

    /** Text of the latest toast; utilcode's ToastUtils shows it in a view of its own. */
    public static String toastText() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : findText(toast.getView());
    }

    private static String findText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String s = findText(((ViewGroup) v).getChildAt(i));
                if (s != null && !s.isEmpty()) return s;
            }
        }
        return null;
    }
}
