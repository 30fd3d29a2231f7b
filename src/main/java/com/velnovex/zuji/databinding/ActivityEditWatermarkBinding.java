/*
 * Holds final references to the layout's back icon, item list, save button and title so callers
 * reach them directly. The constructor passes the binding component, root and observed-field count
 * to ViewDataBinding. It then stores the four views, which ActivityEditWatermarkBindingImpl hands
 * in already cast.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityEditWatermarkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvWmItem;

  @NonNull
  public final android.widget.TextView tvSaveWmBtn;

  @NonNull
  public final android.widget.TextView tvWmTitle;

  public ActivityEditWatermarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      androidx.recyclerview.widget.RecyclerView rvWmItem,
      android.widget.TextView tvSaveWmBtn,
      android.widget.TextView tvWmTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvWmItem = rvWmItem;
    this.tvSaveWmBtn = tvSaveWmBtn;
    this.tvWmTitle = tvWmTitle;
  }
}
