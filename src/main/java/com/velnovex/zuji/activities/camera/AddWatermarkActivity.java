/*
 * Loads the picked image downscaled, sizes its preview to fit the container, and overlays the view
 * that WorkWmTemplateManager produces for the selected template in the bottom-left corner of
 * binding.subview. Picking a template re-deserialises it from its stored bytes. Tapping the
 * watermark opens an editor with request 1020, and a 1030 result is parsed back into the manager.
 * Saving copies mBitmap, draws the subview layer over it scaled up to bitmap size, and writes a
 * JPEG. With isSave it writes to the preview folder and copies to the camera folder; otherwise it
 * writes to the edit folder and returns the path as the result.
 */
package com.velnovex.zuji.activities.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velnovex.zuji.R;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.constant.FileConstant;
import com.velnovex.zuji.database.AppDatabase;
import com.velnovex.zuji.database.WatermarkTempBean;
import com.velnovex.zuji.databinding.ActivityAddWatermarkBinding;
import com.velnovex.zuji.model.watermark_temp.BaseWorkWmTemplate;
import com.velnovex.zuji.model.watermark_temp.WmBabyTemplate;
import com.velnovex.zuji.model.watermark_temp.WmCustomTemplate;
import com.velnovex.zuji.utils.BaseUtils;
import com.velnovex.zuji.utils.ToastHelp;
import com.velnovex.zuji.utils.VipUtils;
import com.velnovex.zuji.utils.watermark.WorkWmTemplateManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 给相册里选的图片加水印：选一个水印模板放在图片左下角（点水印可编辑），保存为原图大小的图片。
 * isSave 时存入作品相册和手机相册，非会员只可免费使用一次；否则只写入编辑目录并返回路径
 */
public class AddWatermarkActivity extends BaseActivity<ActivityAddWatermarkBinding> {
    /**
     * 显示和保存用的图片最长边
     */
    private static final int MAX_SIDE = 2048;

    /**
     * Backing list of the template adapter, filled once from the database in initTemplateList.
     */
    private final List<WatermarkTempBean> mTemplateList = new ArrayList<>();
    private BaseQuickAdapter<WatermarkTempBean, BaseViewHolder> mTemplateAdapter;
    private WorkWmTemplateManager mWorkWmTemplateManager;
    private Bitmap mBitmap;
    /**
     * Uid of the highlighted template; -1 until selectTemplate runs, so no row is shown as
     * selected.
     */
    private long mSelUid = -1;

    public static void start(Activity act, String path, boolean isSave) {
        Intent intent = new Intent(act, AddWatermarkActivity.class);
        intent.putExtra("intent_watermark_path", path);
        intent.putExtra("intent_watermark_is_save", isSave);
        act.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_watermark;
    }

