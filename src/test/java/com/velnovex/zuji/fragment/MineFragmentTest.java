/*
 * Hosts MineFragment in a bare AppCompatActivity after MineTestUtil.clearStores empties the
 * stores. Checks the logged-out profile, the login flow, and the screens and popups reachable from
 * the tab. Screens the fragment starts are read from the host's started-intent queue and built by
 * open, which records each controller in started so closeScreens can tear them all down. Login
 * results are checked in the "sp_name_login" SPUtils store and in the fragment's views, which must
 * update while the fragment stays in place.
 */
package com.velnovex.zuji.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.velnovex.zuji.R;
import com.velnovex.zuji.activities.mine.AboutUsActivity;
import com.velnovex.zuji.activities.mine.LoginActivity;
import com.velnovex.zuji.activities.mine.UserAgreementActivity;
import com.velnovex.zuji.activities.mine.VipActivity;

import com.velnovex.zuji.MineTestUtil;
import com.velnovex.zuji.Toasts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * Holds every controller built here, host included, in the order they were started.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    private AppCompatActivity host;
    private MineFragment mine;

    @Before
    public void showMineTab() {
        MineTestUtil.clearStores();
        host = track(Robolectric.buildActivity(AppCompatActivity.class).setup()).get();
        mine = new MineFragment();
        // commitNow attaches the fragment at once, so its binding exists before any test reads it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
    }

    /** Screens are destroyed after each test, so none stays registered with EventBus. */
    @After
    public void closeScreens() {
        // Each controller is taken through pause, stop and destroy in order, the lifecycle
        // sequence after a resumed setup.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    private <C extends ActivityController<?>> C track(C controller) {
        started.add(controller);
        return controller;
    }

    /**
     * The intent is checked against the expected class before the screen is built, so a wrong
     * screen fails here with its class name.
     */
    private <T extends Activity> T open(Class<T> cls, Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // The screen is built from the captured intent, so it receives the extras the fragment put
        // on it.
        return track(Robolectric.buildActivity(cls, next).setup()).get();
    }

    @Test
    public void showsLoggedOutProfile() {
        assertEquals("未登录游客", mine.binding.tvUsername.getText().toString());
        assertEquals("(非会员)", mine.binding.tvVipInfo.getText().toString());
        // Invisible, not gone, so the badge keeps its space in the layout.
        assertEquals(View.INVISIBLE, mine.binding.ivVipStatus.getVisibility());
        assertTrue(mine.binding.ivAvatar.isEnabled());
    }

    @Test
    public void loginWritesTheUserAndMineShowsIt() {
        mine.binding.ivAvatar.performClick();
        LoginActivity login = open(LoginActivity.class, host);
        // The agreement box is ticked first. Without it, login is refused.
        login.binding.cbAgree.setChecked(true);
        login.binding.btnLogin.performClick();
        // Idling the main looper lets the login result reach the fragment's views before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(login.isFinishing());
        SPUtils sp = SPUtils.getInstance("sp_name_login");
        assertFalse(sp.getString("sp_user_uuid").isEmpty());
        assertEquals(0, sp.getInt("sp_user_vip_level"));
        assertEquals(sp.getString("sp_user_nick_name"), mine.binding.tvUsername.getText().toString());
        // The name view is disabled after login, so tapping it no longer opens the login screen.
        assertFalse(mine.binding.tvUsername.isEnabled());
        assertEquals("(非会员)", mine.binding.tvVipInfo.getText().toString());
        assertEquals("您还未开通会员", mine.binding.tvVipTime.getText().toString());
        assertNull("a plain login does not go on to the member offer", shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginIsRefusedWithoutTheAgreementTicked() {
        // While logged out, the name view opens login just as the avatar does.
        mine.binding.tvUsername.performClick();
        LoginActivity login = open(LoginActivity.class, host);
        login.binding.btnLogin.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A refused login leaves the screen open and writes no user id, and the fragment still
        // shows the guest name.
        assertFalse(login.isFinishing());
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", Toasts.latest());
        assertTrue(SPUtils.getInstance("sp_name_login").getString("sp_user_uuid").isEmpty());
        assertEquals("未登录游客", mine.binding.tvUsername.getText().toString());
    }

    @Test
    public void memberCentrePrivacyAgreementAndAboutOpenWithContent() {
        mine.binding.llMemberCenter.performClick();
        VipActivity vip = open(VipActivity.class, host);
        // The member screen is expected to list three options with a price text of 98.
        assertEquals(3, vip.binding.rvMenu.getAdapter().getItemCount());
        assertEquals("98", vip.binding.tvPrice.getText().toString());

        mine.binding.llPrivacy.performClick();
        // Privacy policy and user agreement open the same activity class, told apart here by title
        // and leading content.
        UserAgreementActivity privacy = open(UserAgreementActivity.class, host);
        assertEquals("隐私政策", privacy.binding.tvTitle.getText().toString());
        assertTrue(privacy.binding.tvContent.getText().toString().startsWith("足迹地图隐私政策"));

        mine.binding.llUserAgreement.performClick();
        UserAgreementActivity agreement = open(UserAgreementActivity.class, host);
        assertEquals("用户协议", agreement.binding.tvTitle.getText().toString());
        assertTrue(agreement.binding.tvContent.getText().toString().startsWith("足迹地图用户协议"));

        mine.binding.llAboutUs.performClick();
        AboutUsActivity about = open(AboutUsActivity.class, host);
        assertEquals(host.getString(R.string.app_name), about.binding.tvAppName.getText().toString());
        assertEquals("V1.6.0", about.binding.tvVersion.getText().toString());
        assertEquals("未登录", about.binding.tvLoginStatus.getText().toString());
    }

    @Test
    public void shareAndContactWithoutWeChatEndInItsNotInstalledPath() {
        // Sharing to the friend circle without the messaging app installed gives a toast and
        // closes the share popup.
        mine.binding.llShareApp.performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        share.getContentView().findViewById(R.id.tv_friend_circle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您还没有安装微信", Toasts.latest());
        assertFalse(share.isShowing());

        mine.binding.llShareApp.performClick();
        share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Copy link puts text ending in the app's store link on the clipboard and closes the
        // popup.
        share.getContentView().findViewById(R.id.tv_copy_link).performClick();
        ClipboardManager cm = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(cm.getPrimaryClip().getItemAt(0).getText().toString().endsWith("https://sj.qq.com/appdetail/com.velnovex.zuji"));
        assertFalse(share.isShowing());

        mine.binding.llConnectUs.performClick();
        PopupWindow contact = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(contact.isShowing());
        // After the consultation button closes the popup, the host window's alpha must be back at
        // 1.
        contact.getContentView().findViewById(R.id.tv_start_consultation).performClick();
        assertFalse(contact.isShowing());
        assertEquals(1f, host.getWindow().getAttributes().alpha, 0f);
    }
}
