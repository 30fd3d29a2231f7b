/*
 * Shows one legal text chosen by the TYPE passed at start. The enum carries the title and the
 * asset file name, and only the constant's name travels in the intent.
 */
package com.velnovex.zuji.activities.mine;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ResourceUtils;
import com.velnovex.zuji.R;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.databinding.ActivityUserAgreementBinding;

/**
 * Shows the privacy policy or the user agreement, read as plain text from assets.
 */
public class UserAgreementActivity extends BaseActivity<ActivityUserAgreementBinding> {
    private static final String EXTRA_TYPE = "extra_type";

    /**
     * Each constant pairs the title shown with the asset file loaded into the text view.
     */
    public enum TYPE {
        PRIVACY_POLICY("隐私政策", "privacy_policy.txt"),
        USER_AGREEMENT("用户协议", "user_agreement.txt");

        final String title;
        final String asset;

        TYPE(String title, String asset) {
            this.title = title;
            this.asset = asset;
        }
    }

    public static void start(Activity activity, TYPE type) {
        // Passes the constant's name so initView can map it back with valueOf.
        activity.startActivity(new Intent(activity, UserAgreementActivity.class).putExtra(EXTRA_TYPE, type.name()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        initStatusBar(R.color.white, true);
        String name = getIntent().getStringExtra(EXTRA_TYPE);
        // Without the extra, the screen falls back to the user agreement.
        TYPE type = name == null ? TYPE.USER_AGREEMENT : TYPE.valueOf(name);
        binding.tvTitle.setText(type.title);
        // The whole asset is loaded as one string before it is shown.
        binding.tvContent.setText(ResourceUtils.readAssets2String(type.asset));
        binding.ivBack.setOnClickListener(v -> finish());
    }
}
