/*
 * Serves as PictureSelector's crop step without a crop screen: the picked image is decoded at
 * reduced size and turned upright using its EXIF rotation. The largest centred ratioX:ratioY part
 * is cut out and written as JPEG to the destination the picker gave. onStartCrop fills an Intent
 * with the output Uri, size and ratio, or with an error code and the exception. It then delivers
 * the result to the fragment's onActivityResult on the main thread.
 */
package com.velnovex.zuji.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.engine.CropFileEngine;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * PictureSelector's crop step: cuts the largest centred ratioX:ratioY part of the picked image, writes it to the
 * destination PictureSelector chose, and answers the picker's crop request as a crop screen would (the picked media
 * then carries getCutPath()).
 */
public class ImageFileCropEngine implements CropFileEngine {
    /** The extra PictureSelector reads the cut file from (uCrop's name). */
    private static final String OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    /**
     * Longest side, in pixels, allowed after subsampling; the loop in crop keeps halving until the
     * decoded image fits it.
     */
    private static final int MAX_SIDE = 2048;
    /**
     * With ratioY, fixes the cut's shape; a zero value throws ArithmeticException in crop, which
     * onStartCrop turns into an error result.
     */
    private final int ratioX;
    private final int ratioY;

    public ImageFileCropEngine(int ratioX, int ratioY) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        // Filled in either case: with output extras on success or with the error extra on failure.
        Intent data = new Intent();
        int resultCode = Activity.RESULT_OK;
        try {
            Bitmap cut = crop(fragment.requireContext(), srcUri);
            // try-with-resources closes the stream even when compress throws, before any success
            // extras are added.
            try (OutputStream out = fragment.requireContext().getContentResolver().openOutputStream(destinationUri)) {
                cut.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            data.putExtra(OUTPUT_URI, destinationUri);
            data.putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, cut.getWidth());
            data.putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, cut.getHeight());
            // The float cast keeps the fraction: 16 and 9 give about 1.78, where int division
            // would give 1.
            data.putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, (float) ratioX / ratioY);
        } catch (IOException | RuntimeException e) {
            // The caught exception goes into the Intent so the picker can report it; the result is
            // still posted below.
            resultCode = Crop.RESULT_CROP_ERROR;
            data.putExtra(Crop.EXTRA_ERROR, e);
        }
        // The lambda needs an effectively final value, and resultCode is reassigned in the catch
        // block.
        int code = resultCode;
        // Answered after the picker's own call returns, as a crop screen's result would be.
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(requestCode, code, data));
    }

    /**
     * Reads the source Uri three times: once for bounds, once to decode, once for EXIF. The cut is
     * measured in upright coordinates, so a 90 or 270 degree photo swaps width and height first.
     */
    private Bitmap crop(Context context, Uri srcUri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds only: fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(srcUri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        // Example: 6000x4000 gives 6000 > 2048 at 1, 3000 > 2048 at 2, then 1500 at 4, so sample
        // is 4. If the bounds decode fails, outWidth is -1, the loop never runs, and the null
        // check below throws.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        // A fresh Options drops inJustDecodeBounds so this pass really decodes.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap image;
        int degrees;
        try (InputStream in = context.getContentResolver().openInputStream(srcUri)) {
            image = BitmapFactory.decodeStream(in, null, options);
        }
        try (InputStream in = context.getContentResolver().openInputStream(srcUri)) {
            degrees = new ExifInterface(in).getRotationDegrees();
        }
        // Checked after the EXIF read, so a stream that cannot be decoded still ends here as an
        // IOException.
        if (image == null) {
            throw new IOException("cannot decode " + srcUri);
        }
        int w = image.getWidth();
        int h = image.getHeight();
        // Only 90 and 270 swap the shown sides; 0 and 180 keep them.
        boolean turned = degrees % 180 != 0;
        int shownW = turned ? h : w;
        int shownH = turned ? w : h;
        int cutW = shownW;
        // First try the full shown width. Example, ratio 16:9 on 1500x1000: cutH is 1500*9/16 =
        // 843, which fits, so the cut is 1500x843.
        int cutH = shownW * ratioY / ratioX;
        // Too tall for the image: use the full height instead. Example, ratio 1:1 on 1500x1000:
        // 1500 > 1000, so the cut becomes 1000x1000.
        if (cutH > shownH) {
            cutH = shownH;
            cutW = shownH * ratioX / ratioY;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Rotating makes a bitmap of size shownW by shownH, so the cut offsets below are in
        // upright coordinates; an unrotated image is reused as is.
        Bitmap upright = degrees == 0 ? image : Bitmap.createBitmap(image, 0, 0, w, h, matrix, true);
        // Centres the cut: for 1000x1000 inside 1500x1000 the offsets are 250 and 0; for 1500x843
        // they are 0 and (1000 - 843) / 2 = 78.
        return Bitmap.createBitmap(upright, (shownW - cutW) / 2, (shownH - cutH) / 2, cutW, cutH);
    }
}
