/*
 * Hosts a navigation fragment container with a bottom navigation bar, over a translucent status
 * bar with dark icons. initView binds the bar to the NavController and inflates the
 * mobile_navigation graph. It sets navigation_camera as the start before installing the graph, so
 * the screen opens on the camera destination whatever start the graph declares. It also calls
 * MapUtil.getInstance and ignores the result.
 */
package com.velnovex.zuji.activities.common;

import android.app.Activity;
import android.content.Intent;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.velnovex.zuji.R;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.databinding.ActivityCameraBinding;
import com.velnovex.zuji.utils.MapUtil;
import com.velnovex.zuji.utils.StatusBarUtils;

public class CameraActivity extends BaseActivity<ActivityCameraBinding> {
    public NavController navController;
    public static void start(Activity act){
        act.startActivity(new Intent(act,CameraActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    public void initData() {
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setLightStatusBar(this,true);
    }

    @Override
    public void initView() {
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_camera);// 底部导航
        // The bar follows destination changes, so binding it before setGraph still highlights the
        // start destination once the graph is set.
        NavigationUI.setupWithNavController(binding.navView, navController); // 底部导航条
        NavGraph navGraph = navController.getNavInflater().inflate(R.navigation.mobile_navigation);//底部导航栏跳转
        // The start has to be changed before setGraph, because setGraph navigates to the graph's
        // start destination.
        navGraph.setStartDestination(R.id.navigation_camera);//底部导航栏跳转
        navController.setGraph(navGraph);//底部导航栏跳转
        MapUtil.getInstance();
    }
}
