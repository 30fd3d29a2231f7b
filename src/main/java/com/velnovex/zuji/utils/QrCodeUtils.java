package com.velnovex.zuji.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.velnovex.zuji.constant.FileConstant;
import com.velnovex.zuji.model.QrInfoBean;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;

/**
 * QR code drawing for the QR screens (ZXing core encoder). The logo and the background picture are
 * not in QrInfoBean: they are the files FileConstant.QR_LOGO_TEMP and QR_BG_TEMP, used when present.
 */
public class QrCodeUtils {
    /** Side of the code bitmap and of a background picture, in pixels. */
    public static final int CODE_SIZE = 600;

    public static String generateVCard(String name, String phone, String mail, String company, String post) {
        return "BEGIN:VCARD\n"
                + "VERSION:3.0\n"
                + "FN:" + name + "\n"
                + "TEL:" + phone + "\n"
                + "EMAIL:" + mail + "\n"
                + "ORG:" + company + "\n"
                + "TITLE:" + post + "\n"
                + "END:VCARD";
    }

    /**
     * Dark modules in codeBgColor, light ones in bgColor, over the background picture if one is set,
     * with the logo in the middle if one is set. Returns null when the contents cannot be encoded.
     */
    public static Bitmap createCodeBitmap(Context context, QrInfoBean bean) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // H keeps the code readable under a logo.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(bean.getContents(), BarcodeFormat.QR_CODE, CODE_SIZE, CODE_SIZE, hints);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int dark = Color.parseColor(bean.getCodeBgColor());
        int light = Color.parseColor(bean.getBgColor());
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? dark : light;
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        Bitmap bg = decodeFile(FileConstant.QR_BG_TEMP);
        if (bg != null) {
            canvas.drawBitmap(bg, null, new Rect(0, 0, w, h), paint);
        }
        canvas.drawBitmap(Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888), 0, 0, paint);
        Bitmap logo = decodeFile(FileConstant.QR_LOGO_TEMP);
        if (logo != null) {
            int side = w / 5;
            int left = (w - side) / 2;
            int top = (h - side) / 2;
            canvas.drawBitmap(logo, null, new Rect(left, top, left + side, top + side), paint);
        }
        return result;
    }

    /** The view as it is drawn on screen (laid out first if it has no size yet). */
    public static Bitmap getViewBitmap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The middle square of the picture, scaled to the code's size. */
    public static Bitmap getSpecifiedSizeBitmap(Bitmap src) {
        int side = Math.min(src.getWidth(), src.getHeight());
        int left = (src.getWidth() - side) / 2;
        int top = (src.getHeight() - side) / 2;
        Bitmap result = Bitmap.createBitmap(CODE_SIZE, CODE_SIZE, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(src, new Rect(left, top, left + side, top + side),
                new Rect(0, 0, CODE_SIZE, CODE_SIZE), new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    private static Bitmap decodeFile(String path) {
        return new File(path).isFile() ? BitmapFactory.decodeFile(path) : null;
    }
}
