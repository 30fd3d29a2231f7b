/*
 * Finds the views of one layout in a single pass and wires eight of them into the
 * ActivitySelCityBinding fields, keeping the root RelativeLayout as mboundView0. The public
 * constructor runs mapBindings with sViewsWithIds, and the array constructor casts each slot to
 * its field type. The binding has no variables or observed fields, so its only state is
 * mDirtyFlags: invalidateAll sets it and schedules a pass, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySelCityBindingImpl extends ActivitySelCityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a fixed slot, starting at 1 because slot 0 holds the root; for example
     * tv_confirm lands in slot 8, which becomes tvConfirm.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.velnovex.zuji.R.id.rl_toolbar, 1);
        sViewsWithIds.put(com.velnovex.zuji.R.id.iv_back, 2);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_title, 3);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_reset, 4);
        sViewsWithIds.put(com.velnovex.zuji.R.id.rl_layout, 5);
        sViewsWithIds.put(com.velnovex.zuji.R.id.segment_tab_layout, 6);
        sViewsWithIds.put(com.velnovex.zuji.R.id.fragment_container, 7);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_confirm, 8);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivitySelCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 must be one more than the highest slot in sViewsWithIds: the root in slot 0 plus
        // the eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivitySelCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags, so it replaces the all-ones start
        // value with 1 and queues the first pass.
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
            // There are no expressions to evaluate, so a pass only clears the flag;
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
