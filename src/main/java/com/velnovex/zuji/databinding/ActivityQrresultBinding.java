/*
 * Abstract holder for the ten views of its layout. Each view is handed in through the constructor
 * and kept in a public final field, so callers can reach a view without looking it up by id. The
 * parent ViewDataBinding receives the binding component, root view and local field count.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityQrresultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivQrCode;

  @NonNull
  public final android.widget.LinearLayout llTest;

  @NonNull
  public final android.widget.TextView tvAddText;

  @NonNull
  public final android.widget.TextView tvBg;

  @NonNull
  public final android.widget.TextView tvColor;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvInfo;

  @NonNull
  public final android.widget.TextView tvLogo;

  @NonNull
  public final android.widget.TextView tvSavePic;

  /**
   * Parameters arrive in field-name order. The subclass must pass the view matching each name,
   * since the types alone cannot tell the seven TextViews apart.
   */
  public ActivityQrresultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivQrCode,
      android.widget.LinearLayout llTest,
      android.widget.TextView tvAddText,
      android.widget.TextView tvBg,
      android.widget.TextView tvColor,
      android.widget.TextView tvContent,
      android.widget.TextView tvInfo,
      android.widget.TextView tvLogo,
      android.widget.TextView tvSavePic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivQrCode = ivQrCode;
    this.llTest = llTest;
    this.tvAddText = tvAddText;
    this.tvBg = tvBg;
    this.tvColor = tvColor;
    this.tvContent = tvContent;
    this.tvInfo = tvInfo;
    this.tvLogo = tvLogo;
    this.tvSavePic = tvSavePic;
  }
}
