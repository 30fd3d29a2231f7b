/*
 * Builds the parameter map sent with user requests and offers helpers for random strings, signed
 * duration text and null checks. Both map builders read the stored user id from the sp_name_login
 * preferences and add a fresh 32-character random code on every call.
 */
package com.velnovex.zuji.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class CommonUtil {
    /**
     * --------------------------------------通用参数----------------------------------------------------
     */
    /**
     * 随机字符串 根据参数拼接参数
     */
    public static Map<String, String> getCommonUserMap() {
        // Each call gives a new map with fixed package and version values, a random code and the
        // device id; userUUID is left out when nothing non-empty is stored under sp_user_uuid.
        Map<String, String> map = new HashMap<>();
        map.put("AppPackage", "com.velnovex.zuji");
        map.put("packages", "com.velnovex.zuji");
        map.put("randomCode", getRandomStrings(32, ""));
        map.put("deviceUUID", DeviceUtils.getUniqueDeviceId());
        String userUUID = SPUtils.getInstance("sp_name_login").getString("sp_user_uuid");
        if (!TextUtils.isEmpty(userUUID))
            map.put("userUUID", userUUID);
        map.put("appVersion", "1.6.0");
        return map;
    }

    /**
     * Same as getCommonUserMap but without the deviceUUID entry.
     */
    public static Map<String, String> getCommonUserMapNoDevice() {
        Map<String, String> map = new HashMap<>();
        map.put("AppPackage", "com.velnovex.zuji");
        map.put("packages", "com.velnovex.zuji");
        map.put("randomCode", getRandomStrings(32, ""));
        String userUUID = SPUtils.getInstance("sp_name_login").getString("sp_user_uuid");
        if (!TextUtils.isEmpty(userUUID))
            map.put("userUUID", userUUID);
        map.put("appVersion", "1.6.0");
        return map;
    }

    /**
     * 获取随机字符串
     *
     * @param length 长度
     * @param prefix 前缀
     * @return 随机字符串
     */
    @NonNull
    public static String getRandomStrings(int length, @NonNull String prefix) {
        StringBuilder builder = new StringBuilder();
        int CHARS_LENGTH = 62;
        String CHARS = "qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM0123456789";
        // The result is length characters, prefix included. For example, (32, "ab") gives "ab" plus
        // 30 random characters. A prefix of at least length characters is returned unchanged.
        for (int i = 0; i < length - prefix.length(); i++) {
            // Each position gets one of the 62 letters and digits, picked by a new Random.
            builder.append(CHARS.charAt(new Random().nextInt(CHARS_LENGTH)));
        }
        return prefix + builder;
    }

    /**
     * 将毫秒格式化为时长
     *
     * @return 指定格式
     */

    public static String formatDurationTime(Long durationMs) {
        // A null argument throws NullPointerException on unboxing. The sign is removed first and
        // put back in front, so -65,000 ms prints as -01:05; 3,725,000 ms is 3725 s and prints as
        // 1:02:05, since hours appear only when non-zero.
        long timeMs = durationMs;
        String symbol = "";
        if (timeMs < 0) {
            timeMs = -timeMs;
            symbol = "-";
        }
        long totalSeconds = timeMs / 1000; // 将毫秒转换为秒。
        long hours = totalSeconds / 3600;// 计算小时数，取整数部分。
        long minutes = totalSeconds / 60 % 60; //计算分钟数，取余数部分。
        long seconds = totalSeconds % 60;//计算秒数
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%s%d:%02d:%02d", symbol, hours, minutes, seconds);
        } else {
            return String.format(Locale.getDefault(), "%s%02d:%02d", symbol, minutes, seconds);
        }
    }

    /**
     * 判断集合是否不为空
     *
     * @param list 集合
     * @return 不为空：true
     */
    public static boolean isNotNull(Collection list) {
        // Gives the opposite of isNull for every input, null included.
        return list != null && list.size() > 0;
    }

    /**
     * 判断集合是否为空
     *
     * @param list 集合
     * @return 为空：true
     */
    public static boolean isNull(Collection list) {
        return list == null || list.size() <= 0;
    }

    /**
     * 对字符串判空操作
     *
     * @param str 原始字符串
     * @return 非空字符窜（空返回""）
     */
    public static String getStr(String str) {
        return str == null ? "" : str;
    }
}
