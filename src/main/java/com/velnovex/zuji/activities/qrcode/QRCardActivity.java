/*
 * Collects contact fields, turns them into a vCard string and opens QRResultActivity to show it as
 * a QR code, but only once storage access is in place. A tap on tvCreateCode checks access by
 * Android version. On TIRAMISU and above it requires all-files access; without it, an explanatory
 * popup appears whose confirm button leads to reqPermission. Below that version it checks
 * WRITE_EXTERNAL_STORAGE and calls reqPermission directly when it is missing. reqPermission asks
 * through XXPermissions, shows a persistent tip while the system dialog is up, and calls create
 * once everything is granted.
 */
package com.velnovex.zuji.activities.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.PopNotification;
import com.velnovex.zuji.R;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.databinding.ActivityQrcardBinding;
import com.velnovex.zuji.utils.QrCodeUtils;
import com.velnovex.zuji.widget.CommonPopupWindow;

import java.util.List;

//新建名片二维码
public class QRCardActivity extends BaseActivity<ActivityQrcardBinding> {

    public CommonPopupWindow commonPopupWindow;
    public PopNotification popNotification;
    /**
     * Set on the first request and never cleared, so each later request in the same activity
     * instance opens the settings page instead of asking again.
     */
    public boolean isReqPermission = false; // 防止反复申请弹弹弹

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, QRCardActivity.class));
    }

    @Override
    public void initData() {
        initStatusBar(R.color.main_color, false);
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvCreateCode.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13 及以上
                if (!Environment.isExternalStorageManager()) {
                    showTipPopup();
                } else {
                    create();
                }
            } else {
                // Android 13 以下
                if (XXPermissions.isGranted(mActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    create();
                } else {
                    reqPermission();
                }
            }
        });
    }

    /**
     * The five fields are read as typed, empty ones included, and passed in order to
     * QrCodeUtils.generateVCard; the 1 given to QRResultActivity.start is forwarded unchanged
     * along with the content.
     */
    private void create() {
        String name = binding.etName.getText().toString();
        String phone = binding.etPhone.getText().toString();
        String mail = binding.etEmail.getText().toString();
        String company = binding.etCompany.getText().toString();
        String post = binding.etPost.getText().toString();
        String content = QrCodeUtils.generateVCard(name, phone, mail, company, post);
        QRResultActivity.start(this, 1, content);
    }

    private void showTipPopup() {
        // A second tap while the tip is still showing is ignored rather than stacking another
        // popup.
        if (commonPopupWindow != null && commonPopupWindow.isShowing()) {
            return;
        }
        PermissionPopup permissionPopup = new PermissionPopup();
        commonPopupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_permission_tip)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(permissionPopup)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.PopInAnimal)
                .create();
        commonPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Binds the tip layout: confirm requests access and closes the popup, while cancel closes it
     * and warns that the feature will not work.
     */
    public class PermissionPopup implements CommonPopupWindow.ViewInterface {
        @Override
        public void getChildView(View view, int layoutResId) {
            TextView tvConfirm = view.findViewById(R.id.tv_confirm);
            TextView tvCancel = view.findViewById(R.id.tv_cancel);
            TextView content = view.findViewById(R.id.tv_content);
            content.setText("我们需要获取您的读写权限以保证应用功能正常运行与使用，如果您拒绝该权限可能导致该功能无法正常使用。");
            tvConfirm.setOnClickListener(v -> {
                reqPermission();
                commonPopupWindow.dismiss();
            });
            tvCancel.setOnClickListener(v -> {
                commonPopupWindow.dismiss();
                ToastUtils.showShort("未获取权限该功能将无法正常使用");
            });
        }
    }

    /**
     * 请求读写权限
     */
    private void reqPermission() {
        String[] permissionArray;
        // The list follows the same version split as the click handler, so TIRAMISU and above ask
        // for MANAGE_EXTERNAL_STORAGE alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 及以上
            permissionArray = new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE"};
        } else {
            // Android 13 以下
            permissionArray = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        }
        // After one attempt the user gets a toast and is sent to the app's permission settings,
        // and no new request is made.
        if (isReqPermission) {
            ToastUtils.showShort("您已拒绝该权限申请，请给予权限后再继续使用!");
            XXPermissions.startPermissionActivity(mActivity);
            return;
        }
        isReqPermission = true;
        XXPermissions.with(this)
                .permission(permissionArray)
                .interceptor(new IPermissionInterceptor() {
                    @Override
                    public void requestPermissions(Activity activity, OnPermissionCallback allCallback, List<String> permissions) {
                        // The default request runs first; then a notification with the tip text,
                        // spaces stripped, stays up with no auto dismiss until a callback closes
                        // it.
                        IPermissionInterceptor.super.requestPermissions(activity, allCallback, permissions);
                        popNotification = PopNotification.show(getString(R.string.interceptor_read_permission_tip).replaceAll(" ", "")).noAutoDismiss();
                    }
                })
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // With only part of the list granted, create is not called and the tip is
                        // just closed.
                        if (all) create();
                        if (popNotification != null) {
                            popNotification.dismiss();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never means the permission was permanently refused, so the settings page
                        // for the denied permissions is opened; a plain refusal only closes the
                        // tip.
                        if (never) {
                            ToastUtils.showShort("请给予读写权限，否则功能将无法正常使用");
                            XXPermissions.startPermissionActivity(mActivity, permissions);
                        }
                        if (popNotification != null) {
                            popNotification.dismiss();
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcard;
    }
}
