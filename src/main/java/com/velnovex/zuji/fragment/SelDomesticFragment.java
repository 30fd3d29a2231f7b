/*
 * Lets the user tick cities of domestic provinces and keeps map outlines in the database in step
 * with those ticks. Provinces and their cities come from the area table. A vertical list shows the
 * provinces and a three-column grid shows the cities of the chosen province. A city click flips
 * the city's check flag, adjusts the province's selected count and writes the province row back.
 * It then queues outline work on one background thread: the province outline is added with the
 * first selected city and removed with the last, and each city's outline is added or removed with
 * that city.
 */
package com.velnovex.zuji.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.velnovex.zuji.R;
import com.velnovex.zuji.adapter.AreaDetailsAdapter;
import com.velnovex.zuji.adapter.AreaTypeAdapter;
import com.velnovex.zuji.base.BaseFragment;
import com.velnovex.zuji.database.AppDatabase;
import com.velnovex.zuji.database.bean.AreaTypeBean;
import com.velnovex.zuji.database.bean.ContourBean;
import com.velnovex.zuji.database.bean.ContourConverter;
import com.velnovex.zuji.databinding.FragmentSelDomesticBinding;
import com.velnovex.zuji.model.CityBoundaryBean;
import com.velnovex.zuji.model.CityDataParser;
import com.velnovex.zuji.model.ProvinceBoundaryBean;
import com.velnovex.zuji.utils.BaseUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 选择境内
 */
public class SelDomesticFragment extends BaseFragment<FragmentSelDomesticBinding> {
    /**
     * Cities of the province shown in the grid. The field is replaced whenever another province is
     * picked, and the city click listener reads it at click time rather than capturing it.
     */
    private List<AreaTypeBean.AreaList> cityBeanList;
    /**
     * Every province row with its nested city list, in the order the DAO returns them; positions
     * in the province adapter index into this list.
     */
    private List<AreaTypeBean> areaTypeBeanList;
    private AreaTypeAdapter areaTypeAdapter;
    private AreaDetailsAdapter areaDetailsAdapter;

    //选择地区数量
    private int selCityNum = 0;

    //异步线程
    private ExecutorService executorService = Executors.newSingleThreadExecutor();

    /**
     * Loads all provinces and starts the grid on the first one, which is the list initView builds
     * both adapters from; an empty table makes get(0) throw, so at least one province row is
     * required.
     */
    @Override
    public void initData() {
        //读取所有省份
        areaTypeBeanList = AppDatabase.getInstance(BaseUtils.getContext()).areaTypeBeanDao().getBeanList();
        //初始化选择市的类别
        cityBeanList = areaTypeBeanList.get(0).getAreaList();
    }

    @Override
    public void initView() {
        // Province list first, then the grid for index 0, which matches the cityBeanList set to
        // the first province.
        initProvinceAdapter();
        initCityAdapter(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sel_domestic;
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        //读取所有省份
        areaTypeBeanList = AppDatabase.getInstance(BaseUtils.getContext()).areaTypeBeanDao().getBeanList();
        //初始化选择市的类别
        cityBeanList = areaTypeBeanList.get(0).getAreaList();
        // Rows are reloaded from the database so counts and check flags match what was stored; the
        // grid goes back to the first province whatever province was selected before.
        initProvinceAdapter();
        initCityAdapter(0);
    }

    /**
     * Builds a new province adapter over the current list on each call.
     */
    private void initProvinceAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        binding.rvProvince.setLayoutManager(linearLayoutManager);
        areaTypeAdapter = new AreaTypeAdapter(areaTypeBeanList);
        binding.rvProvince.setAdapter(areaTypeAdapter);
        // The grid adapter already exists when a click arrives, because initView builds it right
        // after this listener is set.
        areaTypeAdapter.setOnItemClickListener(position -> {
            //把市数的状态置空,如果上一级的索引不为-1,就会导致刷新的时候adapter的索引不正确,重新刷新List的时候,这个索引还保存着
            areaDetailsAdapter.positionIndex = -1;
            cityBeanList = areaTypeBeanList.get(position).getAreaList();
            // Passing the clicked position fixes the province that the new city listener resolves
            // names and codes against.
            initCityAdapter(position);
            //给选中的赋予状态
            areaTypeAdapter.positionIndex = position;
            areaTypeAdapter.notifyDataSetChanged();
        });
    }

