/*
 * Draws the image through a clip path that is rebuilt from the view's size on every draw, then
 * strokes the same path as the border. A circle takes precedence over an oval, and an oval over a
 * rounded rectangle. The shape, radius, border width and colour are read only from attributes in
 * the constructor.
 */
package com.velnovex.zuji.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.velnovex.zuji.R;

/**
 * ImageView clipped to a circle, an oval or a rounded rectangle, with an optional border.
 */
public class ShapeImageView extends AppCompatImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean isCircle, isOval;
    private float cornerRadius, borderWidth;

    public ShapeImageView(Context context) {
        this(context, null);
    }

    public ShapeImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeImageView);
        isCircle = a.getBoolean(R.styleable.ShapeImageView_is_circle, false);
        isOval = a.getBoolean(R.styleable.ShapeImageView_is_oval, false);
        cornerRadius = a.getDimension(R.styleable.ShapeImageView_corner_radius, 0);
        borderWidth = a.getDimension(R.styleable.ShapeImageView_border_width, 0);
        // Without a border_color attribute, the border is opaque white.
        borderPaint.setColor(a.getColor(R.styleable.ShapeImageView_border_color, 0xFFFFFFFF));
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the path, so insetting by half its width keeps the whole border
        // inside the view. For example, a 4px border on a 100x100 view gives a rect of 2..98 and a
        // circle of radius 48 about (50, 50), whose stroke reaches from 0 to 100.
        float inset = borderWidth / 2;
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        path.reset();
        if (isCircle) {
            // The radius comes from the shorter side, so a non-square view still gets a full
            // circle centred in it.
            path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(rect.width(), rect.height()) / 2, Path.Direction.CW);
        } else if (isOval) {
            path.addOval(rect, Path.Direction.CW);
        } else {
            path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        // Restoring removes the clip before the border is stroked, so the outer half of the stroke
        // is not cut off.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        // A stroke width of 0 would still paint as a hairline, so no border is drawn at all when
        // the width is 0.
        if (borderWidth > 0) {
            canvas.drawPath(path, borderPaint);
        }
    }
}
