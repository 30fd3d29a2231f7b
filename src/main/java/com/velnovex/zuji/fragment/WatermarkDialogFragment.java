/*
 * Hosts one tab page per watermark type, with a sliding tab strip bound to a ViewPager. Each
 * page's template clicks are passed unchanged to the listener the host gives. The close button
 * asks that same listener to close the panel.
 */
package com.velnovex.zuji.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velnovex.zuji.R;
import com.velnovex.zuji.adapter.camera.WatermarkSelPagerAdapter;
import com.velnovex.zuji.base.BaseFragment;
import com.velnovex.zuji.databinding.FragmentWatermarkDialogBinding;
import com.velnovex.zuji.model.WatermarkManage;
import com.velnovex.zuji.model.watermark_temp.BaseWorkWmTemplate;

import java.util.ArrayList;

public class WatermarkDialogFragment extends BaseFragment<FragmentWatermarkDialogBinding> {
    /**
     * Tab titles taken from WatermarkManage.TYPE_STR; page i in mFragments shows type mTitles[i].
     */
    private String[] mTitles;
    //ViewPager的页面
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private OnTemplateClickListener mClickListener;

    /**
     * For the fragment manager, which recreates the panel after a configuration change or process
     * death. Such a copy has no listener, and the host replaces it when the panel opens again.
     */
    public WatermarkDialogFragment() {
    }

    public WatermarkDialogFragment(OnTemplateClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Returns this so the call can be chained after construction; it also gives a recreated copy
     * its listener.
     */
    public WatermarkDialogFragment setClickListener(OnTemplateClickListener listener) {
        mClickListener = listener;
        return this;
    }

    @Override
    public void initData() {
        mTitles = WatermarkManage.TYPE_STR;
        for (String title : mTitles) {
            WatermarkTypeFragment fragment = WatermarkTypeFragment.newInstance(title);
            mFragments.add(fragment);
            // The lambda reads mClickListener at click time, not when the page is built, so a
            // listener set later still receives the clicks.
            fragment.setClickListener((template, position, isCustomer) ->{
                mClickListener.onUniversalClick(template, position, isCustomer);
            });
        }
        // Uses the child fragment manager because the pages live inside this fragment.
        WatermarkSelPagerAdapter pagerAdapter = new WatermarkSelPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        binding.vpSearch.setAdapter(pagerAdapter);
    }

    @Override
    public void initView() {
        // The tab strip below is bound with mTitles, so initData must have run before this.
        binding.ivClose.setOnClickListener(v -> {
            mClickListener.closeFragment();
        });

        //与ViewPager绑定,绑定之后,Indicator会根据ViewPager翻页的状态来做相应的动作变化
        binding.slidingTabLayout.setViewPager(binding.vpSearch, mTitles);
        binding.vpSearch.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_watermark_dialog;
    }

    /**
     * Implemented by the host: clickPos is the template's position in its page's list, and
     * isCustomer marks custom templates.
     */
    public interface OnTemplateClickListener {
        void onUniversalClick(BaseWorkWmTemplate template, int clickPos, boolean isCustomer);

        void closeFragment();
    }
}
