/*
 * Holds typed, non-null references to the views of a camera screen layout: a CameraView from the
 * otaliastudios cameraview library, overlay containers, tool icons, permission prompt views and
 * text labels. Every field is final and set once, in the constructor, by the concrete subclass
 * after it has mapped the inflated view tree. The class contributes no binding logic, so rebinding
 * follows ViewDataBinding and the subclass.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentVideoBinding extends ViewDataBinding {
  /**
   * Typed as the cameraview library's CameraView rather than a platform widget, so the layout must
   * declare that exact class at this id or the subclass cast fails.
   */
  @NonNull
  public final com.otaliastudios.cameraview.CameraView cameraView;

  @NonNull
  public final android.widget.FrameLayout flWatermarkDialog;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivCameraFlash;

  @NonNull
  public final android.widget.ImageView ivCameraScale;

  @NonNull
  public final android.widget.ImageView ivCameraSwitch;

  @NonNull
  public final android.widget.ImageView ivTakePhoto;

  @NonNull
  public final android.widget.LinearLayout llAlbum;

  @NonNull
  public final android.widget.LinearLayout llBottomTool;

  @NonNull
  public final android.widget.LinearLayout llLocation;

  /**
   * A LinearLayout here, while the same-named field in the mine-screen binding is a plain View;
   * the two fields are unrelated.
   */
  @NonNull
  public final android.widget.LinearLayout llPlaceholder;

  @NonNull
  public final android.widget.LinearLayout llWatermark;

  @NonNull
  public final android.widget.RelativeLayout rlBack;

  @NonNull
  public final android.widget.RelativeLayout rlBg;

  @NonNull
  public final android.widget.RelativeLayout rlPermissionRequest;

  @NonNull
  public final android.widget.RelativeLayout rlTop;

  @NonNull
  public final android.widget.FrameLayout subview;

  @NonNull
  public final android.widget.TextView tvPermissionTip;

  @NonNull
  public final android.widget.TextView tvPhotographyInfo;

  @NonNull
  public final android.widget.TextView tvReqPermission;

  @NonNull
  public final android.widget.TextView tvSettingBabyLogo;

  @NonNull
  public final android.widget.TextView tvSettingInfo;

  @NonNull
  public final android.widget.TextView tvTextMark;

  @NonNull
  public final android.widget.TextView tvTime;

  /**
   * Parameters follow alphabetical field order rather than layout position, so subclasses must
   * pass views in exactly this sequence; for instance, the first view argument becomes cameraView
   * and the last becomes tvTime. Several parameters share a type, so a swapped argument would
   * compile and silently assign the wrong view.
   */
  public FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.otaliastudios.cameraview.CameraView cameraView,
      android.widget.FrameLayout flWatermarkDialog,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivCameraFlash,
      android.widget.ImageView ivCameraScale,
      android.widget.ImageView ivCameraSwitch,
      android.widget.ImageView ivTakePhoto,
      android.widget.LinearLayout llAlbum,
      android.widget.LinearLayout llBottomTool,
      android.widget.LinearLayout llLocation,
      android.widget.LinearLayout llPlaceholder,
      android.widget.LinearLayout llWatermark,
      android.widget.RelativeLayout rlBack,
      android.widget.RelativeLayout rlBg,
      android.widget.RelativeLayout rlPermissionRequest,
      android.widget.RelativeLayout rlTop,
      android.widget.FrameLayout subview,
      android.widget.TextView tvPermissionTip,
      android.widget.TextView tvPhotographyInfo,
      android.widget.TextView tvReqPermission,
      android.widget.TextView tvSettingBabyLogo,
      android.widget.TextView tvSettingInfo,
      android.widget.TextView tvTextMark,
      android.widget.TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.flWatermarkDialog = flWatermarkDialog;
    this.ivBack = ivBack;
    this.ivCameraFlash = ivCameraFlash;
    this.ivCameraScale = ivCameraScale;
    this.ivCameraSwitch = ivCameraSwitch;
    this.ivTakePhoto = ivTakePhoto;
    this.llAlbum = llAlbum;
    this.llBottomTool = llBottomTool;
    this.llLocation = llLocation;
    this.llPlaceholder = llPlaceholder;
    this.llWatermark = llWatermark;
    this.rlBack = rlBack;
    this.rlBg = rlBg;
    this.rlPermissionRequest = rlPermissionRequest;
    this.rlTop = rlTop;
    this.subview = subview;
    this.tvPermissionTip = tvPermissionTip;
    this.tvPhotographyInfo = tvPhotographyInfo;
    this.tvReqPermission = tvReqPermission;
    this.tvSettingBabyLogo = tvSettingBabyLogo;
    this.tvSettingInfo = tvSettingInfo;
    this.tvTextMark = tvTextMark;
    this.tvTime = tvTime;
  }
}
