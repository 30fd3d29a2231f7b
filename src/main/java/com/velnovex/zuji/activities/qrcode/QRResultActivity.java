/*
 * Shows the QR code built from the type and text passed to start(), and acts as the hub for four
 * editor screens: colour, caption text, logo and background. Each editor receives the current
 * QrInfoBean, and on RESULT_OK the bean it returns replaces the current one before the preview and
 * caption are drawn again. The temp logo and background files are deleted when the screen opens,
 * so a new code starts without images left from an earlier session. Saving to the album is gated
 * through VipUtils: a non-VIP user gets one save, which is recorded before it is written.
 */
package com.velnovex.zuji.activities.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnovex.zuji.R;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.constant.FileConstant;
import com.velnovex.zuji.databinding.ActivityQrresultBinding;
import com.velnovex.zuji.model.QrInfoBean;
import com.velnovex.zuji.utils.QrCodeUtils;
import com.velnovex.zuji.utils.ToastHelp;
import com.velnovex.zuji.utils.VipUtils;

public class QRResultActivity extends BaseActivity<ActivityQrresultBinding> {
    /**
     * A default of 1 matches the fallback used when the intent has no type extra.
     */
    public int qrType = 1;
    public QrInfoBean qrInfoBean;

    public Bitmap bitmap;
    public String qrContents;

    public static void start(Activity activity, int type, String contents) {
        Intent intent = new Intent(activity, QRResultActivity.class);
        intent.putExtra("intent_qr_result_type", type);
        intent.putExtra("intent_qr_result_contents", contents);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrresult;
    }

    @Override
    public void initData() {
        initStatusBar(R.color.white_color_f5f5f5, false);
        // Both temp images are cleared here, before any editor can write them, so leftovers from
        // an earlier code never show up in this one.
        FileUtils.delete(FileConstant.QR_LOGO_TEMP);
        FileUtils.delete(FileConstant.QR_BG_TEMP);

        qrType = getIntent().getIntExtra("intent_qr_result_type", 1);
        qrContents = getIntent().getStringExtra("intent_qr_result_contents");

        // The bean is built only once; after that, results from the editors replace it as a whole
        // rather than editing it.
        qrInfoBean = new QrInfoBean(qrType, qrContents);
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvSavePic.setOnClickListener(v -> toSave());

        binding.tvColor.setOnClickListener(v -> {
            // 二维码颜色
            Intent intent = new Intent(this, QRColorActivity.class);
            intent.putExtra("intent_qr_color_bean", qrInfoBean);
            startActivityForResult(intent, 101);
        });
        binding.tvAddText.setOnClickListener(v -> {
            // 添加文字
            Intent intent = new Intent(this, QRAddTextActivity.class);
            intent.putExtra("intent_text_qr_bean", qrInfoBean);
            startActivityForResult(intent, 102);
        });
        binding.tvLogo.setOnClickListener(v -> {
            // 中间logo
            Intent intent = new Intent(this, QRLogoActivity.class);
            intent.putExtra("intent_qr_logo_bean", qrInfoBean);
            startActivityForResult(intent, 103);
        });
        binding.tvBg.setOnClickListener(v -> {
            // 背景图
            Intent intent = new Intent(this, QRBgActivity.class);
            intent.putExtra("intent_qr_bg_bean", qrInfoBean);
            startActivityForResult(intent, 104);
        });

        binding.tvContent.setText(qrInfoBean.getContents());

        createQrCode();
    }

    public final void toSave() {
        // 保存文字的二维码，文字的图片替换bitmap
        if (!TextUtils.isEmpty(qrInfoBean.getCodeText())) {
            // With a caption set, the saved image is a capture of the llTest view rather than the
            // bare code bitmap; without a caption, the last rendered bitmap is saved.
            bitmap = QrCodeUtils.getViewBitmap(binding.llTest);
        }


        // Case trace: a non-VIP user who has already saved is stopped here and never reaches the
        // album save. A non-VIP user on their first save goes to the else branch, is marked as
        // used, and the save goes ahead. A VIP user skips both checks and saves.
        if (VipUtils.isNotVip() && VipUtils.isUseQrCode()) {
            // 免费用户，已经使用了一次
            if (VipUtils.isNotLogin(mActivity)) {    // 未登录
                // If the user is not logged in, the method returns without showing the VIP dialog.
                return;
            }
            VipUtils.showVipDialog(mActivity);
            ToastHelp.showToast("已无试用次数，开通VIP无限使用");
            return;
        } else {
            if (VipUtils.isNotVip() && !VipUtils.isUseQrCode()) {
                // The free use is recorded before the save itself, so a save that fails still
                // counts as the one trial.
                VipUtils.setSpIsUseQrCode();
            }
        }
        ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
        ToastUtils.showShort("已保存到相册");
    }

    public final void createQrCode() {
        bitmap = QrCodeUtils.createCodeBitmap(this, qrInfoBean);
        binding.ivQrCode.setImageBitmap(bitmap);

        // Caption styling is applied only when text is set; a cleared caption clears the preview. parseColor throws
        // IllegalArgumentException for a colour string it cannot read.
        if (!TextUtils.isEmpty(qrInfoBean.getCodeText())) {
            binding.tvInfo.setText(qrInfoBean.getCodeText());
            binding.tvInfo.setTextSize(qrInfoBean.getCodeTextSize());
            // The stored size is passed as it is to setTextSize.
            binding.tvInfo.setTextColor(Color.parseColor(qrInfoBean.getCodeTextColor()));
        } else {
            binding.tvInfo.setText("");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so backing out of an editor keeps the current
        // bean.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // All four request codes are handled the same way: the bean under
                // "intent_result_qr_bean" replaces the current one and the code is rendered again.
                case 101:
                case 102:
                case 103:
                case 104:
                    qrInfoBean = data.getParcelableExtra("intent_result_qr_bean");
                    createQrCode();
                    break;
            }
        }
    }
}
