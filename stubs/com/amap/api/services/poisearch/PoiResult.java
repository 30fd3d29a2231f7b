// Stand-in for com.amap.api.services.poisearch.PoiResult (AMap search SDK 9.7.1).
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public final class PoiResult {
    private final ArrayList<PoiItem> pois;

    /**
     * Drops the query, which the SDK's getQuery returns.
     */
    PoiResult(PoiSearch.Query query, ArrayList<PoiItem> pois) {
        this.pois = pois;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }
}
