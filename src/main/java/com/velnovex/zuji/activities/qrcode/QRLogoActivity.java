/*
 * Lets the user choose a logo for the centre of the QR code and previews the result before
 * returning it. Each choice only changes the image stored at FileConstant.QR_LOGO_TEMP: choosing
 * "none" deletes it, a built-in icon or a gallery picture is written over it as PNG, and
 * createQrCode then renders the preview again from the received bean. The bean itself is never
 * modified here, and Save hands it back unchanged to the caller under "intent_result_qr_bean".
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
import com.velnovex.zuji.databinding.ActivityQrlogoBinding;
import com.velnovex.zuji.model.QrInfoBean;
import com.velnovex.zuji.utils.GlideEngine;
import com.velnovex.zuji.utils.QrCodeUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class QRLogoActivity extends BaseActivity<ActivityQrlogoBinding> {

    /**
     * Normally the last rendered preview, but selectPic briefly stores the picked gallery image
     * here before createQrCode overwrites it.
     */
    public Bitmap bitmap;

    public QrInfoBean qrInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrlogo;
    }

    @Override
    public void initData() {
        initStatusBar(R.color.white_color_f5f5f5, false);
        // The key must match the one QRResultActivity uses when it opens this screen.
        qrInfoBean = getIntent().getParcelableExtra("intent_qr_logo_bean");

        createQrCode();
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(v -> finish());

        binding.llSelNone.setOnClickListener(v -> {
            // "None" is chosen by removing the shared temp logo file, not by changing the bean, so
            // the next render has no logo image on disk.
            FileUtils.delete(FileConstant.QR_LOGO_TEMP);
            createQrCode();
        });
        binding.llSelCustom.setOnClickListener(v -> selectPic());
        binding.llSelWechat.setOnClickListener(v -> {
            // Each built-in icon is decoded from its drawable and saved over the same temp file,
            // replacing any earlier choice; the five icon handlers differ only in the drawable.
            ImageUtils.save(BitmapFactory.decodeResource(getResources(), R.drawable.icon_wechat), FileConstant.QR_LOGO_TEMP, Bitmap.CompressFormat.PNG);
            createQrCode();
        });
        binding.llSelAlipay.setOnClickListener(v -> {
            ImageUtils.save(BitmapFactory.decodeResource(getResources(), R.drawable.icon_alipay), FileConstant.QR_LOGO_TEMP, Bitmap.CompressFormat.PNG);
            createQrCode();
        });
        binding.llSelTaobao.setOnClickListener(v -> {
            ImageUtils.save(BitmapFactory.decodeResource(getResources(), R.drawable.icon_taobao), FileConstant.QR_LOGO_TEMP, Bitmap.CompressFormat.PNG);
            createQrCode();
        });
        binding.llSelQq.setOnClickListener(v -> {
            ImageUtils.save(BitmapFactory.decodeResource(getResources(), R.drawable.icon_qq), FileConstant.QR_LOGO_TEMP, Bitmap.CompressFormat.PNG);
            createQrCode();
        });
        binding.llSelSina.setOnClickListener(v -> {
            ImageUtils.save(BitmapFactory.decodeResource(getResources(), R.drawable.icon_wb), FileConstant.QR_LOGO_TEMP, Bitmap.CompressFormat.PNG);
            createQrCode();
        });

        // The result carries the same bean that came in, because the logo choice lives only in the
        // temp file; the caller reads it back by the "intent_result_qr_bean" key.
        binding.tvSave.setOnClickListener(v -> {
            Intent intent = new Intent(QRLogoActivity.this, QRResultActivity.class);
            intent.putExtra("intent_result_qr_bean", qrInfoBean);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    public final void createQrCode() {
        bitmap = QrCodeUtils.createCodeBitmap(this, qrInfoBean);
        binding.ivQrCode.setImageBitmap(bitmap);
    }

    public final void selectPic() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(new GlideEngine())
                .setMaxSelectNum(1)
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        Uri uri = PictureMimeType.isContent(result.get(0).getPath()) ? Uri.parse(result.get(0).getPath()) : Uri.fromFile(new File(result.get(0).getRealPath()));
                        try {
                            //将图片转换为bitmap
                            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                            ImageUtils.save(bitmap, FileConstant.QR_LOGO_TEMP, Bitmap.CompressFormat.PNG);
                            createQrCode();
                        } catch (IOException e) {
                            // On a read failure the temp file and the preview are left as they
                            // were, and the user is asked to pick another image.
                            e.printStackTrace();
                            ToastUtils.showShort("图片读取失败，请选择其他图片");
                        }
                    }

                    // Cancelling leaves the current logo and preview unchanged.
                    @Override
                    public void onCancel() {

                    }
                });
    }
}
