/*
 * The home screen's grid of tool entries, each of which opens a feature activity. Two entries, the
 * album map and adding a watermark to a picture, first need storage access. On newer SDKs the
 * check is all-files access, and an explanation popup appears before the manage permission is
 * requested. On older SDKs, write permission is checked and requested directly. Once every
 * permission is granted, the same action continues, either opening the album map or picking a
 * picture. The isReqPermission flag is shared by both entries, so only the first request in a
 * fragment's lifetime shows the system dialog.
 */
package com.velnovex.zuji.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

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
import com.velnovex.zuji.activities.camera.AddWatermarkActivity;
import com.velnovex.zuji.activities.common.AlbumMapActivity;
import com.velnovex.zuji.activities.common.CameraActivity;
import com.velnovex.zuji.activities.common.LightUpMapActivity;
import com.velnovex.zuji.activities.crop.ImgCropActivity;
import com.velnovex.zuji.activities.qrcode.QRCodeActivity;
import com.velnovex.zuji.activities.splicing.SplicingActivity;
import com.velnovex.zuji.activities.watermark.WatermarkActivity;
import com.velnovex.zuji.base.BaseFragment;
import com.velnovex.zuji.databinding.FragmentHomeBinding;
import com.velnovex.zuji.popup.PermissionPopup;
import com.velnovex.zuji.popup.PopupHolder;
import com.velnovex.zuji.utils.GlideEngine;
import com.velnovex.zuji.utils.MapUtil;
import com.velnovex.zuji.widget.CommonPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> {
    /**
     * A persistent notice explaining why the permission is needed; it is shown when the request
     * starts and dismissed in both the grant and the deny callback.
     */
    private PopNotification popNotification;
    private CommonPopupWindow commonPopupWindow;
    /**
     * This flag is set on the first request and never cleared here. Every later call to
     * reqPermission goes straight to the app's permission settings page.
     */
    private boolean isReqPermission;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        binding.rlAlbumMap.setOnClickListener(v -> {
            // On Android 11 and above, storage means all-files access, which can only be granted
            // from a settings screen, so the explanation popup comes first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    showPermissionTipPopup(true);
                } else {
                    AlbumMapActivity.start(mActivity);
                }
            } else {
                if (!XXPermissions.isGranted(mActivity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    reqPermission(false, true);
                } else {
                    AlbumMapActivity.start(mActivity);
                }
            }
        });

        binding.rlLightUpMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LightUpMapActivity.start(mActivity);
            }
        });

        binding.llWatermarkCamera.setOnClickListener(v -> {
            CameraActivity.start(mActivity);
        });

        binding.llPicAddWatermark.setOnClickListener(v -> {
            MapUtil.getInstance();

            // The threshold here is Android 13, so on Android 11 and 12 this entry takes the
            // write-permission path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!Environment.isExternalStorageManager()) {
                    showPermissionTipPopup(false);
                } else {
                    selectPic();
                }
            } else {
                if (!XXPermissions.isGranted(mActivity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    reqPermission(false, false);
                } else {
                    selectPic();
                }
            }
        });

        binding.llCreateQrCode.setOnClickListener(v -> QRCodeActivity.actionStart(mActivity));

        binding.llPicEdit.setOnClickListener(v -> WatermarkActivity.actionStart(mActivity));

        binding.llPicSplicing.setOnClickListener(v -> SplicingActivity.actionStart(mActivity));

        binding.llPicCrop.setOnClickListener(v -> ImgCropActivity.actionStart(mActivity));
    }

    /**
     * Opens the gallery for images only, with no camera tile and a cap of one selection. The real
     * file path of the first result is handed to AddWatermarkActivity; a cancel does nothing.
     */
    private void selectPic() {
        PictureSelector.create(HomeFragment.this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(new GlideEngine())
                .setMaxSelectNum(1)
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        List<String> pathList = new ArrayList<>();
                        for (LocalMedia localMedia : result) {
                            pathList.add(localMedia.getRealPath());
                        }
                        // Because selection is capped at one image, only the first path is used.
                        AddWatermarkActivity.start(mActivity, pathList.get(0), true);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Shows the full-screen explanation popup. Agree dismisses it and requests the manage
     * permission set; refuse dismisses it and only shows a toast. The commonPopupWindow field is
     * assigned before showAtLocation, so the callbacks find it set when a button is tapped.
     */
    private void showPermissionTipPopup(boolean isScanAlbum) {
        commonPopupWindow = PopupHolder.fullScreenPopupWindow(mActivity, R.layout.layout_pop_permission, new PermissionPopup(new PermissionPopup.OnPermissionPopupListener() {
            @Override
            public void onClickAgree() {
                commonPopupWindow.dismiss();
                reqPermission(true, isScanAlbum);
            }

            @Override
            public void onClickRefuse() {
                commonPopupWindow.dismiss();
                ToastUtils.showShort("未获取权限该功能将无法正常使用");
            }
        }));
        commonPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Builds the permission list for the case, then either sends the user to settings (on a repeat
     * call) or runs one request.
     */
    private void reqPermission(boolean isManage, boolean isScanAlbum) {
        String[] requestedPermissions = getRequestPermissions(isManage, isScanAlbum);
        if (isReqPermission) {
            ToastUtils.showShort("您已拒绝该权限申请，请给予权限后再继续使用!");
            XXPermissions.startPermissionActivity(mActivity);
            return;
        }
        isReqPermission = true;
        XXPermissions.with(this)
                .permission(requestedPermissions)
                .interceptor(new IPermissionInterceptor() {
                    @Override
                    public void requestPermissions(Activity activity, OnPermissionCallback callback, List<String> allPermissions) {
                        // The default behaviour is called first so the system request still
                        // happens; the notice is then shown alongside it, with spaces stripped
                        // from the text.
                        IPermissionInterceptor.super.requestPermissions(activity, callback, allPermissions);
                        // The text depends on which entry started the request: scanning the album
                        // or saving an image.
                        int resId = isScanAlbum ? R.string.permission_storage : R.string.permission_save_img_storage;
                        popNotification = PopNotification.show(getString(resId).replaceAll(" ", "")).noAutoDismiss();
                    }
                })
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The action continues only when every permission was granted. A partial
                        // grant just dismisses the notice.
                        if (all) {
                            if (isScanAlbum) {
                                AlbumMapActivity.start(mActivity);
                            } else {
                                selectPic();
                            }
                        }

                        if (popNotification != null) {
                            popNotification.dismiss();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // If a permission was permanently denied, the system dialog will not
                        // appear again, so the settings page is opened with the denied
                        // permissions.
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

    /**
     * Chooses one of four permission sets. The manage flag picks MANAGE_EXTERNAL_STORAGE over the
     * read/write pair, and scanning the album adds ACCESS_MEDIA_LOCATION. For example, (false,
     * true) gives WRITE, READ and ACCESS_MEDIA_LOCATION, while (true, false) gives only
     * MANAGE_EXTERNAL_STORAGE.
     */
    @NonNull
    private static String[] getRequestPermissions(boolean isManage, boolean isScanAlbum) {
        return isManage ? isScanAlbum ? new String[]{Permission.MANAGE_EXTERNAL_STORAGE, Permission.ACCESS_MEDIA_LOCATION} : new String[]{Permission.MANAGE_EXTERNAL_STORAGE}
                : isScanAlbum ? new String[]{Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE, Permission.ACCESS_MEDIA_LOCATION}
                : new String[]{Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE};
    }
}
