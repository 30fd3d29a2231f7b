/*
 * Builds the camera screen's binding by walking the inflated tree once, collecting 24 id'd views
 * plus the RelativeLayout root into a 25-slot array. It casts each view to its declared type and
 * passes them to the parent constructor. Afterwards it tags the root with this binding and marks
 * itself dirty. The layout has no variables or observables, so setVariable, onFieldChange and
 * executeBindings do no view work; only the dirty flag changes.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentVideoBindingImpl extends FragmentVideoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.velnovex.zuji.R.id.rl_bg, 1);
        sViewsWithIds.put(com.velnovex.zuji.R.id.cameraView, 2);
        sViewsWithIds.put(com.velnovex.zuji.R.id.subview, 3);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_text_mark, 4);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_photography_info, 5);
        sViewsWithIds.put(com.velnovex.zuji.R.id.ll_placeholder, 6);
        sViewsWithIds.put(com.velnovex.zuji.R.id.rl_top, 7);
        sViewsWithIds.put(com.velnovex.zuji.R.id.rl_back, 8);
        sViewsWithIds.put(com.velnovex.zuji.R.id.iv_back, 9);
        sViewsWithIds.put(com.velnovex.zuji.R.id.iv_camera_flash, 10);
        sViewsWithIds.put(com.velnovex.zuji.R.id.iv_camera_scale, 11);
        sViewsWithIds.put(com.velnovex.zuji.R.id.iv_camera_switch, 12);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_time, 13);
        sViewsWithIds.put(com.velnovex.zuji.R.id.ll_bottom_tool, 14);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_setting_info, 15);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_setting_baby_logo, 16);
        sViewsWithIds.put(com.velnovex.zuji.R.id.ll_album, 17);
        sViewsWithIds.put(com.velnovex.zuji.R.id.ll_location, 18);
        sViewsWithIds.put(com.velnovex.zuji.R.id.iv_take_photo, 19);
        sViewsWithIds.put(com.velnovex.zuji.R.id.ll_watermark, 20);
        sViewsWithIds.put(com.velnovex.zuji.R.id.rl_permission_request, 21);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_permission_tip, 22);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_req_permission, 23);
        sViewsWithIds.put(com.velnovex.zuji.R.id.fl_watermark_dialog, 24);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must be at least the largest slot plus one, here 24 + 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices are reordered to the parent's alphabetical parameters: cameraView was registered
        // at slot 2, so bindings[2] comes first, and fl_watermark_dialog's slot 24 comes second.
        // Each cast checks the runtime view type, so a layout change that swaps a widget class
        // fails here with ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.otaliastudios.cameraview.CameraView) bindings[2]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write happens under the instance lock because a long assignment outside
        // synchronization may be torn; requestRebind is called after the lock is released.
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
        // Only the flag is cleared; with nothing bound, a rebind leaves every view as other code
        // left it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
