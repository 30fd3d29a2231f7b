/*
 * Holds typed references to the eight views of an album layout. These include a list, an
 * empty-data label and a selection bar with a counter and a delete action. A subclass finds each
 * view in the inflated layout and passes it to the constructor, which stores it in a final field.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAlbumBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.LinearLayout rlSelMode;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAlbum;

  @NonNull
  public final android.widget.TextView tvDel;

  @NonNull
  public final android.widget.TextView tvEdit;

  @NonNull
  public final android.widget.TextView tvNoData;

  @NonNull
  public final android.widget.TextView tvSelNum;

  @NonNull
  public final android.widget.TextView tvSelectPic;

  /**
   * Arguments arrive in field-name order, not layout order, and the subclass maps each one to the
   * right slot. Adding a view means changing this signature and the subclass call together.
   */
  public ActivityAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.LinearLayout rlSelMode,
      androidx.recyclerview.widget.RecyclerView rvAlbum,
      android.widget.TextView tvDel,
      android.widget.TextView tvEdit,
      android.widget.TextView tvNoData,
      android.widget.TextView tvSelNum,
      android.widget.TextView tvSelectPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rlSelMode = rlSelMode;
    this.rvAlbum = rvAlbum;
    this.tvDel = tvDel;
    this.tvEdit = tvEdit;
    this.tvNoData = tvNoData;
    this.tvSelNum = tvSelNum;
    this.tvSelectPic = tvSelectPic;
  }
}
