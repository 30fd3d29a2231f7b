/*
 * Shows the cities the user has lit up as filled outlines on a map, with a count and two derived
 * figures, and turns a map screenshot into a share screen. onResume clears the map, applies the
 * saved map type and redraws from the contour database through drawCityBoundary, which also
 * rebuilds selCityMap and the three figures. The setting, light-up and record buttons open other
 * screens, and the share button saves a PNG and, after a VIP trial check, opens ShareMapActivity
 * with the same data.
 */
package com.velnovex.zuji.activities.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.velnovex.zuji.R;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.database.AppDatabase;
import com.velnovex.zuji.database.bean.ContourBean;
import com.velnovex.zuji.database.bean.ContourConverter;
import com.velnovex.zuji.databinding.ActivityLightUpMapBinding;
import com.velnovex.zuji.utils.BaseUtils;
import com.velnovex.zuji.utils.CalculationUtils;
import com.velnovex.zuji.utils.ToastHelp;
import com.velnovex.zuji.utils.VipUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 点亮地图
 */
public class LightUpMapActivity extends BaseActivity<ActivityLightUpMapBinding> {
  /**
   * The map shown inside the layout's map_view. initView creates it, so it exists by the time
   * onCreate calls it; onDestroy destroys and drops it.
   */
  private MapView mapView;
  private AMap aMap;
  private Polygon polygon;
  /**
   * The last computed figures, shown on screen and passed unchanged to the share screen.
   */
  private int cityNum;
  private String areaValue;
  private String userValue;
  /**
   * Province to distinct cities; rebuilt on every drawCityBoundary and handed to the list and
   * share screens.
   */
  private HashMap<String, List<String>> selCityMap = new HashMap<>();

  public static void start(Activity act) {
    Intent intent = new Intent(act, LightUpMapActivity.class);
    act.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_light_up_map;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mapView.onCreate(savedInstanceState);
    // A view can have only one parent, so the MapView is detached from any previous layout before
    // it is added here.
    if (mapView.getParent() != null) {
      ((ViewGroup) mapView.getParent()).removeView(mapView);
    }
    binding.mapView.addView(mapView);
    // FLAG_SECURE blocks system screenshots and recording of this window; the share image comes
    // from the map's own screenshot call.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE);
  }

  @Override
  protected void onResume() {
    super.onResume();
    mapView.onResume();
    // Clearing first stops outlines piling up on each resume, for example after returning from the
    // city picker.
    aMap.clear(true);
    // The map type saved under this key, normal when nothing is saved.
    int mapType = SPUtils.getInstance().getInt("sp_map_type_info", AMap.MAP_TYPE_NORMAL);
    aMap.setMapType(mapType);
    drawCityBoundary();
    // Once aMap exists this call changes nothing.
    initMap();
  }

  @Override
  public void initData() {
    initStatusBar(R.color.black,false);
  }

  @Override
  public void initView() {
    binding.ivBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    binding.llSetting.setOnClickListener(view -> MapSettingActivity.start(mActivity));
    binding.llClickLight.setOnClickListener(view -> SelCityActivity.start(mActivity));
    binding.tvRecord.setOnClickListener(view -> LightUpListActivity.start(mActivity, selCityMap));
    binding.tvSharePic.setOnClickListener(view -> captureMap());
    initMap();
  }

