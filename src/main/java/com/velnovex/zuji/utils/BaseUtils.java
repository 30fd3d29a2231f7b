/*
 * Keeps a weak reference to the Context passed to init and hands out its application context;
 * getContext throws IllegalArgumentException when init was never called.
 */
package com.velnovex.zuji.utils;

import android.content.Context;

import java.lang.ref.WeakReference;

public class BaseUtils {
    // 使用弱引用持有Context实例
    public static WeakReference<Context> mWeakReferenceContext;

    public static void init(Context ctx) {
        mWeakReferenceContext = new WeakReference<>(ctx);
    }

    public static Context getContext() {
        if (mWeakReferenceContext == null)
            throw new IllegalArgumentException("Initialize BaseUtils with invoke init()");

        return mWeakReferenceContext.get().getApplicationContext();
    }
}
