/*
 * Builds a shareable summary page from a map image path, a map of city groups, a city count and
 * two ready-made text values passed in the launching Intent. initData reads these extras and
 * flattens the groups into cityList, which initView joins into one line of text. Tapping save
 * renders the whole scroll view into one bitmap, writes it as a PNG under the public DCIM folder,
 * asks the media scanner to index it, then closes the page. Below Android R it first checks
 * write-storage permission. If that is missing, reqPermission asks for it, and a grant there does
 * not save, so the user taps again.
 */
package com.velnovex.zuji.activities.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.PopNotification;
import com.velnovex.zuji.R;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.databinding.ActivityShareMapBinding;
import com.velnovex.zuji.utils.ToastHelp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

public class ShareMapActivity extends BaseActivity<ActivityShareMapBinding> {
    /**
     * Group name mapped to its city names; initView reads it only through cityList.
     */
    public HashMap<String, List<String>> data;
    public List<String> cityList;
    public String filePath;

    /**
     * Falls back to 0 when the extra is absent, and is shown as plain digits.
     */
    public int cityNum;// 城市数量
    public String areaValue;
    public String userValue;

    /**
     * Each value goes in under the same key initData reads back. HashMap is Serializable, so the
     * map travels as a serializable extra.
     */
    public static void start(Activity activity, HashMap<String, List<String>> data, String filePath, int cityNum, String areaValue, String userValue) {
        Intent intent = new Intent(activity, ShareMapActivity.class);
        intent.putExtra("intent_share_map_city_data", data);
        intent.putExtra("intent_share_map_file_path", filePath);
        intent.putExtra("intent_share_map_city_num", cityNum);
        intent.putExtra("intent_share_map_area_value", areaValue);
        intent.putExtra("intent_share_map_user_value", userValue);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_map;
    }

