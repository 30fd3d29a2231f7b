package com.amap.api.maps;

import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

/** For tests: reads back what app code put on a stand-in map (the lists are package-private). */
public final class MapOverlays {
    private MapOverlays() {
    }

    public static List<Polygon> polygons(AMap map) {
        return new ArrayList<>(map.polygons);
    }

    public static List<Polyline> polylines(AMap map) {
        return new ArrayList<>(map.polylines);
    }
}
