/*
 * Drives one watermark template at a time. parsingTemplate registers this manager as the
 * template's parse callback, and the template reports back its view, time view and item adapters.
 * Location results or a picked POI fill every BaseGaodeWmItem, then start a weather query when a
 * selected weather item exists, and the weather result fills the items again. Each fill or failure
 * copies the template's SpecialWorkWmItem values into the adapters. parsingTemplate has to run
 * before refreshGaodeInfo or any location or weather callback, because all of them read
 * mCurTemplate.
 */
package com.velnovex.zuji.utils.watermark;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.ToastUtils;
import com.velnovex.zuji.adapter.camera.WorkWmItemAdapter;
import com.velnovex.zuji.model.watermark_item.BaseWmItem;
import com.velnovex.zuji.model.watermark_item.SpecialWorkWmItem;
import com.velnovex.zuji.model.watermark_item.TimeDateWmItem;
import com.velnovex.zuji.model.watermark_item.lbs.BaseGaodeWmItem;
import com.velnovex.zuji.model.watermark_item.lbs.WeatherWmItem;
import com.velnovex.zuji.model.watermark_item.ohter.GaodeData;
import com.velnovex.zuji.model.watermark_temp.BaseWorkWmTemplate;
import com.velnovex.zuji.utils.handle.LocationHandle;
import com.velnovex.zuji.utils.handle.TimeWmItemHandle;
import com.velnovex.zuji.utils.handle.WeatherSearchQueryHandle;

/**
 * 把模板解析成相机上的水印视图：实时时间，定位后填入地点、经纬度、海拔和天气，点击水印进入编辑
 */
