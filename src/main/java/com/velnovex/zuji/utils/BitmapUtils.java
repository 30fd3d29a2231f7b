package com.velnovex.zuji.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ImageUtils;

/**
 * Bitmap helpers of the picture editor.
 */
public class BitmapUtils {

    /**
     * Writes the bitmap to path (its folder is made when missing) at full quality.
     */
    public static boolean saveBitmap(String path, Bitmap bitmap, Bitmap.CompressFormat format) {
        return ImageUtils.save(bitmap, path, format);
    }

    /**
     * Draws one line of text into a bitmap just large enough for it. textSize is in pixels,
     * alpha 0-255; typeface may be null for the default font.
     */
    public static Bitmap textAsBitmap(Context context, int textSize, int color, Typeface typeface, String text, int alpha) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(color);
        paint.setAlpha(alpha);
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        // A size of 0 still gives a 1x1 bitmap: createBitmap refuses empty sizes.
        int width = Math.max(1, (int) Math.ceil(paint.measureText(text)));
        int height = Math.max(1, (int) Math.ceil(fm.descent - fm.ascent));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text, 0, -fm.ascent, paint);
        return bitmap;
    }

    /**
     * Once area is laid out, gives target (a child of the RelativeLayout area) the largest size with the
     * bitmap's aspect ratio that fits in area, centred.
     */
    public static void fitInCentre(View area, View target, Bitmap bitmap) {
        area.post(() -> {
            float scale = Math.min(1f * area.getWidth() / bitmap.getWidth(), 1f * area.getHeight() / bitmap.getHeight());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)));
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            target.setLayoutParams(params);
        });
    }
}
