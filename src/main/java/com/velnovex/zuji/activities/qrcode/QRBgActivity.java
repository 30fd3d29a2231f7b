/*
 * Chooses a background image for a QR code and shows a live preview. The bean received under
 * "intent_qr_bg_bean" is never changed here. Every choice instead deletes or overwrites the shared
 * file FileConstant.QR_BG_TEMP and then calls createQrCode to render the bean again and show it.
 * Preset logos come from app resources and custom images from the gallery picker; each is passed
 * through QrCodeUtils.getSpecifiedSizeBitmap and stored as PNG. Saving hands the same bean back
 * under "intent_result_qr_bean", so the chosen background is carried only by the temp file.
 */
package com.velnovex.zuji.activities.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.velnovex.zuji.R;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.constant.FileConstant;
import com.velnovex.zuji.databinding.ActivityQrbgBinding;
import com.velnovex.zuji.model.QrInfoBean;
import com.velnovex.zuji.utils.GlideEngine;
import com.velnovex.zuji.utils.QrCodeUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

//二维码背景
public class QRBgActivity extends BaseActivity<ActivityQrbgBinding> {
    public QrInfoBean qrInfoBean;
    /**
     * Last bitmap put into ivQrCode; each createQrCode call replaces it.
     */
    public Bitmap bitmap;

    @Override
    public void initData() {
        initStatusBar(R.color.main_color, false);
        qrInfoBean = getIntent().getParcelableExtra("intent_qr_bg_bean");
        // The preview is drawn as soon as the bean is read, before any option is picked.
        createQrCode();
    }

    @Override
    public void initView() {
        // Going back sets no result, but any temp file written or deleted below stays as it is.
        binding.ivBack.setOnClickListener(v -> finish());
        // 无背景 直接删除临时文件
        binding.llSelNone.setOnClickListener(v -> {
            FileUtils.delete(FileConstant.QR_BG_TEMP);
            createQrCode();
        });
        binding.llSelCustom.setOnClickListener(v -> {
            selectPic();
        });
        binding.llSelWechat.setOnClickListener(v -> {
            // Each preset repeats the same steps with a different resource: decode it, scale it,
            // overwrite the temp file as PNG, then redraw.
            ImageUtils.save(QrCodeUtils.getSpecifiedSizeBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.qr_logo_wechat)), FileConstant.QR_BG_TEMP, Bitmap.CompressFormat.PNG);
            createQrCode();
        });
        binding.llSelAlipay.setOnClickListener(v -> {
            ImageUtils.save(QrCodeUtils.getSpecifiedSizeBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.qr_logo_alipay)), FileConstant.QR_BG_TEMP, Bitmap.CompressFormat.PNG);
            createQrCode();
        });
        binding.llSelTaobao.setOnClickListener(v -> {
            ImageUtils.save(QrCodeUtils.getSpecifiedSizeBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.qr_logo_taobao)), FileConstant.QR_BG_TEMP, Bitmap.CompressFormat.PNG);
            createQrCode();
        });
        binding.llSelQq.setOnClickListener(v -> {
            ImageUtils.save(QrCodeUtils.getSpecifiedSizeBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.qr_logo_qq)), FileConstant.QR_BG_TEMP, Bitmap.CompressFormat.PNG);
            createQrCode();
        });
        binding.llSelSina.setOnClickListener(v -> {
            ImageUtils.save(QrCodeUtils.getSpecifiedSizeBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.qr_logo_weibo)), FileConstant.QR_BG_TEMP, Bitmap.CompressFormat.PNG);
            createQrCode();
        });
        // 保存并返回二维码页面
        binding.tvSave.setOnClickListener(v -> {
            // Saving sets RESULT_OK even when no option was tapped, returning the bean as it came
            // in.
            Intent resultIntent = new Intent(QRBgActivity.this, QRResultActivity.class);
            resultIntent.putExtra("intent_result_qr_bean", qrInfoBean);
            setResult(RESULT_OK, resultIntent);
            finish();
        });
    }

    /**
     * Renders the bean with QrCodeUtils.createCodeBitmap, keeps the bitmap in the field and shows
     * it in ivQrCode; it is called after every change to the temp file.
     */
    private void createQrCode() {
        bitmap = QrCodeUtils.createCodeBitmap(this, qrInfoBean);
        binding.ivQrCode.setImageBitmap(bitmap);
    }

    /**
     * 打开相册选择背景图片
     */
    private void selectPic() {
        // Opens the image gallery for at most one picture, with no camera entry, loading
        // thumbnails through GlideEngine; the pick arrives asynchronously in onResult.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(new GlideEngine())
                .setMaxSelectNum(1)
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only one image can be picked, so only the first item is read. A content
                        // path is parsed as a Uri; below Android 10 the path is a file.
                        Uri uri = PictureMimeType.isContent(result.get(0).getPath()) ? Uri.parse(result.get(0).getPath()) : Uri.fromFile(new File(result.get(0).getRealPath()));
                        try {
                            // Here bitmap holds the picked image until createQrCode replaces it
                            // with the rendered code. If loading fails, the user is told, and both
                            // the temp file and the preview stay as they were.
                            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                            ImageUtils.save(QrCodeUtils.getSpecifiedSizeBitmap(bitmap), FileConstant.QR_BG_TEMP, Bitmap.CompressFormat.PNG);
                            createQrCode();
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("图片读取失败，请选择其他图片");
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrbg;
    }
}
