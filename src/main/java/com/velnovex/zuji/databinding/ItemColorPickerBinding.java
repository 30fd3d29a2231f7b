/*
 * Exposes the colour cell's ImageView as a final field; the subclass supplies it from slot 1 of
 * its bindings array.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemColorPickerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivColor;

  public ItemColorPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivColor = ivColor;
  }
}
