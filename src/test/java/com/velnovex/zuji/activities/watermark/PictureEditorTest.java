/*
 * Exercises the watermark picture editor on a 320dp mdpi screen. It covers choosing a photo, text,
 * brush strokes with undo and redo, filters and saving, plus the mosaic, shape and crop tools that
 * run as separate activities and hand back a new file, and the trial and VIP gate on saving. The
 * editor starts each tool for result: openTool peeks at that pending intent to build the tool, and
 * takeResult then removes it and returns the tool's result, so each openTool must be paired with
 * one takeResult. Output is counted as files ending in _edit.jpg in folders that setUp empties.
 */
package com.velnovex.zuji.activities.watermark;

import static com.velnovex.zuji.activities.watermark.EditorTestUtil.changed;
import static com.velnovex.zuji.activities.watermark.EditorTestUtil.clickRow;
import static com.velnovex.zuji.activities.watermark.EditorTestUtil.drag;
import static com.velnovex.zuji.activities.watermark.EditorTestUtil.dragOver;
import static com.velnovex.zuji.activities.watermark.EditorTestUtil.idle;
import static com.velnovex.zuji.activities.watermark.EditorTestUtil.picture;
import static com.velnovex.zuji.activities.watermark.EditorTestUtil.render;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.blankj.utilcode.util.SPUtils;
import com.velnovex.zuji.Toasts;
import com.velnovex.zuji.activities.camera.AlbumActivity;
import com.velnovex.zuji.constant.FileConstant;
import com.velnovex.zuji.host.PhonePermissions;
import com.velnovex.zuji.host.PickerDriver;
import com.velnovex.zuji.utils.VipUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h640dp-mdpi")
public class PictureEditorTest {
    private PickerDriver picker;

    @Before
    public void setUp() {
        SPUtils.getInstance(VipUtils.SP_INSTANCE_IS_USE).clear();
        SPUtils.getInstance("sp_name_login").clear();
        // Empties both album folders so albumFiles counts only what this test saves.
        for (String folder : new String[]{FileConstant.CAMERA_SAVE_FOLDER, FileConstant.CAMERA_PREVIEW_SAVE_FOLDER}) {
            File[] old = new File(folder).listFiles();
            for (int i = 0; old != null && i < old.length; i++) old[i].delete();
        }
        picker = PickerDriver.install();
    }

    @After
    public void tearDown() {
        picker.close();
    }

