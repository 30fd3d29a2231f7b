/*
 * Restores three logo settings for one tag (size, position and alpha) from the
 * "sp_logo_setting_info" preferences onto three seek bars. As each bar moves, its value is sent to
 * the host. Keys are the tag followed by a fixed suffix, so each tag keeps its own values. This
 * class only reads the stored values; every drag ends in onSetComplete, and any saving is left to
 * the listener.
 */
package com.velnovex.zuji.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.blankj.utilcode.util.SPUtils;
import com.velnovex.zuji.R;
import com.velnovex.zuji.widget.CommonPopupWindow;

public class LogoSettingPopup implements CommonPopupWindow.ViewInterface {

    public Context context;
    /**
     * Prefix for the preference keys: tag "a" reads "asp_logo_setting_pic_size".
     */
    public String tag;
    public OnLogoSettingListener onLogoSettingListener;

    public LogoSettingPopup(Context context, String tag, OnLogoSettingListener onLogoSettingListener) {
        this.context = context;
        this.tag = tag;
        this.onLogoSettingListener = onLogoSettingListener;
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        SeekBar sb_big_small = view.findViewById(R.id.sbBigSmall);
        SeekBar sb_up_down = view.findViewById(R.id.sbUpDown);
        SeekBar sb_change = view.findViewById(R.id.sbChange);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        //关闭
        ivClose.setOnClickListener(v -> {
            if (onLogoSettingListener != null) {
                onLogoSettingListener.onClose();
            }
        });
        // Defaults when nothing is stored for this tag are size 40, alpha 255 and position 0.
        int picSize = SPUtils.getInstance("sp_logo_setting_info").getInt(tag + "sp_logo_setting_pic_size", 40);
        int picAlpha = SPUtils.getInstance("sp_logo_setting_info").getInt(tag + "sp_logo_setting_pic_alpha", 255);
        int picPosition = SPUtils.getInstance("sp_logo_setting_info").getInt(tag + "sp_logo_setting_pic_position", 0);
        // Progress is set before the change listeners are attached, so restoring these values
        // sends no callbacks to the host.
        sb_big_small.setProgress(picSize);
        sb_change.setProgress(picAlpha);
        sb_up_down.setProgress(picPosition);
        sb_big_small.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires on every progress change, including programmatic ones made after this
                // point, so the host gets many calls during one drag.
                onLogoSettingListener.onPicSizeChange(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Every drag on any of the three bars ends with this same callback, so the host
                // cannot tell which bar finished.
                onLogoSettingListener.onSetComplete();
            }
        });
        sb_up_down.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                onLogoSettingListener.onPicPositionChange(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                onLogoSettingListener.onSetComplete();
            }
        });
        // sb_change drives alpha, not size or position.
        sb_change.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                onLogoSettingListener.onPicAlphaChange(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                onLogoSettingListener.onSetComplete();
            }
        });
    }

    /**
     * The change callbacks pass the raw seek bar progress, and onSetComplete follows each finished
     * touch.
     */
    public interface OnLogoSettingListener {
        void onClose();

        void onPicSizeChange(int picSize);

        void onPicPositionChange(int picPosition);

        void onPicAlphaChange(int picAlpha);

        void onSetComplete();
    }
}
