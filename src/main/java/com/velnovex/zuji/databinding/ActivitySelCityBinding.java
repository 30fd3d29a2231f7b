/*
 * Holds final, non-null references to eight views of one layout: a FrameLayout, an ImageView, two
 * RelativeLayouts, a SegmentTabLayout from the flyco tab library and three TextViews.
 * ActivitySelCityBindingImpl finds these views and passes them in once through the constructor,
 * after which the fields cannot change.
 */
package com.velnovex.zuji.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SegmentTabLayout;

public abstract class ActivitySelCityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final SegmentTabLayout segmentTabLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view arguments follow field order, not layout order. Both RelativeLayouts and all three
   * TextViews share a type, so a swapped position would still compile but bind the wrong view.
   */
  public ActivitySelCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, ImageView ivBack, RelativeLayout rlLayout,
      RelativeLayout rlToolbar, SegmentTabLayout segmentTabLayout, TextView tvConfirm,
      TextView tvReset, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.ivBack = ivBack;
    this.rlLayout = rlLayout;
    this.rlToolbar = rlToolbar;
    this.segmentTabLayout = segmentTabLayout;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }
}
