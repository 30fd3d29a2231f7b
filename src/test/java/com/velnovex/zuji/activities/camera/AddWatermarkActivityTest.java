/*
 * Drives AddWatermarkActivity end to end on a solid blue 600×800 JPEG written into the cache
 * directory. The test picks the second of the 16 templates and saves. The saved file must keep its
 * size, keep the untouched corner blue and show drawn pixels in the lower-left quarter; a copy
 * must also reach the phone-album folder and the album must be opened. The stores are not cleared
 * between the two starts, so a second save in the same test must stop at the login dialog and
 * write nothing.
 */
package com.velnovex.zuji.activities.camera;

import static com.velnovex.zuji.activities.camera.CameraTestSteps.idle;
import static com.velnovex.zuji.activities.camera.CameraTestSteps.row;
import static com.velnovex.zuji.activities.camera.CameraTestSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.velnovex.zuji.MineTestUtil;
import com.velnovex.zuji.R;
import com.velnovex.zuji.Toasts;
import com.velnovex.zuji.constant.FileConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * NATIVE graphics gives bitmaps real pixel data, so encoding, decoding and getPixel check what was
 * actually drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddWatermarkActivityTest {
    /**
     * Its channels 0x20, 0x60 and 0xC0 are the target that nearBlue compares against.
     */
    private static final int BLUE = 0xFF2060C0;
    private File picked;

    @Before
    public void setUp() throws IOException {
        MineTestUtil.clearStores();
        CameraTestSteps.emptyAlbums();
        picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        Bitmap bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(BLUE);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // JPEG is lossy, so the decoded pixels only come close to BLUE; this is why the checks
            // use nearBlue and not equality.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    @After
    public void tearDown() {
        CameraTestSteps.closeDb();
        MineTestUtil.clearStores();
    }

    /**
     * The two extras give the source picture's path and ask for a saved result.
     */
    private AddWatermarkActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddWatermarkActivity.class)
                .putExtra("intent_watermark_path", picked.getPath())
                .putExtra("intent_watermark_is_save", true);
        AddWatermarkActivity activity = Robolectric.buildActivity(AddWatermarkActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static File[] works() {
        // Only the watermarked outputs count. listFiles returns null when the folder does not
        // exist, and the next line turns that into an empty array.
        File[] files = new File(FileConstant.CAMERA_PREVIEW_SAVE_FOLDER).listFiles((dir, name) -> name.endsWith("_wm.jpg"));
        return files == null ? new File[0] : files;
    }

    private static boolean nearBlue(int c) {
        // This is the sum of the per-channel distances from BLUE. White, for example, gives
        // 223+159+63=445 and is not near; a JPEG shift of a few units per channel stays under 40.
        return Math.abs(Color.red(c) - 0x20) + Math.abs(Color.green(c) - 0x60) + Math.abs(Color.blue(c) - 0xC0) < 40;
    }

    @Test
    public void aPickedPictureGetsTheWatermarkAndIsSavedOnceForFree() {
        AddWatermarkActivity activity = start();
        // Row 0 starts selected; clicking row 1 must switch the shown watermark, whose first text
        // begins with the string checked below.
        assertEquals(16, activity.binding.rvWatermark.getAdapter().getItemCount());
        assertTrue(row(activity.binding.rvWatermark, 0).isSelected());
        row(activity.binding.rvWatermark, 1).performClick();
        idle();
        assertTrue(texts(activity.binding.subview), texts(activity.binding.subview).startsWith("打卡|"));

        activity.binding.tvSave.performClick();
        assertEquals("保存成功", Toasts.latest());
        assertEquals(1, works().length);
        Bitmap out = BitmapFactory.decodeFile(works()[0].getPath());
        assertEquals(600, out.getWidth());
        assertEquals(800, out.getHeight());
        // The top-right corner is outside the watermark area, so it must still be the background.
        assertTrue(nearBlue(out.getPixel(590, 10)));
        int marked = 0;
        // This samples every 4th pixel of the lower-left quarter: 100 rows × 75 columns = 7500
        // samples. More than 100 that are not blue count as a drawn watermark.
        for (int y = 400; y < 800; y += 4) {
            for (int x = 0; x < 300; x += 4) {
                if (!nearBlue(out.getPixel(x, y))) marked++;
            }
        }
        assertTrue("no watermark drawn: " + marked, marked > 100);
        // The same file name must also exist in the phone-album folder.
        assertTrue(new File(FileConstant.CAMERA_SAVE_FOLDER, works()[0].getName()).exists());
        assertEquals(AlbumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the free use is spent: a user who is not logged in is asked to log in first
        AddWatermarkActivity again = start();
        // Saving again must leave the count of works at one and keep the activity open behind the
        // dialog that holds bt_2.
        again.binding.tvSave.performClick();
        assertEquals(1, works().length);
        assertFalse(again.isFinishing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.bt_2));
    }
}
