/*
 * Holds the about screen's views for data binding: nine views exposed as final fields. Each field
 * is set once by the constructor, which receives the views already resolved by a subclass.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivLogo;

  @NonNull
  public final android.widget.LinearLayout llLogin;

  @NonNull
  public final android.widget.LinearLayout llVersionInfo;

  @NonNull
  public final android.widget.RelativeLayout rlToolbar;

  @NonNull
  public final android.widget.TextView tvAppName;

  @NonNull
  public final android.widget.TextView tvLoginStatus;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvVersion;

  /**
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  public ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivLogo,
      android.widget.LinearLayout llLogin,
      android.widget.LinearLayout llVersionInfo,
      android.widget.RelativeLayout rlToolbar,
      android.widget.TextView tvAppName,
      android.widget.TextView tvLoginStatus,
      android.widget.TextView tvTitle,
      android.widget.TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.llLogin = llLogin;
    this.llVersionInfo = llVersionInfo;
    this.rlToolbar = rlToolbar;
    this.tvAppName = tvAppName;
    this.tvLoginStatus = tvLoginStatus;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }
}
