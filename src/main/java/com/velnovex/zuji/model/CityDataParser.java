/*
 * Finds a boundary feature by adcode in a GeoJSON asset. The lookup methods call load, which
 * parses the named asset with Gson once and keeps the result in a static map keyed by asset name;
 * later lookups scan that parsed list. load is synchronized, so parallel lookups of the same asset
 * do not race on the shared HashMap.
 */
package com.velnovex.zuji.model;

import com.google.gson.Gson;
import com.velnovex.zuji.utils.BaseUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Looks up boundary features by adcode in the GeoJSON assets. Each asset is parsed once and kept.
 */
public class CityDataParser {
    /**
     * Keyed by asset name; a value is whatever Gson produced for that name, possibly null.
     */
    private static final Map<String, Object> CACHE = new HashMap<>();

    public static ProvinceBoundaryBean.Feature getProvinceByAdCode(int adcode, String assetName) {
        return getCityByAdCode(adcode, assetName);
    }

    /**
     * Scans features in file order and returns the first whose adcode matches, so a duplicate
     * adcode later in the file is never returned; null when the asset fails to load, has no
     * features list or holds no match.
     */
    public static CityBoundaryBean.Feature getCityByAdCode(int adcode, String assetName) {
        CityBoundaryBean bean = load(assetName, CityBoundaryBean.class);
        if (bean != null && bean.features != null) {
            for (CityBoundaryBean.Feature feature : bean.features) {
                if (feature.properties != null && feature.properties.adcode == adcode) {
                    return feature;
                }
            }
        }
        return null;
    }

    /**
     * Null when the asset can't be read or holds another type.
     */
    private static synchronized <T> T load(String assetName, Class<T> type) {
        // A missing entry gives null, and type.isInstance(null) is false, so an unseen asset is
        // read here.
        Object bean = CACHE.get(assetName);
        // Also true when the cached object is of another class, so asking for one asset as two
        // types re-reads it and overwrites the entry each time.
        if (!type.isInstance(bean)) {
            try (Reader reader = new InputStreamReader(BaseUtils.getContext().getAssets().open(assetName), StandardCharsets.UTF_8)) {
                // An empty asset makes Gson return null, which is cached but fails isInstance, so
                // that asset is re-read on every call; malformed JSON makes Gson throw an
                // unchecked exception that the catch below does not handle.
                bean = new Gson().fromJson(reader, type);
                CACHE.put(assetName, bean);
            } catch (IOException e) {
                // Only opening or reading the stream lands here; the cache is left unchanged and
                // the caller gets null.
                e.printStackTrace();
                return null;
            }
        }
        // type.cast accepts null, so a cached null from an empty asset comes back as null.
        return type.cast(bean);
    }
}
