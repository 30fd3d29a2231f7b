/*
 * Lets the user pick a place for the watermark from two lists that share one screen. A location
 * fix from LocationHandle records the city and starts a nearby POI search bounded around that
 * point, while typing starts a keyword search limited to the same city. search() sends each
 * asynchronous result into mNearbyList or mSearchList depending on whether a bound was passed.
 * showList() then switches which RecyclerView is visible and sets the empty tip. Tapping an item
 * in either list returns its PoiItem and closes the screen.
 */
package com.velnovex.zuji.activities.camera;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.velnovex.zuji.R;
import com.velnovex.zuji.adapter.camera.PoiAdapter;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.databinding.ActivityLocationListBinding;
import com.velnovex.zuji.model.PoiItemBean;
import com.velnovex.zuji.utils.handle.LocationHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择水印地点：当前位置附近的地点，或按输入搜索；点选后以结果码 203 和 "mapActivity_Result_PoiBean"（PoiItem）返回
 */
public class LocationListActivity extends BaseActivity<ActivityLocationListBinding> {
    /**
     * 周边搜索的地点类型与半径（米）
     */
    private static final String NEARBY_TYPES = "风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|公司企业|地名地址信息|餐饮服务|购物服务|生活服务";
    /**
     * Radius given to SearchBound, in metres, around the located point.
     */
    private static final int NEARBY_RADIUS = 3000;

    private final List<PoiItemBean> mNearbyList = new ArrayList<>();
    private final List<PoiItemBean> mSearchList = new ArrayList<>();
    private PoiAdapter mNearbyAdapter;
    private PoiAdapter mSearchAdapter;
    private LocationHandle mLocationHandle;
    /**
     * Stays empty until the first location fix, so a keyword typed before then is searched with an
     * empty city.
     */
    private String mCity = "";
    /**
     * 只处理最后一次搜索的结果
     */
    private PoiSearch mSearch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_location_list;
    }

    @Override
    public void initData() {
        initStatusBar(R.color.white, true);
        // Both lists share the same click handling; each adapter holds its own list object, which
        // later code changes in place and then notifies.
        mNearbyAdapter = initList(binding.rvLocation, mNearbyList);
        mSearchAdapter = initList(binding.rvSearchResult, mSearchList);
        mLocationHandle = new LocationHandle(this);
        mLocationHandle.setLocationResult(new LocationHandle.LocationResult() {
            @Override
            public void onLocationResult(AMapLocation location) {
                // The city narrows both this nearby query and every later keyword query.
                mCity = location.getCity();
                // An empty keyword with the type filter; the bound added in search() makes this a
                // nearby search.
                PoiSearch.Query query = new PoiSearch.Query("", NEARBY_TYPES, mCity);
                search(query, new PoiSearch.SearchBound(new LatLonPoint(location.getLatitude(), location.getLongitude()), NEARBY_RADIUS));
            }

            @Override
            public void onLocationError(String message) {
                // Shows the still-empty nearby list with a tip, leaving typing a keyword as the
                // way forward.
                showList(mNearbyList, "定位失败，请检查定位权限，或搜索地点");
            }
        });
        mLocationHandle.startLocation();
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so input of only spaces counts as empty and brings back the nearby
                // list.
                String keyword = s.toString().trim();
                if (keyword.isEmpty()) {
                    // Nulling mSearch makes any keyword search still in flight fail the identity
                    // check in onPoiSearched.
                    mSearch = null;
                    showList(mNearbyList, "附近暂无地点");
                } else {
                    // A null bound marks this as a keyword search, which also makes it the current
                    // mSearch.
                    search(new PoiSearch.Query(keyword, "", mCity), null);
                }
            }
        });
    }

    /**
     * The click lambda captures the same list the adapter shows, so the clicked position indexes
     * into the right list for either RecyclerView.
     */
    private PoiAdapter initList(RecyclerView rv, List<PoiItemBean> list) {
        PoiAdapter adapter = new PoiAdapter(list);
        adapter.setOnItemClickListener((position, address) -> {
            Intent intent = new Intent();
            // The caller reads this extra together with result code 203.
            intent.putExtra("mapActivity_Result_PoiBean", list.get(position).getPoiItem());
            setResult(203, intent);
            finish();
        });
        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv.setAdapter(adapter);
        return adapter;
    }

    /**
     * 有范围时为附近地点，否则为搜索结果
     */
    private void search(PoiSearch.Query query, PoiSearch.SearchBound bound) {
        PoiSearch poiSearch;
        try {
            // The constructor can throw AMapException; the error tip then goes to the list this
            // search was meant to fill.
            poiSearch = new PoiSearch(this, query);
        } catch (AMapException e) {
            showList(bound != null ? mNearbyList : mSearchList, "搜索失败，请重试");
            return;
        }
        if (bound != null) {
            poiSearch.setBound(bound);
        } else {
            // Only keyword searches are tracked; nearby searches have no stale-result check.
            mSearch = poiSearch;
        }
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // A keyword result from an older query is discarded: after typing "a" then "ab",
                // mSearch holds the "ab" search, so the "a" result returns here.
                if (bound == null && poiSearch != mSearch) {
                    return;
                }
                List<PoiItemBean> list = bound != null ? mNearbyList : mSearchList;
                // The list is cleared even when the search failed, so a failure shows an empty
                // list with the retry tip.
                list.clear();
                if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getPois() != null) {
                    for (PoiItem item : result.getPois()) {
                        list.add(new PoiItemBean(item));
                    }
                }
                // 搜索框有内容时只显示搜索结果
                if (bound == null || TextUtils.isEmpty(binding.etInput.getText().toString().trim())) {
                    // Success with no items gives the empty message for that kind of search, and
                    // any other rCode gives the retry message; showList displays the tip only when
                    // the list is empty.
                    showList(list, rCode == AMapException.CODE_AMAP_SUCCESS
                            ? (bound != null ? "附近暂无地点" : "没有找到相关地点") : "搜索失败，请重试");
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int rCode) {
            }
        });
        poiSearch.searchPOIAsyn();
    }

    private void showList(List<PoiItemBean> list, String emptyTip) {
        // Which list object is passed decides both the visible RecyclerView and the adapter that
        // is notified.
        boolean nearby = list == mNearbyList;
        binding.rvLocation.setVisibility(nearby ? View.VISIBLE : View.GONE);
        binding.rvSearchResult.setVisibility(nearby ? View.GONE : View.VISIBLE);
        (nearby ? mNearbyAdapter : mSearchAdapter).notifyDataSetChanged();
        binding.tvNoData.setText(emptyTip);
        binding.tvNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client that LocationHandle created.
        if (mLocationHandle.mLocationClient != null) {
            mLocationHandle.mLocationClient.onDestroy();
        }
    }
}
