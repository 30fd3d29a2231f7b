/*
 * Writes a time watermark item's text into a TextView. The text is either set once or refreshed
 * every second by a self-posting Handler task until stopTiming or destroy clears it.
 */
package com.velnovex.zuji.utils.handle;

import android.os.Handler;
import android.widget.TextView;

import com.velnovex.zuji.model.watermark_item.TimeDateWmItem;

/**
 * 实时时间操作
 */
public class TimeWmItemHandle {

    public TextView mTvCurTime;

    public TimeDateWmItem mTimeWmItem;

    public Handler mHandler;


    /**
     * constructor
     *
     * @param tvCurTime    TextView
     * @param mTimeWmItem TimeDateWmItem
     */
    public TimeWmItemHandle(TextView tvCurTime, TimeDateWmItem mTimeWmItem) {
        this.mTvCurTime = tvCurTime;
        this.mTimeWmItem = mTimeWmItem;
        // new Handler() binds to the calling thread's Looper, so construct this object on the
        // thread that owns the TextView.
        mHandler = new Handler();
    }


    /**
     * 设置时间
     */
    public void setTime() {
        // A mill of 0 selects live time, and the first text then appears after one second, not at
        // once.
        if (mTimeWmItem.getMill() == 0) {
            startTiming();
        } else {
            String currentTime = mTimeWmItem.getTitleAndValue();
            mTvCurTime.setText(currentTime);
        }
    }


    /**
     * 开始计时，实时更新
     */
    public final void startTiming() {
        mHandler.postDelayed(() -> {
            String currentTime = mTimeWmItem.getTitleAndValue();
            mTvCurTime.setText(currentTime);
            // The task re-posts itself, so the loop only ends when stopTiming removes the pending
            // callbacks.
            startTiming();
        }, 1000);
    }

    /**
     * 停止计时器
     */
    public void stopTiming() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        // Stop the timer first so that no queued tick runs against the nulled fields.
        stopTiming();

        mTvCurTime = null;
        mTimeWmItem = null;

    }
}
