/*
 * Lets the user pick images, reorder or remove them in a grid, and join them horizontally or
 * vertically through PicSplicingUtils. picPathList is the shared state: picking replaces or
 * extends it, dragging swaps entries, clicking removes one, clearing empties it, and it is never
 * reassigned, so the PicSplicingUtils built in initData() keeps holding the same list instance.
 * Picking is gated by storage access: all-files access with an explanatory popup on API 33+,
 * read/write storage below. Splicing needs at least two images, then a popup picks the direction
 * and applies a VIP trial check before drawing; the result callbacks close that popup and report
 * the outcome.
 */
package com.velnovex.zuji.activities.splicing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.PopNotification;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.velnovex.zuji.R;
import com.velnovex.zuji.adapter.PicSplicingAdapter;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.databinding.ActivitySplicingBinding;
import com.velnovex.zuji.utils.GlideEngine;
import com.velnovex.zuji.utils.PicSplicingUtils;
import com.velnovex.zuji.utils.ToastHelp;
import com.velnovex.zuji.utils.VipUtils;
import com.velnovex.zuji.widget.CommonPopupWindow;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SplicingActivity extends BaseActivity<ActivitySplicingBinding> {
    /**
     * Holds either the permission popup or the direction chooser; the isShowing guards keep both
     * from opening at once, and the splice callbacks dismiss whichever instance the field holds.
     */
    public CommonPopupWindow commonPopupWindow;
    public PicSplicingUtils picSplicingUtils;
    public List<String> picPathList = new ArrayList<>();

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SplicingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        initStatusBar(R.color.partYellow, false);
        // Receives picPathList itself; since the list is only changed in place afterwards, picks,
        // drags and removals act on the instance this helper was given.
        picSplicingUtils = new PicSplicingUtils(this, picPathList);
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(v -> finish());

        binding.llSelectPic.setOnClickListener(v -> {
            // isAdd false marks a fresh pick that replaces the list; the ivAddPic handler below
            // passes true to append instead.
            if (Build.VERSION.SDK_INT >= 33) {
                if (!Environment.isExternalStorageManager()) {
                    showTipPopup(false);
                } else {
                    selectPic(false);
                }
            } else if (!XXPermissions.isGranted(mActivity, Permission.WRITE_EXTERNAL_STORAGE)) {
                reqPermissionAndStart(false);
            } else {
                selectPic(false);
            }
        });

        binding.tvSplicing.setOnClickListener(v -> {
            // With fewer than two paths there is nothing to join, so the direction popup is not
            // opened.
            if (picPathList == null || picPathList.size() < 2) {
                ToastUtils.showShort("拼接的图片不得少于2张");
                return;
            }

            showDialog();
        });
        binding.ivAddPic.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= 33) {
                if (!Environment.isExternalStorageManager()) {
                    showTipPopup(true);
                } else {
                    selectPic(true);
                }
            } else if (!XXPermissions.isGranted(mActivity, Permission.WRITE_EXTERNAL_STORAGE)) {
                reqPermissionAndStart(true);
            } else {
                selectPic(true);
            }
        });
        binding.ivClear.setOnClickListener(v -> clearPicList());

        picSplicingUtils.setListener(new PicSplicingUtils.Listener() {
            @Override
            public void onSuccess(String filePath) {
                if (commonPopupWindow != null) {
                    commonPopupWindow.dismiss();
                }
                // Asks the media scanner to index the new JPEG so gallery apps can list it; the
                // scan-completed callback does nothing.
                MediaScannerConnection.scanFile(SplicingActivity.this, new String[]{filePath}, new String[]{"image/jpeg"},
                        (path, uri) -> {
                        });
                ToastUtils.showShort("图片制作成功，已保存至：" + filePath);
            }

            @Override
            public void onFail() {
                if (commonPopupWindow != null) {
                    commonPopupWindow.dismiss();
                }
                ToastUtils.showShort("生成长图失败，请替换其他图片再试");
            }
        });
        initAdapter();
    }

    public final void initAdapter() {
        // An empty list shows the large pick area instead of the grid, and any items show the
        // grid. Called after every pick and every clear, this builds a new adapter each time over
        // the same list.
        if (picPathList.size() < 1) {
            binding.rvPic.setVisibility(View.GONE);
            binding.llSelectPic.setVisibility(View.VISIBLE);
        } else {
            binding.rvPic.setVisibility(View.VISIBLE);
            binding.llSelectPic.setVisibility(View.GONE);
        }
        PicSplicingAdapter mAdapter = new PicSplicingAdapter(this, binding.rvPic, picPathList);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.rvPic.setLayoutManager(manager);
        binding.rvPic.setAdapter(mAdapter);
        // Long press starts a drag; onItemMove below applies each move to picPathList as well as
        // to the adapter.
        binding.rvPic.setLongPressDragEnabled(true);
        binding.rvPic.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // 不是同一种ViewType不可以移动。
                if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
                    return false;
                }

                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();

                // Swaps the two paths in the list handed to PicSplicingUtils, e.g. positions 0 and
                // 2 turn [a, b, c] into [c, b, a].
                Collections.swap(picPathList, fromPosition, toPosition);

                mAdapter.notifyItemMoved(fromPosition, toPosition);

                // 返回true表示处理了并可以换位置，返回false表示你没有处理并不能换位置。
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                // 此方法调用的时候，表示滑动删除了。
            }
        });
        mAdapter.setOnItemClickListener(position -> {
            // Removes the clicked path from picPathList by position and notifies only that row,
            // leaving the remaining paths in their order.
            picPathList.remove(position);
            mAdapter.notifyItemRemoved(position);
            ToastUtils.showShort("该图片已被移除");
        });
    }

    public final void selectPic(boolean isAdd) {
        // Each pick allows up to nine images with the camera entry hidden; the real file paths of
        // the results are what picPathList stores.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(new GlideEngine())
                .setMaxSelectNum(9)
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Without isAdd the previous selection is dropped; with it the new paths
                        // go after the existing ones, e.g. 3 existing plus 4 picked gives 7.
                        if (!isAdd) {
                            picPathList.clear();
                        }
                        for (int i = 0; i < result.size(); i++) {
                            picPathList.add(result.get(i).getRealPath());
                        }
                        initAdapter();
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.showShort("取消选择");
                    }
                });
    }

    /**
     * 清空图片列表
     */
    public final void clearPicList() {
        // Not cancelable, so only the two buttons close it, and only confirm empties the list and
        // refreshes the grid.
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提 示")
                .setMessage("是否清空图片列表?")
                .setCancelable(false)
                .setPositiveButton("确定", (dialogInterface, which) -> {
                    picPathList.clear();
                    initAdapter();
                    ToastUtils.showShort("列表已清空");
                    dialogInterface.dismiss();
                }).setNegativeButton("取消", (dialogInterface, which) -> dialogInterface.dismiss()).show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Set on the dialog's window after show(); multiplying before dividing keeps integer
        // precision, e.g. a 1080 px screen gives 972.
        layoutParams.width = ScreenUtils.getScreenWidth() * 9 / 10;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Splice direction; starts false (vertical) and keeps the last choice, which preselects the
     * radio button the next time the chooser opens.
     */
    public boolean isHorizontal;

    public void showDialog() {
        if (commonPopupWindow != null && commonPopupWindow.isShowing()) return;
        commonPopupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_choice_splicing_type)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new SelSplicingTypePopup())
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.PopupAnimate)
                .create();
        commonPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public PopNotification popNotification;
    /**
     * Once true, every later reqPermissionAndStart() call opens the settings page instead of
     * prompting, whatever the first result was.
     */
    public boolean isReqPermission;

    /**
     * isAdd is carried through so a full grant continues straight into selectPic() in the same
     * append or replace mode as the tap that started it.
     */
    public final void reqPermissionAndStart(boolean isAdd) {
        String[] permission;
        if (Build.VERSION.SDK_INT >= 33) {
            permission = new String[]{Permission.MANAGE_EXTERNAL_STORAGE};
        } else {
            permission = new String[]{Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE};
        }
        if (isReqPermission) {
            ToastUtils.showShort("您已拒绝该权限申请，请给予权限后再继续使用!");
            XXPermissions.startPermissionActivity(mActivity);
            return;
        }
        isReqPermission = true;
        XXPermissions.with(mActivity).permission(permission).interceptor(new IPermissionInterceptor() {
            @Override
            public void requestPermissions(Activity activity, OnPermissionCallback callback, List<String> permissions) {
                // Banner with spaces stripped and no auto-dismiss, so it stays up until one of the
                // result callbacks closes it.
                IPermissionInterceptor.super.requestPermissions(activity, callback, permissions);
                popNotification = PopNotification.show(getString(R.string.noticePermissionTip).replaceAll(" ", ""))
                        .noAutoDismiss();
            }
        }).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                if (allGranted) {
                    selectPic(isAdd);
                }
                if (popNotification != null) {
                    popNotification.dismiss();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                // Only the "don't ask again" case opens the settings page; an ordinary denial just
                // closes the banner.
                if (doNotAskAgain) {
                    XXPermissions.startPermissionActivity(mActivity, permissions);
                }
                if (popNotification != null) {
                    popNotification.dismiss();
                }
            }
        });
    }

    public class PermissionPopup implements CommonPopupWindow.ViewInterface {
        /**
         * Keeps the append or replace mode of the tap that opened the popup so confirming can pass
         * it on to reqPermissionAndStart().
         */
        public boolean isAdd;

        public PermissionPopup(boolean isAdd) {
            this.isAdd = isAdd;
        }

        @Override
        public void getChildView(View view, int layoutResId) {
            TextView sure = view.findViewById(R.id.tvSure);
            TextView cancel = view.findViewById(R.id.tvCancel);

            sure.setOnClickListener(v -> {
                reqPermissionAndStart(isAdd);
                commonPopupWindow.dismiss();
            });

            cancel.setOnClickListener(v -> {
                commonPopupWindow.dismiss();
                ToastUtils.showShort("未获取权限该功能将无法正常使用");
            });
        }
    }

    public final void showTipPopup(boolean isAdd) {
        if (commonPopupWindow != null && commonPopupWindow.isShowing()) return;
        commonPopupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_request_permission)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new PermissionPopup(isAdd))
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.PopupAnimate)
                .create();
        commonPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public class SelSplicingTypePopup implements CommonPopupWindow.ViewInterface {
        @SuppressLint("SetTextI18n")
        @Override
        public void getChildView(View view, int layoutResId) {
            RadioGroup rgBtn = view.findViewById(R.id.rgBtn);
            // Restoring the previous choice before the listener is attached keeps this check()
            // call from running the listener.
            rgBtn.check(isHorizontal ? R.id.rbHorizontal : R.id.rbVertical);

            rgBtn.setOnCheckedChangeListener((group, checkedId) -> {
                switch (checkedId) {
                    case R.id.rbHorizontal:
                        isHorizontal = true;
                        break;
                    case R.id.rbVertical:
                        isHorizontal = false;
                        break;
                }
            });
            view.findViewById(R.id.tvCreatePic).setOnClickListener(v -> {
                // 非VIP且试用次数已用完
                if (VipUtils.isNotVip() && VipUtils.isUseImgSplicing()) {
                    // A blocked user reaches the VIP dialog only when VipUtils.isNotLogin returns
                    // false; either way nothing is drawn.
                    if (!VipUtils.isNotLogin(mActivity)) {
                        VipUtils.showVipDialog(mActivity);
                        ToastHelp.showToast("已无试用次数，开通VIP无限使用");
                    }
                    return;
                }

                // A non-VIP with the trial still unused has it marked as used before this splice
                // runs, so the next attempt is stopped by the check above.
                if (VipUtils.isNotVip() && !VipUtils.isUseImgSplicing()) {
                    VipUtils.setSpIsUseImgSplicing();
                }

                // The outcome arrives through the Listener registered in initView(), whose
                // callbacks dismiss this chooser and show the saved path or a failure toast.
                if (isHorizontal) {
                    picSplicingUtils.drawHorizontalSplicing();
                } else {
                    picSplicingUtils.drawVerticalSplicing();
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splicing;
    }
}
