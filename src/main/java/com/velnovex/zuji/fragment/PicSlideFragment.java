/*
 * Shows one picture, whose path comes from the fragment arguments, as a full preview. Tapping the
 * picture toggles the llPreview tool bar by fading its alpha. Before each toggle, the host is told
 * the current state through OnPicClickListene. The host activity must implement that interface,
 * because onAttach casts the context to it.
 */
package com.velnovex.zuji.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.velnovex.zuji.R;
import com.velnovex.zuji.base.BaseFragment;
import com.velnovex.zuji.databinding.FragmentPicSlideBinding;

public class PicSlideFragment extends BaseFragment<FragmentPicSlideBinding> {
    private String picPath;
    /**
     * Starts as true. Each tap hands the current value to the listener and then flips it.
     */
    private boolean isShowTools = true;
    private OnPicClickListene onPicClickListene;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pic_slide;
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            picPath = getArguments().getString("intent_pic_slide_current_path");
        }

        // Both Glide caches are skipped, so the file at the path is decoded fresh each time
        // instead of being served from an earlier copy.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        Glide.with(mActivity)
                .load(picPath)
                .apply(requestOptions)
                .into(binding.pvPreview);
    }

    @Override
    public void initView() {
        binding.pvPreview.setOnClickListener(v -> {
            if (onPicClickListene != null) {
                onPicClickListene.onPicClick(isShowTools);
            }

            // When the flag is true, it becomes false and llPreview fades to alpha 1 over 500 ms.
            // When it is false, it becomes true and llPreview fades to 0.
            if (isShowTools) {
                isShowTools = false;
                binding.llPreview.animate()
                        .alpha(1f)
                        .setDuration(500);
            } else {
                isShowTools = true;
                binding.llPreview.animate()
                        .alpha(0f)
                        .setDuration(500);
            }
        });
    }

    /**
     * The path goes into the arguments bundle, so initData can read it back under the same key
     * even after the fragment is recreated.
     */
    public static PicSlideFragment newInstance(String picPath) {
        PicSlideFragment fragment = new PicSlideFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intent_pic_slide_current_path", picPath);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // An unchecked cast: a host that does not implement OnPicClickListene throws
        // ClassCastException on attach.
        onPicClickListene = (OnPicClickListene) context;
    }

    public interface OnPicClickListene {
        void onPicClick(boolean isShowTools);
    }
}
