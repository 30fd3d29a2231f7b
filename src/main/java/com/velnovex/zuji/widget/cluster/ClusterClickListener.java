package com.velnovex.zuji.widget.cluster;

import com.amap.api.maps.model.Marker;

import java.util.List;

/**
 * A tap on a cluster marker, with the items that cluster holds.
 */
public interface ClusterClickListener {
    void onClick(Marker marker, List<ClusterItem> clusterItems);
}
