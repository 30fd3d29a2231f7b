package com.jaygoo.widget;

/** Stand-in for RangeSeekBar's OnRangeChangedListener (com.jaygoo.widget, not served here). */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
