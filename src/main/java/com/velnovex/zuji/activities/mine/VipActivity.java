/*
 * Member purchase screen. A horizontal list of three plans sets selected, which drives the shown
 * price and the plan sent to BillingService.pay. The pay callback's code is reposted as a
 * WXPayEvent and handled by onPayEvent on the main thread. A paid result fetches the user again
 * from SignInService, stores it and posts UserInfoUpdate, which this screen also receives to
 * redraw the user block. The EventBus registration in initData is undone in onDestroy.
 */
package com.velnovex.zuji.activities.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.velnovex.zuji.R;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.databinding.ActivityVipBinding;
import com.velnovex.zuji.databinding.ItemVipMenuBinding;
import com.velnovex.zuji.event.UserInfoUpdate;
import com.velnovex.zuji.event.WXLoginEvent;
import com.velnovex.zuji.event.WXPayEvent;
import com.velnovex.zuji.host.BillingService;
import com.velnovex.zuji.host.SignInService;
import com.velnovex.zuji.utils.ToastHelp;
import com.velnovex.zuji.utils.VipUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Member offer: pick a plan and a pay channel, then pay. The payment result arrives as a
 * WXPayEvent; only a paid result asks the account server for the new VIP state.
 */
public class VipActivity extends BaseActivity<ActivityVipBinding> {
    /** plan names and prices in fen, with the list price shown struck through */
    private static final String[] PLAN_NAMES = {"月度会员", "季度会员", "年度会员"};
    /**
     * Parallel arrays indexed by plan position; they must stay as long as PLAN_NAMES, which
     * getItemCount uses as the count.
     */
    private static final int[] PLAN_PRICES = {1800, 4500, 9800};
    private static final int[] PLAN_LIST_PRICES = {3000, 9000, 36000};
    /**
     * Starts on the last plan, the yearly one.
     */
    private int selected = PLAN_NAMES.length - 1;

    public static void start(Activity activity) {
        // Back to the open offer (e.g. after a login started from it) instead of a second one.
        activity.startActivity(new Intent(activity, VipActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        initStatusBar(R.color.white, true);
        binding.tvTitle.setText("会员中心");
        binding.ivBack.setOnClickListener(v -> finish());
        binding.rvMenu.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rvMenu.setAdapter(new PlanAdapter());
        binding.llWxPay.setOnClickListener(v -> selectChannel(true));
        binding.llAliPay.setOnClickListener(v -> selectChannel(false));
        binding.tvVipAgreement.setOnClickListener(v -> UserAgreementActivity.start(this, UserAgreementActivity.TYPE.USER_AGREEMENT));
        binding.btnPay.setOnClickListener(v -> pay());
        showPrice();
        showUser();
    }

    private void selectChannel(boolean wx) {
        // The two boxes work as a pair; pay() reads only the WeChat box, so anything else counts
        // as "alipay".
        binding.cbWxPay.setChecked(wx);
        binding.cbAliPay.setChecked(!wx);
    }

    private void showPrice() {
        // yuan() turns the price in fen into text: 9800 gives "98".
        binding.tvPrice.setText(yuan(PLAN_PRICES[selected]));
    }

    private void showUser() {
        SPUtils sp = SPUtils.getInstance("sp_name_login");
        // An empty stored uuid means signed out.
        if (TextUtils.isEmpty(sp.getString("sp_user_uuid"))) {
            binding.tvUsername.setText("未登录");
            binding.tvVipInfo.setText("登录后开通会员");
        } else {
            binding.tvUsername.setText(sp.getString("sp_user_nick_name"));
            binding.tvVipInfo.setText(VipUtils.isNotVip() ? "您还未开通会员"
                    : String.format("您的会员%s后过期", sp.getString("sp_user_vip_time_left")));
        }
    }

    private void pay() {
        // Returns early while no user is signed in.
        if (VipUtils.isNotLogin(this)) return;
        String channel = binding.cbWxPay.isChecked() ? "wechat" : "alipay";
        // Enabled again only when a WXPayEvent arrives.
        binding.btnPay.setEnabled(false);
        // The error code from the callback is reposted as an event, so every result goes through
        // onPayEvent on the main thread.
        BillingService.pay(this, channel, PLAN_NAMES[selected], PLAN_PRICES[selected],
                errCode -> EventBus.getDefault().post(new WXPayEvent(errCode)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(WXPayEvent event) {
        binding.btnPay.setEnabled(true);
        // Any code other than ERR_OK, a cancel included, is reported as not completed.
        if (event.getResult() != BillingService.ERR_OK) {
            ToastHelp.showToast("支付未完成");
            binding.tvVipInfo.setText("支付未完成，您当前仍是非会员");
            return;
        }
        String uuid = SPUtils.getInstance("sp_name_login").getString("sp_user_uuid");
        // The new VIP state comes from the server rather than from the plan paid for; on an error
        // the stored user is kept, but UserInfoUpdate is still posted so showUser redraws.
        SignInService.getUserInfo(this, uuid, (user, error) -> {
            if (user != null) LoginActivity.saveUser(user);
            EventBus.getDefault().post(new UserInfoUpdate());
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(WXLoginEvent event) {
        showUser();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoUpdate(UserInfoUpdate event) {
        showUser();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private static String yuan(int fen) {
        // Whole yuan print without decimals, otherwise with two places: 1800 gives "18", 1850
        // gives "18.50".
        return fen % 100 == 0 ? String.valueOf(fen / 100) : String.format("%.2f", fen / 100f);
    }

    private class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_vip_menu, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ItemVipMenuBinding b = holder.b;
            b.tvTitle.setText(PLAN_NAMES[position]);
            b.tvPrice.setText("¥" + yuan(PLAN_PRICES[position]));
            b.tvPrice1.setText("原价¥" + yuan(PLAN_LIST_PRICES[position]));
            // Strike-through is set on every bind because holders are reused.
            b.tvPrice1.getPaint().setStrikeThruText(true);
            b.llItemBg.setSelected(position == selected);
            b.llItemBg.setOnClickListener(v -> {
                // Reads the holder's position at tap time, not the position captured when it was
                // bound.
                selected = holder.getBindingAdapterPosition();
                // Rebinds every item so the previous plan loses its selected state.
                notifyDataSetChanged();
                showPrice();
            });
        }

        @Override
        public int getItemCount() {
            return PLAN_NAMES.length;
        }

        class Holder extends RecyclerView.ViewHolder {
            final ItemVipMenuBinding b;

            Holder(ItemVipMenuBinding b) {
                super(b.getRoot());
                this.b = b;
            }
        }
    }
}
