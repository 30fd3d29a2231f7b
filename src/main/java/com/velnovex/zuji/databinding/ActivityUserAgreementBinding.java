/*
 * Abstract binding holding four views for its layout, including a RelativeLayout named rlToolbar.
 * Each constructor argument goes straight into a public final field.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUserAgreementBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.RelativeLayout rlToolbar;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvTitle;

  public ActivityUserAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.RelativeLayout rlToolbar,
      android.widget.TextView tvContent,
      android.widget.TextView tvTitle) {
    // The binding component, root and local field count go to ViewDataBinding before the view
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rlToolbar = rlToolbar;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }
}
