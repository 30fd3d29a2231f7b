package com.velnovex.zuji.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ImageUtils;
import com.velnovex.zuji.constant.FileConstant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片拼接：把列表里的图片按当前顺序拼成一张横向或纵向的长图，保存为 JPEG。
 * Keeps the caller's live list, so later picks, moves and removals are used by the next splice.
 */
public class PicSplicingUtils {
    /** The common side (height for horizontal, width for vertical) is at most this many pixels. */
    public static final int MAX_SIDE = 1080;

    public interface Listener {
        void onSuccess(String filePath);

        void onFail();
    }

    public List<String> picPathList;
    public Listener listener;
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PicSplicingUtils(Context context, List<String> picPathList) {
        this.picPathList = picPathList;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void drawHorizontalSplicing() {
        draw(true);
    }

    public void drawVerticalSplicing() {
        draw(false);
    }

    private void draw(boolean horizontal) {
        List<String> paths = new ArrayList<>(picPathList);
        executor.execute(() -> {
            String path;
            try {
                path = splice(paths, horizontal);
            } catch (Exception | OutOfMemoryError e) {
                path = null;
            }
            String result = path;
            handler.post(() -> {
                if (listener == null) return;
                if (result != null) {
                    listener.onSuccess(result);
                } else {
                    listener.onFail();
                }
            });
        });
    }

    /**
     * Scales every picture to the smallest height (horizontal) or width (vertical) of the list, capped at
     * MAX_SIDE, draws them one after another and saves the JPEG under FileConstant.SAVE_FILE_DIR.
     * Returns the file path, or null when a picture can't be read or the file can't be written.
     */
    public static String splice(List<String> paths, boolean horizontal) throws Exception {
        if (paths.isEmpty()) return null;
        int[][] sizes = new int[paths.size()][];
        int side = MAX_SIDE;
        for (int i = 0; i < paths.size(); i++) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(paths.get(i), o);
            if (o.outWidth <= 0 || o.outHeight <= 0) return null;
            sizes[i] = new int[]{o.outWidth, o.outHeight};
            side = Math.min(side, horizontal ? o.outHeight : o.outWidth);
        }
        int[] lengths = new int[paths.size()];
        int total = 0;
        for (int i = 0; i < sizes.length; i++) {
            int w = sizes[i][0], h = sizes[i][1];
            lengths[i] = Math.max(1, Math.round(horizontal ? w * side / (float) h : h * side / (float) w));
            total += lengths[i];
        }
        Bitmap out = horizontal ? Bitmap.createBitmap(total, side, Bitmap.Config.ARGB_8888)
                : Bitmap.createBitmap(side, total, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        int offset = 0;
        for (int i = 0; i < paths.size(); i++) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            // Decode no larger than needed: halve while the short side stays above the target.
            int scaled = horizontal ? sizes[i][1] : sizes[i][0];
            o.inSampleSize = 1;
            while (scaled / (o.inSampleSize * 2) >= side) {
                o.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(paths.get(i), o);
            if (bitmap == null) {
                out.recycle();
                return null;
            }
            Rect dst = horizontal ? new Rect(offset, 0, offset + lengths[i], side)
                    : new Rect(0, offset, side, offset + lengths[i]);
            canvas.drawBitmap(bitmap, null, dst, paint);
            bitmap.recycle();
            offset += lengths[i];
        }
        File file = new File(FileConstant.SAVE_FILE_DIR, "splicing/splicing_" + System.currentTimeMillis() + ".jpg");
        return ImageUtils.save(out, file, Bitmap.CompressFormat.JPEG, 90, true) ? file.getAbsolutePath() : null;
    }
}
