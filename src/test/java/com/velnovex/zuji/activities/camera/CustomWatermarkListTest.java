/*
 * Drives CustomWatermarkActivity under Robolectric with native graphics. Each test builds the
 * activity from a freshly deserialized WmCustomTemplate passed in the intent. It then clicks rows
 * of the item RecyclerView and checks both the backing item list and the text the rows render.
 * Popup editors are found by searching the window's decor view rather than the activity layout.
 * The second test installs a PickerDriver with one photo, picks it as the logo and measures the
 * saved file.
 */
package com.velnovex.zuji.activities.camera;

import static com.velnovex.zuji.activities.camera.CameraTestSteps.idle;
import static com.velnovex.zuji.activities.camera.CameraTestSteps.row;
import static com.velnovex.zuji.activities.camera.CameraTestSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.zuji.R;
import com.velnovex.zuji.host.PhonePermissions;
import com.velnovex.zuji.host.PickerDriver;
import com.velnovex.zuji.model.watermark_item.BaseWmItem;
import com.velnovex.zuji.model.watermark_temp.WmCustomTemplate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The custom watermark's item list (BaseQuickAdapter stand-in) with its XPopup editors, and a logo picked in
 * PictureSelector coming back cut by the app's crop engine.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomWatermarkListTest {
    // rows: 0 图片 (logo), 1 标题, 2 时间, 3 地点, 4 天气, 5 经纬度, 6 海拔, 7 备注, 8 验证
    private CustomWatermarkActivity activity;
    /**
     * Kept so views of popups attached to the window can be looked up after each click; set by
     * start.
     */
    private View decor;

    @After
    public void tearDown() {
        CameraTestSteps.closeDb();
    }

    /**
     * Must run before a test touches activity or decor. It builds the activity through setup so it
     * is resumed, then idles the main looper so posted list binding has run before the
     * RecyclerView is returned.
     */
    private RecyclerView start() {
        WmCustomTemplate template = new WmCustomTemplate();
        template.setDeserialize();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomWatermarkActivity.class)
                .putExtra("toWmAssemblyActivity_BaseWorkWmTemplate", template);
        activity = Robolectric.buildActivity(CustomWatermarkActivity.class, intent).setup().get();
        decor = activity.getWindow().getDecorView();
        idle();
        return activity.binding.rvWmItem;
    }

    @Test
    public void tickTogglesAndRowTapsEditInTheirPopups() {
        RecyclerView rv = start();
        // The model item is held directly so the tick's effect is checked on the item itself, not
        // on the row view.
        BaseWmItem remark = activity.mWmItemList.get(7);
        boolean shown = remark.isSelect();
        row(rv, 7).findViewById(R.id.iv_is_select).performClick();
        assertEquals(!shown, remark.isSelect());

        // a text item: centre popup, typed text comes back into the row
        row(rv, 7).performClick();
        // Idling lets the popup show before its views are searched for in decor.
        idle();
        ((EditText) decor.findViewById(R.id.et_content)).setText("带饭");
        decor.findViewById(R.id.btn_pop_win_ok).performClick();
        idle();
        // A null lookup here means the popup was dismissed by OK.
        assertNull(decor.findViewById(R.id.et_content));
        assertTrue(texts(row(rv, 7)).contains("带饭"));

        // a time item: bottom popup listing formats; a tapped format closes it and re-renders the row
        String before = texts(row(rv, 2));
        row(rv, 2).performClick();
        idle();
        RecyclerView formats = decor.findViewById(R.id.rv_format);
        // Picks the last entry of the format list; the test only requires that the row text
        // differs from before.
        row(formats, formats.getAdapter().getItemCount() - 1).performClick();
        idle();
        assertNull(decor.findViewById(R.id.rv_format));
        assertNotEquals(before, texts(row(rv, 2)));
    }

    @Test
    public void pickedLogoComesBackCutFiveToThree() throws Exception {
        PickerDriver picker = PickerDriver.install();
        try {
            // The photo is registered before the activity starts; the size assertions below show
            // it is 320x240.
            picker.addPhoto(0x3060c0);
            RecyclerView rv = start();
            row(rv, 0).performClick();
            // The logo tap first asks for a permission; answering yes lets the picker open.
            PhonePermissions.answerDialog(activity, true);
            picker.pick(activity, 0);
            idle();
            // After cropping, the logo item's base title holds the path of the written file.
            String cut = activity.mWmItemList.get(0).getBaseTitle();
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(cut, bounds);
            assertEquals(320, bounds.outWidth); // from a 320x240 photo: full width, 320 * 3 / 5 high
            assertEquals(192, bounds.outHeight);
            assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.iv_wm_item_icon).getVisibility());
        } finally {
            // Closed in finally so the installed picker does not carry over into later tests even
            // when an assertion fails.
            picker.close();
        }
    }
}
