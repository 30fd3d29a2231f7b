/*
 * Holds typed references to a home screen's entry points: six LinearLayout rows for camera,
 * watermark, QR code, edit, splicing and crop actions. It also holds two RelativeLayout blocks for
 * the album and light-up maps, plus two map title TextViews. The constructor assigns each argument
 * to a final field, fixing the references for the binding's life.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llCreateQrCode;

  @NonNull
  public final android.widget.LinearLayout llPicAddWatermark;

  @NonNull
  public final android.widget.LinearLayout llPicCrop;

  @NonNull
  public final android.widget.LinearLayout llPicEdit;

  @NonNull
  public final android.widget.LinearLayout llPicSplicing;

  @NonNull
  public final android.widget.LinearLayout llWatermarkCamera;

  @NonNull
  public final android.widget.RelativeLayout rlAlbumMap;

  @NonNull
  public final android.widget.RelativeLayout rlLightUpMap;

  @NonNull
  public final android.widget.TextView tvAlbumMapTitle;

  @NonNull
  public final android.widget.TextView tvLightUpMapTitle;

  /**
   * Arguments must arrive in this alphabetical order. The six LinearLayout parameters share a
   * type, so a misplaced one still compiles and attaches the wrong row to a field.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llCreateQrCode,
      android.widget.LinearLayout llPicAddWatermark,
      android.widget.LinearLayout llPicCrop,
      android.widget.LinearLayout llPicEdit,
      android.widget.LinearLayout llPicSplicing,
      android.widget.LinearLayout llWatermarkCamera,
      android.widget.RelativeLayout rlAlbumMap,
      android.widget.RelativeLayout rlLightUpMap,
      android.widget.TextView tvAlbumMapTitle,
      android.widget.TextView tvLightUpMapTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCreateQrCode = llCreateQrCode;
    this.llPicAddWatermark = llPicAddWatermark;
    this.llPicCrop = llPicCrop;
    this.llPicEdit = llPicEdit;
    this.llPicSplicing = llPicSplicing;
    this.llWatermarkCamera = llWatermarkCamera;
    this.rlAlbumMap = rlAlbumMap;
    this.rlLightUpMap = rlLightUpMap;
    this.tvAlbumMapTitle = tvAlbumMapTitle;
    this.tvLightUpMapTitle = tvLightUpMapTitle;
  }
}
