/*
 * Crop frame laid over a picture, held in this view's pixels and reset to the whole view each time
 * its size changes. A touch down picks a corner within 24 dp of it, or a move inside the frame;
 * move events then resize or shift the frame, clamped to the view and to a minimum side. onDraw
 * dims the area outside the frame and draws a thirds grid, the border and thick corner marks.
 * getCropRect returns a copy, so callers cannot change the frame through it.
 */
package com.velnovex.zuji.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The crop frame of CropActivity, laid over the picture at the picture's size. A corner drag
 * resizes the frame, a drag inside it moves it; the frame stays inside the view.
 */
public class CutView extends View {
    /**
     * Drag modes chosen on touch down and kept until the gesture ends; NONE ignores moves.
     */
    private static final int NONE = 0, MOVE = 1, LEFT_TOP = 2, RIGHT_TOP = 3, LEFT_BOTTOM = 4, RIGHT_BOTTOM = 5;
    private final RectF frame = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Screen density, used to turn the dp sizes below into pixels.
     */
    private final float density;
    private int mode = NONE;
    /**
     * The previous clamped touch point, used as the origin of each move delta.
     */
    private float lastX, lastY;

    public CutView(Context context) {
        this(context, null);
    }

    public CutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        dimPaint.setColor(0x99000000);
        linePaint.setColor(0xFFFFFFFF);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    /** The frame back to the whole picture. */
    public void reset() {
        frame.set(0, 0, getWidth(), getHeight());
        invalidate();
    }

    /** The frame in this view's pixels. */
    public RectF getCropRect() {
        return new RectF(frame);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch points are clamped to the view, so a dragged edge can never leave it.
        float x = Math.max(0, Math.min(event.getX(), getWidth()));
        float y = Math.max(0, Math.min(event.getY(), getHeight()));
        // Smallest frame side, 48 dp; at density 3 that is 144 px.
        float min = 48 * density;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float reach = 24 * density;
                // A corner is hit when the touch is within 24 dp of both its vertical and its
                // horizontal edge; the order of the checks decides which corner wins if more than
                // one qualifies.
                boolean left = Math.abs(x - frame.left) < reach, right = Math.abs(x - frame.right) < reach;
                boolean top = Math.abs(y - frame.top) < reach, bottom = Math.abs(y - frame.bottom) < reach;
                if (left && top) mode = LEFT_TOP;
                else if (right && top) mode = RIGHT_TOP;
                else if (left && bottom) mode = LEFT_BOTTOM;
                else if (right && bottom) mode = RIGHT_BOTTOM;
                else mode = frame.contains(x, y) ? MOVE : NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    // The delta is clamped so the frame stops at the view edges: with frame.left
                    // at 10 and a drag of -30, dx becomes -10.
                    float dx = Math.max(-frame.left, Math.min(x - lastX, getWidth() - frame.right));
                    float dy = Math.max(-frame.top, Math.min(y - lastY, getHeight() - frame.bottom));
                    frame.offset(dx, dy);
                }
                // A corner drag moves two edges, each kept at least min from the opposite edge:
                // with right 500, min 144 and x 450, left becomes min(450, 356) = 356.
                if (mode == LEFT_TOP || mode == LEFT_BOTTOM) frame.left = Math.min(x, frame.right - min);
                if (mode == RIGHT_TOP || mode == RIGHT_BOTTOM) frame.right = Math.max(x, frame.left + min);
                if (mode == LEFT_TOP || mode == RIGHT_TOP) frame.top = Math.min(y, frame.bottom - min);
                if (mode == LEFT_BOTTOM || mode == RIGHT_BOTTOM) frame.bottom = Math.max(y, frame.top + min);
                invalidate();
                break;
            default:
                // Up, cancel and any other action end the drag.
                mode = NONE;
                break;
        }
        // The last point is updated on every event, including down, so the first move measures
        // from where the finger landed.
        lastX = x;
        lastY = y;
        // Returning true on down keeps the move and up events of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // Four non-overlapping dim rectangles: top and bottom span the full width, and the sides
        // fill only the band between frame.top and frame.bottom.
        canvas.drawRect(0, 0, w, frame.top, dimPaint);
        canvas.drawRect(0, frame.bottom, w, h, dimPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, dimPaint);
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, dimPaint);
        linePaint.setStrokeWidth(density);
        // i = 1 and 2 give lines at one third and two thirds of the frame in each direction.
        for (int i = 1; i < 3; i++) {
            float gx = frame.left + frame.width() * i / 3, gy = frame.top + frame.height() * i / 3;
            canvas.drawLine(gx, frame.top, gx, frame.bottom, linePaint);
            canvas.drawLine(frame.left, gy, frame.right, gy, linePaint);
        }
        linePaint.setStrokeWidth(2 * density);
        canvas.drawRect(frame, linePaint);
        // Each corner mark is two 16 dp segments along its edges at 4 dp thickness; drawLines
        // reads four floats per segment, eight segments in all.
        float c = 16 * density;
        linePaint.setStrokeWidth(4 * density);
        canvas.drawLines(new float[]{
                frame.left, frame.top, frame.left + c, frame.top, frame.left, frame.top, frame.left, frame.top + c,
                frame.right, frame.top, frame.right - c, frame.top, frame.right, frame.top, frame.right, frame.top + c,
                frame.left, frame.bottom, frame.left + c, frame.bottom, frame.left, frame.bottom, frame.left, frame.bottom - c,
                frame.right, frame.bottom, frame.right - c, frame.bottom, frame.right, frame.bottom, frame.right, frame.bottom - c}, linePaint);
    }
}
