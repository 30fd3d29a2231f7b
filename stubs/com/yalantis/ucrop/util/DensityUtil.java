package com.yalantis.ucrop.util;

import android.content.Context;

/** Stand-in for uCrop's DensityUtil (com.yalantis.ucrop, not served here): dp to pixels. */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
