/*
 * Turns a count of lit cities into a percentage, either as a plain share of CITY_COUNT or from a
 * lookup table. The table keeps the anchors in fixedPoints and fills every other count from 1 to
 * CITY_COUNT with a random value between the anchors around it. getPercentage uses App.randomInfo
 * when it is not null and builds a fresh table otherwise.
 */
package com.velnovex.zuji.utils;

import com.blankj.utilcode.util.LogUtils;
import com.velnovex.zuji.App;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class CalculationUtils {
    /**
     * Key is a city count and value is a percentage. Keys 1 and CITY_COUNT bound every count. Values must
     * strictly rise with the key, or random.nextInt(end - start) throws.
     */
    public static final Map<Integer, Integer> fixedPoints = new HashMap<>();

    static {
        // 固定的拐点及其对应的数值
        fixedPoints.put(1, 2);
        fixedPoints.put(2, 5);
        fixedPoints.put(3, 11);
        fixedPoints.put(4, 15);
        fixedPoints.put(5, 18);
        fixedPoints.put(6, 21);
        fixedPoints.put(7, 24);
        fixedPoints.put(8, 28);
        fixedPoints.put(12, 36);
        fixedPoints.put(24, 42);
        fixedPoints.put(38, 59);
        fixedPoints.put(48, 68);
        fixedPoints.put(60, 89);
        fixedPoints.put(MapProcessUtil.CITY_COUNT, 100);
    }

    /**
     * 计算点亮城市数量的百分比
     *
     * @param selectedCitiesCount 选中的城市数量
     * @return 百分比，值在0-100之间
     */
    public static String calculatePercentageString(int selectedCitiesCount) {
        return calculatePercentage(selectedCitiesCount)+"%";
    }

    /**
     * This is the linear share of CITY_COUNT, rounded up so one city already shows 1%. For example, 1
     * gives ceil(0.27) = 1, and 185 gives ceil(50.14) = 51.
     */
    public static int calculatePercentage(int selectedCount) {
        if (selectedCount <= 0) {
            return 0;
        } else if (selectedCount >= MapProcessUtil.CITY_COUNT) {
            return 100;
        } else {
            // 使用ceiling向上取整以确保小数值也能正确反映百分比
            return (int) Math.ceil((double) selectedCount / MapProcessUtil.CITY_COUNT * 100);
        }
    }

    public static String getPercentage(int cityCount) {
        if (cityCount > 0 && cityCount <= MapProcessUtil.CITY_COUNT) {
            // generateFakeData runs only when App.randomInfo is null, and this method does not
            // store its result.
            Map<Integer, Integer> smoothedData = ValueOrSupplier.getOrSupply(App.randomInfo, CalculationUtils::generateFakeData);
            return smoothedData.get(cityCount) + "%";
        } else {
            LogUtils.w("超出范围");
            return "0%";
        }
    }

    public static Map<Integer, Integer> generateFakeData() {
        // The TreeMap copy keeps the anchors and orders counts by key.
        Map<Integer, Integer> data = new TreeMap<>(fixedPoints);
        final Random random = new Random();

        List<Integer> keys = new ArrayList<>(fixedPoints.keySet());
        Collections.sort(keys);

        // For count 9 the neighbours are anchors 8 and 12 with values 28 and 36, so nextInt(8)
        // gives 0 to 7 and the value lands in 28 to 35. Values between anchors are drawn
        // independently, so they may drop from one count to the next.
        for (int i = 1; i <= MapProcessUtil.CITY_COUNT; i++) {
            if (!data.containsKey(i)) {
                int prevKey = getPreviousKey(i, keys);
                int nextKey = getNextKey(i, keys);
                int start = data.get(prevKey);
                int end = data.get(nextKey);
                int offset = random.nextInt(end - start);
                data.put(i, start + offset);
            }
        }

        return data;
    }

    /**
     * Returns the largest key below currentKey, or the first key when none is smaller; keys must
     * be sorted ascending.
     */
    public static int getPreviousKey(int currentKey, List<Integer> keys) {
        int prev = keys.get(0);
        for (int k : keys) {
            if (k >= currentKey) {
                break;
            }
            prev = k;
        }
        return prev;
    }

    /**
     * Returns the smallest key above currentKey, or the last key when none is larger.
     */
    public static int getNextKey(int currentKey, List<Integer> keys) {
        for (int k : keys) {
            if (k > currentKey) {
                return k;
            }
        }
        return keys.get(keys.size() - 1);
    }


    public static float fiveDecimal(double value) {
        BigDecimal bigDecimal;
        // Going through Double.toString rounds the printed decimal, so 0.123455 rounds HALF_UP to
        // 0.12346; the float result may not hold those digits exactly.
        bigDecimal = new BigDecimal(Double.toString(value));
        bigDecimal = bigDecimal.setScale(5, RoundingMode.HALF_UP);
        return bigDecimal.floatValue();
    }
}