    @Test
    public void pickedPictureGetsEveryToolAndIsSaved() throws Exception {
        File photo = picker.addPhoto(0x4080c0);
        PhonePermissions.allFilesAccess(true);
        Activity home = Robolectric.buildActivity(WatermarkActivity.class).setup().get();
        home.findViewById(com.velnovex.zuji.R.id.ll_select_pic).performClick();
        picker.pick(home, 0);
        // Picking a photo starts the edit screen with the photo's path in the extra.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(photo.getAbsolutePath(), next.getStringExtra("intent_watermark_path"));
        WatermarkEditActivity edit = Robolectric.buildActivity(WatermarkEditActivity.class, next).setup().get();
        idle();
        Bitmap before = render(edit.binding.photoEditorView);

        edit.binding.includeText.etContent.setText("足迹地图");
        edit.binding.includeText.ivCompTextInput.performClick();
        Bitmap withText = render(edit.binding.photoEditorView);
        // More than 200 changed pixels shows the text reached the picture.
        assertTrue(changed(before, withText) > 200);

        edit.binding.rbBrush.performClick();
        drag(edit.binding.photoEditorView, 20, 30, 300, 30);
        Bitmap withStroke = render(edit.binding.photoEditorView);
        assertTrue(changed(withText, withStroke) > 200);

        edit.binding.ivUndo.performClick();
        // Undo returns exactly to the render with text only, and redo to the render with the
        // stroke.
        assertEquals(0, changed(withText, render(edit.binding.photoEditorView)));
        edit.binding.ivRedo.performClick();
        assertEquals(0, changed(withStroke, render(edit.binding.photoEditorView)));

        Bitmap last = withStroke;
        edit.binding.rbMosaic.performClick();
        // The mosaic, shape and crop tools use request codes 101, 102 and 103.
        MosaicActivity mosaic = (MosaicActivity) openTool(edit, MosaicActivity.class, 101);
        drag(mosaic.binding.ivPic, 40, 200, 280, 260);
        mosaic.binding.tvSave.performClick();
        last = takeResult(edit, mosaic, 101, "intent_mosaic_result_path", last);

        edit.binding.rbShape.performClick();
        ShapeActivity shape = (ShapeActivity) openTool(edit, ShapeActivity.class, 102);
        dragOver(shape, 30, 30, 200, 150);
        shape.binding.btnComp.performClick();
        last = takeResult(edit, shape, 102, "intent_shape_result_path", last);

        edit.binding.rbCrop.performClick();
        CropActivity crop = (CropActivity) openTool(edit, CropActivity.class, 103);
        // Pulls the crop frame's corner from (2,2) to (120,90), so the saved crop is narrower than
        // the 320 px source.
        drag(crop.binding.viewCut, 2, 2, 120, 90);
        crop.binding.tvSave.performClick();
        takeResult(edit, crop, 103, "intent_cut_result_path", last);
        assertTrue(BitmapFactory.decodeFile(edit.imgPath).getWidth() < 320);

        edit.binding.tvSave.performClick();
        idle();
        // The edited copy is named after the editor's current picture file plus _edit.jpg.
        File saved = new File(FileConstant.CAMERA_EDIT_FOLDER, new File(edit.imgPath).getName() + "_edit.jpg");
        assertNotNull(BitmapFactory.decodeFile(saved.getAbsolutePath()));
        // One save leaves one copy in each album folder.
        assertEquals(1, albumFiles(FileConstant.CAMERA_SAVE_FOLDER));
        assertEquals(1, albumFiles(FileConstant.CAMERA_PREVIEW_SAVE_FOLDER));
        assertTrue(edit.isFinishing());
        assertEquals("保存成功", Toasts.latest());
        // After saving, the editor closes and the next screen started is the album.
        assertEquals(AlbumActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAllFilesAccessTheTipComesFirst() throws Exception {
        File photo = picker.addPhoto(0x4080c0);
        PhonePermissions.allFilesAccess(false);
        WatermarkActivity home = Robolectric.buildActivity(WatermarkActivity.class).setup().get();
        home.binding.llSelectPic.performClick();
        idle();
        // Without access, the click shows the tip popup and starts nothing.
        assertTrue(home.commonPopupWindow.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        home.commonPopupWindow.getContentView().findViewById(com.velnovex.zuji.R.id.close_btn).performClick();
        assertFalse(home.commonPopupWindow.isShowing());

        home.binding.llSelectPic.performClick();
        idle();
        // Submitting leads to the settings page; once access is granted, the picker opens and the
        // pick reaches the editor.
        home.commonPopupWindow.getContentView().findViewById(com.velnovex.zuji.R.id.submit_btn).performClick();
        idle();
        PhonePermissions.answerAllFilesPage(home, true);
        idle();
        picker.pick(home, 0);
        assertEquals(photo.getAbsolutePath(), shadowOf(home).getNextStartedActivity().getStringExtra("intent_watermark_path"));
    }

    @Test
    public void secondSaveByNonVipShowsGateAndCopiesNothing() throws Exception {
        File photo = picker.addPhoto(0x808080);
        // The first save by a logged-out non-VIP user uses the trial and leaves one copy.
        saveOnce(photo);
        assertEquals(1, albumFiles(FileConstant.CAMERA_SAVE_FOLDER));

        // Logged in but not VIP: this save is gated, so the editor stays open and no copy is
        // added.
        SPUtils.getInstance("sp_name_login").put("sp_user_uuid", "u1");
        WatermarkEditActivity second = saveOnce(photo);
        assertFalse(second.isFinishing());
        assertNull(shadowOf(second).getNextStartedActivity());
        assertEquals(1, albumFiles(FileConstant.CAMERA_SAVE_FOLDER));
        assertEquals("已无试用次数，开通VIP无限使用", Toasts.latest());
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        assertNotNull(gate.findViewById(2131230888));

        // Not signed in: the same gate asks for the login first.
        SPUtils.getInstance("sp_name_login").remove("sp_user_uuid");
        // With the uuid removed, the gate's dialog has the login button.
        saveOnce(photo);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(com.velnovex.zuji.R.id.bt_2));
        assertEquals(1, albumFiles(FileConstant.CAMERA_SAVE_FOLDER));
    }

    @Test
    public void vipSavesEveryTime() throws Exception {
        // A VIP level lifts the gate, so both saves go through.
        SPUtils.getInstance("sp_name_login").put("sp_user_vip_level", 1);
        File photo = picker.addPhoto(0x808080);
        saveOnce(photo);
        Thread.sleep(1100); // the copies are named by the second
        assertTrue(saveOnce(photo).isFinishing());
        assertEquals(2, albumFiles(FileConstant.CAMERA_SAVE_FOLDER));
    }

    @Test
    public void brushSizeAndTransparencyReachTheStroke() throws Exception {
        WatermarkEditActivity edit = open(picture("white.png", false));
        edit.binding.rbBrush.performClick();
        idle();
        clickRow(edit.binding.includeBrush.rvBrushColor, 3); // black
        edit.binding.includeBrush.rbBrushSize7.performClick(); // 50 px
        SeekBar trans = edit.binding.includeBrush.sbPaintTrans;
        // setProgress does not call onStopTrackingTouch, so it is called by hand as a finger
        // release would.
        trans.setProgress(40);
        shadowOf(trans).getOnSeekBarChangeListener().onStopTrackingTouch(trans);
        drag(edit.binding.photoEditorView, 20, 120, 300, 120);
        Bitmap out = render(edit.binding.photoEditorView);
        // The stroke runs along y=120, so x=160 lies on its centre line.
        int centre = out.getPixel(160, 120);
        int edge = out.getPixel(160, 100); // 20 px off the line: inside a 50 px stroke only
        assertTrue(Color.red(centre) > 60 && Color.red(centre) < 160); // 60 % black over white
        // Centre and edge match within 8, showing an even fill across the 50 px width.
        assertEquals(Color.red(centre), Color.red(edge), 8);
    }

    @Test
    public void textUsesChosenColourSizeAndTransparency() throws Exception {
        WatermarkEditActivity edit = open(picture("white.png", false));
        clickRow(edit.binding.includeText.rvColor, 8); // blue
        SeekBar size = edit.binding.includeText.sbTextSize;
        size.setProgress(120);
        shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);
        SeekBar trans = edit.binding.includeText.sbWaterTrans;
        trans.setProgress(40);
        shadowOf(trans).getOnSeekBarChangeListener().onStopTrackingTouch(trans);
        edit.binding.includeText.etContent.setText("足迹");
        edit.binding.includeText.ivCompTextInput.performClick();
        idle();
        // Adding the text empties the input field.
        assertEquals("", edit.binding.includeText.etContent.getText().toString());
        ImageView sticker = edit.binding.photoEditorView.findViewById(ja.burhanrashid52.photoeditor.R.id.imgPhotoEditorImage);
        Bitmap text = ((BitmapDrawable) sticker.getDrawable()).getBitmap();
        // A text size of 120 gives a sticker bitmap at least 120 tall.
        assertTrue(text.getHeight() >= 120);
        int strongest = 0;
        // Finds the most opaque pixel on the middle row; starting at 0 means alpha 0, so any
        // painted pixel replaces it.
        for (int x = 0; x < text.getWidth(); x++) {
            int p = text.getPixel(x, text.getHeight() / 2);
            if (Color.alpha(p) > Color.alpha(strongest)) strongest = p;
        }
        assertEquals(155, Color.alpha(strongest), 2); // 255 - 40 * 2.5
        // Zero red and full blue show the colour chosen in row 8.
        assertEquals(0, Color.red(strongest));
        assertEquals(255, Color.blue(strongest), 2);

        // No text, no sticker.
        edit.binding.includeText.ivCompTextInput.performClick();
        assertEquals(1, countStickers(edit));
    }

    @Test
    public void filterTapAppliesThatFilter() throws Exception {
        WatermarkEditActivity edit = open(picture("white.png", false));
        edit.binding.rbFilter.performClick();
        idle();
        assertEquals(View.VISIBLE, edit.binding.rvFilter.getVisibility());
        assertEquals(View.GONE, edit.binding.includeText.llText.getVisibility());
        clickRow(edit.binding.rvFilter, 2);
        assertEquals(2, edit.mFilterAdapter.positionIndex);
        // The second child of the editor view is expected to be the filter layer.
        View glFilter = edit.binding.photoEditorView.getChildAt(1);
        assertEquals(View.VISIBLE, glFilter.getVisibility());
    }

    @Test
    public void aCropOfAnotherShapeRefitsTheEditorView() throws Exception {
        WatermarkEditActivity edit = open(picture("white.png", false));
        edit.binding.rbCrop.performClick();
        CropActivity crop = (CropActivity) openTool(edit, CropActivity.class, 103);
        drag(crop.binding.viewCut, 2, 2, 2, 160); // keeps a wide strip at the bottom
        crop.binding.tvSave.performClick();
        takeResult(edit, crop, 103, "intent_cut_result_path", render(edit.binding.photoEditorView));
        Bitmap cut = BitmapFactory.decodeFile(edit.imgPath);
        View view = edit.binding.photoEditorView;
        // The view's aspect ratio must follow the crop's within 0.1.
        assertEquals(1.0 * cut.getWidth() / cut.getHeight(), 1.0 * view.getWidth() / view.getHeight(), 0.1);
    }

    @Test
    public void unreadablePictureClosesTheEditorWithoutCrash() throws Exception {
        File bad = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bad.jpg");
        // Three bytes cannot be decoded as an image.
        java.nio.file.Files.write(bad.toPath(), new byte[]{1, 2, 3});
        assertTrue(open(bad).isFinishing());
        assertEquals("抱歉，暂不支持该图的编辑，请重新选择图片", Toasts.latest());
    }

    // --- helpers ---

    private WatermarkEditActivity saveOnce(File photo) {
        WatermarkEditActivity edit = open(photo);
        // getNextStartedActivity removes each intent it returns, so the empty loop drains what
        // earlier screens started.
        while (shadowOf(edit).getNextStartedActivity() != null) {
            // what earlier screens started
        }
        edit.binding.tvSave.performClick();
        idle();
        return edit;
    }

    private WatermarkEditActivity open(File photo) {
        // The save flag is set in the intent so that tvSave on this screen performs the save
        // checked by these tests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WatermarkEditActivity.class)
                .putExtra("intent_watermark_path", photo.getAbsolutePath())
                .putExtra("intent_watermark_is_save", true);
        WatermarkEditActivity edit = Robolectric.buildActivity(WatermarkEditActivity.class, intent).setup().get();
        idle();
        return edit;
    }

    private static Activity openTool(Activity edit, Class<? extends Activity> tool, int requestCode) {
        // Peeking leaves the intent queued for takeResult to remove.
        ShadowActivity.IntentForResult started = shadowOf(edit).peekNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        assertEquals(tool.getName(), started.intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(tool, started.intent).setup().get();
        idle();
        return activity;
    }

    /** Hands the tool's result back to the editor; the tool's picture and the editor's view both changed. */
    private static Bitmap takeResult(WatermarkEditActivity edit, Activity tool, int requestCode, String key, Bitmap last) {
        assertTrue(tool.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tool).getResultCode());
        Intent result = shadowOf(tool).getResultIntent();
        String path = result.getStringExtra(key);
        String before = edit.imgPath;
        // Removes the intent that openTool only peeked at and checks its request code.
        ShadowActivity.IntentForResult started = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        shadowOf(edit).receiveResult(started.intent, Activity.RESULT_OK, result);
        idle();
        assertEquals(path, edit.imgPath);
        // The tool's file differs from the editor's previous one in over 100 pixels, and a size
        // change counts as all of them.
        assertTrue(changed(BitmapFactory.decodeFile(before), BitmapFactory.decodeFile(path)) > 100);
        Bitmap now = render(edit.binding.photoEditorView);
        // The editor's render must also differ from the last one, showing the view reloaded the
        // new file.
        assertTrue(changed(last, now) > 100);
        return now;
    }

    private static int countStickers(WatermarkEditActivity edit) {
        int n = 0;
        for (int i = 0; i < edit.binding.photoEditorView.getChildCount(); i++) {
            // A child counts as a sticker when it holds the library's sticker image view.
            if (edit.binding.photoEditorView.getChildAt(i).findViewById(ja.burhanrashid52.photoeditor.R.id.imgPhotoEditorImage) != null) n++;
        }
        return n;
    }

    private static int albumFiles(String folder) {
        File[] files = new File(folder).listFiles((dir, name) -> name.endsWith("_edit.jpg"));
        // listFiles returns null for a missing folder, which counts as zero.
        return files == null ? 0 : files.length;
    }
}
