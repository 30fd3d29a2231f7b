// Stand-in for com.amap.api.services.weather.LocalWeatherLive (AMap search SDK 9.7.1).
package com.amap.api.services.weather;

public class LocalWeatherLive {
    /**
     * Only weather and temperature, of the SDK's many live fields.
     */
    private final String weather, temperature;

    LocalWeatherLive(String weather, String temperature) {
        this.weather = weather;
        this.temperature = temperature;
    }

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }
}
