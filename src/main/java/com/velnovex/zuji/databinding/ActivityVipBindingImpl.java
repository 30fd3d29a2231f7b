/*
 * Binding for a LinearLayout-rooted layout with sixteen id-tagged views and no binding
 * expressions. The public constructor runs mapBindings into a seventeen-slot array. The private
 * one casts each slot to its view type, hands the views to the parent in its parameter order, and
 * then calls invalidateAll to queue a rebind. Each later pass through executeBindings only clears
 * mDirtyFlags, since no value is computed or written into a view.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityVipBindingImpl extends ActivityVipBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.velnovex.zuji.R.id.rl_toolbar, 1);
        sViewsWithIds.put(com.velnovex.zuji.R.id.iv_back, 2);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_title, 3);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_username, 4);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_vip_info, 5);
        sViewsWithIds.put(com.velnovex.zuji.R.id.cl_vip_feature, 6);
        sViewsWithIds.put(com.velnovex.zuji.R.id.rv_menu, 7);
        sViewsWithIds.put(com.velnovex.zuji.R.id.ll_wx_pay, 8);
        sViewsWithIds.put(com.velnovex.zuji.R.id.cb_wx_pay, 9);
        sViewsWithIds.put(com.velnovex.zuji.R.id.ll_ali_pay, 10);
        sViewsWithIds.put(com.velnovex.zuji.R.id.cb_ali_pay, 11);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_vip_agreement, 12);
        sViewsWithIds.put(com.velnovex.zuji.R.id.ll_pay, 13);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_yuan, 14);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_price, 15);
        sViewsWithIds.put(com.velnovex.zuji.R.id.btn_pay, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is root slot 0 plus 16 ids; registering another id here means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from the slots: btn_pay (slot 16) comes first, then cb_ali_pay (slot
        // 11) and cb_wx_pay (slot 9). Each cast must match the view type in the layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is removed once mapping is complete.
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
        // Accepts any variableId and keeps nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Leaves the flag at 0 until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones until the constructor sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
