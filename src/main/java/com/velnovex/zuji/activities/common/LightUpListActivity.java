/*
 * Lists lit-up cities grouped by province, from the HashMap the caller passes as a serializable
 * extra; when the map is null or empty the empty placeholder is shown instead of the list.
 */
package com.velnovex.zuji.activities.common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velnovex.zuji.R;
import com.velnovex.zuji.adapter.LightUpAdapter;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.databinding.ActivityLightUpListBinding;

import java.util.HashMap;
import java.util.List;

/**
 * 点亮城市列表
 */
public class LightUpListActivity extends BaseActivity<ActivityLightUpListBinding> {

  /**
   * Province name to city names, as built by LightUpMapActivity's selCityMap.
   */
  private HashMap<String, List<String>> data;

  public static void start(Activity act, HashMap<String, List<String>> selCity) {
    Intent intent = new Intent(act, LightUpListActivity.class);
    // HashMap is Serializable, so it can go straight into the intent.
    intent.putExtra("intent_light_up_city_data", selCity);
    act.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_light_up_list;
  }

  @Override
  public void initData() {
    initStatusBar(R.color.black,false);
    data = (HashMap<String, List<String>>) getIntent().getSerializableExtra("intent_light_up_city_data");
  }

  @Override
  public void initView() {
    binding.ivBack.setOnClickListener(view -> finish());
    initAdapter();
  }

  private void initAdapter() {
    // Null and empty are both treated as no data.
    if (data == null || data.isEmpty()) {
      binding.llEmptyImg.setVisibility(View.VISIBLE);
      binding.rvLightUp.setVisibility(View.GONE);
    } else {
      binding.llEmptyImg.setVisibility(View.GONE);
      binding.rvLightUp.setVisibility(View.VISIBLE);
    }
    LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    binding.rvLightUp.setLayoutManager(manager);
    // The adapter is attached even with null or empty data; only the list's visibility changes.
    LightUpAdapter adapter = new LightUpAdapter(data);
    binding.rvLightUp.setAdapter(adapter);
  }
}
