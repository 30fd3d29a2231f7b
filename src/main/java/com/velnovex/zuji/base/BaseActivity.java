/*
 * Base for data-binding activities: onCreate inflates the subclass's layout into binding, keeps
 * itself in mActivity, then calls initData and initView in that order, so both hooks can already
 * use binding.
 */
package com.velnovex.zuji.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

/**
 * 一个Activity类的基类。
 *
 * @param <B> A generic param with ViewDataBinding.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    public B binding;

    public Activity mActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to run before the two hooks, because binding stays null until it
        // returns.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        mActivity = this;
        initData();
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initView();

    /**
     * 状态栏和通知栏的颜色
     *
     * @param colorId 颜色id
     * @param light   是否具有亮色的外观
     */
    public void initStatusBar(int colorId, final boolean light) {
        // Only the status bar is styled; unlike the BaseFragment version, this one also sets
        // fitWindow(true).
        UltimateBarX.statusBarOnly(this)
                .fitWindow(true)
                .colorRes(colorId)
                .light(light)
                .apply();
    }
}
