/*
 * Lets the user build an ordered list of places and shows them on an AMap map as red markers
 * joined by a smoothed blue line. Places come from a bottom dialog whose text field runs an
 * asynchronous POI search on each change. Picking a result appends it to the CityLineAdapter, and
 * refreshPath then removes the drawn overlays and redraws them from the adapter's list. markerList
 * and polylineList record each overlay drawn so clearAllTrajectories can take them off again. The
 * create-video button hands the adapter's list on only when it reports at least two valid entries.
 */
package com.velnovex.zuji.fragment.other;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.velnovex.zuji.R;
import com.velnovex.zuji.activities.common.CreateVideoActivity;
import com.velnovex.zuji.adapter.CityLineAdapter;
import com.velnovex.zuji.adapter.SearchCityAdapter;
import com.velnovex.zuji.base.BaseFragment;
import com.velnovex.zuji.databinding.FragmentFootprintBinding;
import com.velnovex.zuji.model.SearchCityBean;
import com.velnovex.zuji.model.SelCityPathBean;
import com.velnovex.zuji.utils.MapProcessUtil;
import com.velnovex.zuji.utils.ToastHelp;

import java.util.ArrayList;
import java.util.List;

public class FootprintFragment extends BaseFragment<FragmentFootprintBinding> {
    private CityLineAdapter cityLineAdapter;
    private AMap aMap;
    /**
     * Backs the adapter of the most recently bound search dialog; bindSearchDialog replaces it
     * each time a dialog opens, and that dialog's search callback and item click both read it.
     */
    private List<SearchCityBean> resultList;
    /**
     * Each marker and polyline added to the map is recorded in these two lists;
     * clearAllTrajectories removes them from the map and empties the lists, which is what keeps
     * refreshPath from stacking duplicate overlays.
     */
    private List<Marker> markerList = new ArrayList<>();
    private List<Polyline> polylineList = new ArrayList<>();

