/*
 * Abstract binding holding four views (an EditText, an ImageView and two TextViews), each stored
 * from the constructor into a public final field for direct access.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityQrtextBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etText;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvCount;

  @NonNull
  public final android.widget.TextView tvCreateCode;

  public ActivityQrtextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etText,
      android.widget.ImageView ivBack,
      android.widget.TextView tvCount,
      android.widget.TextView tvCreateCode) {
    // The local field count passes through to ViewDataBinding unchanged before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.etText = etText;
    this.ivBack = ivBack;
    this.tvCount = tvCount;
    this.tvCreateCode = tvCreateCode;
  }
}
