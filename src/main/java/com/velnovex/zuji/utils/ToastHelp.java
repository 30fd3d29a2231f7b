package com.velnovex.zuji.utils;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Static wrappers that show a message as a short or long toast through ToastUtils.
 */
public class ToastHelp {
    public static void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    public static void showLongToast(String msg) {
        ToastUtils.showLong(msg);
    }
}
