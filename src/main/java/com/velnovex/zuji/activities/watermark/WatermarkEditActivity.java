/*
 * Edits one image file. Text, brush strokes and filters are layered on it through PhotoEditor;
 * mosaic, shape and crop are handed to separate screens, whose results replace the working path.
 * initPhotoEditor decodes imgPath, sizes the editor view to the image's aspect ratio inside a box
 * of screen width by 450dp, and builds mPhotoEditor. If the decode fails, the screen closes. Seek
 * bars and colour lists write either into fields that shape the next text watermark or straight
 * into the editor. toSave renders the composed bitmap, writes it to the edit folder, and then
 * either copies it into the gallery folders, gated by a one-time free trial for non-VIP users, or
 * returns its path to the caller.
 */
package com.velnovex.zuji.activities.watermark;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.luck.picture.lib.utils.DensityUtil;
import com.velnovex.zuji.R;
import com.velnovex.zuji.activities.camera.AlbumActivity;
import com.velnovex.zuji.adapter.watermark.FilterAdapter;
import com.velnovex.zuji.adapter.watermark.TextColorAdapter;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.constant.FileConstant;
import com.velnovex.zuji.databinding.ActivityWatermarkEditBinding;
import com.velnovex.zuji.model.FilterBean;
import com.velnovex.zuji.model.TextColorBean;
import com.velnovex.zuji.utils.BitmapUtils;
import com.velnovex.zuji.utils.ToastHelp;
import com.velnovex.zuji.utils.VipUtils;
import com.velnovex.zuji.widget.SpacingItemDecorationRight;

