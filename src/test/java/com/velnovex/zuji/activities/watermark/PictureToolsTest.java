/*
 * Drives the mosaic, shape and crop screens under Robolectric with native graphics, each opened by
 * open with the picture path in the "intent_img_path" extra. Checks compare rendered views with
 * EditorTestUtil.changed. An edit must report many differences, and undo or redo must reproduce an
 * earlier render exactly. Saving is checked by decoding the file named in the result intent and
 * comparing it with the source picture on disk. A three-byte file checks that every tool closes
 * when it cannot read the picture.
 */
package com.velnovex.zuji.activities.watermark;

import static com.velnovex.zuji.activities.watermark.EditorTestUtil.changed;
import static com.velnovex.zuji.activities.watermark.EditorTestUtil.clickRow;
import static com.velnovex.zuji.activities.watermark.EditorTestUtil.drag;
import static com.velnovex.zuji.activities.watermark.EditorTestUtil.dragOver;
import static com.velnovex.zuji.activities.watermark.EditorTestUtil.picture;
import static com.velnovex.zuji.activities.watermark.EditorTestUtil.render;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.velnovex.zuji.Toasts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

/** The mosaic, shape and crop screens on their own: undo, redo, what they return. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h640dp-mdpi")
public class PictureToolsTest {

    @Test
    public void mosaicUndoRedoAndResult() throws Exception {
        File photo = picture("stripes.png", true);
        MosaicActivity mosaic = open(MosaicActivity.class, photo);
        Bitmap clean = render(mosaic.binding.ivPic);
        // The drag runs across the picture, and its render is kept in done so that redo can later
        // be compared with it exactly.
        drag(mosaic.binding.ivPic, 40, 240, 280, 300);
        Bitmap done = render(mosaic.binding.ivPic);
        assertTrue(changed(clean, done) > 1000);
        mosaic.binding.ivUndo.performClick();
        // Undo must give back the untouched render with zero differences, not just an approximate
        // one.
        assertEquals(0, changed(clean, render(mosaic.binding.ivPic)));
        mosaic.binding.ivRedo.performClick();
        assertEquals(0, changed(done, render(mosaic.binding.ivPic)));
        mosaic.binding.tvSave.performClick();
        // The saved file is compared with the original file rather than with the on-screen render,
        // so the mosaic has to reach the written output.
        Bitmap result = BitmapFactory.decodeFile(shadowOf(mosaic).getResultIntent().getStringExtra("intent_mosaic_result_path"));
        assertTrue(changed(BitmapFactory.decodeFile(photo.getAbsolutePath()), result) > 1000);
    }

    @Test
    public void shapesOnBothLayersComeOffNewestFirst() throws Exception {
        File photo = picture("white.png", false);
        ShapeActivity shape = open(ShapeActivity.class, photo);
        Bitmap empty = render(shape.binding.rlImg);
        // No shape row has been clicked yet, so this drag uses the screen's starting shape, kept
        // as the rect render.
        dragOver(shape, 30, 30, 200, 150);
        Bitmap rect = render(shape.binding.rlImg);
        assertTrue(changed(empty, rect) > 300);
        clickRow(shape.binding.rvShape, 4); // arrow
        dragOver(shape, 40, 200, 250, 60);
        Bitmap both = render(shape.binding.rlImg);
        assertTrue(changed(rect, both) > 300);
        // The first undo removes only the arrow, the newest shape, and the second removes the
        // rectangle, so undo runs newest first across both kinds of shape.
        shape.binding.ivUndo.performClick();
        assertEquals(0, changed(rect, render(shape.binding.rlImg)));
        shape.binding.ivUndo.performClick();
        assertEquals(0, changed(empty, render(shape.binding.rlImg)));
        // Both redos are needed before the render matches both again, so redo replays the shapes
        // in their original order.
        shape.binding.ivRedo.performClick();
        shape.binding.ivRedo.performClick();
        assertEquals(0, changed(both, render(shape.binding.rlImg)));
        shape.binding.ivComp.performClick();
        Bitmap result = BitmapFactory.decodeFile(shadowOf(shape).getResultIntent().getStringExtra("intent_shape_result_path"));
        assertEquals(Activity.RESULT_OK, shadowOf(shape).getResultCode());
        assertTrue(changed(BitmapFactory.decodeFile(photo.getAbsolutePath()), result) > 300);
    }

    @Test
    public void cropKeepsTheFramedPartAndNothingWhenUntouched() throws Exception {
        File photo = picture("white.png", false);
        CropActivity crop = open(CropActivity.class, photo);
        // Saving without moving the frame finishes the screen as cancelled, with no result path to
        // read.
        crop.binding.tvSave.performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());

        crop = open(CropActivity.class, photo);
        // The first drag pulls the top-left corner inward to (120, 90). The second pulls the
        // bottom-right corner from (318, 238) to (100, 100), past the first corner, so the frame
        // can only end at its minimum size.
        drag(crop.binding.viewCut, 2, 2, 120, 90);
        drag(crop.binding.viewCut, 318, 238, 100, 100); // no smaller than 48 x 48
        crop.binding.tvSave.performClick();
        Bitmap result = BitmapFactory.decodeFile(shadowOf(crop).getResultIntent().getStringExtra("intent_cut_result_path"));
        assertEquals(48, result.getWidth());
        assertEquals(48, result.getHeight());
    }

    @Test
    public void unreadablePictureClosesEachTool() throws Exception {
        // picture is called only for its directory; the file there is then overwritten with three
        // bytes that no decoder can read.
        File bad = new File(picture("bad.jpg", false).getParentFile(), "bad.jpg");
        Files.write(bad.toPath(), new byte[]{1, 2, 3});
        for (Class<? extends Activity> tool : new Class[]{MosaicActivity.class, ShapeActivity.class, CropActivity.class}) {
            assertTrue(open(tool, bad).isFinishing());
            assertEquals("抱歉，暂不支持该图的编辑，请重新选择图片", Toasts.latest());
        }
    }

    /**
     * setup takes the activity through create, start and resume, and idle then runs posted work,
     * so the picture has loaded before any render or assertion.
     */
    private static <T extends Activity> T open(Class<T> tool, File photo) {
        T activity = Robolectric.buildActivity(tool, new Intent().putExtra("intent_img_path", photo.getAbsolutePath())).setup().get();
        EditorTestUtil.idle();
        return activity;
    }
}
