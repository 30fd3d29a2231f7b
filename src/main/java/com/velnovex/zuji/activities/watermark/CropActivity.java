/*
 * Crops one picture. initView decodes the source and sizes it to fill the space at its own aspect
 * ratio, with the crop frame view laid over it. save() maps the frame's rectangle from view pixels
 * to bitmap pixels, writes the cut part as JPEG and returns the file's path. If the frame still
 * covers the whole picture, the screen closes with no result.
 */
package com.velnovex.zuji.activities.watermark;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;

import com.velnovex.zuji.R;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.databinding.ActivityCropBinding;
import com.velnovex.zuji.utils.BitmapUtils;
import com.velnovex.zuji.utils.FileUtils;
import com.velnovex.zuji.utils.ToastHelp;

import java.io.File;

/**
 * Crop tool of the picture editor: a frame over the picture picks the part to keep. "完成" writes
 * that part to the external cache and returns its path under "intent_cut_result_path" (request 103).
 */
public class CropActivity extends BaseActivity<ActivityCropBinding> {
    public String imgPath;
    /**
     * Full-size decoded picture that save() cuts from.
     */
    private Bitmap source;

    public static void start(Activity act, String imgPath) {
        Intent intent = new Intent(act, CropActivity.class);
        intent.putExtra("intent_img_path", imgPath);
        act.startActivityForResult(intent, 103);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_crop;
    }

    @Override
    public void initData() {
        initStatusBar(R.color.black, false);
        imgPath = getIntent().getStringExtra("intent_img_path");
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        source = imgPath == null ? null : BitmapFactory.decodeFile(imgPath);
        if (source == null) {
            ToastHelp.showToast("抱歉，暂不支持该图的编辑，请重新选择图片");
            finish();
            return;
        }
        binding.ivPic.setImageBitmap(source);
        // The picture and its frame take the picture's shape, as large as the space allows.
        BitmapUtils.fitInCentre(binding.rlImg, binding.rlLayout, source);
        binding.tvReset.setOnClickListener(v -> binding.viewCut.reset());
        binding.tvSave.setOnClickListener(v -> save());
    }

    private void save() {
        RectF r = binding.viewCut.getCropRect();
        // Scale from view pixels to bitmap pixels: a 4000x3000 picture shown in a 1000x750 view
        // gives sx = sy = 4.
        float sx = 1f * source.getWidth() / binding.viewCut.getWidth();
        float sy = 1f * source.getHeight() / binding.viewCut.getHeight();
        // Offsets are clamped at 0, and sizes to at least 1 and at most the pixels left after the
        // offset, so createBitmap stays inside the source.
        int x = Math.max(0, Math.round(r.left * sx));
        int y = Math.max(0, Math.round(r.top * sy));
        int w = Math.max(1, Math.min(Math.round(r.width() * sx), source.getWidth() - x));
        int h = Math.max(1, Math.min(Math.round(r.height() * sy), source.getHeight() - y));
        // A frame covering the whole picture leaves nothing to cut, so the screen closes without
        // setResult and the caller gets RESULT_CANCELED.
        if (w == source.getWidth() && h == source.getHeight()) {
            finish();
            return;
        }
        // The timestamp in the name keeps successive cuts from overwriting each other.
        File file = FileUtils.getTargetFile("cut_" + System.currentTimeMillis() + ".jpg");
        BitmapUtils.saveBitmap(file.getAbsolutePath(), Bitmap.createBitmap(source, x, y, w, h), Bitmap.CompressFormat.JPEG);
        setResult(RESULT_OK, new Intent().putExtra("intent_cut_result_path", file.getAbsolutePath()));
        finish();
    }
}