import ja.burhanrashid52.photoeditor.OnSaveBitmap;
import ja.burhanrashid52.photoeditor.PhotoEditor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WatermarkEditActivity extends BaseActivity<ActivityWatermarkEditBinding> {

    public PhotoEditor mPhotoEditor;
    /**
     * Opaque red in ARGB; replaced by the text colour list and used only when the next text
     * watermark is rendered.
     */
    public int textColor = 0xFFFF0000;
    /**
     * Replaced by the raw progress of the text-size bar.
     */
    public int textSize = 50;
    /**
     * Opacity of the next text watermark on a 0 to 255 scale; set from the transparency bar.
     */
    public int textAlpha = 255;
    public int paintAlpha = 255;
    public String imgPath;
    public TextColorAdapter mBrushColorAdapter;
    public TextColorAdapter mTextColorAdapter;
    public FilterAdapter mFilterAdapter;

    /**
     * Starts the editor for a result; with no save flag, toSave hands the file path back instead
     * of saving to the gallery.
     */
    public static void start(Activity act, String originPath, int requestCode) {
        Intent intent = new Intent(act, WatermarkEditActivity.class);
        intent.putExtra("intent_watermark_path", originPath);
        act.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the editor without a result; isSave true makes toSave write into the gallery folders.
     */
    public static void start(Activity act, String originPath, boolean isSave) {
        Intent intent = new Intent(act, WatermarkEditActivity.class);
        intent.putExtra("intent_watermark_path", originPath);
        intent.putExtra("intent_watermark_is_save", isSave);
        act.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each return to this screen, including from the mosaic, shape and crop screens, resets
        // the panel to text.
        binding.rbText.setChecked(true);

        showView(true, false, false);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_watermark_edit;
    }

    @Override
    public void initData() {
        initStatusBar(R.color.black, false);
        // Starting path; onActivityResult may later swap it for the output of a mosaic, shape or
        // crop screen.
        imgPath = getIntent().getStringExtra("intent_watermark_path");

    }

    @Override
    public void initView() {

        binding.ivBack.setOnClickListener(v -> finish());

        // mPhotoEditor stays null when the image could not be decoded; the screen then closes.
        binding.ivRedo.setOnClickListener(v -> mPhotoEditor.redo());

        binding.ivUndo.setOnClickListener(v -> mPhotoEditor.undo());

        binding.rbText.setOnClickListener(v -> showView(true, false, false));

        binding.rbBrush.setOnClickListener(v -> showView(false, true, false));

        binding.rbFilter.setOnClickListener(v -> showView(false, false, true));

        binding.rbMosaic.setOnClickListener(v -> {
            // Mosaic, shape and crop each receive the current imgPath; the path each returns is
            // read in onActivityResult by request code.
            MosaicActivity.start(this, imgPath);
        });

        binding.rbShape.setOnClickListener(v -> {
            ShapeActivity.start(this, imgPath);
        });

        binding.rbCrop.setOnClickListener(v -> {
            CropActivity.start(this, imgPath);
        });

        binding.includeText.ivCompTextInput.setOnClickListener(v -> {
            String content = binding.includeText.etContent.getText().toString();

            // An empty input only shows a toast; the field is cleared in both cases.
            if (TextUtils.isEmpty(content)) {
                ToastHelp.showToast("请输入文字");
            } else {
                addTextWater(content);
            }
            binding.includeText.etContent.setText(null);
        });

        binding.includeText.sbWaterTrans.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Transparency is applied on release and only affects text added later. Each
                // progress step lowers alpha by 2.5, truncated: progress 0 gives 255, 40 gives 155
                // and 100 gives 5.
                textAlpha = 255 - (int) (seekBar.getProgress() * 2.5);
            }
        });

        binding.includeText.sbTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The progress value is used directly as the text size passed to textAsBitmap.
                textSize = seekBar.getProgress();
            }
        });

        binding.includeBrush.sbPaintTrans.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Same mapping as the text bar. The editor takes a percentage, so progress 40
                // gives alpha 155 and then 155 * 100 / 255 = 60 by integer division.
                paintAlpha = 255 - (int) (seekBar.getProgress() * 2.5);
                mPhotoEditor.setOpacity(paintAlpha * 100 / 255);
            }
        });

        binding.tvSave.setOnClickListener(v -> {
            toSave();
        });

        initPhotoEditor();

        initAdapter();

        showView(true, false, false);

    }


    @SuppressLint("WrongConstant")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    imgPath = data.getStringExtra("intent_mosaic_result_path");
                    break;
                case 102:
                    imgPath = data.getStringExtra("intent_shape_result_path");
                    break;
                case 103:
                    imgPath = data.getStringExtra("intent_cut_result_path");
                    break;
                default:
                    break;
            }

            // Any RESULT_OK reaches this decode, so the view always shows whatever imgPath holds
            // now, fitted to its aspect ratio as initPhotoEditor fits the first image.
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
            if (bitmap != null) {
                // The existing params are edited rather than replaced, so the CENTER_IN_PARENT
                // rule set in initPhotoEditor stays in place.
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) binding.photoEditorView.getLayoutParams();
                param.width = DensityUtil.getRealScreenWidth(this);
                param.height = DensityUtil.dip2px(this, 450);
                if (bitmap.getHeight() > bitmap.getWidth()) {
                    param.width = (int) (1.0 * param.height / bitmap.getHeight() * bitmap.getWidth());
                } else {
                    param.height = (int) (1.0 * param.width / bitmap.getWidth() * bitmap.getHeight());
                }
                binding.photoEditorView.setLayoutParams(param);
            }
            binding.photoEditorView.getSource().setImageBitmap(bitmap);

        }
    }

    public final void toSave() {
        // saveAsBitmap calls back with the source image and all added layers drawn into one
        // bitmap; everything after that runs in the callback.
        mPhotoEditor.saveAsBitmap(new OnSaveBitmap() {
            @Override
            public void onBitmapReady(Bitmap saveBitmap) {
                boolean isSave = getIntent().getBooleanExtra("intent_watermark_is_save", false);
                File originFolder = new File(FileConstant.CAMERA_EDIT_FOLDER);
                FileUtils.createOrExistsDir(originFolder);
                // The edit copy is named by appending _edit.jpg to the source's file name from
                // FileUtils.getFileName, so saving the same source again writes to the same file.
                File file = new File(originFolder, FileUtils.getFileName(imgPath) + "_edit.jpg");
                BitmapUtils.saveBitmap(file.getAbsolutePath(), saveBitmap, Bitmap.CompressFormat.JPEG);
                LogUtils.w("保存情况：" + isSave);
                // Save mode comes from the flag set by the second start overload; the other
                // overload leaves it false.
                if (isSave) {
                    //非会员仅可免费试用一次
                    if (VipUtils.isNotVip() && VipUtils.isUseImgEdit()) {
                        //已登录时弹出会员开通提示
                        if (!VipUtils.isNotLogin(mActivity)) {
                            VipUtils.showVipDialog(mActivity);
                            ToastHelp.showToast("已无试用次数，开通VIP无限使用");
                        }
                        return;
                    } else if (VipUtils.isNotVip() && !VipUtils.isUseImgEdit()) {
                        // First use by a non-VIP user is recorded, so the next save hits the
                        // branch above.
                        VipUtils.setSpIsUseImgEdit();
                    }
                    // One timestamp prefix is shared by both copies, so the preview and saved
                    // files have the same name.
                    SimpleDateFormat simpleDateformat = new SimpleDateFormat("yyyyMMdd_HHmmss_");
                    Date date = new Date(System.currentTimeMillis());
                    String formatString = simpleDateformat.format(date);
                    //保存图片
                    File previewFolder = new File(FileConstant.CAMERA_PREVIEW_SAVE_FOLDER);
                    FileUtils.createOrExistsDir(previewFolder);
                    File previewFile = new File(previewFolder, formatString + "edit.jpg");
                    File saveFolder = new File(FileConstant.CAMERA_SAVE_FOLDER);
                    FileUtils.createOrExistsDir(saveFolder);
                    File saveFile = new File(saveFolder, formatString + "edit.jpg");
                    // The same edit file is copied into the preview folder and the camera save
                    // folder.
                    FileUtils.copy(file.getAbsolutePath(), previewFile.getAbsolutePath());
                    FileUtils.copy(file.getAbsolutePath(), saveFile.getAbsolutePath());
                    Uri fromFile = Uri.fromFile(saveFile);
                    // The media scan broadcast is sent for the save-folder copy only, so that copy
                    // can appear in the gallery.
                    mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fromFile));
                    ToastHelp.showToast("保存成功");
                    AlbumActivity.start(mActivity);
                } else {
                    // Return mode gives the caller the edit file's path under
                    // intent_edit_pic_result.
                    Intent intent = new Intent();
                    intent.putExtra("intent_edit_pic_result", file.getAbsolutePath());
                    setResult(RESULT_OK, intent);
                }
                // Runs on every path except the trial-exhausted return, so the screen closes after
                // both saving and returning.
                finish();
            }
        });
    }

    public final void initPhotoEditor() {
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        // Without a decodable image the editor is never built and the screen closes; listeners
        // that use mPhotoEditor rely on that.
        if (bitmap == null) {
            ToastHelp.showToast("抱歉，暂不支持该图的编辑，请重新选择图片");
            finish();
            return;
        }
        int width = DensityUtil.getRealScreenWidth(this);
        int height = DensityUtil.dip2px(this, 450);

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The image is fitted into the screen-width by 450dp box. For example, in a 1080 by 1350
        // box a 3000 by 4000 portrait image keeps height 1350 and gets width 1350 / 4000 * 3000 =
        // 1012. A square image takes the else branch and keeps the full width.
        if (h > w) {
            width = (int) (1.0 * height / h * w);
        } else {
            height = (int) (1.0 * width / w * h);
        }

        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(width, height);
        param.addRule(RelativeLayout.CENTER_IN_PARENT);

        binding.photoEditorView.setLayoutParams(param);
        mPhotoEditor = new PhotoEditor.Builder(this, binding.photoEditorView)
                .setPinchTextScalable(true)
                .build();
        // The brush starts red and 10 wide, with drawing off until showView opens the brush panel.
        mPhotoEditor.clearAllViews();
        mPhotoEditor.setBrushSize(10);
        mPhotoEditor.setBrushColor(0xFFFF0000);
        mPhotoEditor.setBrushDrawingMode(false);
        binding.photoEditorView.getSource().setImageBitmap(bitmap);
    }

    public final void initAdapter() {

        initBrush();

        //文字颜色
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.includeText.rvColor.addItemDecoration(new SpacingItemDecorationRight(DensityUtil.dip2px(this, 18)));
        binding.includeText.rvColor.setLayoutManager(layoutManager1);

        //画笔颜色
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.includeBrush.rvBrushColor.addItemDecoration(new SpacingItemDecorationRight(DensityUtil.dip2px(this, 18)));
        binding.includeBrush.rvBrushColor.setLayoutManager(layoutManager2);

        //画笔粗细
        binding.includeBrush.rgBrush.setOnCheckedChangeListener((radioGroup, i) -> {
            // Each brush radio button carries its size as an integer string in its tag.
            RadioButton radioBtn = findViewById(radioGroup.getCheckedRadioButtonId());
            mPhotoEditor.setBrushSize(Integer.parseInt(radioBtn.getTag().toString()));
        });

        initFilter();

        // Filters are laid out five per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        binding.rvFilter.setLayoutManager(layoutManager);
    }

    /**
     * Brush and text colours get separate adapters, each from its own getTextColorList call. A
     * brush pick goes straight to the editor; a text pick is only stored for the next text
     * watermark.
     */
    public final void initBrush() {
        mBrushColorAdapter = new TextColorAdapter(TextColorBean.getTextColorList());
        mBrushColorAdapter.setOnItemClickListener(index -> {
            int color = mBrushColorAdapter.getTextColorBeanList().get(index).getColor();
            mPhotoEditor.setBrushColor(color);
            // positionIndex marks the selected swatch, and the full refresh redraws the highlight.
            mBrushColorAdapter.positionIndex = index;
            mBrushColorAdapter.notifyDataSetChanged();
        });
        binding.includeBrush.rvBrushColor.setAdapter(mBrushColorAdapter);

        mTextColorAdapter = new TextColorAdapter(TextColorBean.getTextColorList());
        mTextColorAdapter.setOnItemClickListener(index -> {
            textColor = mTextColorAdapter.getTextColorBeanList().get(index).getColor();
            mTextColorAdapter.positionIndex = index;
            mTextColorAdapter.notifyDataSetChanged();
        });
        binding.includeText.rvColor.setAdapter(mTextColorAdapter);
    }

    public final void initFilter() {
        mFilterAdapter = new FilterAdapter(FilterBean.getFilterBeanList());
        mFilterAdapter.setOnItemClickListener(index -> {
            FilterBean filterBean = mFilterAdapter.getFilterBeanList().get(index);
            // The picked filter is applied through the editor to the displayed image.
            mPhotoEditor.setFilterEffect(filterBean.getPhotoFilter());
            mFilterAdapter.positionIndex = index;
            mFilterAdapter.notifyDataSetChanged();
        });

        binding.rvFilter.setAdapter(mFilterAdapter);
    }


    /**
     * The text is drawn into a bitmap using the current size, colour and alpha, then added as an
     * image layer. Later changes to those fields do not alter text already placed.
     */
    public void addTextWater(String text) {
        KeyboardUtils.hideSoftInput(binding.includeText.etContent);
        Bitmap textImg = BitmapUtils.textAsBitmap(this, textSize, textColor, null, text, textAlpha);
        getFilesDir().getPath();
        System.currentTimeMillis();

        mPhotoEditor.addImage(textImg);
    }


    /**
     * Shows the panels whose flags are true, and turns brush drawing on only while the brush panel
     * is visible. The null check covers calls made when the decode failed and no editor was built.
     */
    public void showView(boolean textVisible, boolean brushVisible, boolean filterVisible) {

        binding.rvFilter.setVisibility(filterVisible ? View.VISIBLE : View.GONE);
        binding.includeText.llText.setVisibility(textVisible ? View.VISIBLE : View.GONE);
        binding.includeBrush.llBrush.setVisibility(brushVisible ? View.VISIBLE : View.GONE);
        if (mPhotoEditor != null) mPhotoEditor.setBrushDrawingMode(brushVisible);
    }


}
