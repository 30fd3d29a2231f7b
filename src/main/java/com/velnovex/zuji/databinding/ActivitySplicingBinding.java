/*
 * Abstract binding holding six views, among them a SwipeRecyclerView from the
 * com.yanzhenjie.recyclerview library. Each view is exposed through a public final field set once
 * in the constructor.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplicingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivAddPic;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivClear;

  @NonNull
  public final android.widget.LinearLayout llSelectPic;

  /**
   * Typed as SwipeRecyclerView, so the view under rv_pic in the layout must be that class or the
   * cast in the binding subclass fails with a ClassCastException.
   */
  @NonNull
  public final com.yanzhenjie.recyclerview.SwipeRecyclerView rvPic;

  @NonNull
  public final android.widget.TextView tvSplicing;

  public ActivitySplicingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivAddPic,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivClear,
      android.widget.LinearLayout llSelectPic,
      com.yanzhenjie.recyclerview.SwipeRecyclerView rvPic,
      android.widget.TextView tvSplicing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddPic = ivAddPic;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.llSelectPic = llSelectPic;
    this.rvPic = rvPic;
    this.tvSplicing = tvSplicing;
  }
}
