/*
 * Foreign-area selection page that only supplies its layout; data loading and view setup do
 * nothing.
 */
package com.velnovex.zuji.fragment;

import com.velnovex.zuji.R;
import com.velnovex.zuji.base.BaseFragment;
import com.velnovex.zuji.databinding.FragmentSelForeignBinding;

/**
 * 选择境外
 */
public class SelForeignFragment extends BaseFragment<FragmentSelForeignBinding> {

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sel_foreign;
    }
}
