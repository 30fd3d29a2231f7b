package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for XXPermissions (com.hjq.permissions, not served here): checks runtime permissions with the platform,
 * asks for the missing ones through a small request fragment, and opens the app's settings page.
 */
public final class XXPermissions {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor;

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(ActivityUtils.getActivityByContext(context));
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String... names) {
        for (String name : names) {
            if (!permissions.contains(name)) {
                permissions.add(name);
            }
        }
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /** All granted already: onGranted at once; otherwise the interceptor (or the default one) asks. */
    public void request(OnPermissionCallback callback) {
        if (isGranted(activity, permissions.toArray(new String[0]))) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        IPermissionInterceptor asker = interceptor != null ? interceptor : new IPermissionInterceptor() {
        };
        asker.requestPermissions(activity, callback, new ArrayList<>(permissions));
    }

    public static boolean isGranted(Context context, String... names) {
        for (String name : names) {
            if (!isGranted(context, name)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only all-files access and media location get special handling here. XXPermissions also
     * checks its other special permissions, such as the overlay one, with their own platform calls
     * instead of checkSelfPermission.
     */
    static boolean isGranted(Context context, String name) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(name)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return Environment.isExternalStorageManager();
            }
            return isGranted(context, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE);
        }
        if (Permission.ACCESS_MEDIA_LOCATION.equals(name) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED;
    }

    public static void startPermissionActivity(Activity activity) {
        startPermissionActivity(activity, Collections.emptyList());
    }

    /** All-files access goes to its own settings page (API 30+); everything else to the app's details page. */
    public static void startPermissionActivity(Activity activity, List<String> names) {
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        String action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && names.size() == 1
                && Permission.MANAGE_EXTERNAL_STORAGE.equals(names.get(0))) {
            action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION;
        }
        activity.startActivity(new Intent(action, uri));
    }
}
