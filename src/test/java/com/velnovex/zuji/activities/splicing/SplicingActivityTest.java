/*
 * Drives the long-picture splicing screen end to end under Robolectric with native graphics. A
 * picker driver seeds three solid-colour photos, and each test opens the activity and picks,
 * reorders, removes or clears pictures. It then makes the long picture from the type popup and
 * decodes the saved file. Colours are judged by which channel leads in a small patch rather than
 * by exact pixels. The tests also cover the storage popup in front of the picker and the trial,
 * login and VIP gates, whose state lives in SPUtils stores cleared before each test. lastToast
 * idles the main looper so posted work settles before each check.
 */
package com.velnovex.zuji.activities.splicing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.velnovex.zuji.R;
import com.velnovex.zuji.Toasts;
import com.velnovex.zuji.host.PhonePermissions;
import com.velnovex.zuji.host.PickerDriver;
import com.velnovex.zuji.utils.VipUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplicingActivityTest {
    /**
     * Values returned by hue, matching the order of the red, green and blue bytes in a pixel.
     */
    private static final int RED = 0, GREEN = 1, BLUE = 2;
    /**
     * Installed fresh for every test in setUp and closed in tearDown.
     */
    private PickerDriver picker;
    private File red, green, blue;

    @Before
    public void setUp() throws Exception {
        // SPUtils keeps its stores between tests: start as a new, logged-out, non-VIP user.
        SPUtils.getInstance(VipUtils.SP_INSTANCE_IS_USE).clear();
        SPUtils.getInstance("sp_name_login").clear();
        // Granted by default so a click opens the picker directly; the storage test withdraws it
        // to reach the notice popup.
        PhonePermissions.allFilesAccess(true);
        picker = PickerDriver.install();
        // Each photo has one clearly leading channel: 0xc01010 has red 192 against 16 for green
        // and blue, so hue reports RED for it.
        red = picker.addPhoto(0xc01010);
        green = picker.addPhoto(0x10c010);
        blue = picker.addPhoto(0x1010c0);
    }

    @After
    public void tearDown() {
        picker.close();
    }

    @Test
    public void threePicturesSpliceIntoOneLongPictureBothWays() throws Exception {
        // A VIP level in the login store lets splicing run past the trial, which this test needs
        // because it splices twice.
        vip();
        SplicingActivity a = pickThree();
        assertEquals(View.VISIBLE, a.binding.rvPic.getVisibility());
        assertEquals(View.GONE, a.binding.llSelectPic.getVisibility());
        assertEquals(3, a.binding.rvPic.getAdapter().getItemCount());

        // The asserted 320x720 fits three 320x240 pictures stacked, so their centres fall at y
        // 120, 360 and 600.
        Bitmap v = splice(a, false);
        assertEquals(320, v.getWidth());
        assertEquals(720, v.getHeight());
        assertEquals(Arrays.asList(RED, GREEN, BLUE), Arrays.asList(hue(v, 160, 120), hue(v, 160, 360), hue(v, 160, 600)));

        // 960 wide is three 320-wide pictures side by side, so the sampled centres are x 160, 480
        // and 800.
        Bitmap h = splice(a, true);
        assertEquals(960, h.getWidth());
        assertEquals(240, h.getHeight());
        assertEquals(Arrays.asList(RED, GREEN, BLUE), Arrays.asList(hue(h, 160, 120), hue(h, 480, 120), hue(h, 800, 120)));
        // the popup opens again on the last choice
        a.binding.tvSplicing.performClick();
        assertTrue(((android.widget.RadioButton) popup(a).findViewById(R.id.rbHorizontal)).isChecked());
    }

    @Test
    public void draggedAndRemovedPicturesChangeTheLongPicture() throws Exception {
        vip();
        SplicingActivity a = pickThree();
        // drag the first picture by its handle over the second, then the third
        drag(a.binding.rvPic, 0, 1, 2);
        // Carrying index 0 over 1 and then 2 moves red to the end: red, green, blue becomes green,
        // red, blue, then green, blue, red.
        assertEquals(paths(green, blue, red), a.picPathList);
        Bitmap moved = splice(a, false);
        assertEquals(Arrays.asList(GREEN, BLUE, RED), Arrays.asList(hue(moved, 160, 120), hue(moved, 160, 360), hue(moved, 160, 600)));

        // the moved row's remove button removes the picture it shows, not the one first bound there
        a.binding.rvPic.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_clear).performClick();
        assertEquals("该图片已被移除", lastToast());
        assertEquals(paths(green, blue), a.picPathList);
        Bitmap removed = splice(a, false);
        // Two 240-tall pictures remain, so the stacked height is 480.
        assertEquals(480, removed.getHeight());
        assertEquals(Arrays.asList(GREEN, BLUE), Arrays.asList(hue(removed, 160, 120), hue(removed, 160, 360)));
    }

    @Test
    public void addAppendsClearEmptiesAndOnePictureIsRefused() throws Exception {
        SplicingActivity a = pickThree();
        a.binding.ivAddPic.performClick();
        // Picking red again appends a second copy at the end; duplicates are kept.
        picker.pick(a, 0);
        assertEquals(paths(red, green, blue, red), a.picPathList);

        a.binding.ivClear.performClick();
        // Clearing asks for confirmation first; the positive button confirms it, and the idle lets
        // the list and visibility updates run.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.picPathList.isEmpty());
        assertEquals(View.VISIBLE, a.binding.llSelectPic.getVisibility());
        assertEquals(View.GONE, a.binding.rvPic.getVisibility());

        a.binding.llSelectPic.performClick();
        picker.pick(a, 2);
        // After the clear, the list holds only the newly picked blue picture.
        assertEquals(paths(blue), a.picPathList);
        a.binding.tvSplicing.performClick();
        assertEquals("拼接的图片不得少于2张", lastToast());
        // One picture is refused before any popup is built, so the field stays null.
        assertNull(a.commonPopupWindow);
    }

    @Test
    public void storagePopupGatesThePicker() throws Exception {
        PhonePermissions.allFilesAccess(false);
        SplicingActivity a = Robolectric.buildActivity(SplicingActivity.class).setup().get();
        a.binding.llSelectPic.performClick();
        assertEquals(a.getString(R.string.noticePermissionTip),
                ((android.widget.TextView) popup(a).findViewById(R.id.tvNotice)).getText().toString());
        popup(a).findViewById(R.id.tvCancel).performClick();
        assertEquals("未获取权限该功能将无法正常使用", lastToast());
        // Cancelling the notice leaves no picker started.
        assertNull(picker.openStartedPicker(a));

        a.binding.llSelectPic.performClick();
        // Confirming leads to the all-files settings page; granting there lets the picker open,
        // and picks in the order 1, 0 are kept as green, red.
        popup(a).findViewById(R.id.tvSure).performClick();
        PhonePermissions.answerAllFilesPage(a, true);
        picker.pick(a, 1, 0);
        assertEquals(paths(green, red), a.picPathList);
    }

    @Test
    public void trialIsUsedEvenByAFailedSpliceThenTheGateHolds() throws Exception {
        SplicingActivity a = pickThree();
        // Without the green file the splice fails, yet the trial still counts as used.
        assertTrue(green.delete());
        a.binding.tvSplicing.performClick();
        popup(a).findViewById(R.id.tvCreatePic).performClick();
        // The picture is made off the main thread, so the test polls until the failure toast
        // appears.
        PickerDriver.waitUntil(() -> "生成长图失败，请替换其他图片再试".equals(lastToast()));
        assertFalse(a.commonPopupWindow.isShowing());
        assertTrue(VipUtils.isUseImgSplicing());

        // logged out: the login dialog, no picture made
        a.binding.tvSplicing.performClick();
        // Drops earlier toasts so a stale failure toast cannot satisfy the checks that follow.
        ShadowToast.reset();
        popup(a).findViewById(R.id.tvCreatePic).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        assertNotNull(login.findViewById(R.id.bt_2));
        login.dismiss();
        // logged in, not VIP: the VIP dialog and its toast
        SPUtils.getInstance("sp_name_login").put("sp_user_uuid", "u-1");
        popup(a).findViewById(R.id.tvCreatePic).performClick();
        assertEquals("已无试用次数，开通VIP无限使用", lastToast());
        assertTrue(ShadowDialog.getLatestDialog() != login && ShadowDialog.getLatestDialog().isShowing());
        // Gives any background save a second; no scanned path proves that no picture was written.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }

    private SplicingActivity pickThree() throws Exception {
        // Opens the screen and picks all three photos in red, green, blue order.
        SplicingActivity a = Robolectric.buildActivity(SplicingActivity.class).setup().get();
        a.binding.llSelectPic.performClick();
        picker.pick(a, 0, 1, 2);
        assertEquals(paths(red, green, blue), a.picPathList);
        return a;
    }

    private static void vip() {
        SPUtils.getInstance("sp_name_login").put("sp_user_vip_level", 1);
    }

    private static View popup(SplicingActivity a) {
        // Fails fast if the popup is not showing before its content is used.
        assertTrue(a.commonPopupWindow.isShowing());
        return a.commonPopupWindow.getContentView();
    }

    /** Makes the long picture from the type popup; returns the saved file, which was also scanned. */
    private static Bitmap splice(SplicingActivity a, boolean horizontal) throws Exception {
        a.binding.tvSplicing.performClick();
        View popup = popup(a);
        popup.findViewById(horizontal ? R.id.rbHorizontal : R.id.rbVertical).performClick();
        // Clears toasts so the wait below can only end on the toast raised by this splice.
        ShadowToast.reset();
        popup.findViewById(R.id.tvCreatePic).performClick();
        String prefix = "图片制作成功，已保存至：";
        PickerDriver.waitUntil(() -> lastToast() != null);
        String toast = lastToast();
        assertTrue(toast, toast.startsWith(prefix));
        assertFalse(a.commonPopupWindow.isShowing());
        // The saved file's path is whatever follows the success prefix in the toast.
        String path = toast.substring(prefix.length());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        assertNotNull(bitmap);
        return bitmap;
    }

    /** Presses the row's move handle and drags it over each of the other rows in turn, then lets go. */
    private static void drag(RecyclerView rv, int from, int... over) {
        View row = rv.findViewHolderForAdapterPosition(from).itemView;
        View handle = row.findViewById(R.id.iv_move);
        // Centre of the handle in RecyclerView coordinates: the row's offset plus the handle's
        // offset within its parent plus half its size.
        float x = row.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        float y = row.getTop() + handle.getTop() + handle.getHeight() / 2f;
        float[] tx = new float[over.length];
        for (int i = 0; i < over.length; i++) {
            // a little past the row's left edge, so the dragged one reaches beyond it
            tx[i] = x + rv.findViewHolderForAdapterPosition(over[i]).itemView.getLeft() - row.getLeft() + row.getWidth() / 4f;
        }
        // Every event reuses this down time so all of them form a single gesture.
        long down = SystemClock.uptimeMillis();
        touch(rv, down, MotionEvent.ACTION_DOWN, x, y);
        for (float target : tx) {
            // Four intermediate moves per target give gradual motion instead of one jump.
            for (int step = 1; step <= 4; step++) {
                touch(rv, down, MotionEvent.ACTION_MOVE, x + (target - x) * step / 4f, y);
            }
            x = target;
            // 300 ms lets the swap and its animation settle before the next row is crossed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        touch(rv, down, MotionEvent.ACTION_UP, x, y);
        // After the release, a second lets the drop animation finish and the list order commit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void touch(View v, long down, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        // Advances the clock 20 ms after each event so queued touch work runs in order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Which channel leads in a 9x9 patch around (x, y). */
    private static int hue(Bitmap b, int x, int y) {
        // Sums 81 pixels; x and y must stay at least 4 from each edge or getPixel throws.
        long[] sum = new long[3];
        for (int j = y - 4; j <= y + 4; j++) {
            for (int i = x - 4; i <= x + 4; i++) {
                int p = b.getPixel(i, j);
                sum[0] += (p >> 16) & 0xff;
                sum[1] += (p >> 8) & 0xff;
                sum[2] += p & 0xff;
            }
        }
        // Red needs a strict lead over both others; if green and blue tie, BLUE is returned.
        return sum[0] > sum[1] && sum[0] > sum[2] ? RED : sum[1] > sum[2] ? GREEN : BLUE;
    }

    private static List<String> paths(File... files) {
        String[] p = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            p[i] = files[i].getAbsolutePath();
        }
        return Arrays.asList(p);
    }

    private static String lastToast() {
        // Idles first so a toast posted to the main looper is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return Toasts.latest();
    }
}
