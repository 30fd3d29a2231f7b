/*
 * Caps the size this FrameLayout measures with, using styled attributes. A pixel cap and a ratio
 * of the display size are combined into one cap per axis, and the smaller wins when both are
 * given. The caps are fixed once in the constructor. onMeasure then rewrites the parent's measure
 * specs before FrameLayout measures its children.
 */
package com.velnovex.zuji.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.velnovex.zuji.R;

/**
 * 限制最大宽高的 FrameLayout：max_width/max_height 为像素上限，max_width_ratio/max_height_ratio 为占屏幕宽/高的比例上限
 */
public class MaxLayout extends FrameLayout {
    private float mMaxWidth;
    private float mMaxHeight;

    public MaxLayout(Context context) {
        this(context, null);
    }

    public MaxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxLayout);
        mMaxWidth = a.getDimension(R.styleable.MaxLayout_max_width, 0);
        mMaxHeight = a.getDimension(R.styleable.MaxLayout_max_height, 0);
        float widthRatio = a.getFloat(R.styleable.MaxLayout_max_width_ratio, 0);
        float heightRatio = a.getFloat(R.styleable.MaxLayout_max_height_ratio, 0);
        a.recycle();
        if (widthRatio > 0) {
            // For example, max_width 300px with ratio 0.5 on a 720px-wide display gives min(300,
            // 360) = 300; without max_width it gives 360.
            mMaxWidth = pick(mMaxWidth, widthRatio * getResources().getDisplayMetrics().widthPixels);
        }
        if (heightRatio > 0) {
            mMaxHeight = pick(mMaxHeight, heightRatio * getResources().getDisplayMetrics().heightPixels);
        }
    }

    private static float pick(float max, float byRatio) {
        // A pixel cap of 0 or less counts as unset, so the ratio alone applies.
        return max > 0 ? Math.min(max, byRatio) : byRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(limit(widthMeasureSpec, mMaxWidth), limit(heightMeasureSpec, mMaxHeight));
    }

    private static int limit(int spec, float max) {
        // With no cap on this axis, the parent's spec passes through untouched.
        if (max <= 0) {
            return spec;
        }
        int size = MeasureSpec.getSize(spec);
        int mode = MeasureSpec.getMode(spec);
        // An UNSPECIFIED spec, or one larger than the cap, becomes the cap truncated to whole
        // pixels. EXACTLY stays EXACTLY and anything else becomes AT_MOST. For example, AT_MOST
        // 1000 with cap 600.4 gives AT_MOST 600, while a size at or under the cap is kept.
        if (mode == MeasureSpec.UNSPECIFIED || size > max) {
            return MeasureSpec.makeMeasureSpec((int) max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
        return spec;
    }
}
