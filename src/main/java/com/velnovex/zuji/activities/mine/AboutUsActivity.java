/*
 * Shows the app name and version, and the sign-in state read from the "sp_name_login" preferences
 * that LoginActivity.saveUser writes.
 */
package com.velnovex.zuji.activities.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.velnovex.zuji.R;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.databinding.ActivityAboutUsBinding;

/**
 * App name and version, and whether a user is signed in.
 */
public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AboutUsActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        initStatusBar(R.color.white, true);
        binding.tvTitle.setText("关于我们");
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvAppName.setText(R.string.app_name);
        // Version name of the installed package, prefixed with "V".
        binding.tvVersion.setText("V" + AppUtils.getAppVersionName());
        SPUtils sp = SPUtils.getInstance("sp_name_login");
        // An empty stored uuid counts as signed out; otherwise the stored nickname is shown.
        binding.tvLoginStatus.setText(TextUtils.isEmpty(sp.getString("sp_user_uuid"))
                ? "未登录" : "已登录：" + sp.getString("sp_user_nick_name"));
    }
}
