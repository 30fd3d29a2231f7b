/*
 * Exposes final references to a back icon, an empty-state layout and a RecyclerView. They are
 * assigned once in the constructor after ViewDataBinding is given the binding component, root and
 * observed-field count, and ActivityLightUpListBindingImpl passes the views in.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLightUpListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.LinearLayout llEmptyImg;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvLightUp;

  public ActivityLightUpListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.LinearLayout llEmptyImg,
      androidx.recyclerview.widget.RecyclerView rvLightUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llEmptyImg = llEmptyImg;
    this.rvLightUp = rvLightUp;
  }
}
