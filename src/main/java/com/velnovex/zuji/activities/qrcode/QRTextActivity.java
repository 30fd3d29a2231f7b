/*
 * The user types text for a text QR code, and "create" opens QRResultActivity with type 1 and that
 * text once storage access is in place. On API 33 and above, the check is all-files access; if it
 * is missing, an explanatory popup appears first and its confirm button starts the request. Below
 * API 33, the check is WRITE_EXTERNAL_STORAGE, and the request starts straight away.
 * isReqPermission makes any repeat request open the settings page instead of asking again. While
 * the system dialog is up, a PopNotification stays on screen, and either callback dismisses it.
 */
package com.velnovex.zuji.activities.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.PopNotification;
import com.velnovex.zuji.R;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.databinding.ActivityQrtextBinding;
import com.velnovex.zuji.widget.CommonPopupWindow;

import java.util.List;

public class QRTextActivity extends BaseActivity<ActivityQrtextBinding> {
    public CommonPopupWindow commonPopupWindow;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, QRTextActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrtext;
    }

    @Override
    public void initData() {
        initStatusBar(R.color.white_color_f5f5f5, false);
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvCreateCode.setOnClickListener(v -> {
            // The branch on API 33 matches the one in reqPermission, so the check made here and
            // the permission requested later are the same kind of access.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!Environment.isExternalStorageManager()) {
                    showTipPopup();
                } else {
                    create();
                }
            } else {
                if (!XXPermissions.isGranted(mActivity, Permission.WRITE_EXTERNAL_STORAGE)) {
                    reqPermission();
                } else {
                    create();
                }
            }
        });
        binding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                // The counter shows the current length against 400, for example "12/400"; this
                // listener does not enforce the limit itself.
                binding.tvCount.setText(length + "/400");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    public final void create() {
        String string = binding.etText.getText().toString();
        // Empty input shows a prompt and opens nothing; text made only of spaces is not empty and
        // goes through.
        if (TextUtils.isEmpty(string)) {
            ToastUtils.showShort("请先输入内容！");
            return;
        }
        // Type 1 is passed with the raw text; QRResultActivity builds its bean from these two
        // values.
        QRResultActivity.start(this, 1, string);
    }

    public final void showTipPopup() {
        // Returns early while a popup is already showing, so repeated taps do not stack popups.
        if (commonPopupWindow != null && commonPopupWindow.isShowing()) return;
        commonPopupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.dialog_request_permission)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new PermissionPopup())
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.popAnimation)
                .create();
        commonPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Set before the first request and never reset, so within this activity instance only the
     * first call asks the system; later calls show a toast and open the app's permission settings.
     */
    public boolean isReqPermission;
    public PopNotification popNotification;

    public final void reqPermission() {
        String[] permissionArray;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // MANAGE_EXTERNAL_STORAGE is requested on API 33 and above, in line with the
            // isExternalStorageManager check in the click handler.
            permissionArray = new String[]{
                    Permission.MANAGE_EXTERNAL_STORAGE
            };
        } else {
            permissionArray = new String[]{
                    Permission.READ_EXTERNAL_STORAGE,
                    Permission.WRITE_EXTERNAL_STORAGE
            };
        }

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
                    public void requestPermissions(Activity activity, OnPermissionCallback callback, List<String> allPermissions) {
                        // The super call sends the actual request; the notification is shown
                        // afterwards, with all spaces removed from the string resource.
                        IPermissionInterceptor.super.requestPermissions(activity, callback, allPermissions);
                        popNotification = PopNotification.show(getString(R.string.permission_page_tips).replaceAll(" ", "")).noAutoDismiss();
                    }
                })
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // create runs only when every requested permission was granted; a partial
                        // grant just dismisses the notification.
                        if (all) {
                            create();
                        }
                        if (popNotification != null)
                            popNotification.dismiss();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When the denial is permanent, the system dialog would not appear again,
                        // so the settings page for the denied permissions is opened instead.
                        if (never) {
                            ToastUtils.showShort("请给予读写权限，否则功能将无法正常使用");
                            XXPermissions.startPermissionActivity(mActivity, permissions);
                        }
                        if (popNotification != null)
                            popNotification.dismiss();
                    }
                });
    }

    /**
     * Binds the permission popup layout: it sets the explanation text and wires the confirm and
     * cancel buttons.
     */
    public class PermissionPopup implements CommonPopupWindow.ViewInterface {

        @Override
        public void getChildView(View view, int layoutResId) {
            TextView cancelView = view.findViewById(R.id.tv_cancel);
            TextView confirmView = view.findViewById(R.id.tv_confirm);
            TextView tvContent = view.findViewById(R.id.tv_content);

            tvContent.setText("我们需要获取您的读写权限以保证应用功能正常运行与使用，如果您拒绝该权限可能导致该功能无法正常使用。");
            confirmView.setOnClickListener(v -> {
                // Confirm starts the request before closing the popup, so the first system request
                // follows the explanation.
                reqPermission();
                commonPopupWindow.dismiss();
            });
            cancelView.setOnClickListener(v -> {
                commonPopupWindow.dismiss();
                ToastUtils.showShort("未获取权限该功能将无法正常使用");
            });
        }
    }
}
