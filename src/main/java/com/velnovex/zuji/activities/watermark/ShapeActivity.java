/*
 * Two ShapeView layers lie over the picture, and selectShape enables drawing on only one of them
 * at a time. Each finished shape reports its layer through onShapeDrawn, so history records which
 * layer owns each shape across both layers. Undo and redo move a layer between history and
 * redoHistory and let that layer undo or redo its own latest shape. Colour picks go to both layers
 * and to the preview dot. save copies source, scales a canvas from view size to picture size and
 * draws both layers into it.
 */
package com.velnovex.zuji.activities.watermark;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.utils.DensityUtil;
import com.velnovex.zuji.R;
import com.velnovex.zuji.adapter.watermark.ShapeAdapter;
import com.velnovex.zuji.adapter.watermark.TextColorAdapter;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.databinding.ActivityShapeBinding;
import com.velnovex.zuji.model.TextColorBean;
import com.velnovex.zuji.utils.BitmapUtils;
import com.velnovex.zuji.utils.FileUtils;
import com.velnovex.zuji.utils.ToastHelp;
import com.velnovex.zuji.widget.ShapeView;
import com.velnovex.zuji.widget.SpacingItemDecorationRight;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shape tool of the picture editor: rectangles, rounded rectangles, ovals and lines on shapeView,
 * arrows on arrowView, both laid over the picture. "完成" draws them into the picture, writes it
 * to the external cache and returns its path under "intent_shape_result_path" (request 102).
 */
public class ShapeActivity extends BaseActivity<ActivityShapeBinding> {
    /** The first four are ShapeView's types in order; the last one is the arrow layer. */
    private static final String[] SHAPES = {"矩形", "圆角矩形", "圆形", "直线", "箭头"};
    public String imgPath;
    /**
     * Decoded picture; it is never drawn on, and save draws the layers into a copy of it.
     */
    private Bitmap source;
    /** The layer of each shape drawn, oldest first, for undo and redo across both layers. */
    private final List<ShapeView> history = new ArrayList<>();
    /**
     * Layers whose latest shape was undone, newest last; redo takes from the end.
     */
    private final List<ShapeView> redoHistory = new ArrayList<>();

    public static void start(Activity act, String imgPath) {
        Intent intent = new Intent(act, ShapeActivity.class);
        intent.putExtra("intent_img_path", imgPath);
        act.startActivityForResult(intent, 102);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shape;
    }

    @Override
    public void initData() {
        initStatusBar(R.color.black, false);
        imgPath = getIntent().getStringExtra("intent_img_path");
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvBack.setOnClickListener(v -> finish());
        source = imgPath == null ? null : BitmapFactory.decodeFile(imgPath);
        if (source == null) {
            ToastHelp.showToast("抱歉，暂不支持该图的编辑，请重新选择图片");
            finish();
            return;
        }
        ImageView image = binding.photoEditorView.getSource();
        // FIT_XY stretches the bitmap to the view's bounds, so the view's size alone sets the
        // on-screen scale, which the scaling in save relies on.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        image.setImageBitmap(source);
        // The picture takes its own shape, as large as the space allows; both layers follow it.
        BitmapUtils.fitInCentre(binding.rlImg, binding.photoEditorView, source);
        binding.shapeView.setOnShapeDrawnListener(this::onShapeDrawn);
        binding.arrowView.setOnShapeDrawnListener(this::onShapeDrawn);

        ShapeAdapter shapeAdapter = new ShapeAdapter(SHAPES);
        // A click picks the shape, then moves the highlight and rebinds every cell.
        shapeAdapter.setOnItemClickListener(index -> {
            selectShape(index);
            shapeAdapter.positionIndex = index;
            shapeAdapter.notifyDataSetChanged();
        });
        binding.rvShape.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rvShape.setAdapter(shapeAdapter);
        // Starting on the first shape makes sure one layer accepts drawing before any touch.
        selectShape(0);

        TextColorAdapter colorAdapter = new TextColorAdapter(TextColorBean.getTextColorList());
        colorAdapter.setOnItemClickListener(index -> {
            selectColor(colorAdapter.getTextColorBeanList().get(index).getColor());
            colorAdapter.positionIndex = index;
            colorAdapter.notifyDataSetChanged();
        });
        binding.rvShapeColor.addItemDecoration(new SpacingItemDecorationRight(DensityUtil.dip2px(this, 18)));
        binding.rvShapeColor.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rvShapeColor.setAdapter(colorAdapter);
        // Both layers and the preview dot start red.
        selectColor(Color.RED);

        binding.ivUndo.setOnClickListener(v -> {
            // Undo takes the newest entry, asks that layer to undo its own latest shape, and keeps
            // the layer so that redo can reach it.
            if (history.isEmpty()) return;
            ShapeView layer = history.remove(history.size() - 1);
            layer.undo();
            redoHistory.add(layer);
        });
        binding.ivRedo.setOnClickListener(v -> {
            if (redoHistory.isEmpty()) return;
            // Mirrors undo: the layer redoes its shape and goes back onto history.
            ShapeView layer = redoHistory.remove(redoHistory.size() - 1);
            layer.redo();
            history.add(layer);
        });
        binding.btnComp.setOnClickListener(v -> save());
        binding.ivComp.setOnClickListener(v -> save());
    }

    private void selectShape(int index) {
        // Only index 4, "箭头", selects the arrow layer. Indices 0 to 3 go to shapeView as its shape
        // type, and the arrow layer is disabled while they are in use.
        boolean arrow = index == SHAPES.length - 1;
        binding.arrowView.setDrawEnabled(arrow);
        binding.shapeView.setDrawEnabled(!arrow);
        if (!arrow) binding.shapeView.setShapeType(index);
    }

    /**
     * Both layers get the same colour, so switching between shape and arrow keeps the current
     * choice.
     */
    private void selectColor(int color) {
        binding.shapeView.setColor(color);
        binding.arrowView.setColor(color);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color);
        binding.imageView.setBackground(dot);
    }

    private void onShapeDrawn(ShapeView layer) {
        // Called by either layer when a shape is finished; the layer is recorded so undo knows
        // where to go.
        history.add(layer);
        // A new shape ends what could be redone, on either layer.
        for (ShapeView view : redoHistory) view.clearRedo();
        redoHistory.clear();
    }

    private void save() {
        // With nothing drawn it closes without setting a result.
        if (history.isEmpty()) {
            finish();
            return;
        }
        Bitmap out = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        // Maps view units to picture pixels. A 3000×2400 picture shown in a 1000×800 view gets
        // factors 3 and 3, so a shape drawn at (100, 50) lands at (300, 150).
        canvas.scale(1f * out.getWidth() / binding.shapeView.getWidth(), 1f * out.getHeight() / binding.shapeView.getHeight());
        // Arrows are drawn first, so shapes from shapeView end up on top of them where they
        // overlap.
        binding.arrowView.draw(canvas);
        binding.shapeView.draw(canvas);
        File file = FileUtils.getTargetFile("shape_" + System.currentTimeMillis() + ".jpg");
        BitmapUtils.saveBitmap(file.getAbsolutePath(), out, Bitmap.CompressFormat.JPEG);
        setResult(RESULT_OK, new Intent().putExtra("intent_shape_result_path", file.getAbsolutePath()));
        finish();
    }
}