    @Override
    public void initData() {
        initStatusBar(R.color.white, true);
        // The decoded bitmap is the source for both the preview and the saved image. A null path
        // or an unreadable file ends the screen before the manager is created.
        mBitmap = decode(getIntent().getStringExtra("intent_watermark_path"));
        if (mBitmap == null) {
            ToastHelp.showToast("图片加载失败");
            finish();
            return;
        }
        binding.ivPic.setImageBitmap(mBitmap);
        // Posted because the container has no size yet during initData; fitPicture needs its
        // measured width and height.
        binding.container.post(this::fitPicture);
        mWorkWmTemplateManager = new WorkWmTemplateManager(this);
        // Each parsed template delivers a fresh view, so the old watermark is removed first and
        // only one ever sits in the layer.
        mWorkWmTemplateManager.setOnResultWmView(wmView -> {
            binding.subview.removeAllViews();
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START);
            lp.setMargins(ConvertUtils.dp2px(8), 0, 0, ConvertUtils.dp2px(8));
            binding.subview.addView(wmView, lp);
        });
        mWorkWmTemplateManager.setWmClickListener(this::toEditTemplate);
        initTemplateList();
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvSave.setOnClickListener(v -> save());
    }

    /**
     * 按比例缩小读图，最长边不超过 MAX_SIDE
     */
    private static Bitmap decode(String path) {
        // A missing path yields null, which initData turns into the load-failure toast.
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // The sample size doubles until the longest side fits. Example: 4000x3000 gives 4000/1 >
        // 2048, so it becomes 2; then 4000/2 = 2000 ≤ 2048 stops the loop, and the image decodes
        // at 2000x1500.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 图片按原比例放进可用区域，水印层与图片同大小
     */
    private void fitPicture() {
        View box = binding.container;
        // Padding is subtracted so the image box fits inside the container's content area.
        int width = box.getWidth() - box.getPaddingLeft() - box.getPaddingRight();
        int height = box.getHeight() - box.getPaddingTop() - box.getPaddingBottom();
        // A container that has not been laid out yet has no size, so the layout params stay as
        // they were.
        if (width <= 0 || height <= 0) {
            return;
        }
        // The smaller ratio keeps the aspect ratio and fits both sides. Example: 1080x1600 space
        // for a 2000x1500 bitmap gives min(0.54, 1.07) = 0.54, so the box becomes 1080x810.
        float scale = Math.min((float) width / mBitmap.getWidth(), (float) height / mBitmap.getHeight());
        ViewGroup.LayoutParams lp = binding.rlImg.getLayoutParams();
        lp.width = Math.round(mBitmap.getWidth() * scale);
        lp.height = Math.round(mBitmap.getHeight() * scale);
        binding.rlImg.setLayoutParams(lp);
    }

    /**
     * 模板列表；默认选中相机当前使用的模板
     */
    private void initTemplateList() {
        // The database is read here, in initData.
        mTemplateList.addAll(AppDatabase.getInstance(BaseUtils.getContext()).watermarkTempDao().getTemplateList());
        mTemplateAdapter = new BaseQuickAdapter<WatermarkTempBean, BaseViewHolder>(R.layout.item_add_wm_template, mTemplateList) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, WatermarkTempBean bean) {
                holder.setText(R.id.tv_watermark_title, bean.getTitle());
                holder.<android.widget.ImageView>getView(R.id.iv_watermark_icon).setImageResource(bean.getIconRes());
                holder.itemView.setSelected(bean.getUid() == mSelUid);
            }
        };
        mTemplateAdapter.setOnItemClickListener((adapter, view, position) -> selectTemplate(mTemplateList.get(position)));
        binding.rvWatermark.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rvWatermark.setAdapter(mTemplateAdapter);
        // With no templates the list stays empty and nothing is selected, so no watermark view is
        // added.
        if (mTemplateList.isEmpty()) {
            return;
        }
        WatermarkTempBean selected = mTemplateList.get(0);
        // The template last chosen in the camera screen is preferred. If no uid matches, the first
        // template stays selected; if several match, the last one in the list wins.
        long cameraUid = SPUtils.getInstance().getLong("sp_sel_watermark_template");
        for (WatermarkTempBean bean : mTemplateList) {
            if (bean.getUid() == cameraUid) {
                selected = bean;
            }
        }
        selectTemplate(selected);
        // Scrolls the horizontal list so the preselected template is visible.
        binding.rvWatermark.scrollToPosition(mTemplateList.indexOf(selected));
    }

    /**
     * 表中的模板再取一次它保存过的内容，编辑过的内容因此立即可见
     */
    @SuppressLint("NotifyDataSetChanged")
    private void selectTemplate(WatermarkTempBean bean) {
        mSelUid = bean.getUid();
        // A fresh object is deserialised from the bean's stored bytes each time, so the manager
        // never shares an instance with an earlier selection.
        BaseWorkWmTemplate template = (BaseWorkWmTemplate) ConvertUtils.bytes2Object(bean.getWmTemplateByte());
        mWorkWmTemplateManager.parsingTemplate(template.setDeserialize(), true);
        // A full refresh redraws both the previously selected row and the new one with the updated
        // mSelUid.
        mTemplateAdapter.notifyDataSetChanged();
    }

    /**
     * 与相机相同：宝宝水印编辑宝宝信息，自定义水印进自定义编辑，其余进水印编辑
     */
    private void toEditTemplate(BaseWorkWmTemplate template) {
        // EditWatermarkActivity saves with code 0 and returns the template with the code it
        // received, so this 1 comes back in the result.
        template.setWmItemCode(1);
        // The chosen editor depends only on the template's runtime class; every other template
        // type goes to EditWatermarkActivity.
        Class<?> editor = template instanceof WmBabyTemplate ? EditBabyInfoActivity.class
                : template instanceof WmCustomTemplate ? CustomWatermarkActivity.class : EditWatermarkActivity.class;
        Intent intent = new Intent(this, editor);
        intent.putExtra("toWmAssemblyActivity_BaseWorkWmTemplate", template);
        // Every editor here is started with 1020; onActivityResult accepts only result code 1030
        // from it.
        startActivityForResult(intent, 1020);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1020 && resultCode == 1030 && data != null) {
            BaseWorkWmTemplate template = (BaseWorkWmTemplate) data.getSerializableExtra("wmAssemblyActivity_Return_WorkWmTemplate");
            // The edited template is shown directly, replacing the current watermark view; mSelUid
            // and the list are left as they were.
            mWorkWmTemplateManager.parsingTemplate(template, true);
        }
    }

    /**
     * 图片按原大小画出，水印层按显示时的比例放大画在上面
     */
    private Bitmap drawWatermark() {
        // A mutable ARGB_8888 copy is needed for drawing onto a Canvas, and it leaves the preview
        // bitmap untouched.
        Bitmap out = mBitmap.copy(Bitmap.Config.ARGB_8888, true);
        View layer = binding.subview;
        // A layer that has not been laid out has width 0; the image is then returned without a
        // watermark rather than dividing by zero.
        if (layer.getWidth() > 0) {
            Canvas canvas = new Canvas(out);
            // The layer has the preview's size, so this ratio maps preview pixels to bitmap
            // pixels. Example: a 2000-wide bitmap over a 1080-wide layer gives a scale of about
            // 1.85, and the 8dp margin and watermark grow with it.
            float scale = (float) out.getWidth() / layer.getWidth();
            canvas.scale(scale, scale);
            layer.draw(canvas);
        }
        return out;
    }

    private void save() {
        // Only the isSave path is gated by membership; the edit-folder path returns a file without
        // any trial check.
        boolean isSave = getIntent().getBooleanExtra("intent_watermark_is_save", false);
        if (isSave) {
            //非会员仅可免费试用一次
            if (VipUtils.isNotVip() && VipUtils.isUseAddWatermark()) {
                // The VIP dialog and toast appear only for a logged-in user; either way nothing is
                // saved.
                if (!VipUtils.isNotLogin(mActivity)) {
                    VipUtils.showVipDialog(mActivity);
                    ToastHelp.showToast("已无试用次数，开通VIP无限使用");
                }
                return;
            } else if (VipUtils.isNotVip()) {
                // The free trial is recorded here, before the image is written.
                VipUtils.setSpIsUseAddWatermark();
            }
        }
        // The file name has second precision, e.g. 20240101_120000_wm.jpg, plus the fixed suffix.
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss_", Locale.getDefault()).format(new Date()) + "wm.jpg";
        Bitmap bitmap = drawWatermark();
        if (isSave) {
            File previewFile = new File(FileConstant.CAMERA_PREVIEW_SAVE_FOLDER, name);
            File saveFile = new File(FileConstant.CAMERA_SAVE_FOLDER, name);
            // The short-circuit means the copy to the camera folder runs only after the
            // preview-folder write succeeded.
            if (!ImageUtils.save(bitmap, previewFile, Bitmap.CompressFormat.JPEG) || !FileUtils.copy(previewFile, saveFile)) {
                ToastHelp.showToast("保存失败");
                return;
            }
            // The media scan request makes the copy in the camera folder visible to other gallery
            // apps.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(saveFile)));
            ToastHelp.showToast("保存成功");
            AlbumActivity.start(mActivity);
        } else {
            File file = new File(FileConstant.CAMERA_EDIT_FOLDER, name);
            if (!ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG)) {
                ToastHelp.showToast("保存失败");
                return;
            }
            // The caller receives the absolute path under intent_add_watermark_result with
            // RESULT_OK.
            setResult(RESULT_OK, new Intent().putExtra("intent_add_watermark_result", file.getAbsolutePath()));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager is null when initData returned early after a failed decode.
        if (mWorkWmTemplateManager != null) {
            mWorkWmTemplateManager.stopTiming();
        }
    }
}
