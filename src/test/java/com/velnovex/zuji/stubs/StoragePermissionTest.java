package com.velnovex.zuji.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.velnovex.zuji.R;
import com.velnovex.zuji.Toasts;
import com.velnovex.zuji.activities.qrcode.QRCardActivity;
import com.velnovex.zuji.activities.qrcode.QRResultActivity;
import com.velnovex.zuji.host.PhonePermissions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** XXPermissions stand-in through the business-card creator: all-files access asked on its settings page. */
@RunWith(RobolectricTestRunner.class)
public class StoragePermissionTest {
    private QRCardActivity card;

    @Before
    public void setUp() {
        PhonePermissions.allFilesAccess(false);
        card = Robolectric.buildActivity(QRCardActivity.class).setup().get();
    }

    /** Create, agree to the tip: the app asks XXPermissions, which opens the all-files page. */
    private void createAndAgree() {
        card.findViewById(R.id.tv_create_code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        card.commonPopupWindow.getContentView().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String nextStarted() {
        Intent next = shadowOf(card).getNextStartedActivity();
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    @Test
    public void grantedOnTheSettingsPageTheCodeIsMade() {
        createAndAgree();
        PhonePermissions.answerAllFilesPage(card, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(QRResultActivity.class.getName(), nextStarted()); // the latest one started
    }

    @Test
    public void deniedNoCodeThenTheNextTryOpensTheAppSettings() {
        createAndAgree();
        PhonePermissions.answerAllFilesPage(card, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, nextStarted()); // no code after it
        assertNull(nextStarted());

        createAndAgree();
        assertEquals("您已拒绝该权限申请，请给予权限后再继续使用!", Toasts.latest());
        Intent settings = shadowOf(card).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + card.getPackageName(), settings.getDataString());
    }
}
