/*
 * Holds typed references to the seven views of a watermark layout: a picture, a watermark list,
 * several frame containers and back and save controls. Callers use these references instead of
 * looking views up by id. A subclass finds each view in the inflated layout and hands it to the
 * constructor, which stores it once in a final field marked non-null.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAddWatermarkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivPic;

  @NonNull
  public final android.widget.FrameLayout rlImg;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvWatermark;

  @NonNull
  public final android.widget.FrameLayout subview;

  @NonNull
  public final android.widget.TextView tvSave;

  public ActivityAddWatermarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout container,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivPic,
      android.widget.FrameLayout rlImg,
      androidx.recyclerview.widget.RecyclerView rvWatermark,
      android.widget.FrameLayout subview,
      android.widget.TextView tvSave) {
    // The local field count goes to the base class, which sizes its listener slots from it. The
    // subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.rlImg = rlImg;
    this.rvWatermark = rvWatermark;
    this.subview = subview;
    this.tvSave = tvSave;
  }
}