public class WorkWmTemplateManager implements BaseWorkWmTemplate.WorkWmParsingResult,
        LocationHandle.LocationResult, WeatherSearchQueryHandle.QueryWeatherResult {
    private final Activity mActivity;
    /**
     * The template from the last parsingTemplate call; it is null until then, and the fill, fail
     * and refresh paths dereference it without a check.
     */
    private BaseWorkWmTemplate mCurTemplate;
    private WmClickListener mWmClickListener;
    private OnResultWmView mOnResultWmView;
    /**
     * The live one-second ticker for the time view; stopTiming destroys it and sets the field to
     * null.
     */
    private TimeWmItemHandle mTimeWmItemHandle;
    /**
     * Both adapters are cleared on each parse, so a previous template's lists are never refreshed,
     * and the new template's callbacks set them again; the second one may stay null.
     */
    private WorkWmItemAdapter mItemAdapter;
    private WorkWmItemAdapter mItemAdapter2;
    /**
     * Created on first need and reused for later templates, with this manager as its result
     * callback.
     */
    private LocationHandle mLocationHandle;
    private WeatherSearchQueryHandle mWeatherSearchQueryHandle;

    public WorkWmTemplateManager(Activity activity) {
        this.mActivity = activity;
    }

    public void setWmClickListener(WmClickListener wmClickListener) {
        this.mWmClickListener = wmClickListener;
    }

    public void setOnResultWmView(OnResultWmView onResultWmView) {
        this.mOnResultWmView = onResultWmView;
    }

    public BaseWorkWmTemplate getCurTemplate() {
        return mCurTemplate;
    }

    /**
     * 解析模板；isAutoCheckLocation 且模板用到高德项时开始定位
     */
    public void parsingTemplate(BaseWorkWmTemplate template, boolean isAutoCheckLocation) {
        if (template == null) {
            return;
        }
        // onResultTimeView overwrites the handle without destroying the old one, so stopping first
        // keeps the previous template's ticker from updating a stale time view.
        stopTiming();
        mCurTemplate = template;
        mItemAdapter = null;
        mItemAdapter2 = null;
        // The callback is registered before parsing because parsing reports the view, time view
        // and adapters through it.
        template.setWorkWmParsingResult(this);
        template.parsingTemplate(mActivity);
        // Location starts only when it is requested and the template holds a Gaode item; a
        // template without one keeps its static values.
        if (isAutoCheckLocation && LocationHandle.checkTemplateUseGaodeItem(template)) {
            if (mLocationHandle == null) {
                mLocationHandle = new LocationHandle(mActivity);
                mLocationHandle.setLocationResult(this);
            }
            mLocationHandle.startLocation();
        }
    }

    /**
     * 选择的地点填入地点、经纬度项，并查询该城市的天气
     */
    public void refreshGaodeInfo(PoiItem poiItem) {
        GaodeData data = GaodeData.fromPoiItem(poiItem);
        fillGaodeItems(data);
        queryWeather(data.city);
    }

    public void stopTiming() {
        if (mTimeWmItemHandle != null) {
            mTimeWmItemHandle.destroy();
            mTimeWmItemHandle = null;
        }
    }

    @Override
    public void onResultWmView(View view) {
        // mCurTemplate is read when the click happens, so the listener gets the template current
        // at that moment.
        view.setOnClickListener(v -> {
            if (mWmClickListener != null) {
                mWmClickListener.onWmClick(mCurTemplate);
            }
        });
        if (mOnResultWmView != null) {
            mOnResultWmView.onResultWmView(view);
        }
    }

    /**
     * 先显示一次当前时间，再交给 TimeWmItemHandle 每秒刷新；没有时间项时隐藏
     */
    @Override
    public void onResultTimeView(TextView timeView, TimeDateWmItem timeDateWmItem) {
        if (timeView == null) {
            return;
        }
        if (timeDateWmItem == null) {
            timeView.setVisibility(View.GONE);
            return;
        }
        timeView.setVisibility(View.VISIBLE);
        timeView.setText(timeDateWmItem.getTitleAndValue());
        mTimeWmItemHandle = new TimeWmItemHandle(timeView, timeDateWmItem);
        mTimeWmItemHandle.setTime();
    }

    @Override
    public void onResultWmItemAdapter(WorkWmItemAdapter adapter) {
        mItemAdapter = adapter;
    }

    @Override
    public void onResultWmItemAdapter2(WorkWmItemAdapter adapter) {
        mItemAdapter2 = adapter;
    }

    @Override
    public void onLocationResult(AMapLocation aMapLocation) {
        fillGaodeItems(GaodeData.fromLocation(aMapLocation));
        // The weather query uses the city from the location fix; an empty city marks only the
        // weather items as failed.
        queryWeather(aMapLocation.getCity());
    }

    @Override
    public void onLocationError(String message) {
        ToastUtils.showShort("定位失败，请检查定位权限后重试");
        // false marks every Gaode item as failed, not only weather, because no location data
        // arrived for any of them.
        markFailed(false);
    }

    @Override
    public void onWeatherResult(String weather) {
        fillGaodeItems(GaodeData.fromWeather(weather));
    }

    @Override
    public void onWeatherError(int code) {
        // Only weather items are marked as failed, so place, coordinates and altitude already
        // filled from location stay.
        markFailed(true);
    }

    /**
     * 模板有选中的天气项时按城市查询天气；没有城市时天气项显示获取失败
     */
    private void queryWeather(String city) {
        boolean useWeather = false;
        // useWeather becomes true only when a weather item is also selected; a template whose
        // weather item is switched off never queries.
        for (BaseWmItem item : mCurTemplate.getWmItemList()) {
            useWeather |= item instanceof WeatherWmItem && item.isSelect();
        }
        if (!useWeather) {
            return;
        }
        if (city == null || city.isEmpty()) {
            markFailed(true);
            return;
        }
        if (mWeatherSearchQueryHandle == null) {
            mWeatherSearchQueryHandle = new WeatherSearchQueryHandle(mActivity);
            mWeatherSearchQueryHandle.setQueryWeatherResult(this);
        }
        mWeatherSearchQueryHandle.queryCurWeather(city);
    }

    private void fillGaodeItems(GaodeData data) {
        // Every Gaode item gets the same GaodeData, whether it came from a location, a POI or a
        // weather result, and each item takes what it needs from it.
        for (BaseWmItem item : mCurTemplate.getWmItemList()) {
            if (item instanceof BaseGaodeWmItem) {
                ((BaseGaodeWmItem) item).setGaodeValue(data);
            }
        }
        refreshItems();
    }

    private void markFailed(boolean weatherOnly) {
        for (BaseWmItem item : mCurTemplate.getWmItemList()) {
            // weatherOnly false marks every Gaode item; true marks only WeatherWmItem instances.
            if (item instanceof BaseGaodeWmItem && (!weatherOnly || item instanceof WeatherWmItem)) {
                ((BaseGaodeWmItem) item).setLoadFailed();
            }
        }
        refreshItems();
    }

    /**
     * 用模板的新内容刷新水印上的两个列表
     */
    private void refreshItems() {
        SpecialWorkWmItem special = mCurTemplate.getSpecialWmItem();
        if (mItemAdapter != null) {
            mItemAdapter.setValues(special.getValues());
        }
        // The second list is refreshed only when the template has a second value list and its
        // adapter was reported.
        if (mItemAdapter2 != null && special.getValues2() != null) {
            mItemAdapter2.setValues(special.getValues2());
        }
    }

    public interface WmClickListener {
        void onWmClick(BaseWorkWmTemplate workWmTemplate);
    }

    public interface OnResultWmView {
        void onResultWmView(View wmView);
    }
}
