/*
 * Binds the album layout to its abstract parent. A static id table guides one scan of the root,
 * the views found are cast into the parent's fields, and the instance registers itself on the
 * root. After that the object only tracks a dirty flag, because nothing in the layout is bound to
 * data.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAlbumBindingImpl extends ActivityAlbumBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 holds the root, so these eight ids fill slots 1 to 8 and the scan needs an array
        // of 9.
        sViewsWithIds.put(com.velnovex.zuji.R.id.iv_back, 1);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_edit, 2);
        sViewsWithIds.put(com.velnovex.zuji.R.id.rv_album, 3);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_no_data, 4);
        sViewsWithIds.put(com.velnovex.zuji.R.id.rl_sel_mode, 5);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_select_pic, 6);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_sel_num, 7);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_del, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the root view's plain tag once the scan has read it. The binding itself is
        // attached under a separate keyed tag by setRootTag.
        this.mboundView0.setTag(null);
        // Attaching the binding to the root lets a later lookup from that view return this same
        // instance instead of scanning the layout again.
        setRootTag(root);
        // This runs last so that every field is assigned before the first rebind is requested.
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
