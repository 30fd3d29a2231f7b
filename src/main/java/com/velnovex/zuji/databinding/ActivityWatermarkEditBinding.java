/*
 * Declares typed handles for a photo-editing screen: a PhotoEditorView canvas, undo, redo and save
 * controls, six radio buttons for choosing a tool, and a RecyclerView. It also holds two nested
 * bindings for the included text and brush panels. The constructor stores each argument in a final
 * field, so the references are fixed for the binding's life, and a subclass must supply them in
 * this exact parameter order.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWatermarkEditBinding extends ViewDataBinding {
  @NonNull
  public final com.velnovex.zuji.databinding.IncludeBrushBinding includeBrush;

  @NonNull
  public final com.velnovex.zuji.databinding.IncludeTextBinding includeText;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView ivRedo;

  @NonNull
  public final android.widget.TextView ivUndo;

  @NonNull
  public final ja.burhanrashid52.photoeditor.PhotoEditorView photoEditorView;

  @NonNull
  public final android.widget.RadioButton rbBrush;

  @NonNull
  public final android.widget.RadioButton rbCrop;

  @NonNull
  public final android.widget.RadioButton rbFilter;

  @NonNull
  public final android.widget.RadioButton rbMosaic;

  @NonNull
  public final android.widget.RadioButton rbShape;

  @NonNull
  public final android.widget.RadioButton rbText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFilter;

  @NonNull
  public final android.widget.TextView tvSave;

  /**
   * Parameters follow the field names alphabetically, not their position in the layout, so the
   * subclass passing them must match this order exactly. ivRedo and ivUndo are typed as TextView,
   * so casting them to ImageView fails. includeBrush and includeText are bindings rather than
   * views, so callers reach their child views through those bindings.
   */
  public ActivityWatermarkEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.velnovex.zuji.databinding.IncludeBrushBinding includeBrush,
      com.velnovex.zuji.databinding.IncludeTextBinding includeText,
      android.widget.ImageView ivBack,
      android.widget.TextView ivRedo,
      android.widget.TextView ivUndo,
      ja.burhanrashid52.photoeditor.PhotoEditorView photoEditorView,
      android.widget.RadioButton rbBrush,
      android.widget.RadioButton rbCrop,
      android.widget.RadioButton rbFilter,
      android.widget.RadioButton rbMosaic,
      android.widget.RadioButton rbShape,
      android.widget.RadioButton rbText,
      androidx.recyclerview.widget.RecyclerView rvFilter,
      android.widget.TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeBrush = includeBrush;
    this.includeText = includeText;
    this.ivBack = ivBack;
    this.ivRedo = ivRedo;
    this.ivUndo = ivUndo;
    this.photoEditorView = photoEditorView;
    this.rbBrush = rbBrush;
    this.rbCrop = rbCrop;
    this.rbFilter = rbFilter;
    this.rbMosaic = rbMosaic;
    this.rbShape = rbShape;
    this.rbText = rbText;
    this.rvFilter = rvFilter;
    this.tvSave = tvSave;
  }
}
