/*
 * Lets the user type or build a web address and passes it to the QR result screen. Tapping create
 * first checks storage access: on API 33+ it needs all-files access and shows an explanatory popup
 * whose confirm button starts the request, while older versions request read/write storage
 * directly. Every path that ends with access held calls create(), which validates the text before
 * navigating. The request flow shares the one-shot isReqPermission flag and the popNotification
 * banner shown while the system prompt is up.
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
import com.velnovex.zuji.databinding.ActivityQrurlBinding;
import com.velnovex.zuji.widget.CommonPopupWindow;

import java.util.List;

/**
 * 类描述：生成网址二维码
 */
public class QRUrlActivity extends BaseActivity<ActivityQrurlBinding> {

    /**
     * Set to true on the first reqPermission() call and never cleared here, so each later call
     * skips the system prompt and opens the permission settings page instead.
     */
    public boolean isReqPermission;

    public static void start(Activity act) {
        Intent intent = new Intent(act, QRUrlActivity.class);
        act.startActivity(intent);
    }

    @Override
    public void initData() {
        initStatusBar(R.color.partYellow, false);
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvCreateCode.setOnClickListener(v -> {
            // On API 33+ only the all-files-access check counts; the WRITE_EXTERNAL_STORAGE branch
            // applies below that, with no explanatory popup before the request.
            if (Build.VERSION.SDK_INT >= 33) {
                if (!Environment.isExternalStorageManager()) {
                    showTipPopup();
                } else {
                    create();
                }
            } else if (!XXPermissions.isGranted(mActivity, Permission.WRITE_EXTERNAL_STORAGE)) {
                reqPermission();
            } else {
                create();
            }

        });

        binding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                int textLength = charSequence.length();
                // Shows the current length against 400, e.g. typing "abc" gives "3/400"; this
                // listener only displays the count and does not trim the text.
                binding.tvCount.setText(textLength + "/400");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Each shortcut appends a preset address string resource to the text already typed rather
        // than replacing it, so tapping two in a row joins both.
        binding.tvUrl1.setOnClickListener(v -> {
            String text = binding.etText.getText().toString() + getString(R.string.www_baidu_com);
            binding.etText.setText(text);
        });

        binding.tvUrl2.setOnClickListener(v -> {
            String text = binding.etText.getText().toString() + getString(R.string.www_sogou_com);
            binding.etText.setText(text);
        });

        binding.tvUrl3.setOnClickListener(v -> {
            String text = binding.etText.getText().toString() + getString(R.string.www_bilibili_com);
            binding.etText.setText(text);
        });

        binding.tvUrl4.setOnClickListener(v -> {
            String text = binding.etText.getText().toString() + getString(R.string.www_music_163_com);
            binding.etText.setText(text);
        });

        binding.tvUrl5.setOnClickListener(v -> {
            String text = binding.etText.getText().toString() + getString(R.string.www_douyin_com);
            binding.etText.setText(text);
        });
    }

    /**
     * 创建二维码
     */
    public final void create() {
        String text = binding.etText.getText().toString();
        // Blank input stops here with a toast, so the result screen is never opened with empty
        // text.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort("请先输入网址！");
            return;
        }
        QRResultActivity.start(this, 2, text);
    }

    public CommonPopupWindow commonPopupWindow;

    /**
     * 显示权限申请说明弹窗
     */
    public final void showTipPopup() {
        // Avoids stacking a second popup when create is tapped again while one is still visible.
        if (commonPopupWindow != null && commonPopupWindow.isShowing()) return;
        commonPopupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_request_permission)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new PermissionPopup())
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.PopupAnimate)
                .create();
        commonPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 请求权限
     */
    public final void reqPermission() {
        String[] permission;
        // The requested set matches the check in initView(): all-files access on API 33+, read
        // plus write storage below.
        if (Build.VERSION.SDK_INT >= 33) {
            permission = new String[]{Permission.MANAGE_EXTERNAL_STORAGE};
        } else {
            permission = new String[]{Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE};
        }
        // Any second attempt, whatever the first outcome, goes to the settings page instead of
        // prompting again.
        if (isReqPermission) {
            ToastUtils.showShort("您已拒绝该权限申请，请给予权限后再继续使用!");
            XXPermissions.startPermissionActivity(mActivity);
            return;
        }
        isReqPermission = true;
        XXPermissions.with(this).permission(permission).interceptor(new IPermissionInterceptor() {
            @Override
            public void requestPermissions(Activity activity, OnPermissionCallback callback, List<String> permissions) {
                // The default request runs first; the banner then shows the tip text with spaces
                // removed and without auto-dismiss, so it stays until onGranted or onDenied closes
                // it.
                IPermissionInterceptor.super.requestPermissions(activity, callback, permissions);
                popNotification = PopNotification.show(getString(R.string.noticePermissionTip).replaceAll(" ", ""))
                        .noAutoDismiss();
            }
        }).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Only a full grant continues to create(); a partial grant just closes the banner.
                if (all) {
                    create();
                }
                if (popNotification != null) {
                    popNotification.dismiss();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // After "don't ask again" the system prompt no longer appears, so the settings
                // page for the denied permissions is opened instead.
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
        return R.layout.activity_qrurl;
    }

    public PopNotification popNotification;

    /**
     * Confirm starts reqPermission() and closes the popup; cancel closes it and warns that the
     * feature will not work.
     */
    public class PermissionPopup implements CommonPopupWindow.ViewInterface {
        @Override
        public void getChildView(View view, int layoutResId) {
            TextView sure = view.findViewById(R.id.tvSure);
            TextView cancel = view.findViewById(R.id.tvCancel);
            TextView content = view.findViewById(R.id.tvNotice);
            content.setText("我们需要获取您的读写权限以保证应用功能正常运行与使用，如果您拒绝该权限可能导致该功能无法正常使用。");
            sure.setOnClickListener(v -> {
                reqPermission();
                commonPopupWindow.dismiss();
            });

            cancel.setOnClickListener(v -> {
                commonPopupWindow.dismiss();
                ToastUtils.showShort("未获取权限该功能将无法正常使用");
            });
        }
    }
}
