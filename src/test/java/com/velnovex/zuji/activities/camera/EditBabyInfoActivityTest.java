/*
 * Tests EditBabyInfoActivity, which adds or renames a baby and writes the result into a
 * WmBabyTemplate watermark. start passes the template and an add-or-edit flag in the intent. Tests
 * then fill in the name and birthday and press save. They check the result code, the rows read
 * back through the baby DAO, and the template returned in the result intent. tearDown closes the
 * database and clears stores so names saved in one test cannot clash with the next.
 */
package com.velnovex.zuji.activities.camera;

import static com.velnovex.zuji.activities.camera.CameraTestSteps.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.velnovex.zuji.MineTestUtil;
import com.velnovex.zuji.Toasts;
import com.velnovex.zuji.database.AppDatabase;
import com.velnovex.zuji.database.BabyInfoBean;
import com.velnovex.zuji.database.BabyInfoBeanUtils;
import com.velnovex.zuji.model.watermark_item.BaseWmItem;
import com.velnovex.zuji.model.watermark_temp.BaseWorkWmTemplate;
import com.velnovex.zuji.model.watermark_temp.WmBabyTemplate;
import com.velnovex.zuji.utils.BaseUtils;
import com.velnovex.zuji.utils.BirthdayUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditBabyInfoActivityTest {

    @After
    public void tearDown() {
        CameraTestSteps.closeDb();
        MineTestUtil.clearStores();
    }

    /**
     * isAdd picks between adding a new baby and editing the one named in the template; idling lets
     * work posted during setup finish before the activity is used.
     */
    private static EditBabyInfoActivity start(BaseWorkWmTemplate template, boolean isAdd) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditBabyInfoActivity.class)
                .putExtra("toWmAssemblyActivity_BaseWorkWmTemplate", template)
                .putExtra("intent_edit_baby_is_add", isAdd);
        EditBabyInfoActivity activity = Robolectric.buildActivity(EditBabyInfoActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Reads straight from the Room DAO; the tests index into the result, so they depend on the
     * order it returns.
     */
    private static List<BabyInfoBean> babies() {
        return AppDatabase.getInstance(BaseUtils.getContext()).babyInfoBeanDao().getBabyList();
    }

    @Test
    public void anAddedBabyShowsItsAgeInTheBabyWatermark() {
        EditBabyInfoActivity activity = start(new WmBabyTemplate().setDeserialize(), true);
        activity.binding.etName.setText("小米");
        activity.binding.tvBirthday.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar birthday = Calendar.getInstance();
        // 400 days back is one year (365 or 366 days), plus one month (28 to 31 days), plus 3 to 7
        // days, so the expected age is 1岁1个月 on whatever day the test runs.
        birthday.add(Calendar.DAY_OF_YEAR, -400);
        // Calendar months are zero-based, the same as DatePicker.updateDate expects.
        dialog.getDatePicker().updateDate(birthday.get(Calendar.YEAR), birthday.get(Calendar.MONTH), birthday.get(Calendar.DAY_OF_MONTH));
        // Clicking the positive button fires the date-set listener, which fills tvInfo with the
        // age.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.binding.tvInfo.getText().toString().endsWith("1岁1个月"));
        activity.binding.tvSave.performClick();

        // 1030 is the result code the activity sets on save, the same value the watermark editor
        // test expects.
        assertEquals(1030, shadowOf(activity).getResultCode());
        List<BabyInfoBean> babies = babies();
        assertEquals("小米", babies.get(0).getBabyName());
        // The newly added baby is saved as the selected one.
        assertTrue(babies.get(0).isSelect());
        // Saving also leaves the group-photo entry, under the activity's constant name, second in
        // the list.
        assertEquals(EditBabyInfoActivity.GROUP_PHOTO_NAME, babies.get(1).getBabyName());
        BaseWorkWmTemplate template = (BaseWorkWmTemplate) shadowOf(activity).getResultIntent()
                .getSerializableExtra("wmAssemblyActivity_Return_WorkWmTemplate");
        String shown = CameraTestSteps.overlay(template);
        // The overlay text starts with name·constellation, then the age, separated by |.
        assertTrue(shown, shown.startsWith("小米·" + BirthdayUtils.getConstellation(birthday.getTime()) + "|1岁1个月|"));
    }

    @Test
    public void aNameAlreadyTakenIsRefusedWhenAddingOrRenaming() {
        // Two existing babies are seeded through the utility so the activity finds both names
        // already taken.
        BabyInfoBeanUtils.insertOrUpdateInfo(new BabyInfoBean("小米", 0), true);
        BabyInfoBeanUtils.insertOrUpdateInfo(new BabyInfoBean("小花", 0), true);
        EditBabyInfoActivity adding = start(new WmBabyTemplate().setDeserialize(), true);
        adding.binding.etName.setText("小米");
        adding.binding.tvSave.performClick();
        // The duplicate check rejects with a toast before finishing, so the activity stays open.
        assertEquals("已存在同名数据，请使用其他名称", Toasts.latest());
        assertFalse(adding.isFinishing());

        // the watermark shows 小花; editing it starts from its name
        WmBabyTemplate shown = new WmBabyTemplate();
        shown.setDeserialize();
        // The first watermark item carries name·constellation; edit mode loads the part before the
        // dot into the name field.
        shown.<BaseWmItem<?>>getWmItemList().get(0).setBaseTitle("小花·摩羯宝宝");
        EditBabyInfoActivity editing = start(shown, false);
        assertEquals("小花", editing.binding.etName.getText().toString());
        editing.binding.etName.setText("小米");
        editing.binding.tvSave.performClick();
        // Renaming to another existing baby's name is refused in the same way.
        assertFalse(editing.isFinishing());
        editing.binding.etName.setText("花花");
        editing.binding.tvSave.performClick();
        // The rename lands on the second row, where 小花 was seeded.
        assertEquals("花花", babies().get(1).getBabyName());
    }
}
