/*
 * Runs a video capture screen that overlays a watermark on the camera preview and lets the user
 * record clips. Recording and setup wait until camera, audio and location permissions are granted,
 * plus all-files storage on Android 10 and lower. Once they are, initCameraConfig sets up
 * CameraView for video with audio, and initWorkWmManager creates the template manager. The
 * manager's result callback places the watermark view as the single child of binding.subview.
 * selectWmTemplate saves the chosen template, updates the anti-theft mark and the baby/logo
 * button, then hands the template to the manager, so the manager must exist before any template is
 * selected. A recording is written to the preview folder, and onVideoTaken copies it into the save
 * folder and asks the media scanner to index it.
 */
package com.velnovex.zuji.fragment;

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
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.PopNotification;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.velnovex.zuji.R;
import com.velnovex.zuji.activities.camera.AlbumActivity;
import com.velnovex.zuji.activities.camera.CustomWatermarkActivity;
import com.velnovex.zuji.activities.camera.EditBabyInfoActivity;
import com.velnovex.zuji.activities.camera.EditWatermarkActivity;
import com.velnovex.zuji.activities.camera.LocationListActivity;
import com.velnovex.zuji.base.BaseFragment;
import com.velnovex.zuji.constant.FileConstant;
import com.velnovex.zuji.database.AppDatabase;
import com.velnovex.zuji.database.WatermarkTempBean;
import com.velnovex.zuji.databinding.FragmentVideoBinding;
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
import com.velnovex.zuji.utils.FileUtils;
import com.velnovex.zuji.utils.MapUtil;
import com.velnovex.zuji.utils.StatusBarUtils;
import com.velnovex.zuji.utils.VipUtils;
import com.velnovex.zuji.utils.watermark.WorkWmTemplateManager;
import com.velnovex.zuji.utils.watermark.WorkWmTemplateSerializeUtils;
import com.velnovex.zuji.widget.CommonPopupWindow;
import com.velnovex.zuji.widget.WaterMarkBg;

