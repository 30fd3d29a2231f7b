/*
 * Abstract binding holding sixteen views of its layout in public final fields, each assigned one
 * to one from the constructor. Among them are two CheckBoxes, cbAliPay and cbWxPay, each with a
 * LinearLayout of matching name, and a RecyclerView named rvMenu; clVipFeature is a TextView. The
 * class only holds references and sets no listeners or values.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnPay;

  @NonNull
  public final android.widget.CheckBox cbAliPay;

  @NonNull
  public final android.widget.CheckBox cbWxPay;

  @NonNull
  public final android.widget.TextView clVipFeature;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.LinearLayout llAliPay;

  @NonNull
  public final android.widget.LinearLayout llPay;

  @NonNull
  public final android.widget.LinearLayout llWxPay;

  @NonNull
  public final android.widget.RelativeLayout rlToolbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMenu;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvUsername;

  @NonNull
  public final android.widget.TextView tvVipAgreement;

  @NonNull
  public final android.widget.TextView tvVipInfo;

  @NonNull
  public final android.widget.TextView tvYuan;

  /**
   * The sixteen view parameters follow field-name order. Eight of them are TextViews, so passing
   * them out of order compiles but binds the wrong views.
   */
  public ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnPay,
      android.widget.CheckBox cbAliPay,
      android.widget.CheckBox cbWxPay,
      android.widget.TextView clVipFeature,
      android.widget.ImageView ivBack,
      android.widget.LinearLayout llAliPay,
      android.widget.LinearLayout llPay,
      android.widget.LinearLayout llWxPay,
      android.widget.RelativeLayout rlToolbar,
      androidx.recyclerview.widget.RecyclerView rvMenu,
      android.widget.TextView tvPrice,
      android.widget.TextView tvTitle,
      android.widget.TextView tvUsername,
      android.widget.TextView tvVipAgreement,
      android.widget.TextView tvVipInfo,
      android.widget.TextView tvYuan) {
    // ViewDataBinding receives the component, root and local field count before any view field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.cbAliPay = cbAliPay;
    this.cbWxPay = cbWxPay;
    this.clVipFeature = clVipFeature;
    this.ivBack = ivBack;
    this.llAliPay = llAliPay;
    this.llPay = llPay;
    this.llWxPay = llWxPay;
    this.rlToolbar = rlToolbar;
    this.rvMenu = rvMenu;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
    this.tvVipAgreement = tvVipAgreement;
    this.tvVipInfo = tvVipInfo;
    this.tvYuan = tvYuan;
  }
}