    @Override
    public void initData() {
        initStatusBar(R.color.default_bg,false);

        filePath = getIntent().getStringExtra("intent_share_map_file_path");
        data = (HashMap<String, List<String>>) getIntent().getSerializableExtra("intent_share_map_city_data");
        cityNum = getIntent().getIntExtra("intent_share_map_city_num", 0);
        areaValue = getIntent().getStringExtra("intent_share_map_area_value");
        userValue = getIntent().getStringExtra("intent_share_map_user_value");

        // Streams need API 24 (N), so cityList is only built on N and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 开启点亮城市时展开所有值，否则只取键
            if (SPUtils.getInstance().getBoolean("sp_is_light_up_city", true)) {
                // With {"A":["a1","a2"],"B":["b1"]} this gives [a1, a2, b1] and the key branch
                // gives [A, B]. Both follow HashMap iteration order, not the order in which
                // entries were added.
                cityList = data.values().stream().flatMap(Collection::stream).collect(Collectors.toList());
            } else {
                cityList = new ArrayList<>(data.keySet());
            }
        }
    }

    /**
     * Set by the permission interceptor and dismissed by either result callback, so it stays on
     * screen until the request ends.
     */
    public PopNotification popNotification;

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(view -> finish());

        refreshUserInfo();

        // 加载图片

        Glide.with(mActivity).load(filePath).into(binding.ivMap);

        // Joins with single spaces, so [a1, a2, b1] becomes "a1 a2 b1".
        String item = String.join(" ", cityList);
        binding.tvCityList.setText(item);
        binding.tvClickSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From R on, this branch saves without any permission check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    saveLongScreenshot();
                } else {
                    // Below R, writing into the public DCIM folder needs WRITE_EXTERNAL_STORAGE,
                    // so the save is gated on it.
                    if (XXPermissions.isGranted(mActivity, Permission.WRITE_EXTERNAL_STORAGE)) {
                        saveLongScreenshot();
                    } else {
                        // 没有授权
                        reqPermission();
                    }
                }
            }
        });


        binding.tvCityNumber.setText(String.valueOf(cityNum));
        binding.tvLightingRatio.setText(areaValue);
        binding.tvBeatRate.setText(userValue);
    }

    public final void saveLongScreenshot() {

        // 获取长截屏
        Bitmap longImageBitmap = saveNestedScrollViewAsImage(binding.nsView);

        // 生成一个文件，给予到指定地方
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath(), "足迹地图");
        LogUtils.w(">>>当前位置：" + file.getAbsolutePath());
        // Creates the folder if it does not exist; the returned success flag is ignored.
        FileUtils.createOrExistsDir(file.getAbsolutePath());
        // The name holds the date and time, so 2024-05-01 14:05:09 gives "点亮地图20240501140509.png".
        // Only a second save in the same second reuses that name, and the stream replaces that file.
        String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String imgName = "点亮地图" + time + ".png";
        // 生成图片的具体路径
        try {
            File imgFile = new File(file, imgName);
            FileOutputStream fos = new FileOutputStream(imgFile);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            longImageBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();

            // 使系统识别
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(imgFile);
            intent.setData(uri);
            sendBroadcast(intent);

            ToastHelp.showLongToast("已保存到系统相册！" + imgFile.getAbsolutePath());

            // 关闭当前页面
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 500);
        } catch (IOException e) {
            // On an I/O failure the user only sees a short toast and the page stays open.
            e.printStackTrace();
            ToastHelp.showToast("保存失败");
        }

    }

    /**
     * Measuring with the exact current width and an UNSPECIFIED height lets the content take its
     * full height instead of the visible height. A 1080 px wide view with 3000 px of content gives
     * a 1080x3000 ARGB_8888 bitmap, which is about 13 MB at 4 bytes per pixel. The view must
     * already be laid out, because createBitmap rejects a width or height of 0.
     */
    public Bitmap saveNestedScrollViewAsImage(NestedScrollView scrollView) {
        // 获取NestedScrollView的宽度
        int width = scrollView.getWidth();
        // 测量以确保应用尺寸
        scrollView.measure(View.MeasureSpec.makeMeasureSpec(scrollView.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = scrollView.getMeasuredHeight();

        // 创建与NestedScrollView内容相同大小的Bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // 创建Canvas并指定要绘制到的Bitmap
        Canvas canvas = new Canvas(bitmap);

        // 调用NestedScrollView的draw方法以绘制到Canvas上
        scrollView.draw(canvas);

        return bitmap;
    }

    /**
     * Reads the login preferences. A missing or empty uuid means guest mode, which shows the
     * fallback name and logo and leaves both views enabled. Otherwise both views are disabled and
     * the stored nickname and avatar URL are shown.
     */
    public final void refreshUserInfo() {
        // 查询当前的用户登录状态
        SPUtils userSPUtils = SPUtils.getInstance("sp_name_login");
        String uuid = userSPUtils.getString("sp_user_uuid");
        if (TextUtils.isEmpty(uuid)) {
            // 当前未登录
            binding.tvUsername.setEnabled(true);
            binding.ivAvatar.setEnabled(true);
            binding.tvUsername.setText("未登录游客");
            binding.ivAvatar.setImageResource(R.mipmap.logo_not_login);

        } else {
            // 当前已登录
            binding.tvUsername.setEnabled(false);
            binding.ivAvatar.setEnabled(false);
            String nickName = userSPUtils.getString("sp_user_nick_name");
            binding.tvUsername.setText(nickName);
            String headimg = userSPUtils.getString("sp_user_head_img");
            Glide.with(this).load(headimg).into(binding.ivAvatar);
        }
    }

    // 是否已申请过权限
    public boolean isReqPermission = false;

    /**
     * The flag is set before the first request and is never cleared. Any later call on this
     * activity instance skips the dialog and opens the settings page, whatever the first result
     * was.
     */
    public final void reqPermission() {
        if (isReqPermission) {
            ToastUtils.showShort("您已拒绝该权限申请，请给予权限后再继续使用!");
            // 直接跳转到设置页面
            XXPermissions.startPermissionActivity(mActivity);
            return;
        }
        isReqPermission = true;
        XXPermissions.with(mActivity)
                // 申请多个权限
                .permission(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)
                // 设置权限请求拦截器（局部设置）
                .interceptor(new IPermissionInterceptor() {
                    @Override
                    public void requestPermissions(Activity activity, OnPermissionCallback callback, List<String> allPermissions) {
                        // Runs the default request first and then shows a notice explaining the
                        // permission. The notice has spaces stripped and noAutoDismiss, so only
                        // the result callbacks close it.
                        IPermissionInterceptor.super.requestPermissions(activity, callback, allPermissions);
                        popNotification = PopNotification.show(getString(R.string.tips_save_File_permission).replaceAll(" ", "")).noAutoDismiss();
                    }
                })
                .request(new OnPermissionCallback() {
                    // A grant only removes the notice; the screenshot is saved on the next tap of
                    // the save button.
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // 授权成功
                        if (popNotification != null) {
                            popNotification.dismiss();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When never is true, the settings page opens for just the denied
                        // permissions. The notice is dismissed on every denial.
                        if (never) {//等於true表示被永久拒绝
                            XXPermissions.startPermissionActivity(mActivity, permissions);
                        }

                        if (popNotification != null) {
                            popNotification.dismiss();
                        }

                    }
                });
    }
}
