// Stand-in for com.amap.api.services.weather.LocalWeatherForecastResult (AMap search SDK 9.7.1). The stand-in's
// weather table has no forecasts, so it is never made; it only types the listener.
package com.amap.api.services.weather;

public class LocalWeatherForecastResult {
    private LocalWeatherForecastResult() {
    }
}
