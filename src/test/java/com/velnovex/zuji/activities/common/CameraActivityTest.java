/*
 * Drives the camera screen end to end under Robolectric, with native graphics and a fixed
 * 360x640dp xhdpi screen. Each test opens CameraActivity through an ActivityController and
 * advances the main looper by fixed amounts. It then inspects the current tab fragment of the
 * navigation host, along with popups, dialogs, toasts, saved files and the works table. setUp
 * deletes both save folders and both serialized last-used templates, and tearDown winds down the
 * activity, closes and drops the shared database instance and clears the preference stores, so no
 * test sees another's photos, rows, template or login state. Helpers look up templates by title,
 * gather visible text and click RecyclerView rows.
 */
package com.velnovex.zuji.activities.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.utils.DensityUtil;
import com.velnovex.zuji.R;
import com.velnovex.zuji.Toasts;
import com.velnovex.zuji.activities.camera.EditBabyInfoActivity;
import com.velnovex.zuji.activities.camera.EditWatermarkActivity;
import com.velnovex.zuji.constant.FileConstant;
import com.velnovex.zuji.database.AppDatabase;
import com.velnovex.zuji.database.BabyInfoBean;
import com.velnovex.zuji.database.BabyInfoBeanUtils;
import com.velnovex.zuji.database.WatermarkTempBean;
import com.velnovex.zuji.fragment.CameraFragment;
import com.velnovex.zuji.fragment.VideoFragment;
import com.velnovex.zuji.host.PhonePermissions;
import com.velnovex.zuji.model.filter.Filters;
import com.velnovex.zuji.model.watermark_temp.BaseWorkWmTemplate;
import com.velnovex.zuji.model.watermark_temp.WmGenericTemplate;
import com.velnovex.zuji.model.watermark_temp.WmGenericTemplate2;
import com.velnovex.zuji.utils.BaseUtils;
import com.velnovex.zuji.utils.FileUtils;
import com.velnovex.zuji.utils.watermark.WorkWmTemplateSerializeUtils;
import com.velnovex.zuji.widget.WaterMarkBg;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CameraActivityTest {
    /**
     * open and grantOnTheSettingsPage grant these together; tests that build the activity without
     * them start with the permission request panel showing.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Set by open or directly by a test; tearDown winds it down only when non-null.
     */
    private ActivityController<CameraActivity> controller;
    private CameraActivity activity;

    @Before
    public void setUp() {
        // The contents go first because File.delete removes only empty directories, and removing
        // the folder itself lets a test put a plain file at that path.
        for (String dir : new String[]{FileConstant.CAMERA_PREVIEW_SAVE_FOLDER, FileConstant.CAMERA_SAVE_FOLDER}) {
            com.blankj.utilcode.util.FileUtils.deleteAllInDir(dir);
            new File(dir).delete();
        }
        // With neither file present the tabs start without a saved template, which open(null)
        // relies on.
        FileUtils.getTargetFile("WmSaveCameraTemplate").delete();
        FileUtils.getTargetFile("WmSaveVideoTemplate").delete();
    }

    @After
    public void tearDown() {
        // Called in lifecycle order, before the database the screen uses is closed.
        if (controller != null) controller.pause().stop().destroy();
        AppDatabase.instance.close();
        // Closing alone would leave a closed database in the static field for the next test.
        AppDatabase.instance = null;
        // The empty name is the default store; clearing each named store drops keys such as
        // sp_user_uuid and the stored text colour.
        for (String sp : new String[]{"", "sp_instance_is_use", "sp_name_login", "sp_watermark_setting_info", "sp_logo_setting_info"}) {
            SPUtils.getInstance(sp).clear();
        }
    }

    /**
     * Moves the Robolectric main looper clock forward by ms and runs every task that falls due,
     * including delayed posts; callers pick values long enough for saves, timers and panels to
     * finish.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Scans the stored template list for an exact title and deserializes its byte blob; an unknown
     * title fails the test with the title as message, never returning null.
     */
    private static BaseWorkWmTemplate template(String title) {
        for (WatermarkTempBean b : AppDatabase.getInstance(BaseUtils.getContext()).watermarkTempDao().getTemplateList()) {
            if (b.getTitle().equals(title)) return (BaseWorkWmTemplate) ConvertUtils.bytes2Object(b.getWmTemplateByte());
        }
        throw new AssertionError(title);
    }

    /** Opens the camera screen (permissions granted) with the given template saved as the last one used. */
    private CameraFragment open(String savedTitle) {
        // Granting before setup means the fragment already has the permissions when it is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        if (savedTitle != null) {
            // Written to the camera slot before the activity starts, so the photo tab restores
            // this template as its overlay.
            WorkWmTemplateSerializeUtils.serializeTemplate(template(savedTitle), FileUtils.getTargetFile("WmSaveCameraTemplate"));
        }
        controller = Robolectric.buildActivity(CameraActivity.class).setup();
        activity = controller.get();
        idle(500);
        return (CameraFragment) tab();
    }

    /**
     * The visible tab is the primary navigation fragment of the host fragment's child manager, not
     * a direct child of the activity.
     */
    private Fragment tab() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_camera)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Joins the text of every visible TextView depth-first, each followed by '|', so a test can
     * match "打卡|" as a whole label rather than the prefix of a longer one.
     */
    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb, null);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb, List<TextView> out) {
        // Invisible or gone views hide their whole subtree, so returning here also skips
        // descendants.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
            // out is null when only the joined string is wanted; sizeAndTextColourChangeTheOverlay
            // passes a list to check colours.
            if (out != null) out.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb, out);
        }
    }

    private static File[] files(String dir) {
        // listFiles gives null when the path is missing or is a plain file; an empty array lets
        // tests assert a count of 0 instead of failing on null.
        File[] list = new File(dir).listFiles();
        return list == null ? new File[0] : list;
    }

    private static int worksRows() {
        // Counts through raw SQL on the table name, so the check does not depend on any DAO query.
        try (Cursor c = AppDatabase.getInstance(BaseUtils.getContext()).getOpenHelper().getReadableDatabase()
                .query("SELECT COUNT(*) FROM table_save_file")) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private static View popup(int id) {
        // Only the most recent popup is checked; the assertion fails if the tap opened nothing or
        // the popup was already dismissed.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(id);
    }

    private static void clickRow(RecyclerView rv, int position) {
        // Rows in popups and panels are not laid out on their own here; measuring 720 px wide
        // (360dp at xhdpi) with height capped at 1280 px and laying out creates the view holders.
        // A position outside the laid-out rows yields null and the click throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 720, rv.getMeasuredHeight());
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Gives the row click's work, such as swapping the overlay or saving a choice, time to
        // run.
        idle(300);
    }

    /**
     * Works for either tab's fragment; 800 ms lets the panel open before its visibility is
     * asserted.
     */
    private RecyclerView templateGrid(Fragment host) {
        host.getView().findViewById(R.id.ll_watermark).performClick();
        idle(800);
        View panel = host.getView().findViewById(R.id.fl_watermark_dialog);
        assertEquals(View.VISIBLE, panel.getVisibility());
        return panel.findViewById(R.id.rv_watermark);
    }

    @Test
    public void photoIsSavedWithTheRestoredOverlayInBothAlbumsAndAWorksRow() {
        CameraFragment f = open("旅行水印");
        // With permissions granted before start the request panel is gone and exactly one overlay
        // view, the restored "旅行水印" template, is attached.
        assertEquals(View.GONE, f.binding.rlPermissionRequest.getVisibility());
        assertEquals(1, f.binding.subview.getChildCount());
        View overlay = f.binding.subview.getChildAt(0);
        assertTrue(texts(overlay), texts(overlay).contains("旅途愉快"));

        f.binding.ivTakePhoto.performClick();
        idle(300);
        // One capture must write one file to each folder with equal lengths, add one works row,
        // toast and broadcast a media scan for the album copy.
        File[] preview = files(FileConstant.CAMERA_PREVIEW_SAVE_FOLDER);
        File[] album = files(FileConstant.CAMERA_SAVE_FOLDER);
        assertEquals(1, preview.length);
        assertEquals(1, album.length);
        assertTrue(album[0].getName().endsWith("_pic.jpg"));
        assertEquals(preview[0].length(), album[0].length());
        assertEquals(1, worksRows());
        assertEquals("图片已保存到手机相册", Toasts.latest());
        // Assumes the scan intent is the first broadcast the app sent.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(album[0].getAbsolutePath(), scan.getData().getPath());

        // The photo differs from the bare frame where the overlay sits, and only there.
        Bitmap photo = BitmapFactory.decodeFile(preview[0].getPath());
        // Hiding the overlay and drawing only the camera view into a bitmap of the photo's size
        // gives the frame without the watermark.
        f.binding.subview.setVisibility(View.INVISIBLE);
        Bitmap bare = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        f.binding.cameraView.draw(new Canvas(bare));
        Rect box = new Rect(overlay.getLeft(), overlay.getTop(), overlay.getRight(), overlay.getBottom());
        // Over 5% of samples inside the overlay box must differ, and under 1% of those in the band
        // above the box.
        assertTrue(changed(photo, bare, box) > 0.05);
        assertTrue(changed(photo, bare, new Rect(0, 0, photo.getWidth(), box.top)) < 0.01);
    }

    /**
     * Fraction of r whose pixels differ clearly, sampling every second pixel in each direction;
     * each sample stands for a 2x2 block, hence n * 4. Example: a 100x100 rect gives 2500 samples,
     * and 250 differing ones give 250 * 4 / 100 / 100 = 0.1.
     */
    private static double changed(Bitmap a, Bitmap b, Rect r) {
        int n = 0;
        for (int y = r.top; y < r.bottom; y += 2) {
            for (int x = r.left; x < r.right; x += 2) {
                int p = a.getPixel(x, y), q = b.getPixel(x, y);
                // Alpha is ignored and the sum must exceed 90: a shift of 30 in each channel sums
                // to exactly 90 and is not counted.
                if (Math.abs(Color.red(p) - Color.red(q)) + Math.abs(Color.green(p) - Color.green(q))
                        + Math.abs(Color.blue(p) - Color.blue(q)) > 90) n++;
            }
        }
        return n * 4.0 / r.width() / r.height();
    }

    @Test
    public void aPhotoOrVideoThatCannotBeWrittenIsNotReportedSaved() {
        CameraFragment f = open(null);
        // Saving into the preview folder cannot succeed while this file occupies its path.
        assertTrue(com.blankj.utilcode.util.FileUtils.createOrExistsFile(FileConstant.CAMERA_PREVIEW_SAVE_FOLDER)); // a file where the folder goes
        f.binding.ivTakePhoto.performClick();
        idle(300);
        assertEquals("保存失败", Toasts.latest());
        assertEquals(0, files(FileConstant.CAMERA_SAVE_FOLDER).length);
        assertEquals(0, worksRows());
        // A recording that cannot be written is not reported as saved either.
        activity.findViewById(R.id.navigation_video).performClick();
        idle(500);
        VideoFragment v = (VideoFragment) tab();
        v.binding.ivTakePhoto.performClick();
        // Taps 1100 ms apart start and stop a recording of about a second.
        idle(1100);
        v.binding.ivTakePhoto.performClick();
        idle(300);
        assertEquals("保存失败", Toasts.latest());
        assertEquals(0, files(FileConstant.CAMERA_SAVE_FOLDER).length);
    }

    @Test
    public void secondPhotoByNonVipShowsTheGate() {
        CameraFragment f = open(null);
        // The first capture uses the free trial; the second, 1200 ms later, must save nothing.
        f.binding.ivTakePhoto.performClick();
        idle(1200);
        f.binding.ivTakePhoto.performClick();
        idle(1200);
        assertEquals(1, files(FileConstant.CAMERA_SAVE_FOLDER).length);
        assertEquals(1, worksRows());
        // Not signed in: the sign-in dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("请先登录账号", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // Signed in without VIP: the member offer.
        dialog.dismiss();
        // A uuid in the login store is read as a signed-in user; with no VIP level the next tap
        // shows the member offer, looked up by btn_ok, and its toast.
        SPUtils.getInstance("sp_name_login").put("sp_user_uuid", "u1");
        f.binding.ivTakePhoto.performClick();
        idle(300);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertEquals("已无试用次数，开通VIP无限使用", Toasts.latest());
        assertEquals(1, files(FileConstant.CAMERA_SAVE_FOLDER).length);
    }

    @Test
    public void pickerReplacesTheOverlayAndASecondTapOpensTheEditor() {
        CameraFragment f = open(null);
        RecyclerView grid = templateGrid(f);
        // The grid lists 16 templates.
        assertEquals(16, grid.getAdapter().getItemCount());
        // Tapping a row that differs from the current overlay replaces it, still one child, and
        // saves the choice to the camera slot; tapping the same row again opens the editor
        // instead.
        clickRow(grid, 1);
        assertEquals(1, f.binding.subview.getChildCount());
        assertTrue(texts(f.binding.subview).contains("打卡|"));
        assertTrue(WorkWmTemplateSerializeUtils.getDeserialize(FileUtils.getTargetFile("WmSaveCameraTemplate")) instanceof WmGenericTemplate);
        clickRow(grid, 1);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditWatermarkActivity.class.getName(), editor.getComponent().getClassName());
        // The editor receives the chosen template as a Serializable extra under this key.
        assertTrue(editor.getSerializableExtra("toWmAssemblyActivity_BaseWorkWmTemplate") instanceof WmGenericTemplate);
        // The panel's own close button hides it again.
        f.getView().findViewById(R.id.iv_close).performClick();
        idle(800);
        assertEquals(View.GONE, f.binding.flWatermarkDialog.getVisibility());
    }

    @Test
    public void sizeAndTextColourChangeTheOverlay() {
        CameraFragment f = open("旅行水印");
        f.binding.tvSettingInfo.performClick();
        idle(300);
        SeekBar size = (SeekBar) popup(R.id.sbSize);
        // The size slider starts at 50, and moving it to 100 doubles the scale of fl_max_layout.
        assertEquals(50, size.getProgress());
        size.setProgress(100);
        idle(300);
        assertEquals(2f, f.binding.subview.findViewById(R.id.fl_max_layout).getScaleX(), 0.001f);
        // Row 2 of the colour list is expected to be green; at least one overlay TextView must
        // show it.
        clickRow((RecyclerView) popup(R.id.rvColor), 2);
        List<TextView> rows = new ArrayList<>();
        collect(f.binding.subview, new StringBuilder(), rows);
        boolean green = false;
        for (TextView t : rows) green |= t.getCurrentTextColor() == Color.GREEN;
        assertTrue(green);
        // The colour is stored under the template class's tag with a fixed key suffix, so each
        // template keeps its own colour.
        assertEquals(Color.GREEN, SPUtils.getInstance("sp_watermark_setting_info").getInt(new WmGenericTemplate2().getTag() + "sp_watermark_setting_text_color"));
    }

    @Test
    public void brandTemplateTilesItsMarkAndTakesLogoSettings() {
        CameraFragment f = open("品牌水印");
        // The "品牌水印" template shows the tiled mark view with a WaterMarkBg background and turns
        // the settings button into the logo settings.
        assertEquals(View.VISIBLE, f.binding.tvTextMark.getVisibility());
        assertTrue(f.binding.tvTextMark.getBackground() instanceof WaterMarkBg);
        assertEquals("Logo设置", f.binding.tvSettingBabyLogo.getText().toString());
        f.binding.tvSettingBabyLogo.performClick();
        idle(300);
        ((SeekBar) popup(R.id.sbBigSmall)).setProgress(80);
        ((SeekBar) popup(R.id.sbChange)).setProgress(100);
        ((SeekBar) popup(R.id.sbUpDown)).setProgress(30);
        // The test ties slider positions 80, 100 and 30 to a 200dp logo width, image alpha 100 and
        // a 30dp start margin.
        idle(300);
        ImageView logo = f.binding.subview.findViewById(R.id.iv);
        assertEquals(DensityUtil.dip2px(activity, 200), logo.getLayoutParams().width);
        assertEquals(100, logo.getImageAlpha());
        assertEquals(DensityUtil.dip2px(activity, 30), ((ViewGroup.MarginLayoutParams) logo.getLayoutParams()).getMarginStart());
    }

    @Test
    public void babyIsPickedAddedAndDeletedKeepingOne() {
        CameraFragment f = open("宝宝水印");
        // With no baby stored, the button opens the baby editor instead of the picker.
        assertEquals("添加宝宝", f.binding.tvSettingBabyLogo.getText().toString());
        f.binding.tvSettingBabyLogo.performClick();
        assertEquals(EditBabyInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Birth times 400 and 40 days back, at 86400000 ms per day.
        BabyInfoBeanUtils.insertOrUpdateInfo(new BabyInfoBean("小明", System.currentTimeMillis() - 400L * 86400000), true);
        BabyInfoBeanUtils.insertOrUpdateInfo(new BabyInfoBean("小红", System.currentTimeMillis() - 40L * 86400000), true);
        f.binding.tvSettingBabyLogo.performClick();
        idle(300);
        RecyclerView list = (RecyclerView) popup(R.id.rvBabyInfoList);
        // Picking row 1 stores its name in the default store, marks the second stored entry
        // selected and redraws the overlay with it.
        clickRow(list, 1);
        assertEquals("小红", SPUtils.getInstance().getString("sp_cur_baby_name_value"));
        assertTrue(BabyInfoBeanUtils.getBabyInfoList().get(1).isSelect());
        assertTrue(texts(f.binding.subview).contains("小红"));

        // Deletion goes through a confirm dialog; afterwards both the stored list and the adapter
        // hold one entry.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del_info).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(300);
        assertEquals("删除成功", Toasts.latest());
        assertEquals(1, BabyInfoBeanUtils.getBabyInfoList().size());
        assertEquals(1, list.getAdapter().getItemCount());

        // Deleting the last entry is refused with a toast, so at least one baby always remains.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del_info).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(300);
        assertEquals("至少保留一条宝宝信息", Toasts.latest());
        assertEquals(1, BabyInfoBeanUtils.getBabyInfoList().size());

        // The picker's add button also opens the baby editor.
        popup(R.id.tvAdd).performClick();
        assertEquals(EditBabyInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOpenPanelSurvivesRecreationAndPicksAgain() {
        open(null);
        templateGrid(tab());
        // The fragment is recreated with the activity, so the new instance is fetched before the
        // panel is used again.
        controller.recreate();
        activity = controller.get();
        idle(500);
        CameraFragment f = (CameraFragment) tab();
        clickRow(templateGrid(f), 1);
        assertTrue(texts(f.binding.subview).contains("打卡|"));
    }

    @Test
    public void flashLensScaleAndFilter() {
        CameraFragment f = open(null);
        // The preview starts at a 4:3 height of its width (720 px wide gives 960 px), and the
        // scale button stretches it to the parent's full height.
        int width = f.binding.cameraView.getWidth(), fullHeight = ((View) f.binding.cameraView.getParent()).getHeight();
        assertEquals(width * 4 / 3, f.binding.cameraView.getLayoutParams().height);
        f.binding.ivCameraScale.performClick();
        assertEquals(fullHeight, f.binding.cameraView.getLayoutParams().height);

        // After switching to the front lens, the flash button only toasts.
        f.binding.ivCameraSwitch.performClick();
        f.binding.ivCameraFlash.performClick();
        assertEquals("前置摄像头无法启用闪光灯", Toasts.latest());

        f.binding.llFilter.performClick();
        idle(300);
        clickRow((RecyclerView) popup(R.id.rvFilter), 3);
        // Reads the camera view's private filter and its preset by reflection; filter row 3 is
        // expected to select BRIGHTNESS.
        Object filter = ReflectionHelpers.getField(f.binding.cameraView, "filter");
        assertEquals(Filters.BRIGHTNESS, ReflectionHelpers.getField(filter, "preset"));
    }

    /** The dialog is refused, the second tap opens the settings page, the user grants there and comes back. */
    private void grantOnTheSettingsPage(View request) {
        // The first tap shows the permission dialog, which is refused; the next tap then opens the
        // app's details settings page.
        request.performClick();
        PhonePermissions.answerDialog(activity, false);
        idle(300);
        request.performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // Running pause through resume stands in for returning from the settings page, where the
        // fragment must notice the new grant.
        controller.pause().stop().restart().start().resume();
        idle(500);
    }

    @Test
    public void permissionGrantedOnTheSettingsPageStartsTheCamera() {
        // Built without granting, so the request panel shows.
        controller = Robolectric.buildActivity(CameraActivity.class).setup();
        activity = controller.get();
        idle(300);
        CameraFragment f = (CameraFragment) tab();
        assertEquals(View.VISIBLE, f.binding.rlPermissionRequest.getVisibility());
        grantOnTheSettingsPage(f.binding.tvReqPermission);
        assertEquals(View.GONE, f.binding.rlPermissionRequest.getVisibility());
        assertEquals(1, f.binding.subview.getChildCount());
        f.binding.ivTakePhoto.performClick();
        idle(300);
        assertEquals(1, files(FileConstant.CAMERA_SAVE_FOLDER).length);
    }

    @Test
    public void videoTabPermissionGrantedOnTheSettingsPageRestoresItsTemplate() {
        // Only the video slot gets a template; the photo tab starts bare.
        WorkWmTemplateSerializeUtils.serializeTemplate(template("旅行水印"), FileUtils.getTargetFile("WmSaveVideoTemplate"));
        controller = Robolectric.buildActivity(CameraActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.navigation_video).performClick();
        idle(500);
        VideoFragment v = (VideoFragment) tab();
        grantOnTheSettingsPage(v.binding.tvReqPermission);
        assertEquals(View.GONE, v.binding.rlPermissionRequest.getVisibility());
        assertTrue(texts(v.binding.subview).contains("旅途愉快"));
    }

    @Test
    public void videoTabAsksAgainAfterThePhotoTabsDialogWasAnswered() {
        controller = Robolectric.buildActivity(CameraActivity.class).setup();
        activity = controller.get();
        idle(300);
        CameraFragment f = (CameraFragment) tab();
        f.binding.tvReqPermission.performClick();
        // Accepting on the photo tab grants only what that tab asked for.
        PhonePermissions.answerDialog(activity, true);
        idle(300);
        assertEquals(View.GONE, f.binding.rlPermissionRequest.getVisibility());
        activity.findViewById(R.id.navigation_video).performClick();
        idle(500);
        VideoFragment v = (VideoFragment) tab();
        assertEquals(View.VISIBLE, v.binding.rlPermissionRequest.getVisibility()); // the microphone is not granted yet
        v.binding.tvReqPermission.performClick();
        // The video tab then asks for the microphone, first in its request.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        PhonePermissions.answerDialog(activity, true);
        idle(300);
        assertEquals(View.GONE, v.binding.rlPermissionRequest.getVisibility());
    }

    @Test
    public void videoTabRecordsAFileAndKeepsItsOwnTemplate() {
        open("旅行水印");
        activity.findViewById(R.id.navigation_video).performClick();
        idle(500);
        VideoFragment v = (VideoFragment) tab();
        // The template restored on the photo tab must not appear on the video tab.
        assertFalse(texts(v.binding.subview).contains("旅途愉快"));
        clickRow(templateGrid(v), 1);
        assertTrue(texts(v.binding.subview).contains("打卡|"));
        // Each tab saves its choice to its own file, so picking on the video tab leaves the camera
        // slot's template unchanged.
        assertTrue(WorkWmTemplateSerializeUtils.getDeserialize(FileUtils.getTargetFile("WmSaveVideoTemplate")) instanceof WmGenericTemplate);
        assertTrue(WorkWmTemplateSerializeUtils.getDeserialize(FileUtils.getTargetFile("WmSaveCameraTemplate")) instanceof WmGenericTemplate2);

        v.binding.ivTakePhoto.performClick();
        // After about two seconds of recording the timer is visible and ends in "02".
        idle(2100);
        assertEquals(View.VISIBLE, v.binding.tvTime.getVisibility());
        assertTrue(v.binding.tvTime.getText().toString().endsWith("02"));
        v.binding.ivTakePhoto.performClick();
        idle(300);
        assertEquals("视频已保存", Toasts.latest());
        File[] album = files(FileConstant.CAMERA_SAVE_FOLDER);
        assertEquals(1, album.length);
        assertTrue(album[0].getName().endsWith("_video.mp4"));
        assertTrue(album[0].length() > 1000);
        // The album copy and the preview copy have the same length.
        assertEquals(album[0].length(), files(FileConstant.CAMERA_PREVIEW_SAVE_FOLDER)[0].length());
        // The trial is used: a second recording does not start.
        v.binding.ivTakePhoto.performClick();
        idle(300);
        // The timer staying invisible shows no recording started.
        assertEquals(View.INVISIBLE, v.binding.tvTime.getVisibility());
        assertEquals("请先登录账号", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
    }
}
