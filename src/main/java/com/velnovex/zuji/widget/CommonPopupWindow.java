/*
 * Builder collects a layout, size, dim level, outside-touch flag, animation and a bind callback,
 * and create builds a focusable PopupWindow from them. The constructor inflates the layout,
 * resolves wrap-content sizes from the layout root, and hands the inflated view to the callback.
 * showAtLocation dims the activity window to the chosen level before showing, and dismiss restores
 * it to fully opaque. Here the window is dimmed only by showAtLocation.
 */
package com.velnovex.zuji.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * PopupWindow built from a layout. The builder's ViewInterface gets the inflated view to bind;
 * a background level below 1 dims the activity window while the popup shows.
 */
public class CommonPopupWindow extends PopupWindow {
    private final Window window;
    private final float level;

    private CommonPopupWindow(Builder b) {
        // Inflating against a FrameLayout parent without attaching gives the root view its XML
        // layout params; without a parent getLayoutParams would return null below.
        super(LayoutInflater.from(b.activity).inflate(b.layoutRes, new FrameLayout(b.activity), false),
                b.width, b.height, true);
        // a wrap-content popup takes the size that its layout's root gives itself (280dp, 300dp)
        ViewGroup.LayoutParams root = getContentView().getLayoutParams();
        // Only a wrap-content size is replaced by the root's declared size; if the root is also
        // wrap or match, that negative constant passes through unchanged.
        if (b.width == ViewGroup.LayoutParams.WRAP_CONTENT) setWidth(root.width);
        if (b.height == ViewGroup.LayoutParams.WRAP_CONTENT) setHeight(root.height);
        window = b.activity.getWindow();
        level = b.level;
        // A non-null background lets taps outside the popup and the back key dismiss it on older
        // platform versions.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(b.outsideTouchable);
        // 0 means no style was set, so the platform's default popup animation stays.
        if (b.animationStyle != 0) setAnimationStyle(b.animationStyle);
        // The callback runs after configuration and receives the layout id too, so one callback
        // can bind several layouts.
        if (b.listener != null) b.listener.getChildView(getContentView(), b.layoutRes);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The activity window is dimmed before the popup appears; a level of 0.5 draws the window
        // at half opacity behind the popup.
        setWindowAlpha(level);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Opacity returns to 1 whatever level was used.
        setWindowAlpha(1.0f);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    public static class Builder {
        private final Activity activity;
        private int layoutRes;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * 1 means no dimming, and a wrap-content width and height both default to the layout
         * root's size.
         */
        private float level = 1.0f;
        private boolean outsideTouchable;
        /**
         * 0 stands for no animation style set.
         */
        private int animationStyle;
        private ViewInterface listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setView(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** 0~1, 1 leaves the window undimmed */
        public Builder setBackGroundLevel(float level) {
            this.level = level;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call inflates the layout again and returns a new popup.
         */
        public CommonPopupWindow create() {
            return new CommonPopupWindow(this);
        }
    }
}
