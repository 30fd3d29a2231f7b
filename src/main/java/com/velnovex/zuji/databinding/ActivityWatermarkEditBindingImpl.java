/*
 * Builds the photo-editing screen's binding by mapping the inflated tree into a fifteen-slot
 * array. It then casts the slots into the parent's fields and wraps the two included layouts in
 * their own bindings. No variables or observable fields are bound, so after construction the only
 * state is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityWatermarkEditBindingImpl extends ActivityWatermarkEditBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 14 follow the layout's order, and each number must match the index the
        // private constructor reads. Slot 0 stays reserved for the root.
        sViewsWithIds.put(com.velnovex.zuji.R.id.iv_back, 1);
        sViewsWithIds.put(com.velnovex.zuji.R.id.iv_undo, 2);
        sViewsWithIds.put(com.velnovex.zuji.R.id.iv_redo, 3);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_save, 4);
        sViewsWithIds.put(com.velnovex.zuji.R.id.photoEditorView, 5);
        sViewsWithIds.put(com.velnovex.zuji.R.id.include_text, 6);
        sViewsWithIds.put(com.velnovex.zuji.R.id.include_brush, 7);
        sViewsWithIds.put(com.velnovex.zuji.R.id.rv_filter, 8);
        sViewsWithIds.put(com.velnovex.zuji.R.id.rb_text, 9);
        sViewsWithIds.put(com.velnovex.zuji.R.id.rb_brush, 10);
        sViewsWithIds.put(com.velnovex.zuji.R.id.rb_filter, 11);
        sViewsWithIds.put(com.velnovex.zuji.R.id.rb_mosaic, 12);
        sViewsWithIds.put(com.velnovex.zuji.R.id.rb_shape, 13);
        sViewsWithIds.put(com.velnovex.zuji.R.id.rb_crop, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWatermarkEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen is the root slot plus the fourteen ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityWatermarkEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter list, so iv_redo, registered as
        // slot 3, is read as bindings[3] and lands in ivRedo. Slots 7 and 6 hold the roots of the
        // included brush and text layouts, and DataBindingUtil.bind wraps each one in its own
        // binding.
        super(bindingComponent, root, 0
            , (com.velnovex.zuji.databinding.IncludeBrushBinding) androidx.databinding.DataBindingUtil.bind((View) bindings[7])
            , (com.velnovex.zuji.databinding.IncludeTextBinding) androidx.databinding.DataBindingUtil.bind((View) bindings[6])
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (ja.burhanrashid52.photoeditor.PhotoEditorView) bindings[5]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // With the root's tag cleared, setRootTag links this binding to the root view for later
        // lookup. invalidateAll then schedules the first binding pass.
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

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
