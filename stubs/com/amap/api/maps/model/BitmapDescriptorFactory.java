// Stand-in for com.amap.api.maps.model.BitmapDescriptorFactory (AMap 3D map SDK 8.0.0): icons from a hue (a drawn
// pin), a resource or a view.
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.blankj.utilcode.util.Utils;

public final class BitmapDescriptorFactory {
    public static final float HUE_AZURE = 210.0F;

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor defaultMarker() {
        return defaultMarker(HUE_AZURE);
    }

    /** A pin 40x60 px in the given hue, its tip at the bottom centre (the default anchor). */
    public static BitmapDescriptor defaultMarker(float hue) {
        // The pin is drawn on a canvas here, while the SDK returns its own prepared marker image.
        // The hue is first wrapped into [0, 360), so -30 gives 330.
        Bitmap b = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.HSVToColor(new float[]{((hue % 360) + 360) % 360, 0.85f, 0.95f}));
        Path pin = new Path();
        pin.moveTo(20, 60);
        pin.lineTo(5, 28);
        pin.lineTo(35, 28);
        pin.close();
        c.drawPath(pin, p);
        c.drawCircle(20, 20, 18, p);
        p.setColor(Color.WHITE);
        c.drawCircle(20, 20, 7, p);
        return new BitmapDescriptor(b);
    }

    public static BitmapDescriptor fromResource(int resId) {
        Drawable d = Utils.getApp().getDrawable(resId); // the SDK keeps the application context
        int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : 48, h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : 48;
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, w, h);
        d.draw(new Canvas(b));
        return new BitmapDescriptor(b);
    }

    public static BitmapDescriptor fromView(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap b = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return new BitmapDescriptor(b);
    }
}
