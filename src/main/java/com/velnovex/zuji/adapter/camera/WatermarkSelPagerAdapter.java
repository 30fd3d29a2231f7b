/*
 * Hands the pager a fixed list of fragments and titles, matched by index.
 * BEHAVIOR_SET_USER_VISIBLE_HINT makes the pager call setUserVisibleHint on the pages as they come
 * and go.
 */
package com.velnovex.zuji.adapter.camera;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 水印选择面板的分页：每个水印类型一页。沿用 setUserVisibleHint 的行为，页面据此刷新列表
 */
public class WatermarkSelPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> mFragments;
    /**
     * Must have an entry for every fragment, or getPageTitle fails for the extra pages.
     */
    private final String[] mTitles;

    public WatermarkSelPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        mFragments = fragments;
        mTitles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
