/*
 * Holds final references to the text panel's six views, which the subclass casts out of its
 * bindings array and passes in by position; the binding component, root view and observed-field
 * count go to ViewDataBinding unchanged.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeTextBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etContent;

  @NonNull
  public final android.widget.TextView ivCompTextInput;

  @NonNull
  public final android.widget.LinearLayout llText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvColor;

  @NonNull
  public final android.widget.SeekBar sbTextSize;

  @NonNull
  public final android.widget.SeekBar sbWaterTrans;

  public IncludeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etContent,
      android.widget.TextView ivCompTextInput,
      android.widget.LinearLayout llText,
      androidx.recyclerview.widget.RecyclerView rvColor,
      android.widget.SeekBar sbTextSize,
      android.widget.SeekBar sbWaterTrans) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivCompTextInput = ivCompTextInput;
    this.llText = llText;
    this.rvColor = rvColor;
    this.sbTextSize = sbTextSize;
    this.sbWaterTrans = sbWaterTrans;
  }
}
