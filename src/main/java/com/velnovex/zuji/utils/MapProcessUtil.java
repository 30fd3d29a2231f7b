/*
 * Smooths a polyline into a denser curve through the same points, using Catmull-Rom interpolation
 * between neighbouring points.
 */
package com.velnovex.zuji.utils;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class MapProcessUtil {
    /**
     * CalculationUtils uses this as the 100% count and as the last anchor key.
     */
    public static final int CITY_COUNT = 369;

    /**
     * 曲线平滑处理
     *
     * @param pointsArray 集合点
     * @param granularity 每段插值的细分数
     */
    public static List<PointF> smoothedPathWithPoints(List<PointF> pointsArray, int granularity) {
        List<PointF> smoothedPath = new ArrayList<>();
        List<PointF> pointsArrayMut = new ArrayList<>(pointsArray);
        // Repeating the end points gives the outer segments the neighbours the formula needs; an
        // empty list throws IndexOutOfBoundsException here.
        pointsArrayMut.add(0, pointsArrayMut.get(0));
        pointsArrayMut.add(pointsArrayMut.get(pointsArrayMut.size() - 1));
        PointF p0 = pointsArrayMut.get(0);
        smoothedPath.add(p0);
        PointF p1, p2, p3;
        p1 = pointsArrayMut.get(1);
        p2 = pointsArrayMut.get(2);
        // With n points there are n-1 segments, each adding granularity-1 interpolated points and
        // its end point, so the result holds (n-1)*granularity+2 points: 3 points at granularity 4
        // give 10.
        for (int j = 1; j < pointsArrayMut.size() - 2; j++) {
            p3 = pointsArrayMut.get(j + 2);
            for (int i = 1; i < granularity; i++) {
                float t = (float) i / granularity;
                float t2 = t * t;
                float t3 = t2 * t;
                float x = 0.5f * ((2.0f * p1.x) + (-p0.x + p2.x) * t +
                        (2.0f * p0.x - 5.0f * p1.x + 4.0f * p2.x - p3.x) * t2 +
                        (-p0.x + 3.0f * p1.x - 3.0f * p2.x + p3.x) * t3);
                float y = 0.5f * ((2.0f * p1.y) + (-p0.y + p2.y) * t +
                        (2.0f * p0.y - 5.0f * p1.y + 4.0f * p2.y - p3.y) * t2 +
                        (-p0.y + 3.0f * p1.y - 3.0f * p2.y + p3.y) * t3);
                smoothedPath.add(new PointF(x, y));
            }
            smoothedPath.add(p2);
            p0 = p1;
            p1 = p2;
            p2 = p3;
        }
        smoothedPath.add(pointsArrayMut.get(pointsArrayMut.size() - 1));
        return smoothedPath;
    }
}
