/*
 * Signs the user in through SignInService once the agreement box is ticked. The returned user is
 * stored by saveUser, and then WXLoginEvent and UserInfoUpdate are posted so open screens can
 * refresh. The toVip flag passed at start decides whether a user who is not VIP goes on to
 * VipActivity.
 */
package com.velnovex.zuji.activities.mine;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.velnovex.zuji.R;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.databinding.ActivityLoginBinding;
import com.velnovex.zuji.event.UserInfoUpdate;
import com.velnovex.zuji.event.WXLoginEvent;
import com.velnovex.zuji.host.SignInService;
import com.velnovex.zuji.utils.ToastHelp;
import com.velnovex.zuji.utils.VipUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat sign-in. Allowed only with the agreement box ticked; the signed-in user is written to
 * the "sp_name_login" store that MineFragment and VipUtils read.
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    private static final String EXTRA_TO_VIP = "extra_to_vip";
    /**
     * Read once in initData from the start intent.
     */
    private boolean toVip;

    public static void start(Activity activity) {
        start(activity, false);
    }

    /**
     * @param toVip true when a used-up trial asked for the login: a user who is not VIP goes on to
     *              the member offer after signing in
     */
    public static void start(Activity activity, boolean toVip) {
        activity.startActivity(new Intent(activity, LoginActivity.class).putExtra(EXTRA_TO_VIP, toVip));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        toVip = getIntent().getBooleanExtra(EXTRA_TO_VIP, false);
    }

    @Override
    public void initView() {
        initStatusBar(R.color.white, true);
        binding.tvTitle.setText("登录");
        binding.ivBack.setOnClickListener(v -> finish());
        binding.btnPrivacy2.setOnClickListener(v -> UserAgreementActivity.start(this, UserAgreementActivity.TYPE.USER_AGREEMENT));
        binding.btnPrivacy4.setOnClickListener(v -> UserAgreementActivity.start(this, UserAgreementActivity.TYPE.PRIVACY_POLICY));
        binding.btnLogin.setOnClickListener(v -> login());
    }

    private void login() {
        if (!binding.cbAgree.isChecked()) {
            ToastHelp.showToast("请先阅读并同意《用户协议》和《隐私政策》");
            return;
        }
        // Disabled while the request is pending so repeated taps start no further sign-ins; the
        // callback enables it again.
        binding.btnLogin.setEnabled(false);
        SignInService.signIn(this, (user, error) -> {
            // The callback may arrive after the screen began closing; then no views are touched.
            if (isFinishing()) return;
            binding.btnLogin.setEnabled(true);
            if (user == null) {
                ToastHelp.showToast("登录失败：" + error);
                return;
            }
            saveUser(user);
            // Posted only after saveUser, so subscribers reading the store find the new user.
            EventBus.getDefault().post(new WXLoginEvent());
            EventBus.getDefault().post(new UserInfoUpdate());
            ToastHelp.showToast("登录成功");
            if (toVip && VipUtils.isNotVip()) {
                // Started before finish(), so the member offer opens in place of this screen.
                VipActivity.start(this);
            }
            finish();
        });
    }

    /**
     * Also called by VipActivity after a payment; each field overwrites the earlier value under
     * the same key.
     */
    public static void saveUser(SignInService.User user) {
        SPUtils sp = SPUtils.getInstance("sp_name_login");
        sp.put("sp_user_uuid", user.uuid);
        sp.put("sp_user_nick_name", user.nickName);
        sp.put("sp_user_head_img", user.headImg);
        sp.put("sp_user_vip_level", user.vipLevel);
        sp.put("sp_user_vip_time_left", user.vipTimeLeft);
    }
}
