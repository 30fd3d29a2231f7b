/*
 * Holds typed references to the six views of a form layout: a name input, birthday, info and title
 * labels, a back button and a save label. The subclass constructor passes each view in and the
 * final fields keep them. No listeners or values are set on the views here.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityEditBabyInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etName;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvBirthday;

  @NonNull
  public final android.widget.TextView tvInfo;

  @NonNull
  public final android.widget.TextView tvSave;

  @NonNull
  public final android.widget.TextView tvTitle;

  public ActivityEditBabyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etName,
      android.widget.ImageView ivBack,
      android.widget.TextView tvBirthday,
      android.widget.TextView tvInfo,
      android.widget.TextView tvSave,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.ivBack = ivBack;
    this.tvBirthday = tvBirthday;
    this.tvInfo = tvInfo;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }
}
