/*
 * Holds final, non-null references to seven views of one layout: two ImageViews, a LinearLayout, a
 * NestedScrollView, a RelativeLayout and two TextViews. ActivityShareAlbumMapBindingImpl finds
 * them and passes them in once through the constructor.
 */
package com.velnovex.zuji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityShareAlbumMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final NestedScrollView nsView;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvClickSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both ImageViews and both TextViews share a type, so argument order alone decides which view
   * becomes which field.
   */
  public ActivityShareAlbumMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivMap, LinearLayout llShare, NestedScrollView nsView,
      RelativeLayout rlToolbar, TextView tvClickSave, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivMap = ivMap;
    this.llShare = llShare;
    this.nsView = nsView;
    this.rlToolbar = rlToolbar;
    this.tvClickSave = tvClickSave;
    this.tvTitle = tvTitle;
  }
}
