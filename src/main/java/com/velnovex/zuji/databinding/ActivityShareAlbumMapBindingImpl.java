/*
 * Finds the views of one layout in a single pass and wires seven of them into the
 * ActivityShareAlbumMapBinding fields, keeping the root LinearLayout as mboundView0. The public
 * constructor runs mapBindings with sViewsWithIds, and the array constructor casts each slot to
 * its field type. Without variables or observed fields, mDirtyFlags is the only state:
 * invalidateAll sets it and schedules a pass, and executeBindings clears it.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityShareAlbumMapBindingImpl extends ActivityShareAlbumMapBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots start at 1 because slot 0 is the root; for example ns_view goes to slot 4 and then
     * into nsView.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.velnovex.zuji.R.id.rl_toolbar, 1);
        sViewsWithIds.put(com.velnovex.zuji.R.id.iv_back, 2);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_title, 3);
        sViewsWithIds.put(com.velnovex.zuji.R.id.ns_view, 4);
        sViewsWithIds.put(com.velnovex.zuji.R.id.ll_share, 5);
        sViewsWithIds.put(com.velnovex.zuji.R.id.iv_map, 6);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_click_save, 7);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityShareAlbumMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus the seven ids, one more than the highest slot, 7 for tv_click_save.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityShareAlbumMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes its views in field order, so ivBack reads slot 2 and ivMap
        // reads slot 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the first pass is queued only after every field and tag is set.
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
            // There is nothing to bind, so a pass only clears the flag and hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
