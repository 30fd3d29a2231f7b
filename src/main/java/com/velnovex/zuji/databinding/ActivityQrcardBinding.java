/*
 * Holds seven views of one screen, five EditText inputs, an ImageView and a TextView, as final
 * fields. A concrete subclass passes each view in alphabetical parameter order, and
 * ViewDataBinding receives the component, root and watched-field count before the fields are set.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityQrcardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etCompany;

  @NonNull
  public final android.widget.EditText etEmail;

  @NonNull
  public final android.widget.EditText etName;

  @NonNull
  public final android.widget.EditText etPhone;

  @NonNull
  public final android.widget.EditText etPost;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvCreateCode;

  /**
   * Five EditText parameters lead the list, so a swapped pair would compile and bind inputs to the
   * wrong names.
   */
  public ActivityQrcardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etCompany,
      android.widget.EditText etEmail,
      android.widget.EditText etName,
      android.widget.EditText etPhone,
      android.widget.EditText etPost,
      android.widget.ImageView ivBack,
      android.widget.TextView tvCreateCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCompany = etCompany;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etPost = etPost;
    this.ivBack = ivBack;
    this.tvCreateCode = tvCreateCode;
  }
}
