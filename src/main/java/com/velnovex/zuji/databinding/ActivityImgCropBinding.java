/*
 * Holds final references to the eight views of a layout with a back icon, an empty-state panel, an
 * image list and five text controls, so screen code uses typed fields instead of lookups. The
 * constructor first passes the binding component, root and observed-field count to
 * ViewDataBinding. It then stores each view in parameter order; ActivityImgCropBindingImpl
 * supplies them already cast.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityImgCropBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.LinearLayout llEmptyImg;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCropImg;

  @NonNull
  public final android.widget.TextView tvClean;

  @NonNull
  public final android.widget.TextView tvFour;

  @NonNull
  public final android.widget.TextView tvNine;

  @NonNull
  public final android.widget.TextView tvSavePic;

  @NonNull
  public final android.widget.TextView tvSelectPic;

  public ActivityImgCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.LinearLayout llEmptyImg,
      androidx.recyclerview.widget.RecyclerView rvCropImg,
      android.widget.TextView tvClean,
      android.widget.TextView tvFour,
      android.widget.TextView tvNine,
      android.widget.TextView tvSavePic,
      android.widget.TextView tvSelectPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llEmptyImg = llEmptyImg;
    this.rvCropImg = rvCropImg;
    this.tvClean = tvClean;
    this.tvFour = tvFour;
    this.tvNine = tvNine;
    this.tvSavePic = tvSavePic;
    this.tvSelectPic = tvSelectPic;
  }
}
