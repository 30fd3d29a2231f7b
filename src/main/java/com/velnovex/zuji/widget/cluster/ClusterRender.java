package com.velnovex.zuji.widget.cluster;

import android.graphics.drawable.Drawable;

/**
 * Gives the background of a cluster marker by the number of items it holds.
 */
public interface ClusterRender {
    Drawable getDrawAble(int clusterNum);
}
