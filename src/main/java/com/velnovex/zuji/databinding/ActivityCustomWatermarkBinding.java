/*
 * Holds typed references to a back button, a list of watermark items, an add-item row and a save
 * label for a custom watermark layout. The subclass looks each view up once and passes it to the
 * constructor, which keeps it in a final field.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCustomWatermarkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.LinearLayout llAddCustomItem;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvWmItem;

  @NonNull
  public final android.widget.TextView tvSaveWmBtn;

  public ActivityCustomWatermarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.LinearLayout llAddCustomItem,
      androidx.recyclerview.widget.RecyclerView rvWmItem,
      android.widget.TextView tvSaveWmBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llAddCustomItem = llAddCustomItem;
    this.rvWmItem = rvWmItem;
    this.tvSaveWmBtn = tvSaveWmBtn;
  }
}
