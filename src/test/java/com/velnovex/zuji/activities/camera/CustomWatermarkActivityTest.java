/*
 * Tests CustomWatermarkActivity, opened on a custom template with item code 1. The tests cover
 * deleting the remark item and adding a titled item, checking that both the result intent and the
 * template's own stored copy render the new item. They also check that a long press on a text item
 * only asks to delete it, and that the logo item opens the picker again after storage was granted.
 * A tap on the weather item with no GPS fix must close the loading popup and drop the pending
 * item.
 */
package com.velnovex.zuji.activities.camera;

import static com.velnovex.zuji.activities.camera.CameraTestSteps.idle;
import static com.velnovex.zuji.activities.camera.CameraTestSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.zuji.R;
import com.velnovex.zuji.Toasts;
import com.velnovex.zuji.host.PhonePermissions;
import com.velnovex.zuji.host.PickerDriver;
import com.velnovex.zuji.model.watermark_temp.BaseWorkWmTemplate;
import com.velnovex.zuji.model.watermark_temp.WmCustomTemplate;
import com.velnovex.zuji.utils.WaitHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomWatermarkActivityTest {
    // 自定义水印: 0 图片 (logo), 1 标题, 2 时间, 3 地点, 4 天气, 5 经纬度, 6 海拔, 7 备注, 8 验证
    private CustomWatermarkActivity activity;

    @After
    public void tearDown() {
        CameraTestSteps.closeDb();
    }

    private RecyclerView start() {
        WmCustomTemplate template = new WmCustomTemplate();
        // The template is passed to the activity as a Serializable extra under the key the
        // activity reads.
        template.setDeserialize();
        template.setWmItemCode(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomWatermarkActivity.class)
                .putExtra("toWmAssemblyActivity_BaseWorkWmTemplate", template);
        activity = Robolectric.buildActivity(CustomWatermarkActivity.class, intent).setup().get();
        idle();
        return activity.binding.rvWmItem;
    }

    @Test
    public void addedItemIsSavedAndShowsInTheWatermark() {
        RecyclerView rv = start();
        // Row 7 is the remark. Confirming the delete dialog leaves 8 of the 9 items, so the item
        // added next lands at position 8.
        row(rv, 7).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        idle();
        assertEquals(8, rv.getAdapter().getItemCount());

        activity.binding.llAddCustomItem.performClick();
        View popup = activity.commonPopupWindow.getContentView();
        ((EditText) popup.findViewById(R.id.etTitle)).setText("负责人");
        ((EditText) popup.findViewById(R.id.etContent)).setText("小李");
        popup.findViewById(R.id.tvConfirm).performClick();
        idle();
        assertFalse(activity.commonPopupWindow.isShowing());
        // The row's arrow text "›|" is stripped so that only the title and the content are
        // compared.
        assertEquals("负责人|小李|", CameraTestSteps.texts(row(rv, 8)).replace("›|", ""));

        activity.binding.tvSaveWmBtn.performClick();
        // The save button must finish with result code 1030 and return the edited template in the
        // result intent.
        assertEquals(1030, shadowOf(activity).getResultCode());
        BaseWorkWmTemplate saved = (BaseWorkWmTemplate) shadowOf(activity).getResultIntent()
                .getSerializableExtra("wmAssemblyActivity_Return_WorkWmTemplate");
        // overlay renders the returned template's watermark into a throwaway activity. The added
        // item must show as title：content, and the deleted remark must be gone.
        String shown = CameraTestSteps.overlay(saved);
        assertTrue(shown, shown.contains("负责人：小李") && !shown.contains("备注"));
        // the template's own file keeps it for the next start
        shown = CameraTestSteps.overlay(new WmCustomTemplate().setDeserialize());
        assertTrue(shown, shown.contains("负责人：小李"));
    }

    @Test
    public void longPressOnATextItemOnlyAsksToDeleteIt() {
        RecyclerView rv = start();
        View remark = row(rv, 7);
        long t = SystemClock.uptimeMillis();
        float x = remark.getWidth() / 2f, y = remark.getHeight() / 2f;
        // Raw touch events are sent, not performLongClick, so the click handling that follows the
        // up event runs as well.
        remark.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        idle();
        idle(); // held past the long-press timeout
        remark.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Only the delete dialog may appear; no text-edit view with et_content may be found in the
        // activity's window.
        assertNull("text dialog opened too", activity.getWindow().getDecorView().findViewById(R.id.et_content));
    }

    @Test
    public void logoTapOpensTheGalleryAgainOnceStorageWasGranted() throws Exception {
        PickerDriver picker = PickerDriver.install();
        // The try/finally closes the picker driver even when an assertion fails.
        try {
            RecyclerView rv = start();
            row(rv, 0).performClick();
            // Granting the permission and then cancelling the picker sets up the second tap. That
            // tap must reach the picker again and must not show the permission-denied toast.
            PhonePermissions.answerDialog(activity, true);
            picker.cancel(activity);
            row(rv, 0).performClick();
            assertNotNull("gallery not opened", picker.openStartedPicker(activity));
            assertNotEquals("您已拒绝该权限申请，请给予权限后再继续使用!", Toasts.latest());
        } finally {
            picker.close();
        }
    }

    @Test
    public void aFailedFixClosesTheLoadingPopupAndDropsThePendingItem() {
        RecyclerView rv = start();
        // No location fix is set in this test (fixAt is not called), so the lookup for row 4
        // fails. The wait popup must be shown, then be cleared after idling, with the pending item
        // null and the failure toast shown.
        row(rv, 4).performClick();
        assertNotNull(WaitHelper.sWait);
        idle();
        assertNull(WaitHelper.sWait);
        assertNull(activity.mGaodeWmItem);
        assertEquals("定位失败，请重试", Toasts.latest());
    }
}
