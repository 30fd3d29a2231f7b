// Stand-in for com.amap.api.services.weather.WeatherSearch (AMap search SDK 9.7.1, whose weather comes from AMap's
// servers). Live weather is looked up by city name or adcode in the stand-in's table (com.amap.api.standin.Places)
// and arrives later on the main thread with code 1000. Like the SDK's error path, an empty city gives code 1901, an
// unknown city 1200, and a forecast (absent from the table) 1200, each with a null result.
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.standin.Places;

public class WeatherSearch {
    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private WeatherSearchQuery query;
    private OnWeatherSearchListener listener;

    public WeatherSearch(Context context) throws AMapException {
        if (context == null) throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void searchWeatherAsyn() {
        final WeatherSearchQuery q = query;
        main.post(() -> {
            if (listener == null) return;
            if (q == null || q.getCity() == null || q.getCity().trim().isEmpty()) {
                report(q, null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                return;
            }
            String[] w = q.getType() == WeatherSearchQuery.WEATHER_TYPE_LIVE ? Places.weather(q.getCity()) : null;
            if (w == null) report(q, null, AMapException.CODE_AMAP_SERVICE_INVALID_PARAMS);
            else report(q, new LocalWeatherLiveResult(q, new LocalWeatherLive(w[0], w[1])), AMapException.CODE_AMAP_SUCCESS);
        });
    }

    private void report(WeatherSearchQuery q, LocalWeatherLiveResult live, int code) {
        if (q != null && q.getType() == WeatherSearchQuery.WEATHER_TYPE_FORECAST) listener.onWeatherForecastSearched(null, code);
        else listener.onWeatherLiveSearched(live, code);
    }
}
