/*
 * Animates a view's layout height between two values over 300 ms, through one shared, lazily made
 * instance. Opening shows the view and grows it from 0. Closing shrinks it from its current height
 * to 0 and hides it at the end. Each frame writes the animated value into the view's layout
 * params.
 */
package com.velnovex.zuji.widget;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * 高度展开、收起的动画
 */
public class DropAnim {
    private static final long DURATION = 300L;
    private static DropAnim mInstance;

    public static DropAnim getInstance() {
        if (mInstance == null) {
            mInstance = new DropAnim();
        }
        return mInstance;
    }

    /**
     * 从 0 展开到 maxHeight
     */
    public void animateOpen(View view, int maxHeight) {
        view.setVisibility(View.VISIBLE);
        heightAnimator(view, 0, maxHeight, false).start();
    }

    /**
     * 从当前高度收起到 0，结束后隐藏
     */
    public void animateClose(View view) {
        // getHeight is the laid-out height, so a view that has not been laid out yet animates from
        // 0 to 0 and is then hidden.
        heightAnimator(view, view.getHeight(), 0, true).start();
    }

    private ValueAnimator heightAnimator(View view, int from, int to, boolean hideAtEnd) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // The view must already have layout params, which it gets from being added to a
            // parent, or this line throws.
            params.height = (int) a.getAnimatedValue();
            view.setLayoutParams(params);
            // The fraction reaches 1 only on the last frame, so GONE is set after the height has
            // hit 0.
            if (hideAtEnd && a.getAnimatedFraction() >= 1f) {
                view.setVisibility(View.GONE);
            }
        });
        return animator;
    }
}
