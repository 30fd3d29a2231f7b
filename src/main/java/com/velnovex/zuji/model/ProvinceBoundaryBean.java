package com.velnovex.zuji.model;

/**
 * GeoJSON FeatureCollection of province outlines (assets/province_boundary.json): the same shape as the
 * city outlines.
 */
public class ProvinceBoundaryBean extends CityBoundaryBean {
}
