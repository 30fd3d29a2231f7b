/*
 * Gives one screen typed final fields for ten views: two ImageViews, seven LinearLayout rows named
 * llSel* and a TextView. A concrete subclass locates each view and passes it in. ViewDataBinding
 * receives the component, root and watched-field count before the fields are assigned, and the
 * fields never change afterwards.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityQrlogoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivQrCode;

  @NonNull
  public final android.widget.LinearLayout llSelAlipay;

  @NonNull
  public final android.widget.LinearLayout llSelCustom;

  @NonNull
  public final android.widget.LinearLayout llSelNone;

  @NonNull
  public final android.widget.LinearLayout llSelQq;

  @NonNull
  public final android.widget.LinearLayout llSelSina;

  @NonNull
  public final android.widget.LinearLayout llSelTaobao;

  @NonNull
  public final android.widget.LinearLayout llSelWechat;

  @NonNull
  public final android.widget.TextView tvSave;

  /**
   * Parameters run in alphabetical order of field names rather than layout order. With seven
   * LinearLayout parameters in a row, a swapped pair would compile and point fields at the wrong
   * rows.
   */
  public ActivityQrlogoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivQrCode,
      android.widget.LinearLayout llSelAlipay,
      android.widget.LinearLayout llSelCustom,
      android.widget.LinearLayout llSelNone,
      android.widget.LinearLayout llSelQq,
      android.widget.LinearLayout llSelSina,
      android.widget.LinearLayout llSelTaobao,
      android.widget.LinearLayout llSelWechat,
      android.widget.TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivQrCode = ivQrCode;
    this.llSelAlipay = llSelAlipay;
    this.llSelCustom = llSelCustom;
    this.llSelNone = llSelNone;
    this.llSelQq = llSelQq;
    this.llSelSina = llSelSina;
    this.llSelTaobao = llSelTaobao;
    this.llSelWechat = llSelWechat;
    this.tvSave = tvSave;
  }
}
