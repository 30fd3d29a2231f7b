/*
 * Abstract binding with two public final view fields, a VideoView named gsyVideo and an ImageView
 * named ivBack, filled from its constructor.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.VideoView gsyVideo;

  @NonNull
  public final android.widget.ImageView ivBack;

  public ActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.VideoView gsyVideo,
      android.widget.ImageView ivBack) {
    // The component and root go to ViewDataBinding first.
    super(_bindingComponent, _root, _localFieldCount);
    this.gsyVideo = gsyVideo;
    this.ivBack = ivBack;
  }
}
