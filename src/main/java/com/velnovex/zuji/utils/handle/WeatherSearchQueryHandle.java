package com.velnovex.zuji.utils.handle;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.velnovex.zuji.utils.CommonUtil;

import java.lang.ref.SoftReference;

/**
 * 天气查询服务
 */
public class WeatherSearchQueryHandle implements WeatherSearch.OnWeatherSearchListener {

    public SoftReference<Context> mReference;

    public QueryWeatherResult mQueryWeatherResult;


    /**
     * constructor
     */
    public WeatherSearchQueryHandle(Context context) {
        this.mReference = new SoftReference<>(context);
    }

    public void setQueryWeatherResult(QueryWeatherResult queryWeatherResult) {
        this.mQueryWeatherResult = queryWeatherResult;
    }

    /**
     * 查询某个城市的天气
     *
     * @param cityCode 城市
     */
    public void queryCurWeather(String cityCode) {
        WeatherSearchQuery weatherSearchQuery = new WeatherSearchQuery(cityCode, WeatherSearchQuery.WEATHER_TYPE_LIVE);
        // Only live weather is requested, so onWeatherForecastSearched stays empty. An
        // AMapException from the WeatherSearch constructor is rethrown unchecked to whoever called
        // queryCurWeather.
        try {
            WeatherSearch weatherSearch = new WeatherSearch(mReference.get());
            weatherSearch.setOnWeatherSearchListener(this);
            weatherSearch.setQuery(weatherSearchQuery);
            weatherSearch.searchWeatherAsyn();  //异步搜索
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
    }


    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int rCode) {

        // Weather text and temperature are joined with a space and the unit. For example, "Sunny"
        // and "25" give "Sunny 25℃". The listener receives that string only if one is set. A
        // failed search (rCode other than 1000, or no live result) goes to onWeatherError.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || localWeatherLiveResult == null || localWeatherLiveResult.getLiveResult() == null) {
            if (mQueryWeatherResult != null) {
                mQueryWeatherResult.onWeatherError(rCode);
            }
            return;
        }
        LocalWeatherLive weatherLive = localWeatherLiveResult.getLiveResult();
        String temperature = CommonUtil.getStr(weatherLive.getTemperature()) + "℃";
        String weather = (CommonUtil.getStr(weatherLive.getWeather()) + " " + temperature).trim();

        if (mQueryWeatherResult != null) {
            mQueryWeatherResult.onWeatherResult(weather);
        }

    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

    }

    /**
     * 查询天气结果处理
     */
    public interface QueryWeatherResult {

        /**
         * 查询到结果
         *
         * @param weather 城市天气
         */
        void onWeatherResult(String weather);

        /**
         * 查询失败
         *
         * @param code 错误码
         */
        default void onWeatherError(int code) {

        }

    }
}
