/*
 * Holds typed references to the six views of a map-based album layout, including an AMap MapView
 * and a title bar. Each reference is stored once by the subclass constructor. This class forwards
 * no lifecycle calls to mapView.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAlbumMapBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.LinearLayout llAlbum;

  @NonNull
  public final android.widget.LinearLayout llLocation;

  @NonNull
  public final com.amap.api.maps.MapView mapView;

  @NonNull
  public final android.widget.RelativeLayout rlTitle;

  @NonNull
  public final android.widget.TextView tvSharePic;

  /**
   * The MapView argument arrives fourth, following field-name order rather than layout order.
   */
  public ActivityAlbumMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.LinearLayout llAlbum,
      android.widget.LinearLayout llLocation,
      com.amap.api.maps.MapView mapView,
      android.widget.RelativeLayout rlTitle,
      android.widget.TextView tvSharePic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llAlbum = llAlbum;
    this.llLocation = llLocation;
    this.mapView = mapView;
    this.rlTitle = rlTitle;
    this.tvSharePic = tvSharePic;
  }
}
