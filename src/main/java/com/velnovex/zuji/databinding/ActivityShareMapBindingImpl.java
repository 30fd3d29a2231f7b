/*
 * Finds the views of one layout in a single pass and wires fourteen of them into the
 * ActivityShareMapBinding fields, keeping the root LinearLayout as mboundView0. The public
 * constructor runs mapBindings with sViewsWithIds, and the array constructor casts each slot to
 * its field type. With no variables and no observed fields, a rebind changes no views; mDirtyFlags
 * only tracks whether invalidateAll has run since executeBindings last cleared it.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityShareMapBindingImpl extends ActivityShareMapBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 14 and slot 0 is the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The slot order follows the layout, for example rl_toolbar in 1 and tv_click_save in 14,
        // while the base constructor takes fields in a different order.
        sViewsWithIds.put(com.velnovex.zuji.R.id.rl_toolbar, 1);
        sViewsWithIds.put(com.velnovex.zuji.R.id.iv_back, 2);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_title, 3);
        sViewsWithIds.put(com.velnovex.zuji.R.id.ns_view, 4);
        sViewsWithIds.put(com.velnovex.zuji.R.id.iv_map, 5);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_lighting_ratio, 6);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_beat_rate, 7);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_city_list, 8);
        sViewsWithIds.put(com.velnovex.zuji.R.id.rv_share_city, 9);
        sViewsWithIds.put(com.velnovex.zuji.R.id.ll_avatar, 10);
        sViewsWithIds.put(com.velnovex.zuji.R.id.iv_avatar, 11);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_username, 12);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_city_number, 13);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_click_save, 14);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityShareMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root plus the fourteen ids, so slot 14 is the last index that fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityShareMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot its id was given, for example ivAvatar from slot 11 and
        // tvUsername from slot 12.
        super(bindingComponent, root, 0
            , (com.velnovex.zuji.widget.ShapeImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            );
        // The root is kept here because it is not one of the base class fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones value becomes 1 and a first pass is
        // queued.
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
            // Reads under the same lock that invalidateAll and executeBindings use to write the
            // flag.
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
            // A pass has nothing to evaluate, so clearing the flag is the whole effect.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
