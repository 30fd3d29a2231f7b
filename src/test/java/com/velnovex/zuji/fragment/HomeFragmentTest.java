/*
 * Starts MainActivity under Robolectric, takes the home fragment from the nav host's primary
 * navigation fragment, and checks which screen each home tile starts. The album-map tile is gated
 * by all-files access. PhonePermissions fakes the system's answers, and the tests drive the
 * explanation popup and then check the toast and the next started intent for a grant, a refusal
 * and a permanent refusal. Started intents are read from the shadow activity's queue, and each
 * read consumes one. The last test switches the bottom navigation tabs.
 */
package com.velnovex.zuji.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.velnovex.zuji.MainActivity;
import com.velnovex.zuji.R;
import com.velnovex.zuji.Toasts;
import com.velnovex.zuji.activities.common.AlbumMapActivity;
import com.velnovex.zuji.activities.common.CameraActivity;
import com.velnovex.zuji.activities.common.LightUpMapActivity;
import com.velnovex.zuji.activities.crop.ImgCropActivity;
import com.velnovex.zuji.activities.qrcode.QRCodeActivity;
import com.velnovex.zuji.activities.splicing.SplicingActivity;
import com.velnovex.zuji.activities.watermark.WatermarkActivity;
import com.velnovex.zuji.database.AppDatabase;
import com.velnovex.zuji.fragment.other.FootprintFragment;
import com.velnovex.zuji.host.PhonePermissions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private MainActivity activity;
    private HomeFragment home;

    @Before
    public void setUp() {
        // setup runs create, start and resume. The idle that follows lets navigation attach the
        // home fragment before shown reads it.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        home = (HomeFragment) shown();
    }

    @After
    public void tearDown() {
        // The database is closed only if something opened it, so the next test starts without a
        // static instance.
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
    }

    private static void idle() {
        // idleFor moves the main looper clock forward 300 ms and runs everything posted within
        // that time, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private Fragment shown() {
        // The nav host's child manager holds the current destination as its primary navigation
        // fragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The next screen the app started, past the system's permission dialogs. */
    private Intent nextScreen() {
        Intent next;
        // The loop pulls intents until one is not a permission request, or until the queue is
        // empty, when it returns null.
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next;
    }

    private String opens(View tile) {
        tile.performClick();
        idle();
        // This read does not skip permission requests, so opens is only used for tiles that need
        // no permission or after access has been granted.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        return next.getComponent().getClassName();
    }

    @Test
    public void eachTileOpensItsScreen() {
        assertEquals(LightUpMapActivity.class.getName(), opens(home.binding.rlLightUpMap));
        assertEquals(CameraActivity.class.getName(), opens(home.binding.llWatermarkCamera));
        assertEquals(QRCodeActivity.class.getName(), opens(home.binding.llCreateQrCode));
        assertEquals(WatermarkActivity.class.getName(), opens(home.binding.llPicEdit));
        assertEquals(SplicingActivity.class.getName(), opens(home.binding.llPicSplicing));
        assertEquals(ImgCropActivity.class.getName(), opens(home.binding.llPicCrop));
        PhonePermissions.allFilesAccess(true);
        assertEquals(AlbumMapActivity.class.getName(), opens(home.binding.rlAlbumMap));
        // a picture to watermark is picked first
        assertTrue(opens(home.binding.llPicAddWatermark).startsWith("com.luck.picture.lib"));
    }

    @Test
    public void albumMapAsksForAllFilesAccessThenOpens() {
        // Without all-files access the tile shows an explanation popup first. Refusing it only
        // shows a toast and starts nothing.
        PhonePermissions.allFilesAccess(false);
        home.binding.rlAlbumMap.performClick();
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tvRefuse).performClick();
        idle();
        assertEquals("未获取权限该功能将无法正常使用", Toasts.latest());
        assertNull(shadowOf(activity).getNextStartedActivity());

        home.binding.rlAlbumMap.performClick();
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvAgree).performClick();
        idle();
        // After the popup is accepted, the all-files page and then the permission dialog are
        // answered, and the album map must follow. nextScreen skips the permission request
        // intents.
        PhonePermissions.answerAllFilesPage(activity, true);
        idle();
        PhonePermissions.answerDialog(activity, true);
        idle();
        assertEquals(AlbumMapActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void refusedAllFilesAccessSendsToSettingsOnTheNextTry() {
        PhonePermissions.allFilesAccess(false);
        home.binding.rlAlbumMap.performClick();
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvAgree).performClick();
        idle();
        PhonePermissions.answerAllFilesPage(activity, false);
        idle();
        PhonePermissions.answerDialog(activity, false, true);
        idle();
        // a permanent refusal: the code's message, then the settings page; album map stays closed
        assertEquals("请给予读写权限，否则功能将无法正常使用", Toasts.latest());
        Intent next;
        // The rest of the queue is drained, and every intent in it must have no component, so no
        // app screen such as the album map was started.
        while ((next = nextScreen()) != null) {
            assertNull(next.getComponent());
        }
        // On the next try, accepting the popup goes straight to the app's system settings page
        // with a toast instead of asking again.
        home.binding.rlAlbumMap.performClick();
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvAgree).performClick();
        idle();
        assertEquals("您已拒绝该权限申请，请给予权限后再继续使用!", Toasts.latest());
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextScreen().getAction());
    }

    @Test
    public void footprintAndMineTabsSwitch() {
        // Setting the selected item navigates just as a tap on the tab would.
        activity.binding.navView.setSelectedItemId(R.id.navigation_footprint);
        idle();
        assertTrue(shown() instanceof FootprintFragment);
        activity.binding.navView.setSelectedItemId(R.id.navigation_me);
        idle();
        assertTrue(shown() instanceof MineFragment);
        activity.binding.navView.setSelectedItemId(R.id.navigation_home);
        idle();
        assertTrue(shown() instanceof HomeFragment);
        // The nav controller's current destination must agree with the fragment shown.
        assertEquals(R.id.navigation_home, Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main).getCurrentDestination().getId());
    }
}
