/*
 * Shared helpers for the editor tests: build PNG pictures in the app cache, click list rows,
 * synthesize drag gestures, render a view to a bitmap and count the pixels that differ between two
 * bitmaps. Every helper that touches the UI advances the main looper 300 ms through idle, so
 * layout and posted work keep pace with the synthetic clicks and touches.
 */
package com.velnovex.zuji.activities.watermark;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Finger, eye and picture for the picture editor's tests. */
final class EditorTestUtil {
    /**
     * Only static helpers; no instances.
     */
    private EditorTestUtil() {
    }

    /** A 320x240 picture of 4 px colour stripes (so a mosaic changes it), or a white one. */
    static File picture(String name, boolean striped) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // A stripe starts every 8 px and is 4 px wide, with white gaps between. x=0 gives red, x=8
        // blue (8 % 16 is 8), and x=16 red again. When striped is false the loop never runs and
        // the picture stays white.
        for (int x = 0; striped && x < 320; x += 8) {
            paint.setColor(x % 16 == 0 ? Color.RED : Color.BLUE);
            canvas.drawRect(x, 0, x + 4, 240, paint);
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static void clickRow(RecyclerView list, int position) {
        // Scrolls first because findViewHolderForAdapterPosition returns null for a row that is
        // not laid out.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    static void drag(View view, float x1, float y1, float x2, float y2) {
        idle();
        long t = SystemClock.uptimeMillis();
        // Ten moves 10 ms apart on the event clock end at the target, and the release follows at
        // 120 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x2, y2, 0));
        idle();
    }

    /** A drag on the picture of the shape screen, in the picture's coordinates. */
    static void dragOver(ShapeActivity shape, float x1, float y1, float x2, float y2) {
        View layer = shape.binding.shapeView;
        // The layer's left and top within its parent shift picture coordinates before the drag is
        // sent to rlImg.
        float dx = layer.getLeft(), dy = layer.getTop();
        drag(shape.binding.rlImg, x1 + dx, y1 + dy, x2 + dx, y2 + dy);
    }

    static Bitmap render(View view) {
        idle();
        // The view must already have a non-zero size, since createBitmap throws for a zero width
        // or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Pixels that differ by more than JPEG noise; a size change counts as everything changed. */
    static int changed(Bitmap a, Bitmap b) {
        // MAX_VALUE makes callers' "more than N changed" checks pass when a tool changes the
        // picture size.
        if (a.getWidth() != b.getWidth() || a.getHeight() != b.getHeight()) return Integer.MAX_VALUE;
        int[] p = new int[a.getWidth() * a.getHeight()], q = new int[p.length];
        a.getPixels(p, 0, a.getWidth(), 0, 0, a.getWidth(), a.getHeight());
        b.getPixels(q, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        int n = 0;
        for (int i = 0; i < p.length; i++) {
            // The four absolute channel differences are summed and must exceed 60: a change of 20
            // in each colour channel sums to exactly 60 and is not counted.
            if (Math.abs(Color.red(p[i]) - Color.red(q[i])) + Math.abs(Color.green(p[i]) - Color.green(q[i]))
                    + Math.abs(Color.blue(p[i]) - Color.blue(q[i])) + Math.abs(Color.alpha(p[i]) - Color.alpha(q[i])) > 60) n++;
        }
        return n;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
