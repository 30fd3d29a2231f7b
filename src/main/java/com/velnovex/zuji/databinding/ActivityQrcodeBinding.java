/*
 * Exposes four views of one screen, an ImageView and three TextViews, as final fields. The
 * concrete subclass supplies them in alphabetical parameter order after ViewDataBinding receives
 * the component, root and watched-field count.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvCard;

  @NonNull
  public final android.widget.TextView tvText;

  @NonNull
  public final android.widget.TextView tvUrl;

  public ActivityQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.TextView tvCard,
      android.widget.TextView tvText,
      android.widget.TextView tvUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvCard = tvCard;
    this.tvText = tvText;
    this.tvUrl = tvUrl;
  }
}
