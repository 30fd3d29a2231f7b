package com.velnovex.zuji.model;

import com.velnovex.zuji.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One map style of the settings grid. The list order is the stored map type minus 1
 * (AMap.MAP_TYPE_NORMAL, MAP_TYPE_SATELLITE, MAP_TYPE_NIGHT).
 */
public class MapStyleBean {
    private final String title;
    private final int iconRes;

    public MapStyleBean(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public static List<MapStyleBean> getMapStyleBeanList() {
        List<MapStyleBean> list = new ArrayList<>();
        list.add(new MapStyleBean("标准地图", R.mipmap.map_type_normal));
        list.add(new MapStyleBean("卫星地图", R.mipmap.map_type_satellite));
        list.add(new MapStyleBean("夜间地图", R.mipmap.map_type_night));
        return list;
    }
}
