/*
 * Shows a splash screen for one second through a main-looper Handler, then opens MainActivity and
 * finishes. onDestroy drops every pending callback, so a splash closed early never launches
 * MainActivity afterwards.
 */
package com.velnovex.zuji;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.databinding.ActivitySplashBinding;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        handler.postDelayed(() -> {
            startActivity(new Intent(mActivity, MainActivity.class));
            // Finishing removes the splash from the back stack, so Back from MainActivity does not
            // return here.
            finish();
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
