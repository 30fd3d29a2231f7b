/*
 * Exposes seven views of one screen as final, typed fields: a FrameLayout container, two
 * ImageViews and four TextViews. The concrete subclass finds them in the view tree and passes them
 * here. ViewDataBinding receives the component, root and watched-field count before the fields are
 * assigned, so each field is set once and never changes.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMosaicBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout doodleContainer;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivPic;

  @NonNull
  public final android.widget.TextView ivRedo;

  @NonNull
  public final android.widget.TextView ivUndo;

  @NonNull
  public final android.widget.TextView tvHint;

  @NonNull
  public final android.widget.TextView tvSave;

  public ActivityMosaicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout doodleContainer,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivPic,
      android.widget.TextView ivRedo,
      android.widget.TextView ivUndo,
      android.widget.TextView tvHint,
      android.widget.TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doodleContainer = doodleContainer;
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.ivRedo = ivRedo;
    this.ivUndo = ivUndo;
    this.tvHint = tvHint;
    this.tvSave = tvSave;
  }
}
