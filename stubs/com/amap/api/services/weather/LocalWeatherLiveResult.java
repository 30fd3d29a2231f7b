// Stand-in for com.amap.api.services.weather.LocalWeatherLiveResult (AMap search SDK 9.7.1).
package com.amap.api.services.weather;

public class LocalWeatherLiveResult {
    private final LocalWeatherLive live;

    /**
     * Drops the query, which the SDK's result keeps.
     */
    LocalWeatherLiveResult(WeatherSearchQuery query, LocalWeatherLive live) {
        this.live = live;
    }

    public LocalWeatherLive getLiveResult() {
        return live;
    }
}
