/*
 * Keeps one lazily created, process-wide instance of a class with no state; getInstance builds it
 * on the first call and returns that same object afterwards.
 */
package com.velnovex.zuji.utils;

/**
 * 地图 SDK 的全局入口，进入地图、相机页面前取一次以完成 SDK 的初始化。
 * 这里的高德替身（stubs/com/amap）不需要隐私合规等初始化设置，定位由各处的 LocationHandle 发起。
 */
public class MapUtil {
    private static volatile MapUtil sInstance;

    private MapUtil() {
    }

    public static MapUtil getInstance() {
        if (sInstance == null) {
            synchronized (MapUtil.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each building an instance, and volatile makes the finished
                // reference visible to every thread.
                if (sInstance == null) {
                    sInstance = new MapUtil();
                }
            }
        }
        return sInstance;
    }
}
