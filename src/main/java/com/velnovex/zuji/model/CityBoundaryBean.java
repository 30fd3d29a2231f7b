package com.velnovex.zuji.model;

import java.util.List;

/**
 * GeoJSON FeatureCollection of city outlines (assets/city_boundary.json). Every geometry is
 * a MultiPolygon, points are [lng, lat].
 */
public class CityBoundaryBean {
    public List<Feature> features;

    public static class Feature {
        public Properties properties;
        public Geometry geometry;
    }

    public static class Properties {
        public int adcode;
        public String name;
    }

    public static class Geometry {
        public String type;
        public List<List<List<List<Double>>>> coordinates;
    }
}
