/*
 * Exposes the area row's single TextView as a final field, set once from the view the subclass
 * casts out of slot 1.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAreaDetailsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvArea;

  public ItemAreaDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvArea = tvArea;
  }
}
