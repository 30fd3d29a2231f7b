/*
 * Lets the user set watermark text size and color for one tag. The scale stored under the tag in
 * "sp_watermark_setting_info" is shown as seek bar progress, and moves are sent to the host as raw
 * progress. Colors come from TextColorBean and are shown in a horizontal list. Unlike the size, a
 * tapped color is written to preferences here before the listener is told, so onSetComplete may
 * follow either a color write or a finished drag.
 */
package com.velnovex.zuji.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.velnovex.zuji.R;
import com.velnovex.zuji.adapter.camera.WatermarkSettingColorAdapter;
import com.velnovex.zuji.model.TextColorBean;
import com.velnovex.zuji.widget.CommonPopupWindow;

public class WatermarkSettingPopup implements CommonPopupWindow.ViewInterface {

    public Context context;
    /**
     * Key prefix shared by the size read and the color write.
     */
    public String tag;
    public OnWatermarkSettingListener onWatermarkSettingListener;

    public WatermarkSettingPopup(Context context, String tag, OnWatermarkSettingListener onWatermarkSettingListener) {
        this.context = context;
        this.tag = tag;
        this.onWatermarkSettingListener = onWatermarkSettingListener;
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        SeekBar sb_size = view.findViewById(R.id.sbSize);
        RecyclerView rvColor = view.findViewById(R.id.rvColor);
        initAdapter(rvColor);
        float textSize = SPUtils.getInstance("sp_watermark_setting_info").getFloat(tag + "sp_watermark_setting_scale", 1.0f);
        // Scale maps to progress as scale * 50, truncated: the default 1.0 gives 50, 1.5 gives 75
        // and 0.33 gives 16.
        sb_size.setProgress((int) (textSize * 50));

        // Attached after setProgress, so the restored value is not echoed to the host.
        sb_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Sends the progress, not a scale; under the mapping above, progress 75
                // corresponds to scale 1.5.
                onWatermarkSettingListener.onWatermarkSizeChange(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                onWatermarkSettingListener.onSetComplete();
            }
        });

        ImageView ivClose = view.findViewById(R.id.ivClose);
        //关闭
        ivClose.setOnClickListener(v -> {
            if (onWatermarkSettingListener != null) {
                onWatermarkSettingListener.onClose();
            }
        });
    }

    /**
     * Uses the context field for the layout manager, so that field must be set first. The color
     * list is taken from TextColorBean each time this runs.
     */
    public final void initAdapter(RecyclerView rvColor) {
        rvColor.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        WatermarkSettingColorAdapter colorAdapter = new WatermarkSettingColorAdapter(TextColorBean.getTextColorList());
        colorAdapter.setOnItemClickListener(positionIndex -> {
            LogUtils.w(">>>点击了颜色选择：" + positionIndex);
            // Reads the color from the adapter's own list at the tapped position, then saves it
            // under the tag plus a fixed suffix.
            int textColor = colorAdapter.getTextColorBeanList().get(positionIndex).getColor();
            SPUtils.getInstance("sp_watermark_setting_info").put(tag + "sp_watermark_setting_text_color", textColor);
            // Storing positionIndex and rebinding every row moves the selection highlight.
            colorAdapter.positionIndex = positionIndex;
            colorAdapter.notifyDataSetChanged();
            // Called after the color is saved, so the listener already finds the new value in
            // preferences.
            onWatermarkSettingListener.onSetComplete();
        });
        rvColor.setAdapter(colorAdapter);
    }

    public interface OnWatermarkSettingListener {
        void onClose();

        void onWatermarkSizeChange(int textSize);

        void onSetComplete();
    }
}
