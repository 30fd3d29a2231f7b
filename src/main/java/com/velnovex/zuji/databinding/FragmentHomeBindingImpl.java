/*
 * Builds the home screen's binding. mapBindings walks the inflated tree into an eleven-slot array,
 * with the ScrollView root at slot 0 and ten registered ids at slots 1 to 10. The private
 * constructor then casts those slots into the parent's fields. The layout binds no variables, so
 * after construction the class only tracks, under its own lock, whether a binding pass is pending.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The map blocks and titles take slots 1 to 4, and the action rows take 5 to 10. Each
        // number must match the index read in the private constructor.
        sViewsWithIds.put(com.velnovex.zuji.R.id.rl_album_map, 1);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_album_map_title, 2);
        sViewsWithIds.put(com.velnovex.zuji.R.id.rl_light_up_map, 3);
        sViewsWithIds.put(com.velnovex.zuji.R.id.tv_light_up_map_title, 4);
        sViewsWithIds.put(com.velnovex.zuji.R.id.ll_watermark_camera, 5);
        sViewsWithIds.put(com.velnovex.zuji.R.id.ll_pic_add_watermark, 6);
        sViewsWithIds.put(com.velnovex.zuji.R.id.ll_create_qr_code, 7);
        sViewsWithIds.put(com.velnovex.zuji.R.id.ll_pic_edit, 8);
        sViewsWithIds.put(com.velnovex.zuji.R.id.ll_pic_splicing, 9);
        sViewsWithIds.put(com.velnovex.zuji.R.id.ll_pic_crop, 10);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes its fields alphabetically, so the first argument, llCreateQrCode, reads
        // slot 7, and the sixth, llWatermarkCamera, reads slot 5.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The root is cast to ScrollView, unlike the LinearLayout, RelativeLayout and FrameLayout
        // roots of the other screens here, so the layout root must stay a ScrollView or this cast
        // fails.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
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
