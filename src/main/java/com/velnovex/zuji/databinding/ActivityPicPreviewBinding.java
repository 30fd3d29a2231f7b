/*
 * Holds four views of one screen, a ViewPager, a RelativeLayout, an ImageView and a TextView, as
 * final fields. The constructor sets them once, after the binding component, root and
 * watched-field count go to ViewDataBinding. The concrete subclass supplies the views in
 * alphabetical parameter order.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPicPreviewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.viewpager.widget.ViewPager picPreviewVp;

  @NonNull
  public final android.widget.RelativeLayout rlToolbar;

  @NonNull
  public final android.widget.TextView tvImgNum;

  public ActivityPicPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      androidx.viewpager.widget.ViewPager picPreviewVp,
      android.widget.RelativeLayout rlToolbar,
      android.widget.TextView tvImgNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.picPreviewVp = picPreviewVp;
    this.rlToolbar = rlToolbar;
    this.tvImgNum = tvImgNum;
  }
}
