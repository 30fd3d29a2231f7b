/*
 * The "mine" tab, which shows login and membership state and offers contact, share, policy and
 * about entries. updateUI reads the stored login values and fills the header. It runs on every
 * resume and whenever a UserInfoUpdate event arrives, because the fragment registers with EventBus
 * in onCreate and unregisters in onDestroy. The contact dialog and the share sheet share the
 * commonPopupWindow field, and each opener returns early while either one is showing. Sharing and
 * customer service go through the WeChat SDK with fixed app and link values.
 */
package com.velnovex.zuji.fragment;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velnovex.zuji.R;
import com.velnovex.zuji.activities.mine.AboutUsActivity;
import com.velnovex.zuji.activities.mine.LoginActivity;
import com.velnovex.zuji.activities.mine.UserAgreementActivity;
import com.velnovex.zuji.activities.mine.VipActivity;
import com.velnovex.zuji.base.BaseFragment;
import com.velnovex.zuji.databinding.FragmentMineBinding;
import com.velnovex.zuji.event.UserInfoUpdate;
import com.velnovex.zuji.utils.StatusBarUtils;
import com.velnovex.zuji.utils.WxShareUtils;
import com.velnovex.zuji.widget.CommonPopupWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<FragmentMineBinding> {
    /**
     * Holds whichever popup was opened last. Both dialogs and their button handlers read and
     * dismiss through this field.
     */
    private CommonPopupWindow commonPopupWindow;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate until onDestroy, which is longer than the view, so
        // events can arrive while no binding exists.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoUpdate(UserInfoUpdate event) {
        // Skips the refresh when the binding is null; onResume refreshes the header anyway.
        if (binding != null) updateUI();
    }

    @Override
    public void initData() {
        // Sets the placeholder's height to the status bar height, so the content starts below the
        // status bar.
        ViewGroup.LayoutParams layoutParams = binding.llPlaceholder.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getContext());
        binding.llPlaceholder.setLayoutParams(layoutParams);
        StatusBarUtils.setLightStatusBar(mActivity, true);
    }

    @Override
    public void initView() {
        // Avatar and name open login. updateUI disables both once a user is logged in, so only a
        // guest can tap through.
        binding.ivAvatar.setOnClickListener(v -> LoginActivity.start(getActivity()));

        binding.tvUsername.setOnClickListener(v -> LoginActivity.start(getActivity()));

        binding.llMemberCenter.setOnClickListener(v -> VipActivity.start(getActivity()));

        binding.llWorks.setOnClickListener(v -> {

        });

        binding.llConnectUs.setOnClickListener(v -> showDialog());

        binding.llShareApp.setOnClickListener(v -> showBottomTip());

        binding.llPrivacy.setOnClickListener(v -> UserAgreementActivity.start(mActivity, UserAgreementActivity.TYPE.PRIVACY_POLICY));

        binding.llUserAgreement.setOnClickListener(v -> UserAgreementActivity.start(mActivity, UserAgreementActivity.TYPE.USER_AGREEMENT));

        binding.llAboutUs.setOnClickListener(v -> AboutUsActivity.start(mActivity));
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUI();
    }

    /**
     * The user counts as logged in when the uuid stored in "sp_name_login" is non-empty. A guest
     * gets fixed guest text, the default avatar and a hidden badge. A logged-in user gets the
     * stored nickname, an avatar loaded with Glide, and membership text.
     */
    private void updateUI() {
        SPUtils instance = SPUtils.getInstance("sp_name_login");

        String userUuId = instance.getString("sp_user_uuid");
        boolean isNotLogin = TextUtils.isEmpty(userUuId);
        if (isNotLogin) {
            binding.tvUsername.setEnabled(true);
            binding.ivAvatar.setEnabled(true);
            binding.tvUsername.setText("未登录游客");
            binding.ivAvatar.setImageResource(R.mipmap.ic_user_male);
            binding.tvVipInfo.setText("(非会员)");
            binding.tvVipTime.setText("登录后可开通会员");
            binding.ivVipStatus.setVisibility(View.INVISIBLE);
        } else {
            binding.tvUsername.setEnabled(false);
            binding.ivAvatar.setEnabled(false);
            String nickName = instance.getString("sp_user_nick_name");
            binding.tvUsername.setText(nickName);

            String headImg = instance.getString("sp_user_head_img");
            Glide.with(this)
                    .load(headImg)
                    .into(binding.ivAvatar);

            // With SPUtils, a missing int key reads as -1 and a missing string key reads as an
            // empty string.
            int vipLevel = instance.getInt("sp_user_vip_level");
            String vipTimeLeft = instance.getString("sp_user_vip_time_left");

            // Membership requires a level other than -1 and 0. For example, level 2 gives member
            // text with the remaining time, while level 0 or a missing level gives non-member
            // text.
            boolean isVip = false;
            if (vipLevel != -1) {
                if (vipLevel != 0) {
                    isVip = true;
                }
            }

            if (isVip) {
                binding.tvVipInfo.setText("(会员)");
                binding.tvVipTime.setText(String.format("您的会员%s后过期", vipTimeLeft));
            } else {
                binding.tvVipInfo.setText("(非会员)");
                binding.tvVipTime.setText("您还未开通会员");
            }

            // The badge uses a separate test, level > 0. For levels 1 and up, this agrees with
            // isVip.
            binding.ivVipStatus.setVisibility(vipLevel > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Shows the centred contact dialog with a half-dimmed background; tapping outside it closes
     * it.
     */
    public void showDialog() {
        if (commonPopupWindow != null && commonPopupWindow.isShowing()) return;

        commonPopupWindow = new CommonPopupWindow.Builder(mActivity)
                .setView(R.layout.connect_us_dialog)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new ConnectUsDialog())
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.CenterPopAnim)
                .create();
        commonPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Wires the dialog's buttons. "Start consultation" opens WeChat customer service and then
     * closes the dialog; cancel only closes it.
     */
    public class ConnectUsDialog implements CommonPopupWindow.ViewInterface {

        @Override
        public void getChildView(View view, int layoutResId) {
            view.findViewById(R.id.tv_start_consultation).setOnClickListener(v -> {
                openCustomerService();
                commonPopupWindow.dismiss();
            });
            view.findViewById(R.id.tv_cancel).setOnClickListener(v -> commonPopupWindow.dismiss());
        }
    }

    /**
     * Reads the corp id and service URL from the default SPUtils store and falls back to built-in
     * constants when a stored value is empty. It then sends an open-customer-service request
     * through a WeChat API instance created for the app id.
     */
    private void openCustomerService() {
        StringBuilder csIdBuilder = new StringBuilder(SPUtils.getInstance().getString("key_cs_id"));
        StringBuilder csUrlBuilder = new StringBuilder(SPUtils.getInstance().getString("key_cs_url"));
        String corpId = !TextUtils.isEmpty(csIdBuilder) ? csIdBuilder.toString() : "YOUR_CORP_ID";
        String url = !TextUtils.isEmpty(csUrlBuilder) ? csUrlBuilder.toString()
                : "https://work.weixin.qq.com/kfid/YOUR_KF_ID";

        IWXAPI wxApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
        final WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = corpId;
        req.url = url;
        wxApi.sendReq(req);
    }

    /**
     * The same show-once guard as showDialog; this sheet spans the full width, wraps its height
     * and is anchored to the bottom.
     */
    public void showBottomTip() {
        if (commonPopupWindow != null && commonPopupWindow.isShowing()) return;
        commonPopupWindow = new CommonPopupWindow.Builder(mActivity)
                .setView(R.layout.bottom_dialog_share)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new BottomShareTipDialog())
                .setOutsideTouchable(true)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.CenterPopAnim)
                .create();
        commonPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public class BottomShareTipDialog implements CommonPopupWindow.ViewInterface {

        @Override
        public void getChildView(View view, int layoutResId) {
            // The two share buttons differ only in the last argument: true (Moments) here, false
            // (chat) for tv_wechat.
            view.findViewById(R.id.tv_friend_circle).setOnClickListener(v -> {
                Resources resources = getResources();
                // The share thumbnail is decoded from resources on every tap.
                Bitmap bmp = BitmapFactory.decodeResource(resources, R.mipmap.ic_app_share);
                WxShareUtils.shareWeb(mActivity, "YOUR_WECHAT_APP_ID", "https://sj.qq.com/appdetail/com.velnovex.zuji", getString(R.string.app_name), "哇喔！我发现了好棒的应用，好东西要第一时间和您分享呢。", bmp, true);
                commonPopupWindow.dismiss();
            });
            view.findViewById(R.id.tv_wechat).setOnClickListener(v -> {
                Resources resources = getResources();
                Bitmap bmp = BitmapFactory.decodeResource(resources, R.mipmap.ic_app_share);
                WxShareUtils.shareWeb(mActivity, "YOUR_WECHAT_APP_ID", "https://sj.qq.com/appdetail/com.velnovex.zuji", getString(R.string.app_name), "哇喔！我发现了好棒的应用，好东西要第一时间和您分享呢。", bmp, false);
                commonPopupWindow.dismiss();
            });
            // Copies the share sentence followed by the store link as a single string, then
            // confirms with a long toast.
            view.findViewById(R.id.tv_copy_link).setOnClickListener(v -> {
                ClipboardUtils.copyText("哇喔！我发现了好棒的应用，好东西要第一时间和您分享呢。https://sj.qq.com/appdetail/com.velnovex.zuji");
                ToastUtils.showLong("已复制分享链接到剪切板");
                commonPopupWindow.dismiss();
            });
            view.findViewById(R.id.tv_share_cancel).setOnClickListener(v -> commonPopupWindow.dismiss());
        }
    }

    /**
     * Pairs with the registration in onCreate, so no events are delivered after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
