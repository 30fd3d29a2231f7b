/*
 * Lets the user pick the map style and the lighting mode, and stores each choice in
 * SharedPreferences the moment it is made: the style under "sp_map_type_info" and the mode under
 * "sp_is_light_up_city". initData loads the lighting flag and the style list, and initView and
 * initAdapter then use both, so initData must run first. Grid positions 0, 1 and 2 stand for the
 * normal, satellite and night map types, both when the saved value is read back and when a click
 * writes it. The confirm button only closes the screen, because nothing is left to save.
 */
package com.velnovex.zuji.activities.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.amap.api.maps.AMap;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.velnovex.zuji.R;
import com.velnovex.zuji.adapter.SelMapStyleAdapter;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.databinding.ActivityMapSettingBinding;
import com.velnovex.zuji.model.MapStyleBean;

import java.util.List;

public class MapSettingActivity extends BaseActivity<ActivityMapSettingBinding> {

    /**
     * True means cities light up and false means provinces. It is true when nothing has been saved
     * yet, and changes only when the dialog's OK button is pressed.
     */
    public boolean isLightUpCity; //是否根据城市点亮
    public List<MapStyleBean> mapStyleBeanList;

    public static void start(Activity context) {
        Intent intent = new Intent(context, MapSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        initStatusBar(R.color.main_color, false);
        //点亮模式
        isLightUpCity = SPUtils.getInstance().getBoolean("sp_is_light_up_city", true);

        // The order of this list has to match the position mapping in initAdapter: 0 normal, 1
        // satellite, 2 night.
        mapStyleBeanList = MapStyleBean.getMapStyleBeanList();
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvModeInfo.setText(isLightUpCity ? "当前模式：根据城市点亮" : "当前模式：根据省份点亮");

        initAdapter();

        binding.rlSelMode.setOnClickListener(v -> {
            //根据点亮地图模式选择
            showLightUpModeDialog();
        });
        // Confirm only closes the screen, because the style and the mode were already saved when
        // they were picked.
        binding.tvConfirm.setOnClickListener(v -> finish());
    }

    public final void initAdapter() {
        // Three columns, so the three styles fill a single row.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this, 3);
        binding.rvMapStyle.setLayoutManager(gridLayoutManager);
        SelMapStyleAdapter selMapStyleAdapter=new SelMapStyleAdapter(mapStyleBeanList);
        binding.rvMapStyle.setAdapter(selMapStyleAdapter);

        // With no saved value the normal type is used, which highlights the first cell.
        int mapTypeInfo = SPUtils.getInstance().getInt("sp_map_type_info", AMap.MAP_TYPE_NORMAL);
        if (mapTypeInfo == AMap.MAP_TYPE_NORMAL){
            selMapStyleAdapter.positionIndex = 0;
        }else  if (mapTypeInfo == AMap.MAP_TYPE_SATELLITE){
            selMapStyleAdapter.positionIndex = 1;
        }else {
            selMapStyleAdapter.positionIndex = 2;
        }

        // Each click saves its map type before the screen closes. notifyDataSetChanged redraws
        // every cell, so the old highlight goes away along with the new one being drawn. Example:
        // a click on position 1 saves MAP_TYPE_SATELLITE and highlights the second cell.
        selMapStyleAdapter.setOnItemClickListener(position -> {
            if (position==0){
                SPUtils.getInstance().put("sp_map_type_info", AMap.MAP_TYPE_NORMAL);
            }else if (position==1){
                SPUtils.getInstance().put("sp_map_type_info", AMap.MAP_TYPE_SATELLITE);
            }else{
                SPUtils.getInstance().put("sp_map_type_info", AMap.MAP_TYPE_NIGHT);
            }
            selMapStyleAdapter.positionIndex = position;
            selMapStyleAdapter.notifyDataSetChanged();
        });
    }

    /**
     * The one-element array holds the choice, because the lambdas can only capture an effectively
     * final variable. A radio tap only updates that array. OK saves it, while Cancel or dismissing
     * the dialog leaves the flag and the preference as they were.
     */
    public final void showLightUpModeDialog() {
        // 数据源
        String[] items = {"根据城市点亮", "根据省份点亮"};
        // 初始选中项
        final int[] selectedItem = isLightUpCity ? new int[]{0} : new int[]{1};

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("选择点亮模式")
                .setSingleChoiceItems(items, selectedItem[0], (dialogInterface, which) -> {
                    // 更新选中项
                    selectedItem[0] = which;
                })
                .setPositiveButton("确定", (dialogInterface, which) -> {
                    // 处理确定逻辑
                    isLightUpCity = selectedItem[0] == 0; // 0表示选择了"根据城市点亮"
                    // Index 0 is saved as true (city mode) and index 1 as false (province mode).
                    SPUtils.getInstance().put("sp_is_light_up_city", selectedItem[0] == 0);
                    binding.tvModeInfo.setText(selectedItem[0] == 0 ? "当前模式：根据城市点亮" : "当前模式：根据省份点亮");
                    dialogInterface.dismiss();
                })
                .setNegativeButton("取消", (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                })
                .show();

        // The window attributes are changed after show() and then set again. Example: a 1080 px
        // wide screen gives a 972 px wide dialog.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth() * 9 / 10; // 宽度为屏幕宽度的90%
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_setting;
    }
}
