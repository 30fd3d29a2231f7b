/*
 * Lets the user pixelate parts of a picture by dragging over it. initView decodes the picture,
 * builds a pixelated copy of the whole of it, and sets up a stroke paint whose shader samples that
 * copy. Touch events add to the newest Path in paths and paint into work, the copy that ivPic
 * shows. Undo and redo move strokes between paths and redoPaths, and redraw then rebuilds work
 * from source by replaying paths in order. The listeners that touch this state are attached only
 * after the picture has decoded.
 */
package com.velnovex.zuji.activities.watermark;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.velnovex.zuji.R;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.databinding.ActivityMosaicBinding;
import com.velnovex.zuji.utils.BitmapUtils;
import com.velnovex.zuji.utils.FileUtils;
import com.velnovex.zuji.utils.ToastHelp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Mosaic tool of the picture editor: a finger drag pixelates the picture under it. "完成" writes the
 * result to the external cache and returns its path under "intent_mosaic_result_path" (request 101).
 */
public class MosaicActivity extends BaseActivity<ActivityMosaicBinding> {
    /**
     * Read from the launch intent in initData; if it is null, initView closes the screen without
     * decoding anything.
     */
    public String imgPath;
    /**
     * The decoded picture, never drawn on; redraw copies it back into work to start over.
     */
    private Bitmap source;
    /**
     * Mutable ARGB_8888 copy shown in ivPic. Every stroke lands here, and save writes it out.
     */
    private Bitmap work;
    private Paint mosaicPaint;
    /**
     * Strokes in the order drawn, in picture pixel coordinates; replaying them in this order over
     * source rebuilds work.
     */
    private final List<Path> paths = new ArrayList<>();
    /**
     * Strokes taken off by undo, newest last; a new stroke clears it.
     */
    private final List<Path> redoPaths = new ArrayList<>();
    /**
     * Previous touch point in picture pixels, so that each move draws only the segment since then.
     */
    private float[] last;

    public static void start(Activity act, String imgPath) {
        Intent intent = new Intent(act, MosaicActivity.class);
        intent.putExtra("intent_img_path", imgPath);
        act.startActivityForResult(intent, 101);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mosaic;
    }

    @Override
    public void initData() {
        initStatusBar(R.color.black, false);
        imgPath = getIntent().getStringExtra("intent_img_path");
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        source = imgPath == null ? null : BitmapFactory.decodeFile(imgPath);
        if (source == null) {
            ToastHelp.showToast("抱歉，暂不支持该图的编辑，请重新选择图片");
            finish();
            return;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        // The whole picture pixelated once, in blocks of 1/40 of its long side; strokes paint
        // it in through a shader.
        int block = Math.max(4, Math.max(w, h) / 40);
        // A 4000×3000 picture gets a block of 100 and a 40×30 small copy, and scaling that copy
        // back up without filtering turns each of its pixels into a 100×100 square. A 100×80
        // picture gets the minimum block of 4 and a 25×20 copy. Math.max(1, …) keeps a very thin
        // side from shrinking to zero.
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, w / block), Math.max(1, h / block), false);
        Bitmap mosaic = Bitmap.createScaledBitmap(small, w, h, false);
        mosaicPaint = new Paint();
        mosaicPaint.setStyle(Paint.Style.STROKE);
        mosaicPaint.setStrokeCap(Paint.Cap.ROUND);
        mosaicPaint.setStrokeJoin(Paint.Join.ROUND);
        // Three blocks wide, so 300 pixels in the 4000-pixel example.
        mosaicPaint.setStrokeWidth(block * 3);
        // The shader is exactly the size of work and is not offset, so a stroke shows the mosaic
        // pixels that lie at the same positions as the picture under the finger.
        mosaicPaint.setShader(new BitmapShader(mosaic, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // A separate copy is needed because undo restores from source, which must stay untouched.
        work = source.copy(Bitmap.Config.ARGB_8888, true);
        binding.ivPic.setImageBitmap(work);
        binding.ivPic.setOnTouchListener(this::onTouchPic);
        binding.ivUndo.setOnClickListener(v -> moveLast(paths, redoPaths));
        binding.ivRedo.setOnClickListener(v -> moveLast(redoPaths, paths));
        binding.tvSave.setOnClickListener(v -> save());
    }

    private boolean onTouchPic(View v, MotionEvent event) {
        // From view to picture pixels through the inverse of the fit-centre matrix.
        float[] p = {event.getX(), event.getY()};
        Matrix inverse = new Matrix();
        binding.ivPic.getImageMatrix().invert(inverse);
        inverse.mapPoints(p);
        Canvas canvas = new Canvas(work);
        // A down starts a new Path. The lineTo to the same point lets a single tap paint a round
        // dot, and clearing redoPaths ends what could be redone.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Path path = new Path();
            path.moveTo(p[0], p[1]);
            path.lineTo(p[0], p[1]);
            paths.add(path);
            redoPaths.clear();
            canvas.drawPath(path, mosaicPaint);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && last != null && !paths.isEmpty()) {
            paths.get(paths.size() - 1).lineTo(p[0], p[1]);
            canvas.drawLine(last[0], last[1], p[0], p[1], mosaicPaint);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // The finished stroke drawn as one path, as undo and redo draw it.
            redraw();
        }
        // Stored after every action, so the next move starts from this point.
        last = p;
        binding.ivPic.invalidate();
        // Returning true keeps the rest of the gesture coming to this listener.
        return true;
    }

    /**
     * Shared by undo and redo: it moves the newest path from one list to the other and rebuilds
     * work, and does nothing when from is empty.
     */
    private void moveLast(List<Path> from, List<Path> to) {
        if (from.isEmpty()) return;
        to.add(from.remove(from.size() - 1));
        redraw();
    }

    /**
     * Resets work to the untouched picture and replays every remaining stroke in order, which is
     * how an undone stroke disappears.
     */
    private void redraw() {
        Canvas canvas = new Canvas(work);
        canvas.drawBitmap(source, 0, 0, null);
        for (Path path : paths) {
            canvas.drawPath(path, mosaicPaint);
        }
        binding.ivPic.invalidate();
    }

    /**
     * With no strokes it closes without setting a result. Otherwise the JPEG is named by the
     * current time in milliseconds, and its absolute path is returned to the caller.
     */
    private void save() {
        if (paths.isEmpty()) {
            finish();
            return;
        }
        File file = FileUtils.getTargetFile("mosaic_" + System.currentTimeMillis() + ".jpg");
        BitmapUtils.saveBitmap(file.getAbsolutePath(), work, Bitmap.CompressFormat.JPEG);
        setResult(RESULT_OK, new Intent().putExtra("intent_mosaic_result_path", file.getAbsolutePath()));
        finish();
    }
}
