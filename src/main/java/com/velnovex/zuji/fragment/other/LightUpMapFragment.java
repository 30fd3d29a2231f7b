/*
 * Shows the places saved in the app database as filled outline polygons on an AMap map, along with
 * counts of the lit cities. On each resume the overlays are cleared, the stored map type is
 * applied, and drawCityBoundary reloads city and province contours. A stored flag decides whether
 * city or province outlines are drawn, while the count always comes from cities. The same pass
 * rebuilds selCityMap, the province-to-cities map the record button hands on. Other buttons open
 * the settings and city picker screens or save a PNG screenshot of the map.
 */
package com.velnovex.zuji.fragment.other;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.velnovex.zuji.R;
import com.velnovex.zuji.activities.common.LightUpListActivity;
import com.velnovex.zuji.activities.common.MapSettingActivity;
import com.velnovex.zuji.activities.common.SelCityActivity;
import com.velnovex.zuji.base.BaseFragment;
import com.velnovex.zuji.database.AppDatabase;
import com.velnovex.zuji.database.bean.ContourBean;
import com.velnovex.zuji.database.bean.ContourConverter;
import com.velnovex.zuji.databinding.FragmentLightUpMapBinding;
import com.velnovex.zuji.utils.BaseUtils;
import com.velnovex.zuji.utils.CalculationUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class LightUpMapFragment extends BaseFragment<FragmentLightUpMapBinding> {
    /**
     * Kept while the fragment lives, and onCreate runs on it every time the view is created,
     * including when it is reused. onDestroy destroys and drops it.
     */
    private MapView mapView;
    /**
     * Holds only the most recently added polygon; drawBoundary overwrites it on each call.
     */
    private Polygon polygon;
    /**
     * Province name to its distinct city names, rebuilt on every drawCityBoundary; the record
     * button passes the map as it stands when tapped.
     */
    private HashMap<String, List<String>> selCityMap = new HashMap<>();

    private AMap aMap;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), getLayoutId(), container, false);
        rootView = binding.getRoot();
        if (null == mapView) {
            mapView = new MapView(getActivity());
        } else {
            // A reused view is detached from its earlier container first, since addView throws for
            // a child that already has a parent.
            ViewGroup parent = (ViewGroup) mapView.getParent();
            if (parent != null) {
                parent.removeView(mapView);
            }
        }
        mapView.onCreate(savedInstanceState);
        binding.mapView.addView(mapView);
        initMap();
        initData();
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Clearing first keeps outlines from piling up across resumes, because drawCityBoundary
        // adds a new polygon per contour every time.
        aMap.clear(true);
        // The map type is read from the value stored under sp_map_type_info, with the normal map
        // as default.
        int mapType = SPUtils.getInstance().getInt("sp_map_type_info", AMap.MAP_TYPE_NORMAL);
        aMap.setMapType(mapType);
        drawCityBoundary();
        // initMap does nothing here, since onCreateView has already set aMap before any resume.
        initMap();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_light_up_map;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        initMap();
        // 设置按钮
        binding.llSetting.setOnClickListener(view -> MapSettingActivity.start(mActivity));
        // 点亮按钮
        binding.llClickLight.setOnClickListener(view -> SelCityActivity.start(mActivity));
        // 点亮记录
        binding.tvRecord.setOnClickListener(view -> LightUpListActivity.start(mActivity,selCityMap));
        binding.tvSharePic.setOnClickListener(view -> {
            // 截取当前地图图片
            captureMap();
        });
    }

    private void initMap() {
        // 判断是否为空防止重新打开覆盖
        if (aMap == null) {
            // The camera moves to the fixed coordinate at zoom 5 only when aMap is first taken, so
            // later resumes keep the user's view.
            aMap = mapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
            //定义经纬度
            final LatLng latLng = new LatLng(34.341, 108.939);
            //移动地图经纬度
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 5));
        }
    }

    private void drawCityBoundary() {
        // Both contour lists are read again on each resume, before anything is drawn.
        List<ContourBean> selectedCityBeans = AppDatabase.getInstance(BaseUtils.getContext()).contourBeanDao().getCityContours();
        List<ContourBean> selectedProvinceBeans = AppDatabase.getInstance(BaseUtils.getContext()).contourBeanDao().getProvinceContours();
        selCityMap = new HashMap<>();
        int selCityNumber = 0;
        // selCityNumber keeps the last return value, which is the total of distinct province and
        // city pairs. Example: rows A/x, A/x, B/y return 1, 1, 2, so 2 is shown; with no rows it
        // stays 0.
        for (ContourBean contourBean : selectedCityBeans) {
            String province = contourBean.getProvince();
            String city = contourBean.getCity();
            selCityNumber = convertToProvinceCityMap(province, city);
            // With the flag at its default of true, every city contour is drawn as it is counted.
            if (SPUtils.getInstance().getBoolean("sp_is_light_up_city", true)) {
                List<LatLng> cityBoundary = ContourConverter.toLatLngList(contourBean.getCityLatLngListJson());
                drawBoundary(cityBoundary);
            }
        }
        // When the flag is false, province outlines are drawn instead of city outlines.
        if (!SPUtils.getInstance().getBoolean("sp_is_light_up_city", true)) {
            for (ContourBean contourBean : selectedProvinceBeans) {
                List<LatLng> provinceBoundary = ContourConverter.toLatLngList(contourBean.getCityLatLngListJson());
                drawBoundary(provinceBoundary);
            }
        }


        if (binding != null) {
            LogUtils.w(">>>拿到的城市数量" + selCityNumber);
            binding.tvCityNumber.setText(String.valueOf(selCityNumber));
            binding.tvLightingRatio.setText(CalculationUtils.calculatePercentageString(selCityNumber));
            // The ratio and beat-rate texts are computed by CalculationUtils from the same city
            // count.
            binding.tvBeatRate.setText(CalculationUtils.getPercentage(selCityNumber));
        }
    }


    private void drawBoundary(List<LatLng> boundaryPoints) {
        // Stroke width 5 in opaque blue; the fill's top byte 0x55 is its ARGB alpha, so the area
        // stays partly transparent.
        PolygonOptions polygonOptions = new PolygonOptions()
                .addAll(boundaryPoints)
                .strokeWidth(5)
                .strokeColor(0xFF0A62D0)
                .fillColor(0x551CB3EC);

        polygon = aMap.addPolygon(polygonOptions);
    }

    private void captureMap() {
        // The screenshot arrives asynchronously in the callback; a null bitmap saves nothing.
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                if (bitmap != null) {
                    // 保存截图到文件
                    try {
                        // Named by date and time, so only two captures in the same second write the
                        // same file.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                        Date date = new Date();
                        String time = formatter.format(date);
                        // The PNG goes to the app's external files directory for pictures.
                        File file = new File(BaseUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), time + ".png");
                        FileOutputStream fos = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.close();
                    } catch (IOException e) {
                        // On an IOException only a stack trace is printed, and the user is not
                        // told.
                        e.printStackTrace();
                    }
                }
            }

            // The two-argument callback is left empty; saving happens only in the one-argument
            // form.
            @Override
            public void onMapScreenShot(Bitmap bitmap, int i) {

            }
        });
    }


    private int convertToProvinceCityMap(String province, String city) {
        if (province != null && city != null) {
            // Null province or city leaves the map unchanged, and a city already listed for its
            // province is not added again.
            if (!selCityMap.containsKey(province)) {
                selCityMap.put(province, new ArrayList<>());
            }
            List<String> cities = selCityMap.get(province);
            if (cities != null && !cities.contains(city)) {
                cities.add(city);
            }
        }
        // The total is recounted over all provinces after every call, so the caller's final value
        // is the overall count.
        int totalCityCount = 0;
        for (List<String> cityList : selCityMap.values()) {
            if (cityList != null) {
                totalCityCount += cityList.size();
            }
        }
        return totalCityCount; // 返回所有省份的城市总数
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        // Only the polygon kept in the field is removed here.
        if (polygon != null) {
            polygon.remove();
        }
    }
}
