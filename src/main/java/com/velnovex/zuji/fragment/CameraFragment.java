/*
 * Runs a camera screen that keeps the preview hidden until camera and location permissions are
 * granted (plus MANAGE_EXTERNAL_STORAGE on API 29 and below), shows a chosen watermark template
 * above the preview, and saves snapshots. After permission, initCameraConfig wires the camera
 * controls and picture listener, and initWorkWmManager creates the template manager whose callback
 * places the rendered watermark view into the subview container. getLastWatermark then restores a
 * template through selectWmTemplate, which caches it to a file, adjusts helper labels and the
 * isCustom flag, and asks the manager to render it. Popups, the watermark dialog and child
 * activities send changed templates back through selectWmTemplate, so the manager must exist
 * before any of them run. The integer fields cameraState, flashState and scaleState are shared
 * state read and toggled by the flash, switch and scale handlers.
 */
package com.velnovex.zuji.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.PopNotification;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.velnovex.zuji.R;
import com.velnovex.zuji.activities.camera.AlbumActivity;
import com.velnovex.zuji.activities.camera.CustomWatermarkActivity;
import com.velnovex.zuji.activities.camera.EditBabyInfoActivity;
import com.velnovex.zuji.activities.camera.EditWatermarkActivity;
import com.velnovex.zuji.activities.camera.LocationListActivity;
import com.velnovex.zuji.base.BaseFragment;
import com.velnovex.zuji.constant.FileConstant;
import com.velnovex.zuji.database.AppDatabase;
import com.velnovex.zuji.database.SaveFileBean;
import com.velnovex.zuji.databinding.FragmentCameraBinding;
import com.velnovex.zuji.model.filter.Filters;
import com.velnovex.zuji.model.watermark_item.BaseWmItem;
import com.velnovex.zuji.model.watermark_item.IconWmItem;
import com.velnovex.zuji.model.watermark_item.LogoWmItem;
import com.velnovex.zuji.model.watermark_temp.BaseWorkWmTemplate;
import com.velnovex.zuji.model.watermark_temp.WmBabyTemplate;
import com.velnovex.zuji.model.watermark_temp.WmCustomTemplate;
import com.velnovex.zuji.model.watermark_temp.WmGenericTemplate5;
import com.velnovex.zuji.model.watermark_temp.WmSceneTemplate;
import com.velnovex.zuji.model.watermark_temp.WorkWmPreview;
import com.velnovex.zuji.popup.BabyInfoPopup;
import com.velnovex.zuji.popup.CameraFilterPopup;
import com.velnovex.zuji.popup.LogoSettingPopup;
import com.velnovex.zuji.popup.PopupHolder;
import com.velnovex.zuji.popup.WatermarkSettingPopup;
import com.velnovex.zuji.utils.AnimUtils;
import com.velnovex.zuji.utils.BaseUtils;
import com.velnovex.zuji.utils.CommonUtil;
import com.velnovex.zuji.utils.MapUtil;
import com.velnovex.zuji.utils.StatusBarUtils;
import com.velnovex.zuji.utils.VipUtils;
import com.velnovex.zuji.utils.watermark.WorkWmTemplateManager;
import com.velnovex.zuji.utils.watermark.WorkWmTemplateSerializeUtils;
import com.velnovex.zuji.widget.CommonPopupWindow;
import com.velnovex.zuji.widget.WaterMarkBg;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * binding and mActivity are not declared here; they come from BaseFragment and are read by nearly
 * every method.
 */
public class CameraFragment extends BaseFragment<FragmentCameraBinding> {

