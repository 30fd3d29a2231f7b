/*
 * Finds the views of one layout in one pass and hands sixteen of them to ActivityShapeBinding,
 * keeping the root LinearLayout as mboundView0. The public constructor runs mapBindings with
 * sViewsWithIds, and the array constructor casts each slot to the type its field needs. With no
 * variables and no observed fields, a rebind does no view work: mDirtyFlags only records whether
 * invalidateAll has run since the last executeBindings.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityShapeBindingImpl extends ActivityShapeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
     * run from 1 to 16.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.velnovex.zuji.R.id.iv_back, 1);
        sViewsWithIds.put(com.velnovex.zuji.R.id.rl_img, 2);
        sViewsWithIds.put(com.velnovex.zuji.R.id.photo_editor_view, 3);
        sViewsWithIds.put(com.velnovex.zuji.R.id.arrowView, 4);
        sViewsWithIds.put(com.velnovex.zuji.R.id.shapeView, 5);
        sViewsWithIds.put(com.velnovex.zuji.R.id.imageView, 6);
        sViewsWithIds.put(com.velnovex.zuji.R.id.iv_undo, 7);
        sViewsWithIds.put(com.velnovex.zuji.R.id.iv_redo, 8);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_back, 9);
        sViewsWithIds.put(com.velnovex.zuji.R.id.iv_comp, 10);
        sViewsWithIds.put(com.velnovex.zuji.R.id.ll_shape, 11);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_shape, 12);
        sViewsWithIds.put(com.velnovex.zuji.R.id.rv_shape, 13);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_shape_hint, 14);
        sViewsWithIds.put(com.velnovex.zuji.R.id.rv_shape_color, 15);
        sViewsWithIds.put(com.velnovex.zuji.R.id.btn_comp, 16);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityShapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots are the root plus the sixteen ids, so the largest slot, 16 for btn_comp, still
        // fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityShapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the base constructor; for example arrowView comes
        // from slot 4 and btnComp from slot 16, as the first two view arguments.
        super(bindingComponent, root, 0
            , (com.velnovex.zuji.widget.ArrowView) bindings[4]
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (ja.burhanrashid52.photoeditor.PhotoEditorView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.velnovex.zuji.widget.ShapeView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag that mapping relied on from the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be found from that view, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 1 marks the whole layout dirty; with no variables there is no
                // other bit to set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings write it
            // with, so a reader on another thread sees a finished update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
