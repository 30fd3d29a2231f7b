/*
 * Holds final references to the ten views of a layout with a toolbar, back icon, title, logo, a
 * button, an agreement checkbox and four privacy text views, so screen code uses fields rather
 * than lookups. The constructor forwards the binding component, root and observed-field count to
 * ViewDataBinding, then stores each view in turn. ActivityLoginBindingImpl passes them in already
 * cast.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnLogin;

  @NonNull
  public final android.widget.TextView btnPrivacy2;

  @NonNull
  public final android.widget.TextView btnPrivacy4;

  /**
   * cbAgree is a CheckBox, so its checked state can be read straight from this field.
   */
  @NonNull
  public final android.widget.CheckBox cbAgree;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivLogo;

  @NonNull
  public final android.widget.RelativeLayout rlToolbar;

  @NonNull
  public final android.widget.TextView tvPrivacy1;

  @NonNull
  public final android.widget.TextView tvPrivacy3;

  @NonNull
  public final android.widget.TextView tvTitle;

  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnLogin,
      android.widget.TextView btnPrivacy2,
      android.widget.TextView btnPrivacy4,
      android.widget.CheckBox cbAgree,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivLogo,
      android.widget.RelativeLayout rlToolbar,
      android.widget.TextView tvPrivacy1,
      android.widget.TextView tvPrivacy3,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnPrivacy2 = btnPrivacy2;
    this.btnPrivacy4 = btnPrivacy4;
    this.cbAgree = cbAgree;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.rlToolbar = rlToolbar;
    this.tvPrivacy1 = tvPrivacy1;
    this.tvPrivacy3 = tvPrivacy3;
    this.tvTitle = tvTitle;
  }
}
