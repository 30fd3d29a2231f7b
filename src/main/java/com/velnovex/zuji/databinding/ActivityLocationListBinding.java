/*
 * Holds final references to a text input, a back icon, two RecyclerViews and a no-data label so
 * screen code reaches them as fields. The constructor first passes the binding component, root and
 * observed-field count to ViewDataBinding and then stores each view.
 * ActivityLocationListBindingImpl supplies them already cast.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLocationListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etInput;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvLocation;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSearchResult;

  @NonNull
  public final android.widget.TextView tvNoData;

  public ActivityLocationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etInput,
      android.widget.ImageView ivBack,
      androidx.recyclerview.widget.RecyclerView rvLocation,
      androidx.recyclerview.widget.RecyclerView rvSearchResult,
      android.widget.TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.ivBack = ivBack;
    this.rvLocation = rvLocation;
    this.rvSearchResult = rvSearchResult;
    this.tvNoData = tvNoData;
  }
}
