package com.hjq.permissions;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for XXPermissions' IPermissionInterceptor (com.hjq.permissions, not served here). */
public interface IPermissionInterceptor {
    /** Called when permissions that are not granted yet must be asked for; the default asks the system. */
    default void requestPermissions(Activity activity, OnPermissionCallback callback, List<String> allPermissions) {
        PermissionFragment.request((FragmentActivity) activity, new ArrayList<>(allPermissions), callback);
    }
}
