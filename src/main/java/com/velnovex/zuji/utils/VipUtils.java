/*
 * Gates features through SharedPreferences read with SPUtils, and shows CenterDialog prompts when
 * a check fails. Login state comes from the user uuid and VIP level in the "sp_name_login" file.
 * The like flag lives in the default file. Per-feature "already used" flags live in the
 * SP_INSTANCE_IS_USE file. isNotLogin and isShowLike show their dialog as a side effect and return
 * true when the caller should stop. The like dialog chains on: bt_2 resets the map album flag, and
 * bt_1 goes through the login check to the VIP dialog.
 */
package com.velnovex.zuji.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.velnovex.zuji.R;
import com.velnovex.zuji.activities.mine.LoginActivity;
import com.velnovex.zuji.activities.mine.VipActivity;
import com.velnovex.zuji.widget.CenterDialog;

public class VipUtils {
    /**
     * Name of a SharedPreferences file, not a key; every feature-use flag below is stored in it.
     */
    public static String SP_INSTANCE_IS_USE = "sp_instance_is_use";

    /**
     * Key in the default SPUtils file, not in SP_INSTANCE_IS_USE; once it is true, isShowLike
     * returns false and no longer shows the like dialog.
     */
    public static String SP_IS_LIKED = "sp_is_liked";

    /**
     * Returns false when a user uuid is stored. When the uuid is null or empty, it opens the login
     * dialog first and returns true, so callers only need to return on true.
     */
    public static boolean isNotLogin(Activity mActivity) {
        String mUserId = SPUtils.getInstance("sp_name_login").getString("sp_user_uuid");
        if (!TextUtils.isEmpty(mUserId)) {
            return false;
        } else {
            showLoginDialog(mActivity);
            return true;
        }
    }

    public static boolean isNotVip() {
        int vipLevel = SPUtils.getInstance("sp_name_login").getInt("sp_user_vip_level");
        // Levels 0 and -1 both count as non-VIP; any other stored value counts as VIP.
        return vipLevel == 0 || vipLevel == -1;
    }
    
    /**
     * True means the caller should stop: the like flag is unset, which reads as false, and the
     * like dialog is now showing.
     */
    public static boolean isShowLike(Activity mActivity) {
        boolean isLiked = SPUtils.getInstance().getBoolean(SP_IS_LIKED);
        if (!isLiked) {
            showLikeDialog(mActivity);
            return true;
        } else {
            return false;
        }
    }

    public static void showLoginDialog(Activity mActivity) {
        int[] mButton = {R.id.bt_1, R.id.bt_2};
        CenterDialog mDialog = new CenterDialog(mActivity, R.layout.dialog_login, mButton, false);
        mDialog.setOnCenterClickListener((centerDialog, v) -> {
            // Only bt_2 is acted on here; a tap on bt_1 does nothing in this listener.
            if (v.getId() == R.id.bt_2) {
                LoginActivity.start(mActivity, true);
            }
        });
        mDialog.show();
        mDialog.setText(R.id.tv_content, "请先登录账号");
    }

    public static void showLikeDialog(Activity mActivity) {
        int[] mButton = {R.id.bt_1, R.id.bt_2};
        // Reuses the login layout; the title, content and both button labels are overwritten
        // below.
        CenterDialog mDialog = new CenterDialog(mActivity, R.layout.dialog_login, mButton, false);
        mDialog.setOnCenterClickListener((centerDialog, v) -> {
            if (v.getId() == R.id.bt_2) {
                MarketUtils.getTools().startMarket(mActivity, "com.velnovex.zuji");
                // Either button sets this flag, so isShowLike won't show the dialog again.
                SPUtils.getInstance().put(SP_IS_LIKED, true);
                // Clearing the map album flag grants the one extra use the content text offers;
                // the other feature flags are left unchanged.
                SPUtils.getInstance(SP_INSTANCE_IS_USE).put(SP_IS_USE_MAP_ALBUM, false);
            } else if (v.getId() == R.id.bt_1) {
                // isNotLogin shows the login dialog itself when no uuid is stored, so a logged-out
                // user sees that dialog instead of the VIP one.
                if (!VipUtils.isNotLogin(mActivity)) {
                    showVipDialog(mActivity);
                }
                SPUtils.getInstance().put(SP_IS_LIKED, true);
            }
        });
        mDialog.show();
        // Cancelling is turned off, so the like flag is only set through one of the two buttons.
        mDialog.setCancelable(false);
        mDialog.setText(R.id.tv_title, "新用户特享");
        mDialog.setText(R.id.tv_content, "去应用商店给好评可继续使用一次，您需要继续吗？");
        mDialog.setText(R.id.bt_1, "不需要");
        mDialog.setText(R.id.bt_2, "需要");
    }
    
    
    
    public static void showVipDialog(Activity mActivity) {
        int[] mButton = {2131230876, 2131230888};
        CenterDialog mDialog = new CenterDialog(mActivity, R.layout.dialog_vip, mButton, false);
        mDialog.setOnCenterClickListener((centerDialog, v) -> {
            // Only the second of the two button ids opens VipActivity.
            if (v.getId() == 2131230888) {
                VipActivity.start(mActivity);
            }
        });
        mDialog.show();
    }

