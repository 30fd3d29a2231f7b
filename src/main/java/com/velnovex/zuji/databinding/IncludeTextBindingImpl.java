/*
 * Binds the text panel layout with no data: the constructor maps six slots, root plus five id'd
 * views, into the base fields and requests one rebind. Because setVariable stores nothing and
 * onFieldChange reports nothing, the only state is the dirty flag, set by invalidateAll and
 * cleared by executeBindings under the instance lock.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeTextBindingImpl extends IncludeTextBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers start at 1 because mapBindings puts the root view in slot 0.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.velnovex.zuji.R.id.et_content, 1);
        sViewsWithIds.put(com.velnovex.zuji.R.id.iv_compTextInput, 2);
        sViewsWithIds.put(com.velnovex.zuji.R.id.rv_color, 3);
        sViewsWithIds.put(com.velnovex.zuji.R.id.sb_text_size, 4);
        sViewsWithIds.put(com.velnovex.zuji.R.id.sb_waterTrans, 5);
    }

    public IncludeTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncludeTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: the root LinearLayout from slot 0 is the third
        // argument, while sb_waterTrans, mapped to 5, arrives last.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.SeekBar) bindings[5]
            );
        this.llText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag under the lock, then asks the base class to schedule executeBindings;
     * requestRebind is called outside the lock.
     */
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

    /**
     * Accepts any variable id and keeps nothing, so no value ever reaches the views.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag, which turns hasPendingBindings false; no view is written because
     * nothing is bound.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
