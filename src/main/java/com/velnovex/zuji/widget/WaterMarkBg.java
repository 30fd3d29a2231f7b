/*
 * Fills its bounds with the labels, each drawn as a stacked block repeated in rows and columns,
 * with the canvas rotated about the bounds' centre. Odd rows are shifted by half a column. The
 * grid reaches half a diagonal past each edge, so no corner is left bare after rotation. Alpha and
 * colour filters are passed on to the one paint.
 */
package com.velnovex.zuji.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.List;

/**
 * 铺满的倾斜防盗文字背景：每行文字按 degrees 旋转，错行平铺
 */
public class WaterMarkBg extends Drawable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> mLabels;
    private final int mDegrees;

    public WaterMarkBg(Context context, List<String> labels, int degrees, int fontSizeSp) {
        this.mLabels = labels;
        this.mDegrees = degrees;
        // The colour carries its own alpha, so the text is translucent whatever lies under it.
        mPaint.setColor(Color.parseColor("#66FFFFFF"));
        mPaint.setTextSize(ConvertUtils.sp2px(fontSizeSp));
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Nothing is drawn for empty bounds or when there are no labels.
        if (width <= 0 || height <= 0 || mLabels == null || mLabels.isEmpty()) {
            return;
        }
        // Rows are four text sizes apart. Inside a block, the labels are 1.2 text sizes apart, so
        // three labels take 3.6.
        float lineHeight = mPaint.getTextSize() * 4;
        float textWidth = 0;
        for (String label : mLabels) {
            textWidth = Math.max(textWidth, mPaint.measureText(label));
        }
        // A column is the widest label plus a gap of three text sizes. With 30px text and a widest
        // label of 200px, the step is 290, and odd rows shift by 145.
        float step = textWidth + mPaint.getTextSize() * 3;
        // For a 300x400 area the diagonal is 500, so rows run from y = -250 to below 650 and cover
        // the area at any angle.
        int diagonal = (int) Math.hypot(width, height);
        canvas.save();
        canvas.rotate(mDegrees, width / 2f, height / 2f);
        int row = 0;
        for (float y = -diagonal / 2f; y < height + diagonal / 2f; y += lineHeight, row++) {
            float offset = (row % 2) * step / 2;
            for (float x = -diagonal / 2f - offset; x < width + diagonal / 2f; x += step) {
                float lineY = y;
                for (String label : mLabels) {
                    // drawText places the label's baseline at lineY with its left edge at x.
                    canvas.drawText(label, x, lineY, mPaint);
                    lineY += mPaint.getTextSize() * 1.2f;
                }
            }
        }
        // Undoes the rotation so later drawing on this canvas is unaffected.
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