  private void initMap() {
    // Builds the map only once; an existing mapView is reused.
    if (aMap == null) {
      if (mapView == null) {
        mapView = new MapView(mActivity);
      }
      aMap = mapView.getMap();
      aMap.getUiSettings().setZoomControlsEnabled(false);
      LatLng latLng = new LatLng(34.341, 108.939);
      // Starts at a fixed centre at zoom 5.
      aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 5));
    }
  }

  /**
   * 绘制
   */
  private void drawCityBoundary() {
    List<ContourBean> allContourCityList = AppDatabase.getInstance(BaseUtils.getContext()).contourBeanDao().getCityContours();
    List<ContourBean> allContourProvinceList = AppDatabase.getInstance(BaseUtils.getContext()).contourBeanDao().getProvinceContours();
    // This local count shadows the field; each call to convertToProvinceCityMap returns the
    // running total, so after the loop it holds all distinct cities, or 0 for an empty list.
    int cityNum = 0;
    selCityMap = new HashMap<>();
    for (ContourBean contourBean : allContourCityList) {
      String city = contourBean.getCity();
      String province = contourBean.getProvince();
      cityNum = convertToProvinceCityMap(province, city);
      // The flag defaults to true, drawing city outlines; when false, cities are still counted but
      // province outlines are drawn below instead.
      if (SPUtils.getInstance().getBoolean("sp_is_light_up_city", true)) {
        List<LatLng> cityPoints = ContourConverter.toLatLngList(contourBean.getCityLatLngListJson());
        drawBoundary(cityPoints);
      }
    }
    if (!SPUtils.getInstance().getBoolean("sp_is_light_up_city", true)) {
      for (ContourBean contourBean : allContourProvinceList) {
        List<LatLng> provincePoints = ContourConverter.toLatLngList(contourBean.getCityLatLngListJson());
        drawBoundary(provincePoints);
      }
    }
    if (binding != null) {
      LogUtils.w(">>>拿到的城市数量"+cityNum);
      this.cityNum = cityNum;
      // Both strings are derived from the city count by CalculationUtils.
      this.areaValue = CalculationUtils.calculatePercentageString(cityNum);
      this.userValue = CalculationUtils.getPercentage(cityNum);
      binding.tvCityNumber.setText(String.valueOf(this.cityNum));
      binding.tvLightingRatio.setText(this.areaValue);
      binding.tvBeatRate.setText(this.userValue);
    }
  }

  private void drawBoundary(List<LatLng> boundaryPoints) {
    PolygonOptions polygonOptions = new PolygonOptions()
        .addAll(boundaryPoints)
        .strokeWidth(5)
        .strokeColor(0xFF0A62D0)
        .fillColor(0x551CB3EC);
    // Each call replaces this reference, so the field holds only the most recently added outline.
    polygon = aMap.addPolygon(polygonOptions);
  }

  private void captureMap() {
    aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
      @Override
      public void onMapScreenShot(Bitmap bitmap) {
        if (bitmap != null) {
          try {
            // 获取当前时间
            SimpleDateFormat sdf = new SimpleDateFormat("HHmmss");
            String currentTime = sdf.format(new Date());

            // 创建文件对象
            File outputFile = new File(BaseUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), currentTime + ".png");

            // 将bitmap保存到文件
            FileOutputStream out = new FileOutputStream(outputFile);
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            // 不是VIP且试用次数已用完
            if (VipUtils.isNotVip() && VipUtils.isUseMapLightUp()) {
              if (!VipUtils.isNotLogin(mActivity)) {
                // 已登录，弹出开通vip弹窗
                VipUtils.showVipDialog(mActivity);
                ToastHelp.showToast("已无试用次数，开通VIP无限使用");
              }
              return;
            }
            // A non-VIP's first share marks the trial as used, so the next share takes the branch
            // above.
            if (VipUtils.isNotVip() && !VipUtils.isUseMapLightUp()) {
              VipUtils.setSpIsUseMapLightUp();
            }
            // 跳转到分享界面
            ShareMapActivity.start(mActivity, selCityMap, outputFile.getAbsolutePath(), cityNum, areaValue, userValue);
          } catch (IOException e) {
            e.printStackTrace();
            // A write failure skips the share screen and shows a toast.
            ToastHelp.showToast("保存失败");
          }
        }
      }

      @Override
      public void onMapScreenShot(Bitmap bitmap, int status) {
        // 在截屏完成时调用
      }
    });
  }

  private int convertToProvinceCityMap(String province, String city) {
    // Adds the city under its province only when both names are present and the city is not
    // already listed, so duplicates are not counted twice.
    if (province != null && city != null) {
      if (!selCityMap.containsKey(province)) {
        selCityMap.put(province, new ArrayList<>());
      }
      List<String> cities = selCityMap.get(province);
      if (cities != null) {
        if (!cities.contains(city)) {
          cities.add(city);
        }
      }
    }
    // Returns the total over all provinces, for example {A: [x, y], B: [z]} gives 3.
    int cityNum = 0;
    for (List<String> list : selCityMap.values()) {
      if (list != null) {
        cityNum += list.size();
      }
    }
    return cityNum;
  }

  @Override
  protected void onPause() {
    super.onPause();
    mapView.onPause();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Destroys the map view and drops it; only the last stored outline is removed explicitly.
    if (mapView != null) {
      mapView.onDestroy();
      mapView = null;
    }
    if (polygon != null) {
      polygon.remove();
    }
  }
}
