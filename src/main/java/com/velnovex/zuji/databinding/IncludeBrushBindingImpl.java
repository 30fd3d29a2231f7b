/*
 * Binds the brush panel layout without any data: the constructor maps the inflated views into an
 * 11-slot array once, hands them to the base class as fields and marks the binding dirty. With no
 * variables or observed fields, mDirtyFlags only records that a first pass is due, and
 * executeBindings clears it without touching a view. The flag is read and written under the
 * instance lock by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeBrushBindingImpl extends IncludeBrushBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ten
     * ids fill slots 1 to 10.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.velnovex.zuji.R.id.rv_brushColor, 1);
        sViewsWithIds.put(com.velnovex.zuji.R.id.rg_brush, 2);
        sViewsWithIds.put(com.velnovex.zuji.R.id.rb_brushSize1, 3);
        sViewsWithIds.put(com.velnovex.zuji.R.id.rb_brushSize2, 4);
        sViewsWithIds.put(com.velnovex.zuji.R.id.rb_brushSize3, 5);
        sViewsWithIds.put(com.velnovex.zuji.R.id.rb_brushSize4, 6);
        sViewsWithIds.put(com.velnovex.zuji.R.id.rb_brushSize5, 7);
        sViewsWithIds.put(com.velnovex.zuji.R.id.rb_brushSize6, 8);
        sViewsWithIds.put(com.velnovex.zuji.R.id.rb_brushSize7, 9);
        sViewsWithIds.put(com.velnovex.zuji.R.id.sb_paint_trans, 10);
    }

    public IncludeBrushBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must cover the highest index in sViewsWithIds plus the root, here 10 + 1
        // = 11; a smaller count leaves no room for the seek bar in slot 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private IncludeBrushBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order: root (0), the seven
        // size buttons (3 to 9), the radio group (2), the colour list (1), then the seek bar (10);
        // the 0 is the count of observed fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.SeekBar) bindings[10]
            );
        // The root's plain tag is cleared first, then setRootTag attaches this binding to the
        // root; invalidateAll comes last so the first rebind is requested only after every field
        // is set.
        this.llBrush.setTag(null);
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
     * Starts with all bits set, but the constructor's invalidateAll lowers it to 1 at once; any
     * non-zero value means a rebind is pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