    /**
     * Minimum gap in milliseconds between orientation events before the watermark may be rotated
     * again; see setViewRotation.
     */
    private static final int ROTATION_TIME_INTERVAL = 100;
    /**
     * elapsedRealtime of the last orientation event, updated on every event whether or not that
     * event rotated the view.
     */
    private long mRotationMill;
    /**
     * 101 means the back camera and 102 the front; switchCamera toggles it and setFlash reads it
     * to refuse the torch on the front camera.
     */
    private int cameraState = 101;
    /**
     * 201 means flash off and 202 torch on; setScaleViewState picks the flash icon from it.
     */
    private int flashState = 201;
    /**
     * 301 means the full measured size and 302 width with a 4:3 height; switchScale only toggles
     * between these two, and the initial 302 matches the setScale(302) run after layout.
     */
    private int scaleState = 302;
    /**
     * Measured camera view size, captured once after layout in initCameraConfig; both stay 0 until
     * that posted task runs, so setScale before then yields zero-sized params.
     */
    private int width;
    private int height;
    /**
     * Notice shown while the system permission dialog is up; both permission callbacks dismiss it.
     */
    private PopNotification popNotification;
    /**
     * Set before the first request is sent; from then on reqCameraPermission skips asking and
     * opens the app permission settings page instead.
     */
    private boolean isReqPermission;
    /**
     * Searched by title in updateTemplateData, which swaps in the edited template for the matching
     * entry.
     */
    private List<WorkWmPreview> mWmPreviewList = new ArrayList<>();
    /**
     * Holds whichever bottom popup is showing so its listener callbacks can dismiss it; each show
     * method overwrites it with the new popup.
     */
    private CommonPopupWindow commonPopupWindow;
    /**
     * Null until initWorkWmManager runs; onResume treats null as a sign that post-permission setup
     * has not happened yet.
     */
    private WorkWmTemplateManager mWorkWmTemplateManager;
    /**
     * True when the current template has a logo item, which makes the baby/logo button open the
     * logo settings popup rather than the baby flow.
     */
    private boolean isCustom;
    /**
     * Runs after the snapshot has been written to the preview folder. It records the preview path
     * in the database, then copies the file under a timestamped name into the camera folder. A
     * null file means the snapshot could not be written.
     */
    private FileCallback mFileCallback = new FileCallback() {
        @Override
        public void onFileReady(@Nullable File file) {
            if (file == null) {
                ToastUtils.showShort("保存失败");
                return;
            }
            // The database row records the preview-folder path, not the path of the gallery copy
            // made below.
            SaveFileBean saveFileBean = new SaveFileBean(System.currentTimeMillis()
                    , false, file.getAbsolutePath());

            AppDatabase.getInstance(BaseUtils.getContext())
                    .workDao().insertWork(saveFileBean);

            String folderPath = FileConstant.CAMERA_SAVE_FOLDER;

            FileUtils.createOrExistsDir(folderPath);

            // The name is built from the current time to the second plus a "pic.jpg" suffix; the
            // time is read again here, so it can differ from the preview file's name.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss_");
            Date date = new Date(System.currentTimeMillis());
            String name = format.format(date);
            File galleryFile = new File(new File(folderPath), name + "pic.jpg");

            // The copy is made first and the media-scanner broadcast sent on its file URI
            // afterwards, so the gallery indexes a file that already exists.
            FileUtils.copy(file, galleryFile);
            Uri uri = Uri.fromFile(galleryFile);
            mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            ToastUtils.showShort("图片已保存到手机相册");
        }
    };

