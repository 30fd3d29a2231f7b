/*
 * Robolectric tests for the VIP purchase screen, driven by the login values in the preference
 * store. Each test writes or produces a login and builds the screen through a controller. It then
 * taps plan, payment method and pay, idles the main looper, and checks the screen text, toasts,
 * stored VIP level and pay button. tearDown pauses, stops and destroys that controller, so every
 * test must assign it.
 */
package com.velnovex.zuji.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.velnovex.zuji.MineTestUtil;
import com.velnovex.zuji.Toasts;
import com.velnovex.zuji.R;
import com.velnovex.zuji.event.WXPayEvent;
import com.velnovex.zuji.host.BillingService;
import com.velnovex.zuji.utils.VipUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {
    private ActivityController<VipActivity> controller;

    @Before
    public void setUp() {
        MineTestUtil.clearStores();
    }

    @After
    public void tearDown() {
        // Runs even after a failed assertion; a test that never assigned controller would fail
        // here with a NullPointerException.
        controller.pause().stop().destroy();
    }

    @Test
    public void payingLeavesTheUserNotVipAndTheScreenSaysSo() {
        SPUtils sp = SPUtils.getInstance("sp_name_login");
        sp.put("sp_user_uuid", "u1");
        sp.put("sp_user_nick_name", "小明");
        // The uuid counts as logged in, and level 0 keeps the user non-VIP.
        sp.put("sp_user_vip_level", 0);
        controller = Robolectric.buildActivity(VipActivity.class).setup();
        VipActivity vip = controller.get();
        assertEquals("小明", vip.binding.tvUsername.getText().toString());

        // pick the monthly plan and Alipay, then pay
        vip.binding.rvMenu.measure(0, 0);
        vip.binding.rvMenu.layout(0, 0, 1000, 400);
        vip.binding.rvMenu.getChildAt(0).performClick();
        // Tapping the first child selects that plan, and the price field shows 18.
        assertEquals("18", vip.binding.tvPrice.getText().toString());
        vip.binding.llAliPay.performClick();
        assertTrue(vip.binding.cbAliPay.isChecked());
        assertFalse(vip.binding.cbWxPay.isChecked());
        // The work behind the click finishes only after the idle. The checks then expect an
        // unfinished payment to leave level 0, show a toast, and re-enable the button.
        vip.binding.btnPay.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("支付未完成，您当前仍是非会员", vip.binding.tvVipInfo.getText().toString());
        assertEquals("支付未完成", Toasts.latest());
        assertEquals(0, sp.getInt("sp_user_vip_level"));
        assertTrue(VipUtils.isNotVip());
        assertTrue("can try again", vip.binding.btnPay.isEnabled());
    }

    /** A paid answer (only a test can give one) still takes the VIP state from the account server. */
    @Test
    public void aPaidAnswerTakesTheVipStateFromTheAccountServer() {
        // Login is tapped with the agreement box checked. The idle lets it complete and store a
        // uuid, which the last assertion confirms.
        ActivityController<LoginActivity> lc = Robolectric.buildActivity(LoginActivity.class).setup();
        lc.get().binding.cbAgree.setChecked(true);
        lc.get().binding.btnLogin.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        lc.pause().stop().destroy();
        controller = Robolectric.buildActivity(VipActivity.class).setup();
        VipActivity vip = controller.get();

        // Posted on the default EventBus while the screen is alive, so the screen's subscriber
        // receives it. The idle runs whatever the screen does in response.
        EventBus.getDefault().post(new WXPayEvent(BillingService.ERR_OK));
        shadowOf(Looper.getMainLooper()).idle();
        // Despite the success code, the screen shows the not-yet-member text and the user stays
        // non-VIP.
        assertEquals("您还未开通会员", vip.binding.tvVipInfo.getText().toString());
        assertTrue(VipUtils.isNotVip());
        assertFalse(SPUtils.getInstance("sp_name_login").getString("sp_user_uuid").isEmpty());
    }

    @Test
    public void payingWhileLoggedOutAsksForLoginFirst() {
        controller = Robolectric.buildActivity(VipActivity.class).setup();
        VipActivity vip = controller.get();
        // With an empty store, the name field shows the logged-out label.
        assertEquals("未登录", vip.binding.tvUsername.getText().toString());
        vip.binding.btnPay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The login dialog, identified by bt_2, appears instead of an order, and the pay button
        // stays enabled.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.bt_2) != null);
        assertTrue("no order was placed", vip.binding.btnPay.isEnabled());
    }
}
