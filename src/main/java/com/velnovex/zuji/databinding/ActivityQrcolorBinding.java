/*
 * Keeps five views of one screen, two ImageViews and three TextViews, as final typed fields. The
 * concrete subclass finds them and passes them in parameter order, alphabetical by field name. The
 * constructor then gives ViewDataBinding the component, root and watched-field count and stores
 * each view.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityQrcolorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivQrCode;

  @NonNull
  public final android.widget.TextView tvBgSelect;

  @NonNull
  public final android.widget.TextView tvCodeBgSelect;

  @NonNull
  public final android.widget.TextView tvSave;

  public ActivityQrcolorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivQrCode,
      android.widget.TextView tvBgSelect,
      android.widget.TextView tvCodeBgSelect,
      android.widget.TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivQrCode = ivQrCode;
    this.tvBgSelect = tvBgSelect;
    this.tvCodeBgSelect = tvCodeBgSelect;
    this.tvSave = tvSave;
  }
}
