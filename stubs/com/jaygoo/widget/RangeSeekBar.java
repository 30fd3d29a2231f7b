package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

/**
 * Stand-in for RangeSeekBar (com.jaygoo.widget, not served here), in its single-thumb mode: a track, the part
 * up to the thumb, the thumb, and while it is dragged a bubble with the value. The range is 0..100 unless the layout
 * sets rsb_min / rsb_max (the layout's module must then declare those attrs, format float).
 */
public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private float min = 0f;
    private float max = 100f;
    private float value;
    private boolean tracking;
    private DecimalFormat format;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        // Only rsb_min and rsb_max are read. The library's other rsb_ attributes, such as its
        // mode, steps and colours, have no effect here, so the bar is always one continuous thumb
        // drawn in the fixed colours used in onDraw.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("rsb_min".equals(attrs.getAttributeName(i))) {
                min = attrs.getAttributeFloatValue(i, min);
            } else if ("rsb_max".equals(attrs.getAttributeName(i))) {
                max = attrs.getAttributeFloatValue(i, max);
            }
        }
        value = min;
        paint.setTextSize(12 * dp);
    }

    public void setProgress(float progress) {
        value = Math.max(min, Math.min(max, progress));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, value, max, false);
        }
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        format = new DecimalFormat(pattern);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float radius() {
        return 10 * dp;
    }

    private float thumbX() {
        float left = getPaddingLeft() + radius();
        float right = getWidth() - getPaddingRight() - radius();
        return left + (max > min ? (value - min) / (max - min) : 0f) * (right - left);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (52 * dp) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() - getPaddingBottom() - radius() - 2 * dp;
        float x = thumbX();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFD7D7D7);
        canvas.drawRoundRect(new RectF(getPaddingLeft() + radius(), cy - 1.5f * dp,
                getWidth() - getPaddingRight() - radius(), cy + 1.5f * dp), dp, dp, paint);
        paint.setColor(0xFF4BD962);
        canvas.drawRoundRect(new RectF(getPaddingLeft() + radius(), cy - 1.5f * dp, x, cy + 1.5f * dp), dp, dp, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, cy, radius(), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFBBBBBB);
        canvas.drawCircle(x, cy, radius(), paint);
        if (tracking) {
            String text = format != null ? format.format(value) : String.valueOf(value);
            float w = paint.measureText(text) + 12 * dp;
            float bottom = cy - radius() - 4 * dp;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF4BD962);
            canvas.drawRoundRect(new RectF(x - w / 2, bottom - 20 * dp, x + w / 2, bottom), 4 * dp, 4 * dp, paint);
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, x, bottom - 6 * dp, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, true);
                }
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(event.getX());
                tracking = false;
                invalidate();
                if (listener != null) {
                    listener.onStopTrackingTouch(this, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        float left = getPaddingLeft() + radius();
        float span = getWidth() - getPaddingRight() - radius() - left;
        float fraction = span > 0 ? Math.max(0f, Math.min(1f, (x - left) / span)) : 0f;
        value = min + fraction * (max - min);
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, value, max, true);
        }
    }
}
