/*
 * Holds typed references to the back button, an AMap MapView and a confirm label of a
 * video-creation layout. The subclass constructor stores each one once in a final field.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCreateVideoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final com.amap.api.maps.MapView mapView;

  @NonNull
  public final android.widget.TextView tvConfirm;

  public ActivityCreateVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      com.amap.api.maps.MapView mapView,
      android.widget.TextView tvConfirm) {
    // Each argument is stored unchanged; the constructor does no view lookups of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.mapView = mapView;
    this.tvConfirm = tvConfirm;
  }
}
