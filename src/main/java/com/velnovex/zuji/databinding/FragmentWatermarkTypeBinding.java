/*
 * Exposes one RecyclerView, rvWatermark, as a final non-null field that the subclass sets once
 * through the constructor alongside the standard ViewDataBinding arguments.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentWatermarkTypeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvWatermark;

  public FragmentWatermarkTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvWatermark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvWatermark = rvWatermark;
  }
}
