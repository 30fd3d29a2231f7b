/*
 * Base for data-binding fragments: onAttach stores the host activity, and onCreateView inflates
 * the layout from getLayoutId into binding, sets rootView, runs initData then initView and returns
 * that root. onDestroyView drops binding, so subclasses can use binding only between onCreateView
 * and onDestroyView. rootView and mActivity are not cleared.
 */
package com.velnovex.zuji.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

/**
 * 带ViewBinding的 BaseFragment
 *
 * @param <B> A generic param with ViewDataBinding.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {
    public B binding;

    public View rootView;
    public Activity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes the context is an Activity; any other Context throws ClassCastException
        // here.
        this.mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself; inflating uses the host activity stored in onAttach.
        binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), getLayoutId(), container, false);
        rootView = binding.getRoot();
        initData();
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing binding lets the old view hierarchy be freed while the fragment object lives
        // on, so code running after this point sees null.
        binding = null;
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initView();

    /**
     * 状态栏和通知栏的颜色
     *
     * @param colorId  颜色id
     * @param textDark 是否具有亮色的外观
     */
    public void initStatusBar(int colorId, boolean textDark) {
        // Same styling as the BaseActivity version but without fitWindow; textDark is passed
        // straight to light.
        UltimateBarX.statusBarOnly(this)
                .colorRes(colorId)
                .light(textDark)
                .apply();
    }
}
