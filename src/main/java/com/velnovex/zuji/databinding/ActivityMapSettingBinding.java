/*
 * Gives one screen direct, typed access to five of its views as final fields, so callers skip
 * repeated view lookups. A concrete subclass finds the views in the inflated tree and passes them
 * in. The constructor first hands the binding component, root view and count of watched fields to
 * ViewDataBinding, then stores each view.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMapSettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.RelativeLayout rlSelMode;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMapStyle;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvModeInfo;

  public ActivityMapSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.RelativeLayout rlSelMode,
      androidx.recyclerview.widget.RecyclerView rvMapStyle,
      android.widget.TextView tvConfirm,
      android.widget.TextView tvModeInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rlSelMode = rlSelMode;
    this.rvMapStyle = rvMapStyle;
    this.tvConfirm = tvConfirm;
    this.tvModeInfo = tvModeInfo;
  }
}
