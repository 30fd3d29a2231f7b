package com.yalantis.ucrop.util;

import android.content.Context;

/** Stand-in for uCrop's DensityUtil (com.yalantis.ucrop, not served here): dp to pixels, by PictureSelector's own. */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        return com.luck.picture.lib.utils.DensityUtil.dip2px(context, dpValue);
    }
}
