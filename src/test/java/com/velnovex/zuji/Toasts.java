/*
 * Reads the text of a toast in tests. It first uses the text Robolectric's toast shadow recorded;
 * if that is empty, it searches the toast's custom view.
 */
package com.velnovex.zuji;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** For tests: the text of the latest toast, also when it was shown through utilcode's ToastUtils (a custom view). */
public final class Toasts {
    private Toasts() {
    }

    public static String latest() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : text(toast);
    }

    public static String text(Toast toast) {
        // The shadow's private "text" field is read by reflection; it stays empty for toasts that
        // only carry a custom view.
        String text = ReflectionHelpers.getField(Shadow.extract(toast), "text");
        if (text != null && !text.isEmpty()) return text;
        return toast.getView() == null ? null : find(toast.getView());
    }

    private static String find(View v) {
        // A depth-first search that returns the first TextView with non-empty text, so an empty
        // label placed earlier does not hide a later one.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = find(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }
}
