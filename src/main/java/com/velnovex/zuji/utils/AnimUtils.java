/*
 * Slides a view up from below its own bottom edge into place, slides it back down out of sight,
 * and forwards collapse and expand requests to DropAnim. One shared instance, and so one
 * isHiddenActionStart flag, serves every view: the slide-out sets the flag when it starts and
 * clears it when it ends, and the slide-in reads it to interrupt a slide-out in progress.
 */
package com.velnovex.zuji.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.velnovex.zuji.widget.DropAnim;

public class AnimUtils {
    public static AnimUtils mInstance;

    /**
     * Creates the single instance lazily with a check, a lock on the class and a second check, so
     * two threads racing on first use still share one object.
     */
    public static AnimUtils with() {
        if (null == mInstance) {
            synchronized (AnimUtils.class) {
                if (null == mInstance) {
                    mInstance = new AnimUtils();
                }
            }
        }

        return mInstance;
    }

    /**
     * True only from the start of a slide-out until its end or until a slide-in interrupts it.
     */
    public boolean isHiddenActionStart = false;

    /**
     * 从底部移动到目标位置
     */
    public void bottomMoveToViewLocation(final View view, long duration) {
        // A view that is already visible is left alone, so a repeated call does not restart the
        // slide-in. A running slide-out is cut short without its end hiding the view.
        if (view.getVisibility() == View.VISIBLE && !isHiddenActionStart) {
            return;
        }
        if (view.getAnimation() != null) view.getAnimation().setAnimationListener(null);
        // The detached listener will never clear the flag, so it is reset here.
        isHiddenActionStart = false;
        view.setVisibility(View.VISIBLE);
        // Y runs from 1.0 to 0.0 of the view's own height: the view starts one full height lower
        // and rises to its laid-out spot.
        TranslateAnimation showAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        showAction.setDuration(duration);
        view.clearAnimation();
        view.setAnimation(showAction);
    }

    /**
     * 移动到底部
     */
    public void moveToViewBottom(final View view, long duration) {
        if (view.getVisibility() != View.VISIBLE) return;
        // A second hide request while one is running is dropped, so the slide-out does not
        // restart.
        if(isHiddenActionStart) return;
            TranslateAnimation hideAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f);
            hideAction.setDuration(duration);
            view.clearAnimation();
            view.setAnimation(hideAction);
            hideAction.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isHiddenActionStart = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.GONE);
                    isHiddenActionStart = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
    }

    /**
     * 动画收起
     *
     * @param view 执行动画的view
     */
    public static void collapse(View view) {
        DropAnim.getInstance().animateClose(view);
    }

    /**
     * 动画展开
     *
     * @param view      执行动画的view
     * @param maxHeight 展开的高度
     */
    public static void expand(View view, int maxHeight) {
        DropAnim.getInstance().animateOpen(view, maxHeight);
    }
}