    @Override
    public void initData() {
        // Sizes the placeholder to the status bar height so the content below starts under the
        // status bar.
        ViewGroup.LayoutParams params = binding.llPlaceholder.getLayoutParams();
        params.height = StatusBarUtils.getStatusBarHeight(getContext());
        binding.llPlaceholder.setLayoutParams(params);

        // Passing false only checks; setup runs here when permissions were already granted, and
        // otherwise waits for onGranted or onResume.
        if (checkPermission(false)) {
            initCameraConfig();
            initWorkWmManager();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {

        // Every action below except back and album goes through checkPermission(true), which
        // starts a permission request instead of acting when anything is missing.
        binding.rlBack.setOnClickListener(view -> mActivity.finish());
        binding.tvReqPermission.setOnClickListener(view -> {
            // Above API 29 the request leaves out MANAGE_EXTERNAL_STORAGE; at 29 and below it is
            // included, matching the two branches of checkPermission.
            if (Build.VERSION.SDK_INT > 29) {
                reqCameraPermission(false);
            } else {
                reqCameraPermission(true);
            }
        });

        binding.ivTakePhoto.setOnClickListener(view -> {
            if (checkPermission(true))
                takePic();
        });

        binding.llAlbum.setOnClickListener(view -> AlbumActivity.start(mActivity));

        binding.llLocation.setOnClickListener(view -> {
            if (checkPermission(true)) {
                Intent intent = new Intent(mActivity, LocationListActivity.class);
                // Request code 201 pairs with result code 203 in onActivityResult, which reads the
                // chosen PoiItem.
                startActivityForResult(intent, 201);
            }
        });

        binding.llWatermark.setOnClickListener(view -> {
            if (checkPermission(true))
                showWatermarkDialog();
        });

        binding.llFilter.setOnClickListener(view -> {
            if (checkPermission(true))
                showCameraFilterPopup();
        });
        binding.tvSettingInfo.setOnClickListener(v -> {
            if (checkPermission(true))
                showCustomLogoPopup(false);
        });
        binding.tvSettingBabyLogo.setOnClickListener(view -> {
            if (checkPermission(true)) {
                // With a logo template the button opens logo settings; otherwise, when no baby is
                // stored yet, the editor opens directly for the current template (true as last
                // argument), else the baby picker popup is shown.
                if (isCustom)
                    showCustomLogoPopup(true);
                else
                    //显示宝宝选择对话框
                    if (AppDatabase.getInstance(BaseUtils.getContext()).
                            babyInfoBeanDao().getBabyList().size() < 1) {
                        EditBabyInfoActivity.startForResult(this, mActivity
                                , mWorkWmTemplateManager.getCurTemplate(), true);
                    } else
                        showBabyInfoPopup();
            }
        });

        // Loads the asset font for the photography info label each time initView runs.
        Typeface typeface = Typeface.createFromAsset(mActivity.getAssets(), "font_2.ttf");
        binding.tvPhotographyInfo.setTypeface(typeface);

    }

    @Override
    public void onStart() {
        super.onStart();

        // Only camera and location are checked here, not storage, to choose between the permission
        // panel and a live preview.
        if (!XXPermissions.isGranted(mActivity, Manifest.permission.CAMERA
                , Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            binding.rlPermissionRequest.setVisibility(View.VISIBLE);
        } else {
            // Opens the camera, resets any watermark rotation left from before, and calls
            // MapUtil.getInstance before revealing the preview on a white background.
            binding.cameraView.open();
            reRotation();
            MapUtil.getInstance();
            binding.rlBg.setBackgroundColor(Color.WHITE);
            binding.cameraView.setVisibility(View.VISIBLE);
            binding.rlPermissionRequest.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (XXPermissions.isGranted(mActivity, Manifest.permission.CAMERA
                , Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Granted outside the request (e.g. on the settings page): set up what onGranted would.
            if (mWorkWmTemplateManager == null) {
                initCameraConfig();
                initWorkWmManager();
            }
            // A template is only loaded when none is current, so a template chosen or edited
            // earlier survives onResume.
            if (mWorkWmTemplateManager == null || mWorkWmTemplateManager.getCurTemplate() == null) {
                //获取上次使用的模板
                getLastWatermark();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The view binding can already be gone here, so the rest is skipped.
        if (null == binding)
            return;
        // Straightens the watermark before closing the camera so it is upright when the screen
        // comes back.
        reRotation();
        binding.cameraView.close();
    }

    private void getLastWatermark() {
        // This is the same cache file selectWmTemplate writes on every selection, so the last
        // template chosen is restored on the next launch.
        File file = com.velnovex.zuji.utils.FileUtils.getTargetFile("WmSaveCameraTemplate");
        if (file.exists()) {
            //有缓存数据，要加载上次本地缓存的模板数据
            BaseWorkWmTemplate baseWorkWmTemplate = (BaseWorkWmTemplate)
                    WorkWmTemplateSerializeUtils.getDeserialize(file);
            selectWmTemplate(baseWorkWmTemplate, true);
        } else {
            //没有缓存数据，默认加载第一个模板
            BaseWorkWmTemplate firstTemplate = (BaseWorkWmTemplate) ConvertUtils.bytes2Object(AppDatabase
                    .getInstance(BaseUtils.getContext()).watermarkTempDao()
                    .getTemplateList().get(0).getWmTemplateByte());
            selectWmTemplate(firstTemplate, true);
        }
    }

    private void reqCameraPermission(boolean isStoragePermission) {
        // Full set used when storage permission is also needed (API 29 and below); the base set
        // below has only camera and both location permissions.
        String[] storagePermissions = new String[]{Manifest.permission.CAMERA
                , Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.ACCESS_COARSE_LOCATION
                , Manifest.permission.MANAGE_EXTERNAL_STORAGE};
        String[] basePermissions = new String[]{Manifest.permission.CAMERA
                , Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.ACCESS_COARSE_LOCATION};

        // A second request never asks again: it shows a toast and opens the app permission
        // settings page.
        if (isReqPermission) {
            ToastUtils.showShort("您已拒绝该权限申请，请给予权限后再继续使用!");
            XXPermissions.startPermissionActivity(mActivity);
            return;
        }
        isReqPermission = true;
        XXPermissions.with(mActivity)
                .permission(isStoragePermission ? storagePermissions : basePermissions)
                .interceptor(new IPermissionInterceptor() {
                    @Override
                    public void requestPermissions(Activity activity, OnPermissionCallback callback, List<String> allPermissions) {
                        // The default request runs first, then a notice with the matching tip
                        // text, spaces removed, stays up via noAutoDismiss until a callback
                        // dismisses it.
                        IPermissionInterceptor.super.requestPermissions(activity, callback, allPermissions);
                        popNotification = PopNotification.show(getString(isStoragePermission ?
                                R.string.interceptor_camera_location_read_permission_tip :
                                R.string.interceptor_camera_location_permission_tip).replaceAll(" ", "")).noAutoDismiss();
                    }
                })
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Setup only runs when every requested permission is granted; a partial
                        // grant just dismisses the notice. initWorkWmManager must precede
                        // getLastWatermark because selectWmTemplate uses the manager.
                        if (all) {
                            initCameraConfig();
                            initWorkWmManager();
                            getLastWatermark();
                            MapUtil.getInstance();
                            binding.rlBg.setBackgroundColor(Color.WHITE);
                            binding.rlPermissionRequest.setVisibility(View.GONE);
                        }
                        if (popNotification != null)
                            popNotification.dismiss();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When permanently denied, the settings page is opened for the denied
                        // permissions.
                        if (never) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(mActivity, permissions);
                        }
                        if (popNotification != null)
                            popNotification.dismiss();
                    }
                });
    }

    /**
     * The parameter shadows the field of the same name. Example: on API 30 with camera granted but
     * fine location denied, it returns false, and with true it also calls
     * reqCameraPermission(false).
     */
    private boolean checkPermission(boolean isReqPermission) {
        if (Build.VERSION.SDK_INT > 29) {
            if (!XXPermissions.isGranted(mActivity, Manifest.permission.CAMERA
                    , Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (isReqPermission)
                    reqCameraPermission(false);
                return false;
            }
        } else {
            if (!XXPermissions.isGranted(mActivity, Manifest.permission.CAMERA
                    , Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
                    , Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                if (isReqPermission)
                    reqCameraPermission(true);
                return false;
            }
        }
        return true;
    }

    public void initWorkWmManager() {

        // Each call replaces the manager; clicks on the watermark open the matching editor through
        // toEditWorkWmActivity.
        mWorkWmTemplateManager = new WorkWmTemplateManager(mActivity);

        mWorkWmTemplateManager.setWmClickListener(workWmTemplate -> toEditWorkWmActivity(workWmTemplate));

        //设置水印模板加载回调
        mWorkWmTemplateManager.setOnResultWmView((View wmView) -> {
            // Clearing the container first leaves the new watermark as its only child from this
            // callback, which getWmView relies on by reading index 0.
            binding.subview.removeAllViews();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT
                    , FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            binding.subview.addView(wmView, params);
        });
    }

    public void toEditWorkWmActivity(BaseWorkWmTemplate baseWorkWmTemplate) {
        // Nothing happens for null or for a template whose item list fails isNotNull.
        if (baseWorkWmTemplate == null)
            return;

        if (CommonUtil.isNotNull(baseWorkWmTemplate.getWmItemList())) {
            // The item code is set to 1 before launch. Baby templates open EditBabyInfoActivity
            // (false, not adding), custom ones CustomWatermarkActivity, and the rest
            // EditWatermarkActivity with request 1020, whose 1030 result onActivityResult handles.
            baseWorkWmTemplate.setWmItemCode(1);

            if (baseWorkWmTemplate instanceof WmBabyTemplate) {
                EditBabyInfoActivity.startForResult(this, mActivity, baseWorkWmTemplate, false);
            } else if (baseWorkWmTemplate instanceof WmCustomTemplate) {
                CustomWatermarkActivity.startForResult(this, mActivity, baseWorkWmTemplate);
            } else {
                Intent intent = new Intent(mActivity, EditWatermarkActivity.class);
                intent.putExtra("toWmAssemblyActivity_BaseWorkWmTemplate", baseWorkWmTemplate);
                startActivityForResult(intent, 1020);
            }

        }
    }

    @SuppressLint("SetTextI18n")
    public void selectWmTemplate(BaseWorkWmTemplate baseWorkWmTemplate, boolean isAutoCheckLocation) {
        // Serializing first keeps the cache file equal to the latest selected template, whichever
        // branch follows.
        WorkWmTemplateSerializeUtils
                .serializeTemplate(baseWorkWmTemplate
                        , com.velnovex.zuji.utils.FileUtils.getTargetFile("WmSaveCameraTemplate"));

        // Both overlay labels are hidden first; only the scene and generic-5 branches below can
        // show them again.
        binding.tvTextMark.setVisibility(View.GONE);
        binding.tvPhotographyInfo.setVisibility(View.GONE);

        if (baseWorkWmTemplate instanceof WmSceneTemplate) {
            isCustom = false;
            // For every icon item the photography label follows its select flag, so with several
            // icon items the last one decides.
            for (BaseWmItem baseWmItem : baseWorkWmTemplate.getWmItemList()) {
                if (baseWmItem instanceof IconWmItem) {
                    if (baseWmItem.isSelect())
                        binding.tvPhotographyInfo.setVisibility(View.VISIBLE);
                    else
                        binding.tvPhotographyInfo.setVisibility(View.GONE);
                    binding.tvSettingBabyLogo.setVisibility(View.VISIBLE);
                }
            }
        } else if (baseWorkWmTemplate instanceof WmCustomTemplate) {
            isCustom = false;
            binding.tvSettingBabyLogo.setVisibility(View.GONE);
            for (BaseWmItem baseWmItem : baseWorkWmTemplate.getWmItemList()) {
                // Any logo item turns isCustom on and relabels the button for logo settings;
                // without one the button stays hidden.
                if (baseWmItem instanceof LogoWmItem) {
                    isCustom = true;
                    binding.tvSettingBabyLogo.setText("Logo设置");
                    binding.tvSettingBabyLogo.setVisibility(View.VISIBLE);
                }
            }
        } else if (baseWorkWmTemplate instanceof WmGenericTemplate5) {
            // Default text for the repeated background mark, replaced by the anti-theft item's
            // text when that item is present.
            String text = "现场拍摄 盗图必究";
            boolean showMark = true;
            for (BaseWmItem baseWmItem : baseWorkWmTemplate.getWmItemList()) {
                if (baseWmItem instanceof LogoWmItem) {
                    isCustom = true;

                    binding.tvSettingBabyLogo.setText("Logo设置");
                    binding.tvSettingBabyLogo.setVisibility(View.VISIBLE);
                }
                if (baseWmItem.getItemKey().equals("防盗水印")) {
                    // Unticking the item in the editor removes the mark.
                    showMark = baseWmItem.isSelect();
                    text = baseWmItem.getTitleAndValue().toString();
                    // Text is cut to its first 9 characters; for example a 12-character value
                    // keeps only characters 0 to 8.
                    if (text.length() > 9) {
                        text = text.substring(0, 9);
                    }
                }
            }

            binding.tvTextMark.setVisibility(showMark ? View.VISIBLE : View.GONE);
            List<String> textList = new ArrayList<>();
            textList.add(text);
            // The single text is drawn by WaterMarkBg with -35 and 14 and set as the label's
            // background.
            WaterMarkBg waterBg = new WaterMarkBg(mActivity,
                    textList, -35, 14);
            binding.tvTextMark.setBackgroundDrawable(waterBg);

        } else if (baseWorkWmTemplate instanceof WmBabyTemplate) {
            isCustom = false;
            binding.tvSettingBabyLogo.setText("添加宝宝");
            binding.tvSettingBabyLogo.setVisibility(View.VISIBLE);
        } else {
            isCustom = false;
            binding.tvSettingBabyLogo.setVisibility(View.GONE);
        }

        // Rendering through the manager triggers the result callback set in initWorkWmManager,
        // which swaps the view in the subview container.
        mWorkWmTemplateManager.parsingTemplate(baseWorkWmTemplate, isAutoCheckLocation);
    }

    public void showBabyInfoPopup() {
        // The popup is a bottom window whose callbacks reuse commonPopupWindow, so it must be
        // assigned before any callback fires.
        commonPopupWindow = PopupHolder.bottomPopupWindow(mActivity, R.layout.popup_baby_info, new BabyInfoPopup(mActivity, new BabyInfoPopup.OnBabyInfoClickListener() {
            @Override
            public void onClose() {
                commonPopupWindow.dismiss();
            }

            @Override
            public void onSelBaby() {
                // setDeserialize is called on the current template before it is selected again so
                // the chosen baby shows.
                mWorkWmTemplateManager.getCurTemplate().setDeserialize();
                selectWmTemplate(mWorkWmTemplateManager.getCurTemplate(), true);
            }

            @Override
            public void onClickAddBaby() {
                // Opens the editor in add mode (true) for the current template, then closes the
                // popup.
                EditBabyInfoActivity.startForResult(CameraFragment.this, mActivity
                        , mWorkWmTemplateManager.getCurTemplate(), true);
                commonPopupWindow.dismiss();
            }
        }));
        commonPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void showCustomLogoPopup(boolean isLogoSetting) {
        // The template tag prefixes every preference key below, so each template keeps its own
        // logo and scale settings.
        String tag = mWorkWmTemplateManager.getCurTemplate().getTag();
        if (isLogoSetting) {
            commonPopupWindow = PopupHolder.bottomPopupWindowNoBack(mActivity, R.layout.popup_logo_setting, new LogoSettingPopup(mActivity
                    , tag, new LogoSettingPopup.OnLogoSettingListener() {
                @Override
                public void onClose() {
                    commonPopupWindow.dismiss();
                }

                @Override
                public void onPicSizeChange(int progressValue) {
                    // Each slider change stores its value, then re-renders with
                    // isAutoCheckLocation false; onSetComplete re-renders once more with true.
                    SPUtils.getInstance("sp_logo_setting_info")
                            .put(tag + "sp_logo_setting_pic_size", progressValue);
                    mWorkWmTemplateManager.getCurTemplate().setDeserialize();
                    selectWmTemplate(mWorkWmTemplateManager.getCurTemplate(), false);
                }

                @Override
                public void onPicPositionChange(int progressValue) {
                    SPUtils.getInstance("sp_logo_setting_info")
                            .put(tag + "sp_logo_setting_pic_position", progressValue);
                    mWorkWmTemplateManager.getCurTemplate().setDeserialize();
                    selectWmTemplate(mWorkWmTemplateManager.getCurTemplate(), false);
                }

                @Override
                public void onPicAlphaChange(int progressValue) {
                    SPUtils.getInstance("sp_logo_setting_info")
                            .put(tag + "sp_logo_setting_pic_alpha", progressValue);
                    mWorkWmTemplateManager.getCurTemplate().setDeserialize();
                    selectWmTemplate(mWorkWmTemplateManager.getCurTemplate(), false);
                }

                @Override
                public void onSetComplete() {
                    selectWmTemplate(mWorkWmTemplateManager.getCurTemplate(), true);
                }
            }));
        } else {
            commonPopupWindow = PopupHolder.bottomPopupWindowNoBack(mActivity, R.layout.popup_watermark_setting, new WatermarkSettingPopup(mActivity
                    , tag, new WatermarkSettingPopup.OnWatermarkSettingListener() {
                @Override
                public void onClose() {
                    commonPopupWindow.dismiss();
                }

                @Override
                public void onWatermarkSizeChange(int progressValue) {
                    // Slider progress is stored divided by 50; for example 25 gives 0.5, 50 gives
                    // 1.0 and 100 gives 2.0.
                    SPUtils.getInstance("sp_watermark_setting_info")
                            .put(tag + "sp_watermark_setting_scale", progressValue / 50f);
                    mWorkWmTemplateManager.getCurTemplate().setDeserialize();
                    selectWmTemplate(mWorkWmTemplateManager.getCurTemplate(), false);
                }

                @Override
                public void onSetComplete() {
                    selectWmTemplate(mWorkWmTemplateManager.getCurTemplate(), true);
                }
            }));
        }
        commonPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @SuppressLint("SetTextI18n")
    private void initCameraConfig() {
        binding.cameraView.setVisibility(View.VISIBLE);
        // Tying the view to the view lifecycle owner lets the camera library follow the fragment's
        // lifecycle, and device orientation drives its orientation events.
        binding.cameraView.setLifecycleOwner(getViewLifecycleOwner());
        binding.cameraView.setUseDeviceOrientation(true);
        // Posting defers the size read until after layout. With width 1080, setScale(302) then
        // sets the height to 1440.
        binding.cameraView.post(() -> {
            width = binding.cameraView.getWidth();
            height = binding.cameraView.getHeight();
            setScale(302);
        });

        // Controls are wired here instead of in initView, so they only respond after permissions
        // are granted.
        binding.ivCameraScale.setOnClickListener(view -> switchScale());
        binding.ivCameraFlash.setOnClickListener(view -> setFlash());
        binding.ivCameraSwitch.setOnClickListener(view -> switchCamera());

        takePictureListener();
    }

    private void takePictureListener() {
        binding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                super.onPictureTaken(result);
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss_");
                Date date = new Date(System.currentTimeMillis());
                String name = format.format(date);
                // Each snapshot goes to the preview folder under a time-based name, then
                // mFileCallback records it and copies it to the camera folder.
                String previewFolderPath = FileConstant.CAMERA_PREVIEW_SAVE_FOLDER;

                FileUtils.createOrExistsDir(previewFolderPath);
                File outputFile = new File(new File(previewFolderPath), name + "pic.jpg");
                result.toFile(outputFile, mFileCallback);
            }

            //监听手机旋转状态，摄像头机身旋转会触发此事件
            @Override
            public void onOrientationChanged(int orientation) {
                super.onOrientationChanged(orientation);

                // Only the watermark view rotates; if no watermark is shown yet, the event is
                // ignored.
                View wmView = getWmView();
                if (wmView != null) {
                    setViewRotation(wmView, orientation);
                }
            }
        });
    }

    public void setViewRotation(View wmView, int orientation) {
        //限制旋转事件的间隔
        if (SystemClock.elapsedRealtime() - mRotationMill > ROTATION_TIME_INTERVAL)
            wmView.setRotation(-orientation);
        mRotationMill = SystemClock.elapsedRealtime();
    }

    @SuppressLint("CheckResult")
    private void takePic() {
        //判断是vip情况
        if (VipUtils.isNotVip() && VipUtils.isUseCamera()) {
            // A non-VIP with no trial left is blocked and returns either way; the VIP dialog and
            // toast are only shown when isNotLogin returns false.
            if (!VipUtils.isNotLogin(mActivity)) {
                VipUtils.showVipDialog(mActivity);
                ToastUtils.showShort("已无试用次数，开通VIP无限使用");
            }
            return;
        } else if (VipUtils.isNotVip() && !VipUtils.isUseCamera()) {
            // A non-VIP's first shot marks the trial as used and then proceeds.
            VipUtils.setSpIsUseCamera();
        }

        // The shutter stays disabled for 1000 ms to stop repeated taps, and the flash overlay
        // shows for 200 ms.
        binding.ivTakePhoto.setEnabled(false);

        binding.ivAnimate.setVisibility(View.VISIBLE);
        //截屏闪动效果
        Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> binding.ivAnimate.setVisibility(View.GONE));

        // A snapshot of the preview leads to onPictureTaken in the listener added by
        // takePictureListener.
        binding.cameraView.takePictureSnapshot();
        Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // The timer can fire after the view is destroyed, so the binding is checked
                    // first.
                    if (null != binding)
                        binding.ivTakePhoto.setEnabled(true);
                });
    }

    private void setFlash() {
        // With the front camera (102) only a toast is shown and the flash state is not changed.
        if (cameraState == 102) {
            ToastUtils.showShort("前置摄像头无法启用闪光灯");
            return;
        }
        // Toggles between 201 (off) and 202 (torch) and refreshes the icons before applying the
        // flash mode.
        if (flashState == 201) {
            flashState = 202;
            setScaleViewState();
            binding.cameraView.setFlash(Flash.TORCH);
        } else {
            flashState = 201;
            setScaleViewState();
            binding.cameraView.setFlash(Flash.OFF);
        }
    }

    public void switchCamera() {
        // Toggles facing between back (101) and front (102); flashState is not changed here.
        if (cameraState == 101) {
            binding.cameraView.setFacing(Facing.FRONT);
            cameraState = 102;
        } else {
            binding.cameraView.setFacing(Facing.BACK);
            cameraState = 101;
        }
    }

    private void switchScale() {
        // Only 301 and 302 alternate here, with the icon showing the other mode; setScale then
        // resizes the view.
        if (scaleState == 301) {
            scaleState = 302;
            binding.ivCameraScale.setImageResource(R.mipmap.camera_scale_3_4);
        } else {
            scaleState = 301;
            binding.ivCameraScale.setImageResource(R.mipmap.camera_scale_full);
        }
        setScale(scaleState);
    }

    public void setScale(int scaleState) {
        // Every size comes from the measured width, so with width 1080: 304 gives 1080 square, 302
        // gives 1440 high, 303 gives 1920 high, and 301 restores the measured height; other codes
        // change nothing.
        switch (scaleState) {
            case 304: {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.cameraView.getLayoutParams();
                params.width = params.height = width;
                binding.cameraView.setLayoutParams(params);
                // setScaleViewState reads the field scaleState, not this parameter, so the icons
                // follow the field.
                setScaleViewState();
                break;
            }
            case 302: {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.cameraView.getLayoutParams();
                params.width = width;
                params.height = (int) (width * (4.0 / 3));
                binding.cameraView.setLayoutParams(params);
                setScaleViewState();
                break;
            }
            case 303: {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.cameraView.getLayoutParams();
                params.width = width;
                params.height = (int) (width * (16.0 / 9));
                binding.cameraView.setLayoutParams(params);
                setScaleViewState();
                break;
            }

            case 301: {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.cameraView.getLayoutParams();
                params.height = height;
                params.width = width;
                binding.cameraView.setLayoutParams(params);
                setScaleViewState();
                break;
            }
            default: {
                break;
            }
        }
    }

    private void setScaleViewState() {
        // Full size (301) uses light icons with a translucent black bottom bar; any other ratio
        // uses the darker "_sel" icons and a white bar.
        if (scaleState == 301) {
            binding.ivCameraSwitch.setImageResource(R.mipmap.camera_switch);
            binding.ivCameraFlash.setImageResource(flashState == 202 ?
                    R.mipmap.flash_open : R.mipmap.flash_off);
            binding.ivBack.setImageResource(R.mipmap.back_white);
            binding.llBottomTool.setBackgroundColor(Color.parseColor("#4D000000"));
        } else {
            binding.ivCameraSwitch.setImageResource(R.mipmap.camera_switch_sel);
            binding.ivCameraFlash.setImageResource(flashState == 202 ?
                    R.mipmap.flash_open_sel : R.mipmap.flash_off_sel);
            binding.ivBack.setImageResource(R.mipmap.back_black);
            binding.llBottomTool.setBackgroundColor(Color.WHITE);
        }
    }

    public void showWatermarkDialog() {
        // A new dialog fragment is made on each call; closing only slides its container down
        // without removing the fragment.
        WatermarkDialogFragment watermarkDialogFragment = new WatermarkDialogFragment(new WatermarkDialogFragment.OnTemplateClickListener() {
            @Override
            public void closeFragment() {
                showHideFragment(false);
            }

            @Override
            public void onUniversalClick(BaseWorkWmTemplate baseWorkWmTemplate
                    , int deleteLocalPos, boolean isEditTemplate) {
                // The delete position and edit flag are ignored; any template picked here is
                // selected with auto location check on.
                selectWmTemplate(baseWorkWmTemplate, true);
            }
        });

        showHideFragment(true);
        // Replace keeps at most one dialog fragment in the container at a time.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_watermark_dialog, watermarkDialogFragment).commit();
    }

    public void showCameraFilterPopup() {
        commonPopupWindow = PopupHolder.bottomPopupWindow(mActivity, R.layout.popup_camera_filter, new CameraFilterPopup(new CameraFilterPopup.OnCameraFilterListener() {
            @Override
            public void onCloseClick() {
                commonPopupWindow.dismiss();
            }

            @Override
            public void onAdapterItemClick(Filters filters) {
                // Each filter click sets a fresh filter instance on the camera view.
                binding.cameraView.setFilter(filters.newInstance());
            }
        }));
        commonPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void showHideFragment(boolean isShow) {
        if (isShow) {
            // Slides the watermark dialog container in from the bottom or back out over 500 ms.
            AnimUtils.with().bottomMoveToViewLocation(binding.flWatermarkDialog, 500L);
        } else {
            AnimUtils.with().moveToViewBottom(binding.flWatermarkDialog, 500L);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.w(">>>>zzz" + requestCode + "///" + resultCode);
        // Pairs with request 1020 from toEditWorkWmActivity: the preview list entry is updated,
        // then the edited template is selected with isAutoCheckLocation false.
        if (requestCode == 1020 && resultCode == 1030) {
            BaseWorkWmTemplate baseWorkWmTemplate = (BaseWorkWmTemplate)
                    data.getSerializableExtra("wmAssemblyActivity_Return_WorkWmTemplate");
            updateTemplateData(baseWorkWmTemplate);
            selectWmTemplate(baseWorkWmTemplate, false);
        }
        //更换位置信息
        else if (requestCode == 201 && resultCode == 203) {
            PoiItem poiItem = data.getParcelableExtra("mapActivity_Result_PoiBean");
            if (mWorkWmTemplateManager.getCurTemplate() != null)
                mWorkWmTemplateManager.refreshGaodeInfo(poiItem);
        }
    }

    private void reRotation() {
        View wmView = getWmView();
        // Resets the watermark to upright only when it has been rotated.
        if (wmView != null && wmView.getRotation() != 0) {
            wmView.setRotation(0);
        }
    }

    private View getWmView() {
        // The watermark is taken as the container's first child, or null when nothing has been
        // rendered yet.
        return binding.subview.getChildCount() > 0 ?
                binding.subview.getChildAt(0) : null;
    }


    public void updateTemplateData(BaseWorkWmTemplate baseWorkWmTemplate) {
        // Matches on title and replaces only the first match; with no match nothing changes.
        for (WorkWmPreview wmPreview : mWmPreviewList) {
            if (wmPreview.getWorkWm().getTitle().equals(baseWorkWmTemplate.getTitle())) {
                wmPreview.setWorkWm(baseWorkWmTemplate);
                break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        // Layout inflated by BaseFragment into FragmentCameraBinding.
        return R.layout.fragment_camera;
    }
}
