/*
 * Exposes five views of one screen as final fields, among them an EditText, a RecyclerView and a
 * RangeSeekBar from the com.jaygoo widget library. The concrete subclass passes them in parameter
 * order, which is alphabetical by field name. ViewDataBinding gets the component, root and
 * watched-field count first.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityQraddTextBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etContents;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final com.jaygoo.widget.RangeSeekBar rangeValue;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvColor;

  @NonNull
  public final android.widget.TextView tvSave;

  public ActivityQraddTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etContents,
      android.widget.ImageView ivBack,
      com.jaygoo.widget.RangeSeekBar rangeValue,
      androidx.recyclerview.widget.RecyclerView rvColor,
      android.widget.TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContents = etContents;
    this.ivBack = ivBack;
    this.rangeValue = rangeValue;
    this.rvColor = rvColor;
    this.tvSave = tvSave;
  }
}
