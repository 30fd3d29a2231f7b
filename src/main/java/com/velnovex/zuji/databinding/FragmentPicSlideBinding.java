/*
 * Exposes the two views of a preview layout, an ImageView and a LinearLayout, as final non-null
 * fields that the concrete subclass fills once through the constructor.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPicSlideBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llPreview;

  @NonNull
  public final android.widget.ImageView pvPreview;

  public FragmentPicSlideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llPreview,
      android.widget.ImageView pvPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPreview = llPreview;
    this.pvPreview = pvPreview;
  }
}
