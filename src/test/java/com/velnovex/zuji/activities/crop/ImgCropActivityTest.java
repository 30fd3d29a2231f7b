/*
 * Robolectric tests for the picture-cropping screen, run with native graphics so bitmaps carry
 * real pixels. setUp writes a two-colour JPEG into the camera folder and registers it with the
 * picker driver's media store. Each test opens the screen, picks through the driver and taps the
 * screen's buttons, then reads what landed in the media store back as bitmaps. The trial and login
 * stores are cleared first, so each test starts logged out with its trial unused, and tearDown
 * closes the driver.
 */
package com.velnovex.zuji.activities.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SPUtils;
import com.velnovex.zuji.R;
import com.velnovex.zuji.Toasts;
import com.velnovex.zuji.host.PickerDriver;
import com.velnovex.zuji.utils.VipUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImgCropActivityTest {
    private PickerDriver picker;

    @Before
    public void setUp() throws Exception {
        // Cleared so that a trial flag or login left by an earlier test cannot change which gate a
        // save meets.
        SPUtils.getInstance(VipUtils.SP_INSTANCE_IS_USE).clear();
        SPUtils.getInstance("sp_name_login").clear();
        picker = PickerDriver.install();
        // a 300x240 photo: its left half red, its right half blue
        Bitmap photo = Bitmap.createBitmap(300, 240, Bitmap.Config.ARGB_8888);
        // A fixed seed keeps the noise, and so the JPEG and every pixel check, the same on each
        // run. n spans 0 to 47, so a left pixel has red 190 to 237 with green and blue at most 47,
        // and a right pixel is the reverse.
        Random random = new Random(1);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 300; x++) {
                int n = random.nextInt(48);
                // Column 150 is the first blue one, so a 2 x 2 cut puts the colour seam exactly on
                // the boundary between pieces.
                photo.setPixel(x, y, x < 150 ? Color.rgb(190 + n, n, n) : Color.rgb(n, n, 190 + n));
            }
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        File file = new File(dir, "halves.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The checks compare red with blue only at piece centres, 75 px from the seam, so JPEG
            // smearing along the colour edge does not reach them.
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // Registers the file with its MIME type and 300 x 240 size; saved() later filters this
        // entry out by its display name.
        picker.media().addImage(file, "image/jpeg", 300, 240);
    }

    @After
    public void tearDown() {
        picker.close();
    }

    @Test
    public void aPictureCutIntoAGridSavesEveryPiece() throws Exception {
        ImgCropActivity a = pickPhoto();
        // nine-grid by default: 3 x 3 pieces of 100 x 80, shown three to a row
        assertEquals(9, a.binding.rvCropImg.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) a.binding.rvCropImg.getLayoutManager()).getSpanCount());

        // Switching to four pieces rebuilds the grid in place: 2 x 2 pieces of 300 / 2 = 150 by
        // 240 / 2 = 120, two per row.
        a.binding.tvFour.performClick();
        assertEquals(4, a.binding.rvCropImg.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) a.binding.rvCropImg.getLayoutManager()).getSpanCount());
        a.binding.tvSavePic.performClick();
        // The toast counts the pieces written, four here.
        assertEquals("已保存4张图片到相册", lastToast());
        List<Bitmap> saved = saved();
        assertEquals(4, saved.size());
        for (int i = 0; i < 4; i++) {
            assertEquals(150, saved.get(i).getWidth());
            assertEquals(120, saved.get(i).getHeight());
            // row by row: left pieces red, right pieces blue
            int p = saved.get(i).getPixel(75, 60);
            assertTrue("piece " + i, i % 2 == 0 ? Color.red(p) > Color.blue(p) : Color.blue(p) > Color.red(p));
        }
    }

    @Test
    public void noPictureCheckClearAndTheTrialGate() throws Exception {
        // Non-VIP from the start, so saving goes through the one-trial gate.
        vip(false);
        ImgCropActivity a = Robolectric.buildActivity(ImgCropActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.binding.llEmptyImg.getVisibility());
        // With no picture, the check for a picture comes before the gate: the prompt to choose
        // one, and no album entry.
        a.binding.tvSavePic.performClick();
        assertEquals("请先选择图片", lastToast());
        assertEquals(0, saved().size());

        a.binding.tvSelectPic.performClick();
        picker.pick(a, 0);
        a.binding.tvSavePic.performClick();
        // The first save is the free trial: all nine pieces land, and the trial is then marked
        // used.
        assertEquals(9, saved().size());
        assertTrue(VipUtils.isUseImgCrop());

        // trial used, logged out: the login dialog, nothing saved
        a.binding.tvSavePic.performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        // bt_2 is looked up to tell the login dialog apart from the VIP one.
        assertNotNull(login.findViewById(R.id.bt_2));
        login.dismiss();
        // logged in, not VIP: the VIP dialog and its toast, nothing saved
        SPUtils.getInstance("sp_name_login").put("sp_user_uuid", "u-1");
        a.binding.tvSavePic.performClick();
        assertEquals("已无试用次数，开通VIP无限使用", lastToast());
        // A new dialog, not the dismissed login one, must be the latest and showing.
        assertTrue(ShadowDialog.getLatestDialog() != login && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(9, saved().size());

        // Clearing drops the picture and restores the empty view. Even a VIP then gets the
        // choose-a-picture prompt, and the count stays at nine.
        a.binding.tvClean.performClick();
        assertEquals(View.VISIBLE, a.binding.llEmptyImg.getVisibility());
        assertEquals(View.GONE, a.binding.rvCropImg.getVisibility());
        vip(true);
        a.binding.tvSavePic.performClick();
        assertEquals("请先选择图片", lastToast());
        assertEquals(9, saved().size());
    }

    /**
     * Taps the select button so the picker is started, then answers it through the driver. The
     * visibility checks confirm that the grid replaced the empty placeholder.
     */
    private ImgCropActivity pickPhoto() throws Exception {
        ImgCropActivity a = Robolectric.buildActivity(ImgCropActivity.class).setup().get();
        a.binding.tvSelectPic.performClick();
        picker.pick(a, 0);
        assertEquals(View.GONE, a.binding.llEmptyImg.getVisibility());
        assertEquals(View.VISIBLE, a.binding.rvCropImg.getVisibility());
        return a;
    }

    private static void vip(boolean vip) {
        // Writes the VIP level straight into the login store: 1 for VIP, 0 for not.
        SPUtils.getInstance("sp_name_login").put("sp_user_vip_level", vip ? 1 : 0);
    }

    /** The pictures the app added to the album, oldest first (the test's photo is not one). */
    private static List<Bitmap> saved() {
        // Each row's _data path is decoded from disk. Ordering by _id returns the pieces in the
        // order they were inserted.
        List<Bitmap> list = new ArrayList<>();
        try (Cursor c = org.robolectric.RuntimeEnvironment.getApplication().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, "_display_name != ?",
                new String[]{"halves.jpg"}, "_id")) {
            while (c.moveToNext()) {
                list.add(BitmapFactory.decodeFile(c.getString(0)));
            }
        }
        return list;
    }

    /**
     * Idles the main looper first, so any toast the click posted has been shown before the latest
     * one is read.
     */
    private static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        return Toasts.latest();
    }
}
