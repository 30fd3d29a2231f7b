/*
 * Shows a map image whose file path comes in the extra "intent_share_map_file_path", loaded with
 * Glide. On a tap it renders the full content of the NestedScrollView, not just the visible part,
 * into a bitmap. It saves that bitmap as a PNG in the public DCIM folder under "足迹地图" and then
 * broadcasts a media scan so the gallery lists the file. start is the way to open this screen,
 * because it is what puts the path into the intent.
 */
package com.velnovex.zuji.activities.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.velnovex.zuji.R;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.databinding.ActivityShareAlbumMapBinding;
import com.velnovex.zuji.utils.ToastHelp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ShareAlbumMapActivity extends BaseActivity<ActivityShareAlbumMapBinding> {

    /**
     * Read from the intent in initData, and null if the extra is missing.
     */
    public String filePath;

    /**
     * @param context 上下文
     * @param filePath 地图图片文件路径
     */
    public static void start(Activity context, String filePath) {
        Intent intent = new Intent(context, ShareAlbumMapActivity.class);
        intent.putExtra("intent_share_map_file_path", filePath);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        initStatusBar(R.color.main_color, false);
        filePath = getIntent().getStringExtra("intent_share_map_file_path");
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        // Glide loads the image straight from the path string.
        Glide.with(mActivity).load(filePath).into(binding.ivMap);

        binding.tvClickSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveLongScreenshot();
            }
        });
    }

    /**
     * The steps run in order: render the bitmap, make sure the folder exists, write the PNG,
     * request a media scan, show a toast, then close later.
     */
    public final void saveLongScreenshot(){
        // 获取 NestedScrollView 的长截图
        Bitmap nestedScrollViewBitmap = saveNestedScrollViewAsImage(binding.nsView);

        String imgPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath();//系统公共DCIM目录
        File outFile = new File(imgPath, "足迹地图");
        LogUtils.w(">>>当前位置：" + outFile.getAbsolutePath());
        // Creates the folder if it is missing, and does nothing if it already exists.
        FileUtils.createOrExistsDir(outFile.getAbsolutePath());

        // The name uses the date and time: 2024-05-01 14:05:09 gives 点亮地图20240501140509.png. Only
        // a save in the same second reuses that name, and FileOutputStream replaces that file.
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String time = timeFormat.format(new Date());
        String fileName = "点亮地图" + time + ".png";
        try {
            // 获得存储文件
            File file = new File(outFile, fileName);
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            nestedScrollViewBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            //保存图片后发送广播通知更新数据库
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            sendBroadcast(intent);
            ToastHelp.showLongToast("已保存到系统相册！" + file.getAbsolutePath());
            // The screen closes half a second after a successful save. On IOException a failure
            // toast is shown and the screen stays open.
            Handler handler= new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    finish();
                }
            }, 500);
        } catch (IOException e) {
            e.printStackTrace();
            ToastHelp.showToast("保存失败");
        }
    }

    /**
     * Width is measured exactly and height with UNSPECIFIED, so the measured height is the full
     * height of the content, not the visible height. Example: a 1080 px wide view whose content is
     * 4000 px tall gives a 1080 x 4000 ARGB_8888 bitmap of about 17.3 MB (4 bytes per pixel). It
     * must be called after layout, because a width of 0 makes createBitmap throw
     * IllegalArgumentException.
     */
    public Bitmap saveNestedScrollViewAsImage(NestedScrollView nestedScrollView) {
        // 获取NestedScrollView的宽度
        int width = nestedScrollView.getWidth();

        // 测量NestedScrollView的宽高（宽度固定，高度不受限制）
        nestedScrollView.measure(View.MeasureSpec.makeMeasureSpec(nestedScrollView.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // 获取测量后的高度
        int height = nestedScrollView.getMeasuredHeight();

        // 创建Bitmap，尺寸为NestedScrollView的完整宽度和高度
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // 创建Canvas，绘制到Bitmap上
        Canvas canvas = new Canvas(bitmap);

        // 绘制NestedScrollView的所有内容到Bitmap
        nestedScrollView.draw(canvas);

        // A new bitmap is returned each time, and the caller owns it.
        return bitmap;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_album_map;
    }
}
