/*
 * Holds typed, non-null references to the views of one screen layout so callers can reach them
 * without findViewById. The fields are final and set once by the constructor, which the concrete
 * subclass calls after it has located each view. The class adds no behavior of its own; rebinding
 * and dirty tracking come from ViewDataBinding and the subclass.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.TextView ivVipStatus;

  @NonNull
  public final android.widget.LinearLayout llAboutUs;

  @NonNull
  public final android.widget.LinearLayout llConnectUs;

  @NonNull
  public final android.widget.LinearLayout llMemberCenter;

  /**
   * Typed only as View, unlike the other ll-prefixed fields here, so callers that need
   * LinearLayout methods must cast it.
   */
  @NonNull
  public final android.view.View llPlaceholder;

  @NonNull
  public final android.widget.LinearLayout llPrivacy;

  @NonNull
  public final android.widget.LinearLayout llShareApp;

  @NonNull
  public final android.widget.LinearLayout llUserAgreement;

  @NonNull
  public final android.widget.LinearLayout llWorks;

  @NonNull
  public final android.widget.TextView tvUsername;

  @NonNull
  public final android.widget.TextView tvVipInfo;

  @NonNull
  public final android.widget.TextView tvVipTime;

  /**
   * Parameters arrive in alphabetical field order, not layout order; the subclass picks each one
   * from its slot in the binding array, and _localFieldCount goes straight to ViewDataBinding as
   * the count of observed fields.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivAvatar,
      android.widget.TextView ivVipStatus,
      android.widget.LinearLayout llAboutUs,
      android.widget.LinearLayout llConnectUs,
      android.widget.LinearLayout llMemberCenter,
      android.view.View llPlaceholder,
      android.widget.LinearLayout llPrivacy,
      android.widget.LinearLayout llShareApp,
      android.widget.LinearLayout llUserAgreement,
      android.widget.LinearLayout llWorks,
      android.widget.TextView tvUsername,
      android.widget.TextView tvVipInfo,
      android.widget.TextView tvVipTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivVipStatus = ivVipStatus;
    this.llAboutUs = llAboutUs;
    this.llConnectUs = llConnectUs;
    this.llMemberCenter = llMemberCenter;
    this.llPlaceholder = llPlaceholder;
    this.llPrivacy = llPrivacy;
    this.llShareApp = llShareApp;
    this.llUserAgreement = llUserAgreement;
    this.llWorks = llWorks;
    this.tvUsername = tvUsername;
    this.tvVipInfo = tvVipInfo;
    this.tvVipTime = tvVipTime;
  }
}
