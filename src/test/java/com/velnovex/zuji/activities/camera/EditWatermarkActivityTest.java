/*
 * Drives EditWatermarkActivity on a 打卡水印 WmGenericTemplate by clicking rows of its item list and
 * following the screens it opens. The first test edits the remark through the text popup and picks
 * a place in LocationListActivity, replaying that screen's result into the editor by hand. It then
 * saves and checks the returned template, both directly and after
 * WatermarkManage.initWatermarkTemp has reloaded the template table. The other tests cover
 * show/hide ticks on normal and final items, the format list of a time item, and weather refresh
 * with and without a fix set by fixAt.
 */
package com.velnovex.zuji.activities.camera;

import static com.velnovex.zuji.activities.camera.CameraTestSteps.fixAt;
import static com.velnovex.zuji.activities.camera.CameraTestSteps.idle;
import static com.velnovex.zuji.activities.camera.CameraTestSteps.overlay;
import static com.velnovex.zuji.activities.camera.CameraTestSteps.row;
import static com.velnovex.zuji.activities.camera.CameraTestSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.velnovex.zuji.R;
import com.velnovex.zuji.Toasts;
import com.velnovex.zuji.adapter.camera.WmItemAdapter;
import com.velnovex.zuji.database.AppDatabase;
import com.velnovex.zuji.database.WatermarkTempBean;
import com.velnovex.zuji.model.WatermarkManage;
import com.velnovex.zuji.model.watermark_item.BaseWmItem;
import com.velnovex.zuji.model.watermark_item.TimeDateWmItem;
import com.velnovex.zuji.model.watermark_temp.BaseWorkWmTemplate;
import com.velnovex.zuji.model.watermark_temp.WmGenericTemplate;
import com.velnovex.zuji.utils.BaseUtils;
import com.velnovex.zuji.utils.WaitHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditWatermarkActivityTest {
    // 打卡水印: 0 标题, 1 时间 (final), 2 日期 (final), 3 地点, 4 天气 (hidden), 5 备注 (hidden), 6 验证
    private EditWatermarkActivity editor;
    private RecyclerView rv;
    /**
     * Read from the adapter so model changes made by clicks are checked on the list the rows bind
     * from.
     */
    private List<BaseWmItem> items;

    @After
    public void tearDown() {
        CameraTestSteps.closeDb();
    }

    private void start() {
        WmGenericTemplate template = new WmGenericTemplate();
        template.setDeserialize();
        // Item code 1 selects the layout mapped above; the saved template is later asserted to
        // still report code 1 at index 0.
        template.setWmItemCode(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditWatermarkActivity.class)
                .putExtra("toWmAssemblyActivity_BaseWorkWmTemplate", template);
        editor = Robolectric.buildActivity(EditWatermarkActivity.class, intent).setup().get();
        idle();
        rv = editor.binding.rvWmItem;
        items = ((WmItemAdapter) rv.getAdapter()).getData();
    }

    @Test
    public void editedTextAndPlaceShowInTheWatermarkAndSurviveARestart() {
        // The fix is set before start; the place list below shows distances measured from this
        // point.
        fixAt(39.903179, 116.397755);
        start();
        row(rv, 5).performClick();
        idle();
        View decor = editor.getWindow().getDecorView();
        ((EditText) decor.findViewById(R.id.et_content)).setText("今日打卡");
        // OK writes the typed text into the remark item before the next row is tapped.
        decor.findViewById(R.id.btn_pop_win_ok).performClick();

        row(rv, 3).performClick();
        // Row 3 starts the place list for a result with request code 202; the test builds that
        // activity itself from the captured intent.
        ShadowActivity.IntentForResult placeList = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(202, placeList.requestCode);
        LocationListActivity list = Robolectric.buildActivity(LocationListActivity.class, placeList.intent).setup().get();
        idle();
        assertTrue(texts(row(list.binding.rvLocation, 0)).startsWith("天安门广场|"));
        View palace = row(list.binding.rvLocation, 2);
        // The flattened row text is title, distance and address separated by |; the distance is
        // only pinned to 1000–1999 米.
        assertTrue(texts(palace), texts(palace).matches("故宫博物院\\|1\\d{3}米 \\| 景山前街4号\\|"));
        palace.performClick();
        assertEquals(203, shadowOf(list).getResultCode());
        // Robolectric records results but does not deliver them between activities, so the list's
        // result is handed to the editor with the same request intent.
        shadowOf(editor).receiveResult(placeList.intent, 203, shadowOf(list).getResultIntent());

        editor.binding.tvSaveWmBtn.performClick();
        assertEquals(1030, shadowOf(editor).getResultCode());
        BaseWorkWmTemplate edited = (BaseWorkWmTemplate) shadowOf(editor).getResultIntent()
                .getSerializableExtra("wmAssemblyActivity_Return_WorkWmTemplate");
        assertEquals(1, edited.getWmItemCode(0));
        String shown = overlay(edited);
        assertTrue(shown, shown.contains("备注：今日打卡") && shown.contains("北京市东城区故宫博物院"));

        // the next start seeds the template table from the saved templates
        WatermarkManage.initWatermarkTemp();
        // Index 1 of the seeded table is expected to be 打卡水印, and its stored bytes deserialize
        // back into a template with both edits intact.
        WatermarkTempBean row = AppDatabase.getInstance(BaseUtils.getContext()).watermarkTempDao().getTemplateList().get(1);
        assertEquals("打卡水印", row.getTitle());
        shown = overlay((BaseWorkWmTemplate) ConvertUtils.bytes2Object(row.getWmTemplateByte()));
        assertTrue(shown, shown.contains("备注：今日打卡") && shown.contains("北京市东城区故宫博物院"));
    }

    @Test
    public void dotsShowAndHideItemsButFinalOnesStayAndAFormatCanBePicked() {
        start();
        // Row 4 (weather) starts hidden, so the first tick shows it and the second hides it again.
        row(rv, 4).findViewById(R.id.iv_is_select).performClick();
        assertTrue(items.get(4).isSelect());
        row(rv, 4).findViewById(R.id.iv_is_select).performClick();
        assertFalse(items.get(4).isSelect());
        // Row 1 is a final item, and ticking it leaves it selected instead of hiding it.
        row(rv, 1).findViewById(R.id.iv_is_select).performClick();
        assertTrue(items.get(1).isSelect());

        row(rv, 1).performClick();
        idle();
        RecyclerView formats = editor.getWindow().getDecorView().findViewById(R.id.rv_format);
        // The time row offers exactly the entries of FORMAT_ARR_2, in order, and tapping the first
        // stores that format string on the item.
        assertEquals(TimeDateWmItem.FORMAT_ARR_2.length, formats.getAdapter().getItemCount());
        row(formats, 0).performClick();
        assertEquals(TimeDateWmItem.FORMAT_ARR_2[0], ((TimeDateWmItem) items.get(1)).getFormat().getFormat());
    }

    @Test
    public void weatherRefreshClosesTheLoadingOnAFailedFixAndFillsInOnAFix() {
        start();
        // With no fix, the refresh must still dismiss the loading helper (sWait back to null),
        // show the toast and set the failure preview.
        row(rv, 4).performClick();
        idle();
        assertNull(WaitHelper.sWait);
        assertEquals("定位失败，请检查定位权限后重试", Toasts.latest());
        assertEquals("获取失败", items.get(4).getPreviewValue());

        // With a fix, the same tap fills the row with the weather for that point and again clears
        // the loading helper.
        fixAt(39.903179, 116.397755);
        row(rv, 4).performClick();
        idle();
        assertNull(WaitHelper.sWait);
        assertTrue(texts(row(rv, 4)).contains("晴 8℃"));
    }
}
