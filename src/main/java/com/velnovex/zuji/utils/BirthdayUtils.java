/*
 * Turns a birth record into display text: a name cut from the title, an age from elapsed
 * milliseconds, an animal sign from the year and a star sign from month and day. Each method is
 * static and stands alone; getConstellation takes its labels from constellationList, which the
 * static block fills once in index order.
 */
package com.velnovex.zuji.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class BirthdayUtils {
    /**
     * Index 0 is the sign starting January 21, and each later index is the next sign in calendar
     * order, up to index 11 for late December to January 20; getConstellation relies on this
     * order.
     */
    public static final ArrayList<String> constellationList = new ArrayList<>();

    static {
        constellationList.add(0, "水瓶宝宝");
        constellationList.add(1, "双鱼宝宝");
        constellationList.add(2, "白羊宝宝");
        constellationList.add(3, "金牛宝宝");
        constellationList.add(4, "双子宝宝");
        constellationList.add(5, "巨蟹宝宝");
        constellationList.add(6, "狮子宝宝");
        constellationList.add(7, "处女宝宝");
        constellationList.add(8, "天秤宝宝");
        constellationList.add(9, "天蝎宝宝");
        constellationList.add(10, "射手宝宝");
        constellationList.add(11, "魔羯宝宝");
    }

    /**
     * 获取名字
     */
    public static String getName(String baseTitle, boolean isAddMode) {
        // Add mode and an empty title both give an empty name; otherwise "ab·cd" gives "ab", and a
        // title with no '·' comes back whole.
        if (isAddMode) return "";
        if (TextUtils.isEmpty(baseTitle)) return "";
        if (baseTitle.indexOf('·') != -1) {
            return baseTitle.substring(0, baseTitle.indexOf('·'));
        } else {
            return baseTitle;
        }
    }

    /**
     * 计算差值
     *
     * @param time 目标时间
     * @return 差值
     */
    @SuppressLint("DefaultLocale")
    public static String getAgeStr(long time) {
        // 获取时间差
        long duration = System.currentTimeMillis() - time;
        // Years are fixed 365-day blocks and months fixed 30-day blocks, so 400 days gives 1 year
        // with 35 days left, which is 1 year 1 month. A future time makes every part zero or
        // negative and ends on the just-born text.
        long seconds = duration / 1000;
        // 计算年、月、日、小时、分钟和秒
        long years = seconds / (60 * 60 * 24 * 365);
        seconds %= (60 * 60 * 24 * 365);
        long months = seconds / (30 * 60 * 60 * 24);
        seconds %= (30 * 60 * 60 * 24);
        long days = seconds / (60 * 60 * 24);
        seconds %= (60 * 60 * 24);
        long hours = seconds / (60 * 60);
        seconds %= (60 * 60);
        long minutes = seconds / 60;
        seconds %= 60;
        // 使用这些值来构建输出
        if (years > 0) {
            return String.format("%s岁%s个月", years, months);
        } else {
            if (months > 0) {
                return String.format("已满%s个月", months);
            } else {
                if (days > 0) return String.format("已有%s天", days);
                else return "今天刚出生";
            }
        }
    }

    /**
     * 获取属性
     */
    public static String getChineseZodiac(Date birthday) {
        // Date.getYear counts from 1900, so birth years before 1900 give the unknown text. For
        // 2020 it is 120, and 120 + 1900 - 4 = 2016, with 2016 % 12 = 0 picking the first animal.
        int year = birthday.getYear();
        if (year < 0) {
            return "未知"; // 负数年份无效
        }

        String[] animals = {"鼠宝宝", "牛宝宝", "虎宝宝", "兔宝宝", "龙宝宝", "蛇宝宝", "马宝宝", "羊宝宝", "猴宝宝", "鸡宝宝", "狗宝宝", "猪宝宝"};
        year = year + 1900 - 4; //起始点计算
        return animals[year % 12];
    }

    /**
     * 根据日期判断星座
     *
     * @param date 传入的日期
     * @return 星座的名称
     */
    @SuppressLint("DefaultLocale")
    public static String getConstellation(final Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int month = calendar.get(Calendar.MONTH) + 1; // Calendar的月份从0开始，所以需要加1
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Each month splits at one cutoff day: up to it the earlier sign, after it the next.
        // January 21 is past 20 and gives index 0; December 22 is past 21 and gives index 11.
        switch (month) {
            case 1:
                return day <= 20 ? constellationList.get(11) : constellationList.get(0);
            case 2:
                return day <= 19 ? constellationList.get(0) : constellationList.get(1);
            case 3:
                return day <= 20 ? constellationList.get(1) : constellationList.get(2);
            case 4:
                return day <= 20 ? constellationList.get(2) : constellationList.get(3);
            case 5:
                return day <= 21 ? constellationList.get(3) : constellationList.get(4);
            case 6:
                return day <= 21 ? constellationList.get(4) : constellationList.get(5);
            case 7:
                return day <= 22 ? constellationList.get(5) : constellationList.get(6);
            case 8:
                return day <= 23 ? constellationList.get(6) : constellationList.get(7);
            case 9:
                return day <= 23 ? constellationList.get(7) : constellationList.get(8);
            case 10:
                return day <= 23 ? constellationList.get(8) : constellationList.get(9);
            case 11:
                return day <= 22 ? constellationList.get(9) : constellationList.get(10);
            case 12:
                return day <= 21 ? constellationList.get(10) : constellationList.get(11);
            default:
                return "";
        }
    }
}
