/*
 * Splits one chosen picture into a 2x2 or 3x3 grid of tiles and saves the tiles to the album. The
 * decoded picture is kept in srcBitmap, and setType recomputes cropList from it whenever the grid
 * size or the picture changes. showCropList then rebuilds the grid view. Saving is gated by
 * VipUtils, which records each non-VIP save as a use of the trial and refuses once the trial is
 * used.
 */
package com.velnovex.zuji.activities.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.velnovex.zuji.R;
import com.velnovex.zuji.adapter.CropImgAdapter;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.databinding.ActivityImgCropBinding;
import com.velnovex.zuji.utils.GlideEngine;
import com.velnovex.zuji.utils.ToastHelp;
import com.velnovex.zuji.utils.VipUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格切图：选一张图片，按 type x type 切成小图（2 四宫格，3 九宫格），逐张保存到相册。
 */
public class ImgCropActivity extends BaseActivity<ActivityImgCropBinding> {
    /** Pieces per side; also the CropImgAdapter type and the grid's span count. */
    public int type = 3;
    /**
     * Full-size decoded picture; null until a picture is chosen and again after the clean button.
     */
    public Bitmap srcBitmap;
    /**
     * Tiles cut from srcBitmap; setType replaces it with a new list and the clean button empties
     * it.
     */
    public List<Bitmap> cropList = new ArrayList<>();

    public static void actionStart(Activity activity) {
        activity.startActivity(new Intent(activity, ImgCropActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_img_crop;
    }

    @Override
    public void initData() {
        initStatusBar(R.color.white, true);
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvFour.setOnClickListener(v -> setType(2));
        binding.tvNine.setOnClickListener(v -> setType(3));
        binding.tvSelectPic.setOnClickListener(v -> selectPic());
        binding.tvClean.setOnClickListener(v -> {
            srcBitmap = null;
            cropList.clear();
            showCropList();
        });
        binding.tvSavePic.setOnClickListener(v -> savePic());
        // Applies the default grid size so the tabs and the empty state are drawn before any
        // picture is chosen.
        setType(type);
    }

    public void setType(int type) {
        this.type = type;
        binding.tvFour.setSelected(type == 2);
        binding.tvNine.setSelected(type == 3);
        int on = ContextCompat.getColor(this, R.color.main_color);
        int off = ContextCompat.getColor(this, R.color.text_gray);
        binding.tvFour.setTextColor(type == 2 ? on : off);
        binding.tvNine.setTextColor(type == 3 ? on : off);
        // Re-cutting from the source on every change keeps the tiles in step with the selected
        // grid; with no picture the list is simply empty.
        cropList = srcBitmap == null ? new ArrayList<>() : cropImg(srcBitmap, type);
        showCropList();
    }

    public void selectPic() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(new GlideEngine())
                .setMaxSelectNum(1)
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The file at getRealPath is decoded at full size; a null bitmap, from an
                        // empty result or an unreadable file, leaves the previous picture in
                        // place.
                        Bitmap bitmap = result.isEmpty() ? null : BitmapFactory.decodeFile(result.get(0).getRealPath());
                        if (bitmap == null) {
                            ToastUtils.showShort("图片读取失败，请选择其他图片");
                            return;
                        }
                        srcBitmap = bitmap;
                        // Cuts the new picture with the grid size already selected.
                        setType(type);
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.showShort("取消选择");
                    }
                });
    }

    public void showCropList() {
        boolean empty = cropList.isEmpty();
        binding.llEmptyImg.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.rvCropImg.setVisibility(empty ? View.GONE : View.VISIBLE);
        // A new layout manager and adapter on every call, so the span count always follows type.
        binding.rvCropImg.setLayoutManager(new GridLayoutManager(this, type));
        binding.rvCropImg.setAdapter(new CropImgAdapter(cropList, type));
    }

    /**
     * Cuts the picture into n x n equal pieces, row by row; the pixels that don't divide evenly on the
     * right and bottom edges are dropped.
     */
    public static List<Bitmap> cropImg(Bitmap src, int n) {
        List<Bitmap> list = new ArrayList<>();
        // Integer division drops the remainder: a 1000x800 picture with n 3 gives 333x266 tiles,
        // losing 1 column and 2 rows of pixels.
        int w = src.getWidth() / n, h = src.getHeight() / n;
        // A picture narrower or shorter than n pixels yields no tiles, which brings up the empty
        // state.
        if (w < 1 || h < 1) return list;
        for (int row = 0; row < n; row++) {
            for (int col = 0; col < n; col++) {
                // Tiles are added row by row, left to right, matching the order the grid lays them
                // out.
                list.add(Bitmap.createBitmap(src, col * w, row * h, w, h));
            }
        }
        return list;
    }

    public void savePic() {
        if (cropList.isEmpty()) {
            ToastUtils.showShort(R.string.crop_pic_none);
            return;
        }
        // 非VIP且试用次数已用完
        if (VipUtils.isNotVip() && VipUtils.isUseImgCrop()) {
            // When no user is signed in, nothing is shown from here, but the save is still
            // refused.
            if (!VipUtils.isNotLogin(mActivity)) {
                VipUtils.showVipDialog(mActivity);
                ToastHelp.showToast("已无试用次数，开通VIP无限使用");
            }
            return;
        }
        if (VipUtils.isNotVip()) {
            // The trial is recorded before saving, so a save that then fails still uses it up.
            VipUtils.setSpIsUseImgCrop();
        }
        int saved = 0;
        for (Bitmap bitmap : cropList) {
            // save2Album returns null on failure; each tile is counted on its own, so a partial
            // save reports how many made it.
            if (ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG) != null) {
                saved++;
            }
        }
        ToastUtils.showShort(saved == cropList.size() ? "已保存" + saved + "张图片到相册" : "保存失败，已保存" + saved + "张");
    }
}
