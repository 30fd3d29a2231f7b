/*
 * Exposes the three id'd views of a dialog layout, a close ImageView, a SlidingTabLayout from the
 * flyco tablayout library and a ViewPager, as final non-null fields set once by the subclass
 * constructor.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentWatermarkDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final com.flyco.tablayout.SlidingTabLayout slidingTabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vpSearch;

  public FragmentWatermarkDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      com.flyco.tablayout.SlidingTabLayout slidingTabLayout,
      androidx.viewpager.widget.ViewPager vpSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.slidingTabLayout = slidingTabLayout;
    this.vpSearch = vpSearch;
  }
}
