/*
 * Creates ActivityMosaicBinding from an inflated root. mapBindings sorts the views into an
 * eight-slot array, with the root at slot 0 and the seven listed ids at slots 1 to 7, and the
 * constructor casts each slot into a base field. The layout binds no data, so the dirty-flag
 * methods only record that a rebind is pending, and executeBindings clears that flag without
 * touching any view.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMosaicBindingImpl extends ActivityMosaicBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.velnovex.zuji.R.id.iv_back, 1);
        sViewsWithIds.put(com.velnovex.zuji.R.id.iv_undo, 2);
        sViewsWithIds.put(com.velnovex.zuji.R.id.iv_redo, 3);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_save, 4);
        sViewsWithIds.put(com.velnovex.zuji.R.id.doodle_container, 5);
        sViewsWithIds.put(com.velnovex.zuji.R.id.iv_pic, 6);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_hint, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMosaicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 counts the root slot plus the seven ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMosaicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow parameter order: doodleContainer is slot 5, ivRedo slot 3 and ivUndo slot
        // 2. The neighbouring TextView casts must stay paired with the right slots, or the fields
        // silently swap views.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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

    /**
     * Begins as all ones, but the constructor's invalidateAll overwrites it with 1. Callers only
     * test it against zero.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
