/*
 * Shows the main screen around a navigation host fragment. initView looks up that host's
 * NavController and binds binding.navView to it, so selecting a menu item navigates to the
 * matching destination and the selection follows navigation.
 */
package com.velnovex.zuji;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.databinding.ActivityMainBinding;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        NavigationUI.setupWithNavController(binding.navView, navController);
    }
}
