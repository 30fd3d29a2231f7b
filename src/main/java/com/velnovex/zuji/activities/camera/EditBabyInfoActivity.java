/*
 * Decides between adding and editing a baby: in edit mode it looks up the baby by the name taken
 * from the template's 宝宝 item title, falls back to the selected baby, and switches to add when
 * there is none or it is the group-photo row. The birthday is held as epoch milliseconds in
 * mBirthday and is clamped to the present. save checks for a duplicate name, inserts or updates
 * the row, creates the group-photo row once, marks the baby selected, stores its name in
 * preferences, and returns the unchanged template with 1030.
 */
package com.velnovex.zuji.activities.camera;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnovex.zuji.R;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.database.AppDatabase;
import com.velnovex.zuji.database.BabyInfoBean;
import com.velnovex.zuji.database.BabyInfoBeanDao;
import com.velnovex.zuji.database.BabyInfoBeanUtils;
import com.velnovex.zuji.databinding.ActivityEditBabyInfoBinding;
import com.velnovex.zuji.model.watermark_item.BaseWmItem;
import com.velnovex.zuji.model.watermark_temp.BaseWorkWmTemplate;
import com.velnovex.zuji.model.watermark_temp.WmBabyTemplate;
import com.velnovex.zuji.utils.BaseUtils;
import com.velnovex.zuji.utils.BirthdayUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 添加或编辑宝宝的名字和生日，保存后这个宝宝成为当前宝宝，以 1030 返回宝宝水印模板。
 * 编辑的宝宝由模板“宝宝”项的 baseTitle（名字·星座）得到；第一次添加时同时建好“合影模式”一行
 */
public class EditBabyInfoActivity extends BaseActivity<ActivityEditBabyInfoBinding> {
    /**
     * The name of the group-photo row, also used to look it up so it is created only once.
     */
    public static final String GROUP_PHOTO_NAME = "合影模式";

    private BaseWorkWmTemplate mWorkWmTemplate;
    /**
     * Starts as the caller's flag but may turn true in initData when there is nothing suitable to
     * edit.
     */
    private boolean isAdd;
    /**
     * The baby being edited; unused when adding.
     */
    private BabyInfoBean mBabyInfo;
    /**
     * Birthday in epoch milliseconds, shared by the date picker, showBirthday and save.
     */
    private long mBirthday;

    public static void startForResult(Fragment fragment, Activity act, BaseWorkWmTemplate t, boolean isAdd) {
        Intent intent = new Intent(act, EditBabyInfoActivity.class);
        intent.putExtra("toWmAssemblyActivity_BaseWorkWmTemplate", t);
        intent.putExtra("intent_edit_baby_is_add", isAdd);
        // Started from the fragment so the 1020/1030 result reaches that fragment.
        fragment.startActivityForResult(intent, 1020);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_baby_info;
    }

    @Override
    public void initData() {
        initStatusBar(R.color.white, true);
        mWorkWmTemplate = (BaseWorkWmTemplate) getIntent().getSerializableExtra("toWmAssemblyActivity_BaseWorkWmTemplate");
        isAdd = getIntent().getBooleanExtra("intent_edit_baby_is_add", false);
        if (!isAdd) {
            // With no matching 宝宝 item, the title is null and the lookup depends on how
            // BirthdayUtils.getName handles null.
            List<BabyInfoBean> found = dao().getBabiesByName(BirthdayUtils.getName(getBabyTitle(), false));
            mBabyInfo = found.isEmpty() ? WmBabyTemplate.getSelectedBaby() : found.get(0);
            // 没有宝宝或是合影模式时改为添加
            isAdd = mBabyInfo == null || mBabyInfo.isGroupPhotoMode() == 1;
        }
        binding.tvTitle.setText(isAdd ? "添加宝宝" : "编辑宝宝信息");
        if (isAdd) {
            // A new baby defaults to today.
            mBirthday = System.currentTimeMillis();
        } else {
            binding.etName.setText(mBabyInfo.getBabyName());
            mBirthday = mBabyInfo.getBabyBirthday();
        }
        showBirthday();
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvBirthday.setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(mBirthday);
            DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, day) -> {
                Calendar picked = Calendar.getInstance();
                picked.set(year, month, day, 0, 0, 0);
                // Min with the current time keeps the stored birthday from lying in the future,
                // even if a picked date passes the picker's max.
                mBirthday = Math.min(picked.getTimeInMillis(), System.currentTimeMillis());
                showBirthday();
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            // The picker cannot go past today.
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            dialog.show();
        });
        binding.tvSave.setOnClickListener(v -> save());
    }

    private String getBabyTitle() {
        if (mWorkWmTemplate != null) {
            for (BaseWmItem<?> item : mWorkWmTemplate.<BaseWmItem<?>>getWmItemList()) {
                if ("宝宝".equals(item.getItemKey())) {
                    // Returns the first 宝宝 item's title; other items are skipped.
                    return item.getBaseTitle();
                }
            }
        }
        return null;
    }

    private void showBirthday() {
        Date date = new Date(mBirthday);
        binding.tvBirthday.setText(new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(date));
        binding.tvInfo.setText(BirthdayUtils.getConstellation(date) + " · " + BirthdayUtils.getChineseZodiac(date)
                + " · " + BirthdayUtils.getAgeStr(mBirthday));
    }

    private void save() {
        String name = CustomWatermarkActivity.getEtValue(binding.etName);
        // Null from getEtValue is treated as empty input.
        if (name == null) {
            ToastUtils.showShort("请输入宝宝名字");
            return;
        }
        // 改名时同样不能与别的宝宝同名
        if (!isAdd && !name.equals(mBabyInfo.getBabyName()) && !dao().getBabiesByName(name).isEmpty()) {
            ToastUtils.showShort("已存在同名数据，请使用其他名称");
            return;
        }
        // Computed before the insert, so it is true only when this save adds the very first baby.
        boolean isFirst = BabyInfoBeanUtils.getBabyInfoList().isEmpty();
        BabyInfoBean bean = isAdd ? new BabyInfoBean(name, mBirthday) : mBabyInfo;
        // Needed for an edited bean; for a new bean this repeats the constructor values.
        bean.setBabyName(name);
        bean.setBabyBirthday(mBirthday);
        // A failed insert or update leaves the screen open with nothing else changed.
        if (!BabyInfoBeanUtils.insertOrUpdateInfo(bean, isAdd)) {
            return;
        }
        // The group-photo row is created only on the first baby and only if it does not exist yet.
        if (isFirst && dao().getBabiesByName(GROUP_PHOTO_NAME).isEmpty()) {
            BabyInfoBean group = new BabyInfoBean(GROUP_PHOTO_NAME, System.currentTimeMillis());
            group.setIsGroupPhotoMode(1);
            BabyInfoBeanUtils.insertOrUpdateInfo(group, true);
        }
        // Re-read by name after saving, so the selected bean is the stored row.
        BabyInfoBeanUtils.setSelect(dao().getBabiesByName(name).get(0));
        SPUtils.getInstance().put("sp_cur_baby_name_value", name);
        Intent intent = new Intent();
        // The template is returned as received; the caller re-parses it to show the new baby.
        intent.putExtra("wmAssemblyActivity_Return_WorkWmTemplate", mWorkWmTemplate);
        setResult(1030, intent);
        finish();
    }

    private static BabyInfoBeanDao dao() {
        return AppDatabase.getInstance(BaseUtils.getContext()).babyInfoBeanDao();
    }
}
