/*
 * Fills ActivityLoginBinding's ten view fields from an inflated layout and keeps one dirty flag.
 * mapBindings places the root at slot 0 and the ten ids at slots 1 to 10 of an eleven-slot array.
 * The private constructor casts each slot to the parent's type in field-name order, clears and
 * sets the root's tag, and schedules a first pass. setVariable, onFieldChange and executeBindings
 * bind nothing, so a pass only resets the flag.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // rl_toolbar takes slot 1, ahead of iv_back and tv_title; the numbers only fix where each
        // view lands in the array.
        sViewsWithIds.put(com.velnovex.zuji.R.id.rl_toolbar, 1);
        sViewsWithIds.put(com.velnovex.zuji.R.id.iv_back, 2);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_title, 3);
        sViewsWithIds.put(com.velnovex.zuji.R.id.iv_logo, 4);
        sViewsWithIds.put(com.velnovex.zuji.R.id.btn_login, 5);
        sViewsWithIds.put(com.velnovex.zuji.R.id.cb_agree, 6);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_privacy1, 7);
        sViewsWithIds.put(com.velnovex.zuji.R.id.btn_privacy2, 8);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_privacy3, 9);
        sViewsWithIds.put(com.velnovex.zuji.R.id.btn_privacy4, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots by parameter are 5, 8, 10, 6, 2, 4, 1, 7, 9, 3, from btnLogin through tvTitle;
        // keep both lists in step when editing ids.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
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
        // Only the lock-guarded read is needed; the method returns false once executeBindings has
        // zeroed the flag.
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
