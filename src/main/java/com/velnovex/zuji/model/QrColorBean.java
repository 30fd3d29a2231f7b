/*
 * Pairs a numeric color id with a hex color string and builds the fixed palette used for QR color
 * choices.
 */
package com.velnovex.zuji.model;

import java.util.ArrayList;
import java.util.List;

public class QrColorBean {
    public int colorId;
    public String colorValue;

    public QrColorBean(int colorId, String colorValue) {
        this.colorId = colorId;
        this.colorValue = colorValue;
    }

    /**
     * Builds a new list on each call, so callers can change it without affecting later calls. Ids
     * run 0 to 9 in list order, so an id equals its index. Entry 0 uses the eight-digit #AARRGGBB
     * form with alpha 00; the rest use six-digit #RRGGBB.
     */
    public static List<QrColorBean> getColorList() {
        List<QrColorBean> list = new ArrayList<>();
        list.add(new QrColorBean(0, "#00000000"));//透明
        list.add(new QrColorBean(1, "#000000"));//黑色
        list.add(new QrColorBean(2, "#4CAF50"));//绿色
        list.add(new QrColorBean(3, "#F44336"));//红色
        list.add(new QrColorBean(4, "#2196F3"));//蓝
        list.add(new QrColorBean(5, "#9E9E9E"));//灰
        list.add(new QrColorBean(6, "#FF9800"));//橙色
        list.add(new QrColorBean(7, "#FFEB3B"));//黄色
        list.add(new QrColorBean(8, "#9C27B0"));//紫色
        list.add(new QrColorBean(9, "#E91E63"));//粉色
        return list;
    }

    public int getColorId() {
        return colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public String getColorValue() {
        return colorValue;
    }

    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
    }
}
