/*
 * Holds final, non-null references to sixteen views of one editing layout: an ArrowView and a
 * ShapeView from the app's widget package, a PhotoEditorView from the photoeditor library, two
 * RecyclerViews, five ImageViews, a Button, a LinearLayout, a RelativeLayout and three TextViews.
 * Nothing here finds views; ActivityShapeBindingImpl locates them and passes them in once through
 * the constructor, after which the fields cannot change.
 */
package com.velnovex.zuji.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.zuji.widget.ArrowView;
import com.velnovex.zuji.widget.ShapeView;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public abstract class ActivityShapeBinding extends ViewDataBinding {
  @NonNull
  public final ArrowView arrowView;

  @NonNull
  public final Button btnComp;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivComp;

  @NonNull
  public final ImageView ivRedo;

  @NonNull
  public final ImageView ivUndo;

  @NonNull
  public final LinearLayout llShape;

  @NonNull
  public final PhotoEditorView photoEditorView;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final RecyclerView rvShape;

  @NonNull
  public final RecyclerView rvShapeColor;

  @NonNull
  public final ShapeView shapeView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvShape;

  @NonNull
  public final TextView tvShapeHint;

  /**
   * Arguments follow field order, not layout order. The two RecyclerViews and the five ImageViews
   * share types, so swapping positions would compile yet bind the wrong view.
   */
  public ActivityShapeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArrowView arrowView, Button btnComp, ImageView imageView, ImageView ivBack, ImageView ivComp,
      ImageView ivRedo, ImageView ivUndo, LinearLayout llShape, PhotoEditorView photoEditorView,
      RelativeLayout rlImg, RecyclerView rvShape, RecyclerView rvShapeColor, ShapeView shapeView,
      TextView tvBack, TextView tvShape, TextView tvShapeHint) {
    // The local field count goes straight to ViewDataBinding, which sizes its storage for
    // observed-field listeners from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowView = arrowView;
    this.btnComp = btnComp;
    this.imageView = imageView;
    this.ivBack = ivBack;
    this.ivComp = ivComp;
    this.ivRedo = ivRedo;
    this.ivUndo = ivUndo;
    this.llShape = llShape;
    this.photoEditorView = photoEditorView;
    this.rlImg = rlImg;
    this.rvShape = rvShape;
    this.rvShapeColor = rvShapeColor;
    this.shapeView = shapeView;
    this.tvBack = tvBack;
    this.tvShape = tvShape;
    this.tvShapeHint = tvShapeHint;
  }
}