    /*****************************   地图相册     *********************************/

    public static String SP_IS_USE_MAP_ALBUM = "sp_is_use_map_album";

    /**
     * Each set method marks its feature as used in the SP_INSTANCE_IS_USE file. Each isUse method
     * reads the flag back and gives false when the key was never written.
     */
    public static void setSpIsUseMapAlbum() {
        SPUtils.getInstance(SP_INSTANCE_IS_USE).put(SP_IS_USE_MAP_ALBUM, true);
    }

    public static boolean isUseMapAlbum() {
        // This flag can turn false again after use, because a bt_2 tap in showLikeDialog writes
        // false here.
        return SPUtils.getInstance(SP_INSTANCE_IS_USE).getBoolean(SP_IS_USE_MAP_ALBUM);
    }

    /*****************************   相机    *********************************/

    public static String SP_IS_USE_CAMERA = "sp_is_use_camera";

    public static void setSpIsUseCamera() {
        SPUtils.getInstance(SP_INSTANCE_IS_USE).put(SP_IS_USE_CAMERA, true);
    }

    /**
     * Unlike the map album flag, this flag and the later ones are never reset to false in this
     * class.
     */
    public static boolean isUseCamera() {
        return SPUtils.getInstance(SP_INSTANCE_IS_USE).getBoolean(SP_IS_USE_CAMERA);
    }

    /*****************************   　录音 *********************************/

    public static String SP_IS_USE_RECORDING = "sp_is_use_recording";

    public static void setSpIsUseRecording() {
        SPUtils.getInstance(SP_INSTANCE_IS_USE).put(SP_IS_USE_RECORDING, true);
    }

    public static boolean isUseRecording() {
        return SPUtils.getInstance(SP_INSTANCE_IS_USE).getBoolean(SP_IS_USE_RECORDING);
    }

    /*****************************   　自定义水印文字 *********************************/

    public static String SP_IS_USE_ADD_WATERMARK = "sp_is_use_add_watermark";

    public static void setSpIsUseAddWatermark() {
        SPUtils.getInstance(SP_INSTANCE_IS_USE).put(SP_IS_USE_ADD_WATERMARK, true);
    }

    public static boolean isUseAddWatermark() {
        return SPUtils.getInstance(SP_INSTANCE_IS_USE).getBoolean(SP_IS_USE_ADD_WATERMARK);
    }

    /*****************************   　二维码生成 *********************************/

    public static String SP_IS_USE_QR_CODE = "sp_is_use_qr_code";

    public static void setSpIsUseQrCode() {
        SPUtils.getInstance(SP_INSTANCE_IS_USE).put(SP_IS_USE_QR_CODE, true);
    }

    public static boolean isUseQrCode() {
        return SPUtils.getInstance(SP_INSTANCE_IS_USE).getBoolean(SP_IS_USE_QR_CODE);
    }

    /*****************************   　点亮地图 *********************************/

    public static String SP_IS_USE_MAP_LIGHT_UP = "sp_is_use_map_light_up";

    public static void setSpIsUseMapLightUp() {
        SPUtils.getInstance(SP_INSTANCE_IS_USE).put(SP_IS_USE_MAP_LIGHT_UP, true);
    }

    public static boolean isUseMapLightUp() {
        return SPUtils.getInstance(SP_INSTANCE_IS_USE).getBoolean(SP_IS_USE_MAP_LIGHT_UP);
    }

    /*****************************   　图片编辑 *********************************/

    public static String SP_IS_USE_IMG_EDIT = "sp_is_use_img_edit";

    public static void setSpIsUseImgEdit() {
        SPUtils.getInstance(SP_INSTANCE_IS_USE).put(SP_IS_USE_IMG_EDIT, true);
    }

    public static boolean isUseImgEdit() {
        return SPUtils.getInstance(SP_INSTANCE_IS_USE).getBoolean(SP_IS_USE_IMG_EDIT);
    }

    /*****************************   　图片拼接 *********************************/

    public static String SP_IS_USE_IMG_SPLICING = "sp_is_use_img_splicing";

    public static void setSpIsUseImgSplicing() {
        SPUtils.getInstance(SP_INSTANCE_IS_USE).put(SP_IS_USE_IMG_SPLICING, true);
    }

    public static boolean isUseImgSplicing() {
        return SPUtils.getInstance(SP_INSTANCE_IS_USE).getBoolean(SP_IS_USE_IMG_SPLICING);
    }

    /*****************************   　图片裁剪 *********************************/

    public static String SP_IS_USE_IMG_CROP = "sp_is_use_img_crop";

    public static void setSpIsUseImgCrop() {
        SPUtils.getInstance(SP_INSTANCE_IS_USE).put(SP_IS_USE_IMG_CROP, true);
    }

    public static boolean isUseImgCrop() {
        return SPUtils.getInstance(SP_INSTANCE_IS_USE).getBoolean(SP_IS_USE_IMG_CROP);
    }
}