    /**
     * provinceIndex indexes areaTypeBeanList. The grid adapter is built once and later
     * calls only swap in the new list. The listener is replaced on every call so city clicks
     * resolve the current province.
     */
    private void initCityAdapter(int provinceIndex) {
        if (areaDetailsAdapter == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
            binding.rvCity.setLayoutManager(gridLayoutManager);
            areaDetailsAdapter = new AreaDetailsAdapter(cityBeanList);
            binding.rvCity.setAdapter(areaDetailsAdapter);
        } else {
            areaDetailsAdapter.notifyDataSetChanged(cityBeanList);
        }

        // Each click reads the province row fresh by its code, so selNum starts from the stored
        // count. The stored row is updated through its own city list, and the grid's list gets the
        // same flag so the cell redraws.
        areaDetailsAdapter.setOnItemClickListener(cityIndex -> {
            AreaTypeBean.AreaList areaList = cityBeanList.get(cityIndex);
            String provinceName = areaTypeBeanList.get(provinceIndex).getName();
            String cityName = areaList.getName();
            String provinceCode = areaTypeBeanList.get(provinceIndex).getCode();
            //省份数据bean
            AreaTypeBean areaTypeBean = AppDatabase.getInstance(BaseUtils.getContext()).areaTypeBeanDao().getBeanByCode(provinceCode);
            // Example: a province with 2 ticked cities has selNum 2; unticking one gives 1 and the
            // province outline stays, unticking the last gives 0 and it is removed.
            int selNum = areaTypeBean.getSelNum();
            boolean check = areaList.isCheck();
            if (check) {
                //已选中,点击事件变为取消选中
                selCityNum--;
                selNum--;
                //修改省份选择数据
                areaTypeBean.setSelNum(selNum);
                //选择状态存放到数据库
                areaTypeBean.getAreaList().get(cityIndex).setCheck(false);
                AppDatabase.getInstance(BaseUtils.getContext()).areaTypeBeanDao().updateBean(areaTypeBean);
                //刷新界面
                cityBeanList.get(cityIndex).setCheck(false);
                areaDetailsAdapter.notifyDataSetChanged();
                //异步线程刷新数据库曾
                executorService.execute(() -> {
                    // The count read here is the one set on this click, since areaTypeBean was
                    // fetched for this click alone.
                    if (areaTypeBean.getSelNum() == 0) {
                        //移除省份
                        refreshProvinceContourInfo(areaTypeBean.getCode(), provinceName, false);
                    }
                    //移除市
                    refreshCityContourInfo(areaList.getCode(), provinceName, cityName, false);
                });
            } else {
                //未选中,点击事件变为选中
                selCityNum++;
                selNum++;
                //修改省份选择数据
                areaTypeBean.setSelNum(selNum);
                //选择状态存放到数据库
                areaTypeBean.getAreaList().get(cityIndex).setCheck(true);
                AppDatabase.getInstance(BaseUtils.getContext()).areaTypeBeanDao().updateBean(areaTypeBean);
                //刷新界面
                cityBeanList.get(cityIndex).setCheck(true);
                areaDetailsAdapter.notifyDataSetChanged();
                //异步线程刷新数据库曾
                executorService.execute(() -> {
                    // The province outline is added with its first selected city only.
                    if (areaTypeBean.getSelNum() == 1) {
                        // Example: with no city ticked, selNum goes from 0 to 1 and both the
                        // province and city outlines are inserted; a second city in the same
                        // province takes it from 1 to 2 and inserts only its own outline.
                        refreshProvinceContourInfo(areaTypeBean.getCode(), provinceName, true);
                    }
                    refreshCityContourInfo(areaList.getCode(), provinceName, cityName, true);
                });
            }
            //修改省份中的选择数量
            areaTypeBeanList.get(provinceIndex).setSelNum(selNum >= 0 ? selNum : 0);
            //刷新省列表
            areaTypeAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 省
     * 添加或删除
     */
    private void refreshProvinceContourInfo(String code, String provinceName, boolean isSelect) {
        // code is the numeric administrative code, and parseInt throws on non-digits. Points are
        // stored as [longitude, latitude] and swapped into LatLng. Each ring becomes its own row:
        // 2 polygons with one hole each give 4 rows. Points with fewer than 2 values are skipped.
        // A missing feature or empty geometry is only logged. Province rows carry an empty city
        // name and the flag true.
        if (isSelect) {
            ProvinceBoundaryBean.Feature feature = CityDataParser.getProvinceByAdCode(Integer.parseInt(code), "province_boundary.json");
            if (feature != null) {
                // 获取MultiPolygon的坐标
                List<List<List<List<Double>>>> coordinates = feature.geometry.coordinates;
                if (coordinates != null && !coordinates.isEmpty()) {

                    for (List<List<List<Double>>> polygon : coordinates) {
                        // 遍历多边形中的每个闭合区域
                        for (List<List<Double>> ring : polygon) {
                            List<LatLng> latLngs = new ArrayList<>();
                            // 遍历闭合区域中的每个点
                            for (List<Double> point : ring) {
                                // 获取纬度和经度
                                if (point.size() >= 2) { // 确保点包含经度和纬度
                                    double longitude = point.get(0);
                                    double latitude = point.get(1);
                                    // 将点添加到LatLng集合
                                    latLngs.add(new LatLng(latitude, longitude));
                                }
                            }
                            ContourBean contourBean = new ContourBean(code, provinceName, "", true, ContourConverter.fromLatLngList(latLngs));
                            // One insert per ring, all on the worker thread.
                            AppDatabase.getInstance(BaseUtils.getContext()).contourBeanDao().insertContour(contourBean);
                        }
                    }
                } else {
                    LogUtils.w(">>>轮廓不存在或解析失败");
                }
            } else {
                LogUtils.w("部分轮廓加载失败");
            }
        } else {
            //删除
            AppDatabase.getInstance(BaseUtils.getContext()).contourBeanDao().deleteContourByCode(code);
        }
    }

    /**
     * 市
     * 添加或删除
     */
    private void refreshCityContourInfo(String code, String provinceName, String cityName, boolean isSelect) {
        // Works like refreshProvinceContourInfo but reads city_boundary.json; rows carry the city
        // name and the flag false, and a non-numeric city code throws on the worker thread.
        if (isSelect) {
            CityBoundaryBean.Feature feature = CityDataParser.getCityByAdCode(Integer.parseInt(code), "city_boundary.json");
            if (feature != null) {
                // 获取MultiPolygon的坐标
                List<List<List<List<Double>>>> coordinates = feature.geometry.coordinates;
                if (coordinates != null && !coordinates.isEmpty()) {

                    for (List<List<List<Double>>> polygon : coordinates) {
                        // 遍历多边形中的每个闭合区域
                        for (List<List<Double>> ring : polygon) {
                            List<LatLng> latLngs = new ArrayList<>();
                            // 遍历闭合区域中的每个点
                            for (List<Double> point : ring) {
                                // 获取纬度和经度
                                if (point.size() >= 2) { // 确保点包含经度和纬度
                                    double longitude = point.get(0);
                                    double latitude = point.get(1);
                                    // 将点添加到LatLng集合
                                    latLngs.add(new LatLng(latitude, longitude));
                                }
                            }
                            // Rows are stored under the city's code, which is what the untick
                            // branch deletes by.
                            ContourBean contourBean = new ContourBean(code, provinceName, cityName, false, ContourConverter.fromLatLngList(latLngs));
                            AppDatabase.getInstance(BaseUtils.getContext()).contourBeanDao().insertContour(contourBean);
                        }
                    }
                } else {
                    LogUtils.w(">>>轮廓不存在或解析失败");
                }
            } else {
                LogUtils.w("部分轮廓加载失败");
            }
        } else {
            //删除
            AppDatabase.getInstance(BaseUtils.getContext()).contourBeanDao().deleteContourByCode(code);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Outline writes already queued still run; the worker thread ends after them.
        executorService.shutdown();
    }
}
