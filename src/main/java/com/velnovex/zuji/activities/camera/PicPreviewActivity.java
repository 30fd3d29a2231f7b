/*
 * Full-screen picture viewer paged by a ViewPager. Unless single mode is requested, initData
 * collects every media file in the folder of the given path. If the path is not among them, the
 * list falls back to that one path, so the starting page always exists. Each page is a
 * PicSlideFragment whose taps come back through onPicClick to show or hide the title bar.
 */
package com.velnovex.zuji.activities.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velnovex.zuji.R;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.databinding.ActivityPicPreviewBinding;
import com.velnovex.zuji.fragment.PicSlideFragment;
import com.velnovex.zuji.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 大图预览：左右翻看同一目录的照片，从传入的那张开始；isSingle 时只看这一张。轻触图片隐藏或显示标题栏
 */
public class PicPreviewActivity extends BaseActivity<ActivityPicPreviewBinding> implements PicSlideFragment.OnPicClickListene {
    private final List<String> mPaths = new ArrayList<>();

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for a non-Activity context, which Android requires when
     * starting an activity from one.
     */
    public static void start(Context context, String path, boolean isSingle) {
        Intent intent = new Intent(context, PicPreviewActivity.class);
        intent.putExtra("intent_pic_preview_path", path);
        intent.putExtra("intent_pic_preview_is_single", isSingle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_preview;
    }

    @Override
    public void initData() {
        initStatusBar(R.color.black, false);
        String path = getIntent().getStringExtra("intent_pic_preview_path");
        if (!getIntent().getBooleanExtra("intent_pic_preview_is_single", false)) {
            // Collects the paths of the media files beside the given one; page order is the order
            // they come back in.
            for (File file : FileUtils.getFilesAllMedia(new File(path).getParent(), true)) {
                mPaths.add(file.getPath());
            }
        }
        // Covers single mode, where the list is still empty, and a path missing from the folder
        // listing: either way the list becomes just that path, so indexOf below never returns -1.
        if (!mPaths.contains(path)) {
            mPaths.clear();
            mPaths.add(path);
        }
        binding.picPreviewVp.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Each page builds its own fragment; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
                // only the visible page is resumed.
                return PicSlideFragment.newInstance(mPaths.get(position));
            }

            @Override
            public int getCount() {
                return mPaths.size();
            }
        });
        binding.picPreviewVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int index = mPaths.indexOf(path);
        // Jumps to the page without animation; the counter for the first page is set directly
        // below rather than through onPageSelected.
        binding.picPreviewVp.setCurrentItem(index, false);
        showIndex(index);
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
    }

    private void showIndex(int position) {
        // One-based counter: position 0 of 5 reads "1/5".
        binding.tvImgNum.setText((position + 1) + "/" + mPaths.size());
    }

    @Override
    public void onPicClick(boolean isShowTools) {
        // The flag from the fragment hides the title bar when true and shows it when false.
        binding.rlToolbar.setVisibility(isShowTools ? View.GONE : View.VISIBLE);
    }
}
