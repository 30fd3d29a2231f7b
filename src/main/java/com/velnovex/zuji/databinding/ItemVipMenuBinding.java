/*
 * Holds final references to a membership menu row: its LinearLayout root, a title and two price
 * TextViews, each taken by position from the subclass's constructor call.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemVipMenuBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llItemBg;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvPrice1;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * tvPrice and tvPrice1 are separate views; which is which depends only on the argument order the
   * subclass uses, not on slot numbers.
   */
  public ItemVipMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llItemBg,
      android.widget.TextView tvPrice,
      android.widget.TextView tvPrice1,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItemBg = llItemBg;
    this.tvPrice = tvPrice;
    this.tvPrice1 = tvPrice1;
    this.tvTitle = tvTitle;
  }
}
