/*
 * Holds final, non-null references to four views: a plain View named guideline, a
 * ShapeableImageView from the Material library, a LinearLayout and a TextView.
 * ActivitySplashBindingImpl passes them in once, and the LinearLayout it passes is the layout
 * root.
 */
package com.velnovex.zuji.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final View guideline;

  @NonNull
  public final ShapeableImageView ivLogo;

  @NonNull
  public final LinearLayout llSplash;

  @NonNull
  public final TextView tvTitle;

  /**
   * guideline is typed as View, so callers get only View methods without a cast.
   */
  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View guideline, ShapeableImageView ivLogo, LinearLayout llSplash, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.ivLogo = ivLogo;
    this.llSplash = llSplash;
    this.tvTitle = tvTitle;
  }
}