import dev.xesam.android.toolbox.timer.CountTimer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VideoFragment extends BaseFragment<FragmentVideoBinding> {

    /**
     * Measured in milliseconds against SystemClock.elapsedRealtime() in setViewRotation: an
     * orientation event rotates the overlay only if the previous event came more than 200 ms
     * earlier.
     */
    private static final int ROTATION_TIME_INTERVAL = 200;      // 拍摄视频旋转间隔

    /**
     * Built once in initTimer from initData with a 1000 ms tick; recordVideo starts and cancels
     * it, and onPause cancels it.
     */
    private CountTimer countTimer;

    /**
     * Searched by title in updateTemplateData, which swaps in an edited template for the matching
     * entry.
     */
    private final List<WorkWmPreview> mWmPreviewList = new ArrayList<>();

    /**
     * Holds whichever bottom popup was shown last; each popup's close callback dismisses through
     * this field, so opening another popup replaces the reference.
     */
    private CommonPopupWindow commonPopupWindow;

    /**
     * Stays null until initWorkWmManager runs; onResume uses that null to tell that camera and
     * manager setup has not happened yet.
     */
    private WorkWmTemplateManager mWorkWmTemplateManager;

    /**
     * Full size of the camera view, read in a post() after layout and before setScale resizes it;
     * zero until then, and the source for every ratio in setScale.
     */
    private int width;
    private int height;

    private int cameraState = 101; // 101后置，102前置摄像头
    private int flashState = 201; // 201闪光灯关闭，202闪光灯开启
    /**
     * switchScale toggles only between 301 and 302; setScale also handles 303 and 304, but the
     * scale button never picks them.
     */
    private int scaleState = 302; // 301全屏，302为4:3，303为16:9，304正方形

    /**
     * Time of the last orientation event; updated on every event, even when the rotation is
     * skipped.
     */
    private long mRotationMill;
    private PopNotification popNotification;
    /**
     * Set on the first permission request; every later call to reqCameraPermission shows a toast
     * and opens the app's permission settings instead of the system dialog.
     */
    private boolean isReqPermission;
    /**
     * True only when the current template has a LogoWmItem; the baby/logo button then opens the
     * logo settings popup instead of the baby flow.
     */
    private boolean isCustom;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    public void initData() {
        //状态栏占位符高度
        ViewGroup.LayoutParams params = binding.llPlaceholder.getLayoutParams();
        // Sizes the placeholder to the status bar height so the content below starts under the
        // status bar.
        params.height = StatusBarUtils.getStatusBarHeight(getContext());
        binding.llPlaceholder.setLayoutParams(params);
        //初始化计时器
        initTimer();
        // With false, checkPermission only checks and never starts a request; if permissions are
        // missing, setup waits for onGranted or onResume.
        if (checkPermission(false)) {
            initCameraConfig();
            initWorkWmManager();
        }

    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        binding.rlBack.setOnClickListener((v) -> mActivity.finish());

        // Android 11 and higher (SDK above Q) request without storage; lower versions add
        // MANAGE_EXTERNAL_STORAGE, matching checkPermission.
        binding.tvReqPermission.setOnClickListener((v) -> {
            //申请权限
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                reqCameraPermission(false);
            } else {
                reqCameraPermission(true);
            }
        });
        //录制视频
        binding.ivTakePhoto.setOnClickListener((v)-> {
            // checkPermission(true) starts a request when anything is missing, so a tap either
            // toggles recording or prompts for permissions.
            if (checkPermission(true)) {
                recordVideo();
            }
        });
        //相册
        binding.llAlbum.setOnClickListener((v) -> AlbumActivity.start(mActivity));
        //地址
        binding.llLocation.setOnClickListener((v) -> {
            if (checkPermission(true)) {
                Intent intent = new Intent(mActivity, LocationListActivity.class);
                // Request code 201; onActivityResult expects result code 203 with a PoiItem for
                // this request.
                startActivityForResult(intent, 201);
            }

        });
        //水印选择
        binding.llWatermark.setOnClickListener((v) -> {
            if (checkPermission(true)) {
                showWatermarkDialog();
            }
        });

        // 防盗水印
        binding.tvSettingInfo.setOnClickListener((v)-> {
            if (checkPermission(true)) {
                showCustomLogoPopup(false);
            }

        });
        // 宝宝、logo设置
        binding.tvSettingBabyLogo.setOnClickListener((v)-> {
            // Logo templates open the logo popup. With no stored babies, the editor opens
            // directly; otherwise the baby picker is shown. The baby count comes from a Room query
            // run on this thread.
            if (checkPermission(true)) {
                if (isCustom) {
                    showCustomLogoPopup(true);
                } else if (AppDatabase.getInstance(BaseUtils.getContext()).babyInfoBeanDao().getBabyList().size() < 1) {
                    EditBabyInfoActivity.startForResult(this, mActivity, mWorkWmTemplateManager.getCurTemplate(), true);
                } else {
                    showBabyInfoPopup();
                }
            }
        });

        // Loads a bundled font for the photography info label shown by scene templates.
        Typeface typefaceNumber = Typeface.createFromAsset(mActivity.getAssets(), "font_2.ttf");
        binding.tvPhotographyInfo.setTypeface(typefaceNumber);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Storage is not checked here, so on Android 10 and lower the preview can open while
        // checkPermission still reports false.
        if (!XXPermissions.isGranted(mActivity, Permission.CAMERA, Permission.RECORD_AUDIO, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)) {
            binding.rlPermissionRequest.setVisibility(View.VISIBLE);
        } else {
            // Paired with close() in onPause; reRotation also clears any overlay rotation left
            // from before the pause.
            binding.cameraView.open();
            reRotation();
            //初始化地理位置
            MapUtil.getInstance();
            binding.rlBg.setBackgroundColor(Color.WHITE);
            binding.cameraView.setVisibility(View.VISIBLE);
            binding.rlPermissionRequest.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (XXPermissions.isGranted(mActivity, Permission.CAMERA, Permission.RECORD_AUDIO, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)) {
            // Granted outside the request (e.g. on the settings page): set up what onGranted would.
            if (mWorkWmTemplateManager == null) {
                initCameraConfig();
                initWorkWmManager();
            }
            // Loads the last watermark only while no template is active, so coming back from an
            // editor does not overwrite the current selection.
            if (mWorkWmTemplateManager == null || mWorkWmTemplateManager.getCurTemplate() == null) {
                getLastWatermark();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The binding null check skips cleanup when the view is gone. Otherwise a running
        // recording is stopped and the timer and record button reset before the camera closes.
        if (binding != null) {
            reRotation();
            countTimer.cancel();
            binding.cameraView.stopVideo();
            binding.tvTime.setVisibility(View.INVISIBLE);
            binding.ivTakePhoto.setBackgroundResource(R.mipmap.video_record);
            binding.cameraView.close();
        }
    }

    //加载最后选择的水印
    private void getLastWatermark() {
        // The "WmSaveVideoTemplate" file is rewritten by every selectWmTemplate call, so it always
        // holds the most recently applied template.
        File targetFile = FileUtils.getTargetFile("WmSaveVideoTemplate");
        if (targetFile.exists()) {
            BaseWorkWmTemplate savedTemplate = (BaseWorkWmTemplate) WorkWmTemplateSerializeUtils.getDeserialize(targetFile);
            selectWmTemplate(savedTemplate, true);
        } else {
            // Falls back to the first stored template; this needs the table to have at least one
            // row, or get(0) throws IndexOutOfBoundsException.
            List<WatermarkTempBean> watermarkTempBeans = AppDatabase.getInstance(BaseUtils.getContext()).watermarkTempDao().getTemplateList();
            BaseWorkWmTemplate firstTemplate = (BaseWorkWmTemplate) ConvertUtils.bytes2Object(watermarkTempBeans.get(0).getWmTemplateByte());
            selectWmTemplate(firstTemplate, true);
        }
    }

    /**
     * isReqStorage picks the five-permission list that adds MANAGE_EXTERNAL_STORAGE; otherwise the
     * four camera, audio and location permissions are requested.
     */
    private void reqCameraPermission(boolean isReqStorage) {
        String[] storage = new String[]{ //存储
                Permission.CAMERA
                , Permission.RECORD_AUDIO
                , Permission.ACCESS_FINE_LOCATION
                , Permission.ACCESS_COARSE_LOCATION
                , Permission.MANAGE_EXTERNAL_STORAGE
        };
        String[] permission = new String[]{ //非存储
                Permission.CAMERA
                , Permission.RECORD_AUDIO
                , Permission.ACCESS_FINE_LOCATION
                , Permission.ACCESS_COARSE_LOCATION
        };
        if (isReqPermission) {
            ToastUtils.showShort("您已拒绝该权限申请，请给予权限后再继续使用!");
            XXPermissions.startPermissionActivity(mActivity);
            return;
        }
        isReqPermission = true;

        // The interceptor runs the default request, then shows a notification explaining the
        // request (spaces removed from the string). It has no auto-dismiss, so both onGranted and
        // onDenied close it.
        XXPermissions.with(mActivity).permission(!isReqStorage ? permission : storage).interceptor(new IPermissionInterceptor() {
            @Override
            public void requestPermissions(Activity activity, OnPermissionCallback callback, List<String> permissions) {
                IPermissionInterceptor.super.requestPermissions(activity, callback, permissions);
                popNotification = PopNotification.show(getString(isReqStorage ? R.string.permission_camera_storage : R.string.permission_camera).replaceAll(" ", "")).noAutoDismiss();
            }
        }).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Setup runs only when every permission was granted; a partial grant leaves the
                // permission overlay in place and only closes the notification.
                if (all) {
                    initCameraConfig();
                    initWorkWmManager();

                    getLastWatermark();
                    //初始化地理位置
                    MapUtil.getInstance();
                    binding.rlBg.setBackgroundColor(Color.WHITE);
                    binding.rlPermissionRequest.setVisibility(View.GONE);
                }
                if (popNotification != null) {
                    popNotification.dismiss();
                }

            }
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // never is true when a permission was permanently denied; the system dialog can no
                // longer be shown, so the settings page for those permissions opens.
                if (never) {
                    //如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(mActivity, permissions);
                }
                if (popNotification != null) {
                    popNotification.dismiss();
                }
            }
        });
    }

    /**
     * The parameter shadows the isReqPermission field and only decides whether a missing
     * permission starts a request. The return value is true only when every required permission
     * for this Android version is already granted.
     */
    private boolean checkPermission(boolean isReqPermission) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) { //Android10以上无需判断存储权限
            if (!XXPermissions.isGranted(mActivity, Permission.CAMERA, Permission.RECORD_AUDIO, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)) {
                if (isReqPermission) {
                    reqCameraPermission(false);
                }
                return false;
            }
            return true;
        } else {
            if (!XXPermissions.isGranted(mActivity, Permission.CAMERA, Permission.RECORD_AUDIO, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION, Permission.MANAGE_EXTERNAL_STORAGE)) {
                if (isReqPermission) {
                    reqCameraPermission(true);
                }
                return false;
            }
            return true;
        }
    }

    /**
     * 初始化作品水印管理器
     */
    public void initWorkWmManager() {
        // Each call creates a new manager. Tapping watermark text opens the matching editor, and
        // each result view replaces subview's content as a centered wrap_content child, which
        // getWmView relies on.
        mWorkWmTemplateManager = new WorkWmTemplateManager(mActivity);
        // 1.设置文字点击监听
        mWorkWmTemplateManager.setWmClickListener(this::toEditWorkWmActivity);
        // 2.设置水印View
        mWorkWmTemplateManager.setOnResultWmView((v)-> {
            binding.subview.removeAllViews();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            binding.subview.addView(v, layoutParams);
        });
    }

    public void toEditWorkWmActivity(BaseWorkWmTemplate baseWorkWmTemplate) {

        // Ignores null templates and those that CommonUtil.isNotNull rejects for their item list,
        // and sets item code 1 before opening an editor.
        if (baseWorkWmTemplate != null && CommonUtil.isNotNull(baseWorkWmTemplate.getWmItemList())) {

            baseWorkWmTemplate.setWmItemCode(1);
            if (baseWorkWmTemplate instanceof WmBabyTemplate) { // 宝宝信息

                // Baby and custom templates open their own editors through startForResult. Every
                // other template goes to EditWatermarkActivity with request code 1020, whose 1030
                // result onActivityResult applies.
                EditBabyInfoActivity.startForResult(this, mActivity, baseWorkWmTemplate, false);
            } else if (baseWorkWmTemplate instanceof WmCustomTemplate) { // 自定义水印模板

                CustomWatermarkActivity.startForResult(this, mActivity, baseWorkWmTemplate);
            } else {

                Intent intent = new Intent(mActivity, EditWatermarkActivity.class);
                intent.putExtra("toWmAssemblyActivity_BaseWorkWmTemplate", baseWorkWmTemplate);
                startActivityForResult(intent, 1020);
            }
        }
    }

    /**
     * Applies a template to the overlay and updates the anti-theft text and the baby/logo button
     * to match. Every call also writes the template to the video's saved-template file.
     */
    public void selectWmTemplate(BaseWorkWmTemplate mWorkWmTemplate, boolean locationFlag) {

        WorkWmTemplateSerializeUtils.serializeTemplate(mWorkWmTemplate, FileUtils.getTargetFile("WmSaveVideoTemplate"));
        //防盗水印
        binding.tvTextMark.setVisibility(View.GONE);
        binding.tvPhotographyInfo.setVisibility(View.GONE);
        // For scene templates, the photography label follows the selected flag of the last
        // IconWmItem in the list. The baby/logo button is shown without changing its text.
        if (mWorkWmTemplate instanceof WmSceneTemplate) {
            isCustom = false;
            List<BaseWmItem> itemList = mWorkWmTemplate.getWmItemList();
            for (BaseWmItem baseWmItem : itemList) {
                if (baseWmItem instanceof IconWmItem) {
                    if (baseWmItem.isSelect()) {
                        binding.tvPhotographyInfo.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvPhotographyInfo.setVisibility(View.GONE);
                    }
                    binding.tvSettingBabyLogo.setVisibility(View.VISIBLE);
                }
            }
        } else if (mWorkWmTemplate instanceof WmCustomTemplate) {
            List<BaseWmItem> itemList = mWorkWmTemplate.getWmItemList();
            // Only a logo item turns the button into the logo settings entry; without one it is hidden.
            isCustom = false;
            binding.tvSettingBabyLogo.setVisibility(View.GONE);
            for (BaseWmItem baseWmItem : itemList) {
                if (baseWmItem instanceof LogoWmItem) {
                    isCustom = true;
                    binding.tvSettingBabyLogo.setText("Logo设置");
                    binding.tvSettingBabyLogo.setVisibility(View.VISIBLE);
                }
            }
        } else if (mWorkWmTemplate instanceof WmGenericTemplate5) {
            // Defaults to showing a fixed mark; an item keyed "防盗水印" supplies both the visibility
            // and the text.
            String textMark = "现场拍摄 盗图必究";
            List<BaseWmItem> itemList = mWorkWmTemplate.getWmItemList();
            boolean showMark = true;
            for (BaseWmItem baseWmItem : itemList) {
                if (baseWmItem instanceof LogoWmItem) {
                    isCustom = true;
                    binding.tvSettingBabyLogo.setText("Logo设置");
                    binding.tvSettingBabyLogo.setVisibility(View.VISIBLE);
                }
                if (baseWmItem.getItemKey().equals("防盗水印")) {
                    showMark = baseWmItem.isSelect();
                    textMark = baseWmItem.getTitleAndValue().toString();
                    // For example, a 12-character value keeps its first 9 characters and a
                    // 9-character value is kept whole.
                    if (textMark.length() > 9) { //限制九个字符，如果超出节选前九个字符
                        textMark = textMark.substring(0, 9);
                    }
                }
            }
            binding.tvTextMark.setVisibility(showMark ? View.VISIBLE : View.GONE);
            List<String> list = new ArrayList<>();
            list.add(textMark);
            // The mark text reaches the screen only as a WaterMarkBg drawable set as the
            // background of tvTextMark.
            binding.tvTextMark.setBackgroundDrawable(new WaterMarkBg(mActivity, list, -35, 14));
        } else if (mWorkWmTemplate instanceof WmBabyTemplate) {
            isCustom = false;
            binding.tvSettingBabyLogo.setText("添加宝宝");
            binding.tvSettingBabyLogo.setVisibility(View.VISIBLE);

        } else {
            isCustom = false;
            binding.tvSettingBabyLogo.setVisibility(View.GONE);
        }

        // The manager builds the overlay and returns it through the setOnResultWmView callback, so
        // mWorkWmTemplateManager must be set up before any call here.
        mWorkWmTemplateManager.parsingTemplate(mWorkWmTemplate, locationFlag);
    }

    //显示宝宝信息
    public void showBabyInfoPopup() {
        // Selecting a baby re-applies the current template, which also saves it again, but leaves
        // the popup open. Adding a baby opens the editor and dismisses the popup.
        commonPopupWindow = PopupHolder.bottomPopupWindow(mActivity, R.layout.popup_baby_info, new BabyInfoPopup(mActivity, new BabyInfoPopup.OnBabyInfoClickListener() {
            @Override
            public void onClose() {
                commonPopupWindow.dismiss();
            }

            @Override
            public void onSelBaby() {
                mWorkWmTemplateManager.getCurTemplate().setDeserialize();
                selectWmTemplate(mWorkWmTemplateManager.getCurTemplate(), true);
            }

            @Override
            public void onClickAddBaby() {
                EditBabyInfoActivity.startForResult(VideoFragment.this, mActivity, mWorkWmTemplateManager.getCurTemplate(), true);
                commonPopupWindow.dismiss();
            }
        }));
        commonPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    //显示自定义Popup
    private void showCustomLogoPopup(boolean isLogoSetting) {
        // The template tag is used as a key prefix so each template keeps its own settings; a tag
        // "T1" stores its logo size under "T1sp_logo_setting_pic_size".
        String tag = mWorkWmTemplateManager.getCurTemplate().getTag();

        if (isLogoSetting) {
            commonPopupWindow = PopupHolder.bottomPopupWindowNoBack(mActivity, R.layout.popup_logo_setting, new LogoSettingPopup(mActivity, tag, new LogoSettingPopup.OnLogoSettingListener() {
                @Override
                public void onClose() {
                    commonPopupWindow.dismiss();
                }

                @Override
                public void onPicSizeChange(int progressValue) {
                    // Each slider change saves the value and re-applies the template with
                    // locationFlag false; onSetComplete re-applies it once more with true.
                    SPUtils.getInstance("sp_logo_setting_info").put(tag + "sp_logo_setting_pic_size", progressValue);
                    mWorkWmTemplateManager.getCurTemplate().setDeserialize();
                    selectWmTemplate(mWorkWmTemplateManager.getCurTemplate(), false);
                }

                @Override
                public void onPicPositionChange(int progressValue) {
                    SPUtils.getInstance("sp_logo_setting_info").put(tag + "sp_logo_setting_pic_position", progressValue);
                    mWorkWmTemplateManager.getCurTemplate().setDeserialize();
                    selectWmTemplate(mWorkWmTemplateManager.getCurTemplate(), false);
                }

                @Override
                public void onPicAlphaChange(int progressValue) {
                    SPUtils.getInstance("sp_logo_setting_info").put(tag + "sp_logo_setting_pic_alpha", progressValue);
                    mWorkWmTemplateManager.getCurTemplate().setDeserialize();
                    selectWmTemplate(mWorkWmTemplateManager.getCurTemplate(), false);
                }

                @Override
                public void onSetComplete() {
                    selectWmTemplate(mWorkWmTemplateManager.getCurTemplate(), true);
                }
            }));
        } else {
            commonPopupWindow = PopupHolder.bottomPopupWindowNoBack(mActivity, R.layout.popup_watermark_setting, new WatermarkSettingPopup(mActivity, tag, new WatermarkSettingPopup.OnWatermarkSettingListener() {
                @Override
                public void onClose() {
                    commonPopupWindow.dismiss();
                }

                @Override
                public void onWatermarkSizeChange(int progressValue) {
                    // Stores progress divided by 50 as the watermark scale: 50 gives 1.0, 100
                    // gives 2.0 and 25 gives 0.5.
                    SPUtils.getInstance("sp_watermark_setting_info").put(tag + "sp_watermark_setting_scale", progressValue / 50F);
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

    /**
     * Video mode with audio on. Setting the lifecycle owner ties CameraView to the fragment's view
     * lifecycle, and device orientation is used for rotation.
     */
    @SuppressLint("SetTextI18n")
    private void initCameraConfig() {
        //模式
        binding.cameraView.setMode(Mode.VIDEO);
        //开启录音
        binding.cameraView.setAudio(Audio.ON);
        //显示控件
        binding.cameraView.setVisibility(View.VISIBLE);
        //设置生命周期
        binding.cameraView.setLifecycleOwner(getViewLifecycleOwner());
        //设置旋转角度
        binding.cameraView.setUseDeviceOrientation(true);
        //获取Frame的宽高
        binding.cameraView.post(() -> {
            // Read in post() so layout has finished and the size is the full view, taken before
            // setScale(302) shrinks it. With width 1080 the first resize gives a height of 1440,
            // and switching to full screen later restores the height read here.
            width = binding.cameraView.getWidth();
            height = binding.cameraView.getHeight();
            setScale(302);
        });

        binding.ivCameraScale.setOnClickListener((v)-> switchScale());

        // 闪光灯事件
        binding.ivCameraFlash.setOnClickListener((v)-> setFlash());
        // 摄像头切换
        binding.ivCameraSwitch.setOnClickListener((v)-> switchCamera());

        // 录制视频监听器
        recordVideoListener();
    }

    private void recordVideoListener(){
        binding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                // Names the copy by second-resolution timestamp plus "video.mp4" and copies the
                // recorded file from the preview folder into the save folder. A media scanner
                // broadcast then makes the file visible to gallery apps.
                super.onVideoTaken(result);
                //先生成一个唯一标识，用来作为文件名
                String filePathTag = new SimpleDateFormat("yyyyMMdd_HHmmss_").format(new Date(System.currentTimeMillis()));
                // 创建保存目录
                com.blankj.utilcode.util.FileUtils.createOrExistsDir(FileConstant.CAMERA_SAVE_FOLDER);

                File newFile = new File(new File(FileConstant.CAMERA_SAVE_FOLDER), filePathTag + "video.mp4");
                com.blankj.utilcode.util.FileUtils.copy(result.getFile(), newFile);
                Uri uri = Uri.fromFile(newFile);
                mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                ToastUtils.showShort("视频已保存");
            }

            @Override
            public void onOrientationChanged(int orientation) {
                super.onOrientationChanged(orientation);
                // Overlay rotation is frozen while recording, so the watermark keeps the angle it
                // had when recording started.
                if (binding.cameraView.isTakingVideo()) return;
                View childAt = getWmView();
                if (childAt != null) {
                    setViewRotation(childAt, orientation);
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void recordVideo(){
        // The record button toggles: while recording it stops the camera and timer and restores
        // the record icon; otherwise it starts a new recording.
        if (binding.cameraView.isTakingVideo()) { //如果是录制状态
            countTimer.cancel(); //停止计时器
            binding.cameraView.stopVideo(); //停止视频录制
            binding.tvTime.setVisibility(View.INVISIBLE);
            binding.ivTakePhoto.setBackgroundResource(R.mipmap.video_record);
        } else { //如果不是录制状态就去开始录制
            //判断是否为vip，如果不是再判断是否已经录制过了，录制过就提示开通vip，没有录制过就把录制标识存起来
            if (VipUtils.isNotVip() && VipUtils.isUseRecording()) {
                if (!VipUtils.isNotLogin(mActivity)) {
                    VipUtils.showVipDialog(mActivity);
                    ToastUtils.showShort("已无试用次数，开通VIP无限使用");
                }
                return;
            }

            if (VipUtils.isNotVip() && !VipUtils.isUseRecording()) VipUtils.setSpIsUseRecording();
            //录制计时设置
            countTimer.start();
            binding.tvTime.setVisibility(View.VISIBLE);
            binding.ivTakePhoto.setBackgroundResource(R.mipmap.video_stop);
            //开始录制,将当前时间作为标识
            String filePathTag = new SimpleDateFormat("yyyyMMdd_HHmmss_").format(new Date(System.currentTimeMillis()));
            //保存到指定的文件夹
            com.blankj.utilcode.util.FileUtils.createOrExistsDir(FileConstant.CAMERA_PREVIEW_SAVE_FOLDER);
            File file = new File(new File(FileConstant.CAMERA_PREVIEW_SAVE_FOLDER), filePathTag + "video.mp4");
            // Records a snapshot of the preview into the preview folder; onVideoTaken later copies
            // the finished file to the save folder.
            binding.cameraView.takeVideoSnapshot(file);
        }
    }

    //控件旋转
    public void setViewRotation(View view,int orientation) {
        //距上次方向变化超过间隔时才旋转
        if (SystemClock.elapsedRealtime() - mRotationMill > ROTATION_TIME_INTERVAL) {
            // Negates the angle so the overlay turns against the device: an orientation of 90
            // becomes a rotation of -90.
            view.setRotation(-orientation);
        }
        // Updated even when the rotation is skipped, so events under 200 ms apart keep suppressing
        // it. Events at 0, 150 and 300 ms all skip, because each gap is 150 ms.
        mRotationMill = SystemClock.elapsedRealtime();
    }

    private void initTimer() {
        // The 1000 ms tick passes elapsed milliseconds to formatDurationTime. The binding check
        // covers ticks that arrive after the view is destroyed.
        countTimer = new CountTimer(1000) {
            @Override
            public void onTick(long millisFly) {
                super.onTick(millisFly);
                if (binding != null) {
                    binding.tvTime.setText(CommonUtil.formatDurationTime(millisFly));
                }
            }
        };
    }

    //闪光灯处理
    private void setFlash() {
        // Refused on the front camera. On the back camera it toggles the torch, the continuous
        // light used while recording video, and refreshes the icons from the new flashState.
        if (cameraState == 102) {
            ToastUtils.showShort("前置摄像头无法启用闪光灯");
            return;
        }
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

    //切换镜头
    public void switchCamera() {
        // Only flips the facing and cameraState; flashState is left as it was.
        if (cameraState == 101) {
            binding.cameraView.setFacing(Facing.FRONT); //前置
            cameraState = 102;
        } else {
            binding.cameraView.setFacing(Facing.BACK); //后置
            cameraState = 101;
        }
    }

    //比例切换
    private void switchScale() {
        // Swaps the icon with the state, then resizes the preview through setScale.
        if (scaleState == 301) {
            scaleState = 302;
            binding.ivCameraScale.setImageResource(R.mipmap.camera_scale_3_4);
        } else {
            scaleState = 301;
            binding.ivCameraScale.setImageResource(R.mipmap.camera_scale_full);
        }
        setScale(scaleState);
    }

    /**
     * The parameter shadows the field, and setScaleViewState reads the field, not the argument.
     * With width 1080: 301 restores the measured height, 302 gives 1440, 303 gives 1920 and 304
     * gives 1080x1080. The int cast truncates any fraction.
     */
    public void setScale(int scaleState) {
        switch (scaleState){
            case 301: //全屏
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.cameraView.getLayoutParams();
                layoutParams.height = height;
                layoutParams.width = width;
                binding.cameraView.setLayoutParams(layoutParams);
                setScaleViewState();
                break;
            case 302: //4:3
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) binding.cameraView.getLayoutParams();
                layoutParams2.height = (int) (width * (4 / 3.0));
                layoutParams2.width = width;
                binding.cameraView.setLayoutParams(layoutParams2);
                setScaleViewState();
                break;
            case 303: //16:9
                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) binding.cameraView.getLayoutParams();
                layoutParams3.height = (int) (width * (16 / 9.0));
                layoutParams3.width = width;
                binding.cameraView.setLayoutParams(layoutParams3);
                setScaleViewState();
                break;
            case 304: //正方形
                RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) binding.cameraView.getLayoutParams();
                layoutParams4.width = layoutParams4.height = width;
                binding.cameraView.setLayoutParams(layoutParams4);
                setScaleViewState();
                break;
        }
    }

    //切换不同比例时，相对应的UI也要对应的改变
    private void setScaleViewState() {
        // Full screen uses the light icon set and a translucent black toolbar; other ratios use
        // the _sel icons and a white toolbar. The flash icon also follows flashState.
        if (scaleState == 301) {
            binding.ivCameraSwitch.setImageResource(R.mipmap.camera_switch);
            binding.ivCameraFlash.setImageResource(flashState == 202 ? R.mipmap.flash_open : R.mipmap.flash_off);
            binding.ivBack.setImageResource(R.mipmap.back_white);
            binding.llBottomTool.setBackgroundColor(Color.parseColor("#4D000000"));
        } else {
            binding.ivCameraSwitch.setImageResource(R.mipmap.camera_switch_sel);
            binding.ivCameraFlash.setImageResource(flashState == 202 ? R.mipmap.flash_open_sel : R.mipmap.flash_off_sel);
            binding.ivBack.setImageResource(R.mipmap.back_black);
            binding.llBottomTool.setBackgroundColor(Color.WHITE);
        }
    }

    public void showWatermarkDialog() {
        // Applies each clicked template at once with locationFlag true and ignores currentItem and
        // isFinish. The panel stays open until closeFragment slides it away.
        WatermarkDialogFragment watermarkDialogFragment = new WatermarkDialogFragment(new WatermarkDialogFragment.OnTemplateClickListener() {
            @Override
            public void closeFragment() {
                showHideFragment(false);
            }

            @Override
            public void onUniversalClick(BaseWorkWmTemplate preview, int currentItem, boolean isFinish) {
                selectWmTemplate(preview, true);
            }
        });
        showHideFragment(true);
        // Each opening replaces the container's fragment with a new instance; hiding only slides
        // the container away and leaves the fragment in it.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_watermark_dialog, watermarkDialogFragment).commit();

    }

    public void showCameraFilterPopup() {
        // Each picked filter is applied as a new instance, and the popup stays open until closed.
        commonPopupWindow = PopupHolder.bottomPopupWindow(mActivity, R.layout.popup_camera_filter, new CameraFilterPopup(new CameraFilterPopup.OnCameraFilterListener() {
            @Override
            public void onCloseClick() {
                commonPopupWindow.dismiss();
            }

            @Override
            public void onAdapterItemClick(Filters filters) {
                binding.cameraView.setFilter(filters.newInstance());
            }
        }));
        commonPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void showHideFragment(boolean isShow) {
        if (isShow) {
            // Slides the watermark panel container up into view or down out of it over 500 ms.
            AnimUtils.with().bottomMoveToViewLocation(binding.flWatermarkDialog, 500);
        } else {
            AnimUtils.with().moveToViewBottom(binding.flWatermarkDialog, 500);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edited template from EditWatermarkActivity first updates its matching entry in
        // mWmPreviewList, then is applied with locationFlag false. data is assumed non-null when
        // these codes match.
        if (requestCode == 1020 && resultCode == 1030) {
            BaseWorkWmTemplate baseWorkWmTemplate = (BaseWorkWmTemplate) data.getSerializableExtra("wmAssemblyActivity_Return_WorkWmTemplate");
            updateTemplateData(baseWorkWmTemplate);
            selectWmTemplate(baseWorkWmTemplate, false);
        } else if (requestCode == 201 && resultCode == 203) {
            // The chosen AMap POI reaches the manager only when a template is active.
            PoiItem curPoiBean = data.getParcelableExtra("mapActivity_Result_PoiBean");
            if (mWorkWmTemplateManager.getCurTemplate() != null) {
                mWorkWmTemplateManager.refreshGaodeInfo(curPoiBean);
            }
        }
    }

    //先恢复水印的初始位置
    private void reRotation() {
        // Puts the overlay back upright; onStart and onPause call this so a stale angle from
        // before is not kept.
        View childAt = getWmView();
        if (childAt == null) return;
        if (childAt.getRotation() != 0f) {
            childAt.setRotation(0f);
        }
    }

    private View getWmView() {
        View childAt = null;
        // The manager callback clears subview before adding, so child 0 is the only watermark
        // view; an empty subview gives null.
        if (binding.subview.getChildCount() > 0) {
            childAt = binding.subview.getChildAt(0);
        }
        return childAt;
    }

    public void updateTemplateData(BaseWorkWmTemplate baseWorkWmTemplate) {
        // Matches by template title and replaces only the first match, then stops.
        for (WorkWmPreview workWmPreview : mWmPreviewList) {
            if (workWmPreview.getWorkWm().getTitle().equals(baseWorkWmTemplate.getTitle())) {
                workWmPreview.setWorkWm(baseWorkWmTemplate);
                break;
            }
        }
    }
}
