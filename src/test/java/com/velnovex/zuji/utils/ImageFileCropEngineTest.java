package com.velnovex.zuji.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;

import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.velnovex.zuji.host.PickerDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The picker with the app's engines, as CustomWatermarkActivity sets it up for a logo: one photo, cut to 5:3. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageFileCropEngineTest {
    private PickerDriver picker;

    @Before
    public void setUp() {
        picker = PickerDriver.install();
    }

    @After
    public void tearDown() {
        picker.close();
    }

    @Test
    public void pickedPhotoComesBackCutToTheGivenRatio() throws Exception {
        picker.addPhoto(0x3060c0);
        File wanted = picker.addPhoto(0xc06030);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<LocalMedia> result = new ArrayList<>();
        PictureSelector.create(host)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(new GlideEngine())
                .setMaxSelectNum(1)
                .setCropEngine(new ImageFileCropEngine(5, 3))
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> media) {
                        result.addAll(media);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        picker.pick(host, 1);
        PickerDriver.waitUntil(() -> !result.isEmpty());

        assertEquals(wanted.getAbsolutePath(), result.get(0).getRealPath());
        String cut = result.get(0).getCutPath();
        assertNotNull(cut);
        assertTrue(new File(cut).isFile());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cut, bounds);
        assertEquals(320, bounds.outWidth);   // 320x240 photo: full width, 192 = 320 * 3 / 5 high
        assertEquals(192, bounds.outHeight);
    }
}
