/*
 * Lets the user pick one image and opens it in WatermarkEditActivity in save mode, once storage
 * access is in place. A tap on the select area checks access. On Android 13 and later it checks
 * whether the app is an external storage manager and, if not, shows a tip popup whose confirm
 * button calls reqPermission. Earlier versions check the write-storage permission through
 * XXPermissions. reqPermission makes a real request only once per activity instance; later calls
 * open the permission settings instead. After access is granted, selectPic opens the picker and
 * goToWm starts the editor.
 */
package com.velnovex.zuji.activities.watermark;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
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
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.databinding.ActivityWatermarkBinding;
import com.velnovex.zuji.utils.GlideEngine;
import com.velnovex.zuji.utils.ToastHelp;
import com.velnovex.zuji.widget.CommonPopupWindow;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class WatermarkActivity extends BaseActivity<ActivityWatermarkBinding> {

    /**
     * Path of the shared external Pictures folder, ending in a slash so names can be appended.
     */
    public static final String baseDir = Environment.getExternalStorageDirectory() + "/Pictures/";
    /**
     * Deleted in onActivityResult before the editor opens; nothing else in this class touches it.
     */
    public static final File tempFile = new File(baseDir, "water_temps");
    /**
     * Set to true on the first reqPermission call and never cleared here, so every later call goes
     * to the settings page.
     */
    public boolean isReqPermission;
    /**
     * Notification shown while the system permission dialog is open; both permission callbacks
     * dismiss it.
     */
    public PopNotification popNotification;
    /**
     * The one tip popup; showTipPopup checks it so that a second popup is not stacked over a
     * visible one.
     */
    public CommonPopupWindow commonPopupWindow;


    /**
     * Starts the screen with no extras; this screen needs no input.
     */
    public static void actionStart(Activity act) {
        Intent intent = new Intent(act, WatermarkActivity.class);
        act.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_watermark;
    }

    @Override
    public void initData() {
        initStatusBar(R.color.black, false);
    }

    @Override
    public void initView() {

        binding.ivBack.setOnClickListener(v -> finish());

        binding.llSelectPic.setOnClickListener(v -> {
            // From Android 13 the gate is all-files access, so the user first sees an explanatory
            // popup rather than a direct request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!Environment.isExternalStorageManager()) {
                    showTipPopup();
                } else {
                    selectPic();
                }
            } else {
                if (!XXPermissions.isGranted(mActivity, Permission.WRITE_EXTERNAL_STORAGE)) {
                    reqPermission();
                } else {
                    selectPic();
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled, and case 0 reads data.getData(), so it expects a
        // non-null Intent.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0: //从相册选择
                    Uri uri = data.getData();

                    Bitmap bm;
                    // Decoding is a check that the uri opens as an image. If the decode returns
                    // null, the size reads throw, and that lands in the same catch as an open
                    // failure, which shows a toast and returns.
                    try (InputStream in = getContentResolver().openInputStream(uri)) {
                        // 读取uri所在的图片
                        bm = BitmapFactory.decodeStream(in);
                        bm.getHeight();
                        bm.getWidth();
                        // The bitmap is only a probe, so it is freed at once.
                        bm.recycle();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastHelp.showToast("无法读取图片");
                        return;
                    }
                    tempFile.delete();
                    // The editor works on file paths, so the content uri is turned into a File
                    // first.
                    goToWm(UriUtils.uri2File(uri).getPath());
                    break;

            }

        }

    }

    public final void selectPic() {

        // Single-image gallery with no camera tile; thumbnails load through GlideEngine.
        PictureSelector.create(WatermarkActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(new GlideEngine())
                .setMaxSelectNum(1)
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // setMaxSelectNum(1) means the result holds at most one item, so only the
                        // first real path is passed on.
                        List<String> paths = new ArrayList<>();
                        for (LocalMedia media : result) {
                            paths.add(media.getRealPath());
                        }
                        goToWm(paths.get(0));
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    public final void goToWm(String originPath) {
        // Null and empty paths both end here without starting the editor.
        if (TextUtils.isEmpty(originPath)) return;
        // true is save mode: the editor writes the result into the gallery folders and opens the
        // album instead of returning a result.
        WatermarkEditActivity.start(this, originPath, true);
    }


    public final void reqPermission() {
        String[] permissions;
        // Android 13 and later ask for all-files access; earlier versions ask for both read and
        // write storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Permission.MANAGE_EXTERNAL_STORAGE};
        } else {
            permissions = new String[]{Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE};
        }

        // A second attempt skips the system dialog: it shows a short toast and opens the app's
        // permission settings.
        if (isReqPermission) {
            ToastUtils.showShort("您已拒绝该权限申请，请给予权限后再继续使用!");
            XXPermissions.startPermissionActivity(mActivity);
            return;
        }

        isReqPermission = true;
        // The interceptor runs the default request and then shows a notification that stays up,
        // explaining the permission while the dialog is open.
        XXPermissions.with(this)
                .permission(permissions)
                .interceptor(new IPermissionInterceptor() {
                    @Override
                    public void requestPermissions(Activity activity, OnPermissionCallback callback, List<String> allPermissions) {
                        IPermissionInterceptor.super.requestPermissions(activity, callback, allPermissions);
                        // Spaces are stripped from the permission explanation string before it is
                        // shown.
                        popNotification = PopNotification.show(getString(R.string.public_permission).replaceAll(" ", ""))
                                .noAutoDismiss();
                    }
                })
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The picker opens only when every requested permission is granted; a
                        // partial grant just dismisses the notification.
                        if (all) {
                            selectPic();
                        }
                        if (popNotification != null) {
                            popNotification.dismiss();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never means the permissions were denied permanently, so the settings
                        // page is opened for exactly those permissions.
                        if (never) {
                            XXPermissions.startPermissionActivity(mActivity, permissions);
                        }
                        if (popNotification != null) {
                            popNotification.dismiss();
                        }
                    }
                });
    }


    public final void showTipPopup() {
        if (commonPopupWindow != null && commonPopupWindow.isShowing()) return;
        // Half-dimmed background, dismissed by an outside touch, centred with the pop animation.
        commonPopupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_check_tip)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new PermissionPopup())
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.pop_center_anim)
                .create();
        commonPopupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER,
                0, 0);
    }

    /**
     * Wires the confirm and close buttons of the popup_check_tip layout.
     */
    public class PermissionPopup implements CommonPopupWindow.ViewInterface {

        @Override
        public void getChildView(View view, int layoutResId) {
            TextView submitBtn = view.findViewById(R.id.submit_btn);
            TextView closeBtn = view.findViewById(R.id.close_btn);

            submitBtn.setOnClickListener(v -> {
                // The request starts before the popup closes; the permission callbacks in
                // reqPermission take over from there.
                reqPermission();
                commonPopupWindow.dismiss();
            });
            closeBtn.setOnClickListener(v -> {
                commonPopupWindow.dismiss();
                ToastUtils.showShort("未获取权限该功能将无法正常使用");
            });

        }
    }

}
