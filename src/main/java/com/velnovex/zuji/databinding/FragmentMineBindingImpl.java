/*
 * Builds the concrete binding for the same screen. The public constructor walks the inflated view
 * tree once, collects the views into a slot array keyed by the static id table, and hands them to
 * the parent constructor. The layout declares no variables or observables, so binding work reduces
 * to a dirty flag. That flag is set on creation, cleared when bindings execute, and reported by
 * hasPendingBindings.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.velnovex.zuji.R.id.ll_placeholder, 1);
        sViewsWithIds.put(com.velnovex.zuji.R.id.iv_avatar, 2);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_username, 3);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_vip_info, 4);
        sViewsWithIds.put(com.velnovex.zuji.R.id.iv_vip_status, 5);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_vip_time, 6);
        sViewsWithIds.put(com.velnovex.zuji.R.id.ll_member_center, 7);
        sViewsWithIds.put(com.velnovex.zuji.R.id.ll_works, 8);
        sViewsWithIds.put(com.velnovex.zuji.R.id.ll_connect_us, 9);
        sViewsWithIds.put(com.velnovex.zuji.R.id.ll_share_app, 10);
        sViewsWithIds.put(com.velnovex.zuji.R.id.ll_privacy, 11);
        sViewsWithIds.put(com.velnovex.zuji.R.id.ll_user_agreement, 12);
        sViewsWithIds.put(com.velnovex.zuji.R.id.ll_about_us, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs as an argument to this(), because the superclass call needs every view
        // before any constructor body can execute.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's parameter order; for example R.id.iv_avatar was put
        // at slot 2, so bindings[2] becomes ivAvatar. A view of a different type at a slot makes
        // its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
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

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
