/*
 * Holds final, non-null references to fourteen views of one layout: a ShapeImageView from the
 * app's widget package, two ImageViews, a LinearLayout, a NestedScrollView, a RelativeLayout, a
 * RecyclerView and seven TextViews. ActivityShareMapBindingImpl finds them and passes them in once
 * through the constructor, so the fields are set before any caller can read them.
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
import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.zuji.widget.ShapeImageView;

public abstract class ActivityShareMapBinding extends ViewDataBinding {
  @NonNull
  public final ShapeImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final NestedScrollView nsView;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvShareCity;

  @NonNull
  public final TextView tvBeatRate;

  @NonNull
  public final TextView tvCityList;

  @NonNull
  public final TextView tvCityNumber;

  @NonNull
  public final TextView tvClickSave;

  @NonNull
  public final TextView tvLightingRatio;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  /**
   * Seven of the arguments are TextViews, so only their positions tell tvBeatRate from tvUsername;
   * a swap would compile and bind the wrong text.
   */
  public ActivityShareMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeImageView ivAvatar, ImageView ivBack, ImageView ivMap, LinearLayout llAvatar,
      NestedScrollView nsView, RelativeLayout rlToolbar, RecyclerView rvShareCity,
      TextView tvBeatRate, TextView tvCityList, TextView tvCityNumber, TextView tvClickSave,
      TextView tvLightingRatio, TextView tvTitle, TextView tvUsername) {
    // The local field count goes straight to ViewDataBinding, which sizes its storage for
    // observed-field listeners from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivMap = ivMap;
    this.llAvatar = llAvatar;
    this.nsView = nsView;
    this.rlToolbar = rlToolbar;
    this.rvShareCity = rvShareCity;
    this.tvBeatRate = tvBeatRate;
    this.tvCityList = tvCityList;
    this.tvCityNumber = tvCityNumber;
    this.tvClickSave = tvClickSave;
    this.tvLightingRatio = tvLightingRatio;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
  }
}
