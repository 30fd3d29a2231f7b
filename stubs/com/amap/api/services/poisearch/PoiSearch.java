// Stand-in for com.amap.api.services.poisearch.PoiSearch (AMap search SDK 9.7.1, whose search runs on AMap's servers).
// It looks the keyword up in the stand-in's place list (com.amap.api.standin.Places): names first, then addresses and
// regions; the query's city only puts that city's places first, as the SDK does without city limit; a bound keeps the
// places within its radius, nearest first, with their distance. The result arrives later on the main thread with
// code 1000, or with 1901 and no result when keyword and type are both empty.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.standin.Places;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query, category, city;

        public Query(String query, String category, String city) {
            this.query = query == null ? "" : query.trim();
            this.category = category == null ? "" : category.trim();
            this.city = city == null ? "" : city.trim();
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        if (context == null) throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        main.post(() -> {
            if (listener == null) return;
            if (q == null || (q.query.isEmpty() && q.category.isEmpty())) {
                listener.onPoiSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
            } else {
                listener.onPoiSearched(new PoiResult(q, search(q, b)), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private static ArrayList<PoiItem> search(Query q, SearchBound b) {
        List<Places.Place> all = Places.all(), found = new ArrayList<>();
        for (Places.Place p : all) {
            if (rank(p, q) >= 0 && (b == null || distance(b, p) <= b.radius)) found.add(p);
        }
        found.sort(b != null ? Comparator.comparingDouble(p -> distance(b, p)) : Comparator.comparingInt(p -> rank(p, q)));
        ArrayList<PoiItem> out = new ArrayList<>();
        for (Places.Place p : found) {
            PoiItem item = new PoiItem("P" + all.indexOf(p), new LatLonPoint(p.latitude, p.longitude), p.name, p.address);
            item.setProvinceName(p.province);
            item.setCityName(p.city);
            item.setAdName(p.district);
            item.setAdCode(p.adcode);
            if (b != null) item.setDistance((int) Math.round(distance(b, p)));
            out.add(item);
        }
        return out;
    }

    private static double distance(SearchBound b, Places.Place p) {
        return Places.distance(b.center.getLatitude(), b.center.getLongitude(), p.latitude, p.longitude);
    }

    /** -1 when the place does not match; lower ranks come first: the query's city, then a name match. */
    private static int rank(Places.Place p, Query q) {
        if (!q.category.isEmpty()) {
            boolean typed = false;
            for (String t : q.category.split("\\|")) typed |= !t.isEmpty() && p.type.contains(t);
            if (!typed) return -1;
        }
        int r;
        if (q.query.isEmpty() || p.name.contains(q.query)) r = 0;
        else if (p.address.contains(q.query) || p.district.contains(q.query)) r = 1;
        else if (p.city.contains(q.query) || p.province.contains(q.query)) r = 2;
        else return -1;
        boolean otherCity = !q.city.isEmpty() && !p.city.startsWith(q.city) && !p.adcode.startsWith(q.city);
        return (otherCity ? 3 : 0) + r;
    }
}
