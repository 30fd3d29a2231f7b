/*
 * Runs VipUtils' one-free-use gate and its dialogs on a plain AppCompatActivity;
 * MineTestUtil.clearStores resets stored state before each test. takePicGate repeats the camera
 * gate. For a non-VIP, the first call records the use with setSpIsUseCamera and passes; later
 * calls fail and, when the user is logged in, show the VIP dialog. Login state and VIP level are
 * the sp_user_uuid and sp_user_vip_level entries of the sp_name_login preferences, which the tests
 * write directly. Dialogs are fetched with ShadowDialog.getLatestDialog, and the last two tests
 * cover the rating offer shown by isShowLike.
 */
package com.velnovex.zuji.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.velnovex.zuji.MineTestUtil;
import com.velnovex.zuji.R;
import com.velnovex.zuji.activities.mine.LoginActivity;
import com.velnovex.zuji.activities.mine.VipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The trial gate as the feature screens run it (CameraFragment.takePic, QRResultActivity save):
 * one free use, then the login dialog (logged out) or the VIP dialog (logged in, not VIP).
 */
@RunWith(RobolectricTestRunner.class)
public class VipUtilsTest {
    private ActivityController<AppCompatActivity> controller;
    private Activity act;

    @Before
    public void setUp() {
        MineTestUtil.clearStores();
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        act = controller.get();
    }

    @After
    public void tearDown() {
        // Takes the Activity down through its lifecycle so it does not outlive the test.
        controller.pause().stop().destroy();
    }

    /** CameraFragment.takePic's gate; true when the shot may be taken. */
    private boolean takePicGate() {
        // This gate itself shows only the VIP dialog, so the login dialog seen when logged out
        // must come from isNotLogin(act).
        if (VipUtils.isNotVip() && VipUtils.isUseCamera()) {
            if (!VipUtils.isNotLogin(act)) {
                VipUtils.showVipDialog(act);
            }
            return false;
        } else if (VipUtils.isNotVip() && !VipUtils.isUseCamera()) {
            VipUtils.setSpIsUseCamera();
        }
        return true;
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Idling runs what the click posted, such as dismissing the dialog or starting an
        // Activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutFirstUseIsFreeThenLoginDialogLeadsToLoginAndTheOffer() {
        assertTrue(takePicGate());
        // The free use shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());

        assertFalse(takePicGate());
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        assertEquals("请先登录账号", text(login, R.id.tv_content));
        // bt_2 on the login dialog closes it and starts LoginActivity.
        click(login, R.id.bt_2);
        assertFalse(login.isShowing());

        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<LoginActivity> lc = Robolectric.buildActivity(LoginActivity.class, next).setup();
        lc.get().binding.cbAgree.setChecked(true);
        lc.get().binding.btnLogin.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // signed in from a used-up trial, not VIP: on to the member offer
        assertEquals(VipActivity.class.getName(), shadowOf(lc.get()).getNextStartedActivity().getComponent().getClassName());
        lc.pause().stop().destroy();

        // Signing in does not restore the trial.
        assertFalse("still one free use only", takePicGate());
        // findViewById would fail on a missing view, so this checks that the latest dialog is the
        // VIP one, with btn_ok.
        assertEquals(R.id.btn_ok, ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).getId());
    }

    @Test
    public void loggedInNotVipGetsTheVipDialogWhoseOkOpensTheOffer() {
        // A stored uuid means logged in, and level 0 means not VIP.
        SPUtils.getInstance("sp_name_login").put("sp_user_uuid", "u1");
        SPUtils.getInstance("sp_name_login").put("sp_user_vip_level", 0);
        assertTrue(takePicGate());
        // On the second try the trial is spent and the user is logged in, so the VIP dialog shows.
        assertFalse(takePicGate());

        Dialog vip = ShadowDialog.getLatestDialog();
        click(vip, R.id.btn_close);
        assertFalse(vip.isShowing());
        // Closing the VIP dialog starts nothing.
        assertNull(shadowOf(act).getNextStartedActivity());

        assertFalse(takePicGate());
        vip = ShadowDialog.getLatestDialog();
        click(vip, R.id.btn_ok);
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(VipActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<VipActivity> vc = Robolectric.buildActivity(VipActivity.class, next).setup();
        // Not yet a member, with three offers listed.
        assertEquals("您还未开通会员", vc.get().binding.tvVipInfo.getText().toString());
        assertEquals(3, vc.get().binding.rvMenu.getAdapter().getItemCount());
        vc.pause().stop().destroy();
    }

    @Test
    public void vipLevelsOtherThanZeroAndMissingPassTheGateWithoutSpendingTheTrial() {
        // A missing level and level 0 both count as not VIP; any other level, here 2, passes.
        assertTrue("no level stored", VipUtils.isNotVip());
        SPUtils.getInstance("sp_name_login").put("sp_user_vip_level", 0);
        assertTrue(VipUtils.isNotVip());
        SPUtils.getInstance("sp_name_login").put("sp_user_vip_level", 2);
        assertFalse(VipUtils.isNotVip());
        assertTrue(takePicGate());
        assertTrue(takePicGate());
        // A VIP passes the gate without spending the trial.
        assertFalse(VipUtils.isUseCamera());
    }

    @Test
    public void ratingOfferOpensTheMarketAndGivesOneMoreAlbumMapUse() {
        // Marks the album-map trial as used before the rating offer is shown.
        VipUtils.setSpIsUseMapAlbum();
        assertTrue(VipUtils.isShowLike(act));
        Dialog like = ShadowDialog.getLatestDialog();
        assertEquals("新用户特享", text(like, R.id.tv_title));
        // The offer cannot be dismissed by back or by an outside touch; one of its buttons must be
        // chosen.
        assertFalse(shadowOf(like).isCancelable());
        // bt_2 accepts: a market link to the app's own package opens, and the album-map trial is
        // given back.
        click(like, R.id.bt_2);

        Intent market = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.velnovex.zuji", market.getDataString());
        assertFalse(VipUtils.isUseMapAlbum());
        // The offer is shown once; a second call returns false.
        assertFalse("asked once only", VipUtils.isShowLike(act));
    }

    @Test
    public void decliningTheRatingOfferWhileLoggedOutShowsTheLoginDialog() {
        assertTrue(VipUtils.isShowLike(act));
        Dialog like = ShadowDialog.getLatestDialog();
        // bt_1 declines. Since the user is logged out, the login dialog comes up, and SP_IS_LIKED
        // is still stored in the default preferences.
        click(like, R.id.bt_1);
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login != like && login.isShowing());
        assertEquals("请先登录账号", text(login, R.id.tv_content));
        assertTrue(SPUtils.getInstance().getBoolean(VipUtils.SP_IS_LIKED));
    }
}
