/*
 * Builds CommonPopupWindow instances in four preset styles from an activity, a layout resource and
 * a ViewInterface such as the popups in this package. Every factory runs the same builder chain,
 * outside-touchable and full width. They differ only in background level, animation style and
 * height. Each one returns the created window without showing it, so the caller decides where and
 * when to display it.
 */
package com.velnovex.zuji.popup;

import android.app.Activity;
import android.view.WindowManager;

import com.velnovex.zuji.R;
import com.velnovex.zuji.widget.CommonPopupWindow;

public class PopupHolder {
    /**
     * 显示 底部弹窗
     */
    public static CommonPopupWindow bottomPopupWindow(Activity activity, int layoutRes, CommonPopupWindow.ViewInterface listener) {
        // Uses a 0.5f background level, the bottom push animation and a height that wraps the
        // content.
        return new CommonPopupWindow.Builder(activity)
                .setView(layoutRes)
                .setBackGroundLevel(0.5f)//弹窗外部背景
                .setViewOnclickListener(listener)
                .setOutsideTouchable(true)//外部是否可点击
                .setAnimationStyle(R.style.bottom_push_animation)//进入退出动画
                .setWidthAndHeight(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)//宽高
                .create();
    }
    /**
     * Same as bottomPopupWindow, except that the background level is 1.f instead of 0.5f.
     */
    public static CommonPopupWindow bottomPopupWindowNoBack(Activity activity, int layoutRes, CommonPopupWindow.ViewInterface listener) {
        return new CommonPopupWindow.Builder(activity)
                .setView(layoutRes)
                .setBackGroundLevel(1.f)//弹窗外部背景
                .setViewOnclickListener(listener)
                .setOutsideTouchable(true)//外部是否可点击
                .setAnimationStyle(R.style.bottom_push_animation)//进入退出动画
                .setWidthAndHeight(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)//宽高
                .create();
    }

    /**
     * 显示 顶部弹窗
     */
    public static CommonPopupWindow topPopupWindow(Activity activity, int layoutRes, CommonPopupWindow.ViewInterface listener) {
        // Same settings as bottomPopupWindow, but with the top push animation.
        return new CommonPopupWindow.Builder(activity)
                .setView(layoutRes)
                .setBackGroundLevel(0.5f)//弹窗外部背景
                .setViewOnclickListener(listener)
                .setOutsideTouchable(true)//外部是否可点击
                .setAnimationStyle(R.style.top_push_animation)//进入退出动画
                .setWidthAndHeight(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)//宽高
                .create();
    }

    /**
     * 显示 全屏弹窗
     */
    public static CommonPopupWindow fullScreenPopupWindow(Activity activity, int layoutRes, CommonPopupWindow.ViewInterface listener) {
        // The only factory with MATCH_PARENT height, so the layout fills the screen. It uses the
        // fade animation instead of a push.
        return new CommonPopupWindow.Builder(activity)
                .setView(layoutRes)
                .setBackGroundLevel(0.5f)//弹窗外部背景
                .setViewOnclickListener(listener)
                .setOutsideTouchable(true)//外部是否可点击
                .setAnimationStyle(R.style.fade_animation)//进入退出动画
                .setWidthAndHeight(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)//宽高
                .create();
    }

}
