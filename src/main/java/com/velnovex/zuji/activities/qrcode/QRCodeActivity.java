/*
 * Menu page with three entries that open the text, contact-card and URL QR code creators, each
 * started through that activity's own static helper; back simply finishes.
 */
package com.velnovex.zuji.activities.qrcode;

import android.app.Activity;
import android.content.Intent;

import com.velnovex.zuji.R;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.databinding.ActivityQrcodeBinding;

//二维码生成二级页面
public class QRCodeActivity extends BaseActivity<ActivityQrcodeBinding> {

    /**
     * Starts this menu from the given activity without expecting a result.
     */
    public static void actionStart(Activity activity) {
        activity.startActivity(new Intent(activity, QRCodeActivity.class));
    }

    @Override
    public void initData() {
        initStatusBar(R.color.main_color, false);
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        // 文字
        binding.tvText.setOnClickListener(v -> QRTextActivity.start(this));
        // 名片
        binding.tvCard.setOnClickListener(v -> QRCardActivity.start(this));
        // 网址
        binding.tvUrl.setOnClickListener(v -> QRUrlActivity.start(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode;
    }
}
