/*
 * Maps an inflated layout into ActivityLocationListBinding's five views and tracks whether a
 * rebind is pending. mapBindings fills a six-slot array from sViewsWithIds, with the root at 0.
 * The private constructor casts the slots into parent-field order, keeps the LinearLayout root,
 * tags it and calls invalidateAll. After that, invalidateAll sets mDirtyFlags, requestRebind leads
 * to executeBindings, which clears it, and hasPendingBindings reads it in between.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLocationListBindingImpl extends ActivityLocationListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.velnovex.zuji.R.id.iv_back, 1);
        sViewsWithIds.put(com.velnovex.zuji.R.id.et_input, 2);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_no_data, 3);
        sViewsWithIds.put(com.velnovex.zuji.R.id.rv_location, 4);
        sViewsWithIds.put(com.velnovex.zuji.R.id.rv_search_result, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLocationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLocationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is alphabetical by field, so slot 2 (etInput) precedes slot 1 (ivBack),
        // and slots 4, 5 and 3 follow for rvLocation, rvSearchResult and tvNoData.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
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
        // Returns false for any field id, since the parent was told of 0 observed fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 1 before
     * any bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