    /**
     * Static, so one MapView outlives this fragment's views, and onCreate runs on it only once.
     * onDestroy destroys and drops it.
     */
    private static MapView mapView;
    //时间线列表数据
    private List<SelCityPathBean> timelineItems;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), getLayoutId(), container, false);
        rootView = binding.getRoot();
        // A MapView is built and given onCreate only when none exists; otherwise the shared one is
        // first detached from its previous container, since a View can have only one parent and
        // addView throws for a child that is still attached elsewhere.
        if (null == mapView) {
            mapView = new MapView(getActivity());
            mapView.onCreate(savedInstanceState);
        } else {
            ViewGroup parent = (ViewGroup) mapView.getParent();
            if (parent != null) {
                parent.removeView(mapView);
            }
        }
        binding.mapView.addView(mapView);
        // aMap is set up here, before initView installs the listeners that later draw markers and
        // lines on it.
        initMap();
        initData();
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Overlays are cleared on resume only when there is no timeline list or it is empty;
        // otherwise the drawn route stays.
        if (timelineItems == null || timelineItems.isEmpty()) {
            clearAllTrajectories();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_footprint;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        //创建视频按钮
        binding.llCreateVideo.setOnClickListener(view -> {
            // The count comes from the adapter, so the placeholder entries seeded in initAdapter
            // do not on their own enable the button.
            if (cityLineAdapter.getValidDataCount() >= 2) {
                CreateVideoActivity.start(mActivity, cityLineAdapter.getSelCityPathBeanList());
            } else {
                ToastHelp.showToast("至少要选择两个地点!");
            }
        });
        initAdapter();
        // 添加目的地按钮
        binding.tvAddCity.setOnClickListener(view -> showBottomDialog());
    }

    private void initMap() {

        // aMap belongs to the instance while mapView is static, so a new fragment instance takes
        // the map from the shared view again; the camera is moved to the fixed coordinate at zoom
        // 4 only at that point, and later calls leave the current view alone.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
            //定义经纬度
            final LatLng latLng = new LatLng(34.341, 108.939);
            //移动地图经纬度
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 4));
        }
    }

    private void initAdapter() {

        //定义布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity,
                LinearLayoutManager.VERTICAL, false);
        //设置布局管理器
        binding.rvSelPosition.setLayoutManager(linearLayoutManager);
        //定义展示数据
        // The list starts over, so the markers and route drawn for the old one go too.
        clearAllTrajectories();
        timelineItems = new ArrayList<>();
        // Two empty SelCityPathBean entries seed the list before any place is chosen; the second
        // is commented as the trailing plus item.
        timelineItems.add(new SelCityPathBean());
        timelineItems.add(new SelCityPathBean()); //最后佳一个+号
        //新建Adapter
        cityLineAdapter = new CityLineAdapter(timelineItems);
        //设置Adapter
        binding.rvSelPosition.setAdapter(cityLineAdapter);
        //设置点击回调
        cityLineAdapter.setOnItemClickListener((position, isAddPosition) -> {
            // Only an item flagged as the add position opens the search dialog; taps on other
            // items do nothing here.
            if (isAddPosition) {
                showBottomDialog();
            }

        });


    }

    //路线规划
    private void refreshPath() {
        // Returns early if initAdapter has not yet created the adapter.
        if (cityLineAdapter == null) return;
        // Removing everything first means each call leaves one marker per list entry and at most
        // one polyline on the map.
        clearAllTrajectories();
        List<SelCityPathBean> selCityPathBeanList = cityLineAdapter.getSelCityPathBeanList();
        for (SelCityPathBean selectedCity : selCityPathBeanList) {
            // 添加覆盖物来标记位置
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(new LatLng(selectedCity.getLatitude(), selectedCity.getLongitude()))
                    .icon(BitmapDescriptorFactory.defaultMarker(0.0F));
            // Hue 0.0 selects the red default marker; every entry in the list gets one, even when
            // no line is drawn.
            Marker marker = aMap.addMarker(markerOptions);
            markerList.add(marker);
        }

        // 添加城市并绘制平滑路径
        if (cityLineAdapter.getValidDataCount() >= 2) {
            addCitiesAndDrawRoute(selCityPathBeanList);
        }

    }

    /**
     * 添加城市
     */

    private void addCitiesAndDrawRoute(List<SelCityPathBean> timelineBeanList) {
        // Each entry becomes one LatLng in list order, so the route follows the order of the
        // timeline.
        List<LatLng> locations = new ArrayList<>();
        for (SelCityPathBean selectedCity : timelineBeanList) {
            // 添加选中的城市经纬度
            locations.add(new LatLng(selectedCity.getLatitude(), selectedCity.getLongitude()));
        }
        // 生成平滑的点集合并绘制
        List<LatLng> smoothedPoints = generateSmoothPath(locations, 100);
        drawSmoothCurve(smoothedPoints);
    }

    /*
     * 生成平滑路径点
     */
    private List<LatLng> generateSmoothPath(List<LatLng> locations, int smoothFactor) {
        //将经纬度转换为点集合
        List<PointF> points = new ArrayList<>();
        for (LatLng latLng : locations) {
            // Latitude is stored in x and longitude in y, narrowed to float; the loop below reads
            // them back in the same order, so the returned points carry float precision, roughly
            // seven significant digits.
            points.add(new PointF((float) latLng.latitude, (float) latLng.longitude));
        }

        // The factor, 100 from addCitiesAndDrawRoute, is passed unchanged to MapProcessUtil, and
        // its output points form the drawn line.
        List<PointF> smoothedPath = MapProcessUtil.smoothedPathWithPoints(points, smoothFactor);
        List<LatLng> allPoints = new ArrayList<>();
        //再将平滑后的点转换为LatLng存到allPoints里
        for (PointF point : smoothedPath) {
            // This comparison only writes a log entry and has no effect on the returned points.
            if (point.x == locations.get(1).latitude) {
                LogUtils.w(">>可以实现！");
            }
            allPoints.add(new LatLng(point.x, point.y));
        }
        return allPoints;
    }


    private void drawSmoothCurve(List<LatLng> smoothedPoints) {
        // 添加折线
        PolylineOptions polylineOptions = new PolylineOptions();
        // All smoothed points go into a single polyline of width 12 in blue; it is recorded in
        // polylineList so the next refresh can remove it.
        polylineOptions.addAll(smoothedPoints); // 添加所有平滑点
        polylineOptions.width(12)
                .color(Color.BLUE);

        Polyline polyline = aMap.addPolyline(polylineOptions);
        polylineList.add(polyline);
    }

    // 显示底部搜索弹窗
    private void showBottomDialog() {
        // The dialog inflates fragment_search and passes that view to onBind, where all search
        // wiring happens.
        BottomDialog.show(new OnBindView<BottomDialog>(R.layout.fragment_search) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                bindSearchDialog(dialog, v);
            }
        });
    }

    private void bindSearchDialog(BottomDialog dialog, View v) {
        // A new list per dialog; assigning it to the field makes this dialog's adapter, search
        // callback and click handler share it.
        resultList = new ArrayList<>();
        RecyclerView resultRv = v.findViewById(R.id.rv_city_list);
        resultRv.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        SearchCityAdapter adapter = new SearchCityAdapter(resultList);
        resultRv.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            SearchCityBean selectedCity = resultList.get(position);
            SelCityPathBean selCityPathBean = new SelCityPathBean(selectedCity.getTitle(), selectedCity.getLatitude(), selectedCity.getLongitude());
            // The picked place is appended to the route adapter and the map redrawn at once; the
            // keyboard is hidden before dismissing so it does not stay open over the fragment.
            cityLineAdapter.addData(selCityPathBean);
            refreshPath();
            KeyboardUtils.hideSoftInput(v);
            dialog.dismiss();
        });
        EditText editTextSearch = v.findViewById(R.id.et_input_search);
        editTextSearch.requestFocus(); // 请求焦点
        KeyboardUtils.showSoftInput(); // 显示键盘
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Empty or whitespace-only text starts no search; every other change sends its own
                // async query with empty category and city strings.
                String search = charSequence.toString().trim();
                if (!search.isEmpty()) {
                    PoiSearch.Query query = new PoiSearch.Query(search, "", "");
                    PoiSearch poiSearch = null;
                    try {
                        poiSearch = new PoiSearch(mActivity, query);
                    } catch (AMapException e) {
                        // A constructor failure is rethrown unchecked, so it propagates out of the
                        // text watcher.
                        throw new RuntimeException(e);
                    }
                    poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                        @Override
                        public void onPoiSearched(PoiResult poiResult, int rCode) {
                            // Any other code than success, or a null result, leaves the list as
                            // it was.
                            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                                if (poiResult != null && search.equals(editTextSearch.getText().toString().trim())) {
                                    List<PoiItem> poiItemList = poiResult.getPois();
                                    // Responses can arrive out of order; only the one for the text
                                    // now in the field is shown.
                                    resultList.clear();
                                    // sortPoiList fills resultList, the same list the adapter was
                                    // built on, so notifyDataSetChanged is enough to show the new
                                    // results.
                                    sortPoiList(poiItemList);
                                    adapter.notifyDataSetChanged(); // 更新数据
                                }
                            }
                        }

                        @Override
                        public void onPoiItemSearched(PoiItem poiItem, int i) {

                        }
                    });
                    poiSearch.searchPOIAsyn(); // 执行异步搜索
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        View cancelBtn = v.findViewById(R.id.btn_cancel);
        // Cancel only dismisses the dialog; the route is left unchanged.
        cancelBtn.setOnClickListener(view -> dialog.dismiss());
    }

    private void sortPoiList(List<PoiItem> poiItems) {
        // Moves items whose titles end in 市, 省 or 县 to the front and keeps the order within each
        // group. Example: titles [Station, A市, B县] become [A市, B县, Station], and each is then
        // appended to resultList.
        List<PoiItem> firstList = new ArrayList<>();

        // 市、省、县结果排在前面
        for (PoiItem item : poiItems) {
            String title = item.getTitle();
            if (title.endsWith("市") || title.endsWith("省") || title.endsWith("县")) {
                firstList.add(item);
            }
        }

        for (PoiItem item : poiItems) {
            // contains compares with equals, so items already placed in the first pass are skipped
            // here.
            if (!firstList.contains(item)) {
                firstList.add(item);
            }
        }

        // 遍历排序后的结果
        for (PoiItem item : firstList) {
            // The shown address joins province, city, ad name and snippet with no separators.
            String fullAddress = item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet();
            SearchCityBean searchCityBean = new SearchCityBean(item.getTitle(), fullAddress, item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
            resultList.add(searchCityBean);
        }
    }

    private void clearAllTrajectories() {
        // Removing from the map and then clearing the lists keeps both in step; a later refresh
        // starts from an empty map.
        for (Marker marker : markerList) {
            marker.remove();
        }
        markerList.clear();
        for (Polyline polyline : polylineList) {
            polyline.remove();
        }
        polylineList.clear();
    }


    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        // The static view is destroyed with this instance and set to null, so the next
        // onCreateView builds and creates a fresh one.
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
    }
}
