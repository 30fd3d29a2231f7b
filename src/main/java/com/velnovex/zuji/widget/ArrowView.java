package com.velnovex.zuji.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The arrow layer of the shape editor: a drag draws an arrow from where it starts to where it
 * ends, the head at the end. Touch, colour, undo and redo work as in ShapeView.
 */
public class ArrowView extends ShapeView {
    private final Path head = new Path();

    public ArrowView(Context context) {
        this(context, null);
    }

    public ArrowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawShape(Canvas canvas, Shape s) {
        paint.setColor(s.color);
        paint.setStrokeWidth(s.width);
        double angle = Math.atan2(s.y2 - s.y1, s.x2 - s.x1);
        float len = s.width * 5;
        // The shaft stops inside the head so that its round cap does not poke out of the tip.
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(s.x1, s.y1, (float) (s.x2 - len * 0.7 * Math.cos(angle)),
                (float) (s.y2 - len * 0.7 * Math.sin(angle)), paint);
        head.reset();
        head.moveTo(s.x2, s.y2);
        head.lineTo((float) (s.x2 - len * Math.cos(angle - Math.PI / 7)), (float) (s.y2 - len * Math.sin(angle - Math.PI / 7)));
        head.lineTo((float) (s.x2 - len * Math.cos(angle + Math.PI / 7)), (float) (s.y2 - len * Math.sin(angle + Math.PI / 7)));
        head.close();
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(head, paint);
    }
}
