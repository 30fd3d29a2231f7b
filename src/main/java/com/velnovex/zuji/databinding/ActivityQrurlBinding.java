/*
 * Abstract binding exposing nine views through public final fields: an EditText, an ImageView and
 * seven TextViews, five of them numbered tvUrl1 to tvUrl5. The constructor hands the component,
 * root and field count to ViewDataBinding, then stores each view argument unchanged.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityQrurlBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etText;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvCount;

  @NonNull
  public final android.widget.TextView tvCreateCode;

  @NonNull
  public final android.widget.TextView tvUrl1;

  @NonNull
  public final android.widget.TextView tvUrl2;

  @NonNull
  public final android.widget.TextView tvUrl3;

  @NonNull
  public final android.widget.TextView tvUrl4;

  @NonNull
  public final android.widget.TextView tvUrl5;

  /**
   * Callers must pass the nine view parameters in exactly this order, because seven share the
   * TextView type and a swap would not be caught at compile time.
   */
  public ActivityQrurlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etText,
      android.widget.ImageView ivBack,
      android.widget.TextView tvCount,
      android.widget.TextView tvCreateCode,
      android.widget.TextView tvUrl1,
      android.widget.TextView tvUrl2,
      android.widget.TextView tvUrl3,
      android.widget.TextView tvUrl4,
      android.widget.TextView tvUrl5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etText = etText;
    this.ivBack = ivBack;
    this.tvCount = tvCount;
    this.tvCreateCode = tvCreateCode;
    this.tvUrl1 = tvUrl1;
    this.tvUrl2 = tvUrl2;
    this.tvUrl3 = tvUrl3;
    this.tvUrl4 = tvUrl4;
    this.tvUrl5 = tvUrl5;
  }
}
