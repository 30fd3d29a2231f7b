/*
 * Exposes typed handles for a footprint screen: an AMap MapView, a RecyclerView of selected
 * positions, an add-city text and a create-video row, each assigned once by the constructor.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFootprintBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llCreateVideo;

  @NonNull
  public final com.amap.api.maps.MapView mapView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSelPosition;

  @NonNull
  public final android.widget.TextView tvAddCity;

  /**
   * Parameters are alphabetical, so the map view goes second even though its id is registered
   * first.
   */
  public FragmentFootprintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llCreateVideo,
      com.amap.api.maps.MapView mapView,
      androidx.recyclerview.widget.RecyclerView rvSelPosition,
      android.widget.TextView tvAddCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCreateVideo = llCreateVideo;
    this.mapView = mapView;
    this.rvSelPosition = rvSelPosition;
    this.tvAddCity = tvAddCity;
  }
}
