/*
 * Maps the dialog layout into a four-slot array, with the root LinearLayout at 0 and the tab
 * strip, close icon and pager at 1 to 3, then hands the views to the parent in its parameter
 * order. Its only state is the dirty flag.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentWatermarkDialogBindingImpl extends FragmentWatermarkDialogBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The id sliding_tab_Layout has an uppercase L, and this R.id reference must keep that
        // exact spelling.
        sViewsWithIds.put(com.velnovex.zuji.R.id.sliding_tab_Layout, 1);
        sViewsWithIds.put(com.velnovex.zuji.R.id.iv_close, 2);
        sViewsWithIds.put(com.velnovex.zuji.R.id.vp_search, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWatermarkDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWatermarkDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] goes first because the parent's first parameter is ivClose, registered at
        // slot 2; slot 1, the tab layout, comes second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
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
        // Always returns true without keeping the value, so a caller cannot tell from the result
        // whether the id belongs to this layout.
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
