/*
 * Exposes the views of a brush layout as final non-null fields: a container, seven RadioButtons,
 * one RadioGroup, a RecyclerView and a SeekBar. The constructor assigns each field once, and the
 * concrete subclass that maps the inflated views is what supplies them.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeBrushBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llBrush;

  @NonNull
  public final android.widget.RadioButton rbBrushSize1;

  @NonNull
  public final android.widget.RadioButton rbBrushSize2;

  @NonNull
  public final android.widget.RadioButton rbBrushSize3;

  @NonNull
  public final android.widget.RadioButton rbBrushSize4;

  @NonNull
  public final android.widget.RadioButton rbBrushSize5;

  @NonNull
  public final android.widget.RadioButton rbBrushSize6;

  @NonNull
  public final android.widget.RadioButton rbBrushSize7;

  @NonNull
  public final android.widget.RadioGroup rgBrush;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBrushColor;

  /**
   * A SeekBar whose range and progress meaning are set by the layout and its callers, not by this
   * class.
   */
  @NonNull
  public final android.widget.SeekBar sbPaintTrans;

  /**
   * Takes the seven size buttons in numeric order between llBrush and rgBrush; passing them out of
   * order would still compile, since all share the RadioButton type, but would bind the wrong
   * buttons.
   */
  public IncludeBrushBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llBrush,
      android.widget.RadioButton rbBrushSize1,
      android.widget.RadioButton rbBrushSize2,
      android.widget.RadioButton rbBrushSize3,
      android.widget.RadioButton rbBrushSize4,
      android.widget.RadioButton rbBrushSize5,
      android.widget.RadioButton rbBrushSize6,
      android.widget.RadioButton rbBrushSize7,
      android.widget.RadioGroup rgBrush,
      androidx.recyclerview.widget.RecyclerView rvBrushColor,
      android.widget.SeekBar sbPaintTrans) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBrush = llBrush;
    this.rbBrushSize1 = rbBrushSize1;
    this.rbBrushSize2 = rbBrushSize2;
    this.rbBrushSize3 = rbBrushSize3;
    this.rbBrushSize4 = rbBrushSize4;
    this.rbBrushSize5 = rbBrushSize5;
    this.rbBrushSize6 = rbBrushSize6;
    this.rbBrushSize7 = rbBrushSize7;
    this.rgBrush = rgBrush;
    this.rvBrushColor = rvBrushColor;
    this.sbPaintTrans = sbPaintTrans;
  }
}
