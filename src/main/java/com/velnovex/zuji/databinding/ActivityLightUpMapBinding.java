/*
 * Holds final references to nine views of a layout built around an AMap MapView, with a back icon,
 * two LinearLayouts and five TextViews, so screen code can reach them by field. The constructor
 * hands the binding component, root and observed-field count to ViewDataBinding and then stores
 * each view. ActivityLightUpMapBindingImpl supplies them cast to these types.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLightUpMapBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.LinearLayout llClickLight;

  @NonNull
  public final android.widget.LinearLayout llSetting;

  /**
   * Only the reference is stored; no lifecycle call reaches the MapView from this class, so its
   * owner has to forward them.
   */
  @NonNull
  public final com.amap.api.maps.MapView mapView;

  @NonNull
  public final android.widget.TextView tvBeatRate;

  @NonNull
  public final android.widget.TextView tvCityNumber;

  @NonNull
  public final android.widget.TextView tvLightingRatio;

  @NonNull
  public final android.widget.TextView tvRecord;

  @NonNull
  public final android.widget.TextView tvSharePic;

  public ActivityLightUpMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.LinearLayout llClickLight,
      android.widget.LinearLayout llSetting,
      com.amap.api.maps.MapView mapView,
      android.widget.TextView tvBeatRate,
      android.widget.TextView tvCityNumber,
      android.widget.TextView tvLightingRatio,
      android.widget.TextView tvRecord,
      android.widget.TextView tvSharePic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llClickLight = llClickLight;
    this.llSetting = llSetting;
    this.mapView = mapView;
    this.tvBeatRate = tvBeatRate;
    this.tvCityNumber = tvCityNumber;
    this.tvLightingRatio = tvLightingRatio;
    this.tvRecord = tvRecord;
    this.tvSharePic = tvSharePic;
  }
}
