/*
 * Checks that WeatherSearchQueryHandle reports asynchronously. queryCurWeather takes a city name,
 * and its answer reaches the QueryWeatherResult set on the handle only once the main looper runs.
 * 西安市 yields the single text 晴 10℃; 乌鲁木齐市 yields onWeatherError with code 1200 and no result.
 */
package com.velnovex.zuji.utils.handle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WeatherSearchQueryHandleTest {

    @Test
    public void liveWeatherOfTheLocatedCityArrivesAsTextAndTemperature() {
        WeatherSearchQueryHandle handle = new WeatherSearchQueryHandle(RuntimeEnvironment.getApplication());
        List<String> results = new ArrayList<>();
        // A method reference fits here only because onWeatherResult is the interface's single
        // abstract method, so onWeatherError has a default body.
        handle.setQueryWeatherResult(results::add);

        handle.queryCurWeather("西安市");
        // Like the AMap SDK, the answer comes later on the main thread.
        assertEquals(0, results.size());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("晴 10℃"), results);
    }

    @Test
    public void aCityWithoutWeatherReportsTheFailure() {
        WeatherSearchQueryHandle handle = new WeatherSearchQueryHandle(RuntimeEnvironment.getApplication());
        List<Integer> errors = new ArrayList<>();
        handle.setQueryWeatherResult(new WeatherSearchQueryHandle.QueryWeatherResult() {
            @Override
            public void onWeatherResult(String weather) {
                // Any result for this city fails the test.
                throw new AssertionError(weather);
            }

            @Override
            public void onWeatherError(int code) {
                errors.add(code);
            }
        });

        handle.queryCurWeather("乌鲁木齐市");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(1200), errors);
    }

}
