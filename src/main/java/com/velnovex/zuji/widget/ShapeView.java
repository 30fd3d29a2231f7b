/*
 * Records drag gestures as shapes. A down starts a shape at the touch point with the current type,
 * colour and a 3dp stroke. Moves update its end, and up or cancel keeps it only if the drag was
 * long enough. Kept shapes sit in shapes in drawing order. Undo moves the last one to redoShapes,
 * redo moves it back, and a newly kept shape clears redoShapes. onDraw paints every kept shape and
 * then the one still under the finger.
 */
package com.velnovex.zuji.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A transparent layer over a picture on which the user drags out shapes: a drag from one corner
 * to the other gives a rectangle, rounded rectangle or oval, or a line from start to end. Each
 * finished shape is reported to the listener; undo and redo act on this layer's own shapes.
 */
public class ShapeView extends View {
    /**
     * Any other type value is drawn as a rectangle by drawShape's default case.
     */
    public static final int RECT = 0;
    public static final int ROUND_RECT = 1;
    public static final int OVAL = 2;
    public static final int LINE = 3;

    public interface OnShapeDrawnListener {
        void onShapeDrawn(ShapeView view);
    }

    /**
     * The start point is fixed at creation; the end point is moved while the finger is down.
     */
    protected static class Shape {
        final int type;
        final int color;
        final float width;
        final float x1, y1;
        float x2, y2;

        Shape(int type, int color, float width, float x, float y) {
            this.type = type;
            this.color = color;
            this.width = width;
            // Both ends start at the touch point, so a shape without moves has zero length.
            x1 = x2 = x;
            y1 = y2 = y;
        }
    }

    protected final List<Shape> shapes = new ArrayList<>();
    protected final List<Shape> redoShapes = new ArrayList<>();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int shapeType = RECT;
    private int color = Color.RED;
    private final float strokeWidth;
    private boolean drawEnabled = true;
    private Shape current;
    private OnShapeDrawnListener listener;

    public ShapeView(Context context) {
        this(context, null);
    }

    public ShapeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 3dp converted to pixels; at density 2 this is 6px.
        strokeWidth = 3 * getResources().getDisplayMetrics().density;
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * A layer that does not draw lets touches through to the views below it.
     */
    public void setDrawEnabled(boolean drawEnabled) {
        this.drawEnabled = drawEnabled;
    }

    public void setOnShapeDrawnListener(OnShapeDrawnListener listener) {
        this.listener = listener;
    }

    /**
     * Last in, first out; returns false when there is nothing to undo.
     */
    public boolean undo() {
        if (shapes.isEmpty()) return false;
        redoShapes.add(shapes.remove(shapes.size() - 1));
        invalidate();
        return true;
    }

    public boolean redo() {
        if (redoShapes.isEmpty()) return false;
        shapes.add(redoShapes.remove(redoShapes.size() - 1));
        invalidate();
        return true;
    }

    /**
     * Drops the redo history and leaves the kept shapes as they are.
     */
    public void clearRedo() {
        redoShapes.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawEnabled) return false;
        // Clamping keeps every shape inside the view: with width 500, x = 520 becomes 500 and x =
        // -10 becomes 0.
        float x = Math.max(0, Math.min(event.getX(), getWidth()));
        float y = Math.max(0, Math.min(event.getY(), getHeight()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new down replaces any shape that was still unfinished.
                current = new Shape(shapeType, color, strokeWidth, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.x2 = x;
                    current.y2 = y;
                }
                break;
            // A cancel finishes the shape like a lift, so a cancelled drag that is long enough is
            // still kept.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    current.x2 = x;
                    current.y2 = y;
                    // A tap is no shape.
                    if (Math.hypot(current.x2 - current.x1, current.y2 - current.y1) > strokeWidth * 3) {
                        shapes.add(current);
                        // A new shape makes the redo history stale, so it is dropped before the
                        // listener hears of the shape.
                        redoShapes.clear();
                        if (listener != null) listener.onShapeDrawn(this);
                    }
                    current = null;
                }
                break;
            default:
                break;
        }
        invalidate();
        // Claiming the down lets this view receive the rest of the gesture's events.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Shape shape : shapes) {
            drawShape(canvas, shape);
        }
        // The shape under the finger is drawn last, so it shows over the kept ones.
        if (current != null) drawShape(canvas, current);
    }

    /**
     * The one paint is shared, so colour, width and style are set again for each shape.
     */
    protected void drawShape(Canvas canvas, Shape s) {
        paint.setColor(s.color);
        paint.setStrokeWidth(s.width);
        paint.setStyle(Paint.Style.STROKE);
        // The rect is normalised so a drag in any direction works. A drag from (100,80) to
        // (40,120) gives the rect 40,80 to 100,120.
        RectF r = new RectF(Math.min(s.x1, s.x2), Math.min(s.y1, s.y2), Math.max(s.x1, s.x2), Math.max(s.y1, s.y2));
        switch (s.type) {
            case ROUND_RECT:
                // The corner radius is four stroke widths, so 24px at a 6px stroke.
                canvas.drawRoundRect(r, s.width * 4, s.width * 4, paint);
                break;
            case OVAL:
                canvas.drawOval(r, paint);
                break;
            case LINE:
                // A line uses the raw endpoints, so it runs from where the drag started to where
                // it ended.
                canvas.drawLine(s.x1, s.y1, s.x2, s.y2, paint);
                break;
            default:
                canvas.drawRect(r, paint);
                break;
        }
    }
}
