/*
 * Holds typed references to the seven views of an image crop layout. These include the picture
 * view, the CutView overlay and reset and save labels. A subclass finds each view in the inflated
 * layout and passes it to the constructor, which stores it in a final field.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCropBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivPic;

  @NonNull
  public final android.widget.RelativeLayout rlImg;

  @NonNull
  public final android.widget.FrameLayout rlLayout;

  @NonNull
  public final android.widget.TextView tvReset;

  @NonNull
  public final android.widget.TextView tvSave;

  @NonNull
  public final com.velnovex.zuji.widget.CutView viewCut;

  /**
   * rlImg arrives as a RelativeLayout and rlLayout as a FrameLayout. The casts in the subclass
   * must match these types.
   */
  public ActivityCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivPic,
      android.widget.RelativeLayout rlImg,
      android.widget.FrameLayout rlLayout,
      android.widget.TextView tvReset,
      android.widget.TextView tvSave,
      com.velnovex.zuji.widget.CutView viewCut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.rlImg = rlImg;
    this.rlLayout = rlLayout;
    this.tvReset = tvReset;
    this.tvSave = tvSave;
    this.viewCut = viewCut;
  }
}
