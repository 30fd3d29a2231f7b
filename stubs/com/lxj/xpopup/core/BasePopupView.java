package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Stand-in for XPopup's BasePopupView (com.lxj.xpopup, not served here): a dimmed full-window layer over the
 * activity's decor view holding the popup's content. The content (getImplLayoutId) is inflated and onCreate() runs on
 * the first show(). A tap on the dim (unless turned off) or BACK dismisses it.
 */
public abstract class BasePopupView extends FrameLayout {
    protected PopupAnimation popupAnimation;
    protected boolean dismissOnTouchOutside = true;
    /** Kept as asked; this stand-in has no drag-to-close (the app only turns it off). */
    protected boolean enableDrag = true;
    private View content;
    private OnBackPressedCallback backCallback;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    public void setOptions(PopupAnimation popupAnimation, boolean dismissOnTouchOutside, boolean enableDrag) {
        this.popupAnimation = popupAnimation;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.enableDrag = enableDrag;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, after the content is in place (findViewById works). */
    protected void onCreate() {
    }

    /** Where the content sits, its width when the layout does not fix one, and its default animation. */
    protected abstract int getContentGravity();

    protected abstract int getContentWidth();

    protected abstract PopupAnimation getDefaultAnimation();

    protected View createContent() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        Activity activity = ActivityUtils.getActivityByContext(getContext());
        if (content == null) {
            setBackgroundColor(0x7F000000);
            setOnClickListener(v -> {
                if (dismissOnTouchOutside) {
                    dismiss();
                }
            });
            content = createContent();
            content.setClickable(true);
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            int width = lp != null && lp.width > 0 ? lp.width : getContentWidth();
            int height = lp != null && lp.height > 0 ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            addView(content, new LayoutParams(width, height, getContentGravity()));
            onCreate();
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    dismiss();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        animateIn();
        return this;
    }

    public void dismiss() {
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private void animateIn() {
        content.setAlpha(0f);
        if ((popupAnimation != null ? popupAnimation : getDefaultAnimation()) == PopupAnimation.ScaleAlphaFromCenter) {
            content.setScaleX(0.85f);
            content.setScaleY(0.85f);
        } else {
            content.setTranslationY(getResources().getDisplayMetrics().heightPixels / 3f);
        }
        content.animate().alpha(1f).scaleX(1f).scaleY(1f).translationY(0f).setDuration(250).start();
    }
}
