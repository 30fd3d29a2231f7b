package com.hjq.permissions;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the XXPermissions stand-in (com.hjq.permissions, not served here): a headless fragment that asks for one
 * set of permissions. All-files access first (its settings page, API 30+), then the runtime ones in one system dialog;
 * then it reports to the callback and removes itself.
 */
public final class PermissionFragment extends Fragment {
    private final ActivityResultLauncher<String[]> runtimeLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> finish());
    private final ActivityResultLauncher<Intent> settingsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> askRuntime());
    private List<String> permissions;
    private OnPermissionCallback callback;

    static void request(FragmentActivity activity, List<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNowAllowingStateLoss();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE)
                && !XXPermissions.isGranted(activity, Permission.MANAGE_EXTERNAL_STORAGE)) {
            fragment.settingsLauncher.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        } else {
            fragment.askRuntime();
        }
    }

    private void askRuntime() {
        List<String> ask = new ArrayList<>();
        for (String name : permissions) {
            if (Permission.MANAGE_EXTERNAL_STORAGE.equals(name)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    ask.add(Permission.READ_EXTERNAL_STORAGE);
                    ask.add(Permission.WRITE_EXTERNAL_STORAGE);
                }
            } else if (!XXPermissions.isGranted(requireContext(), name)) {
                ask.add(name);
            }
        }
        if (ask.isEmpty()) {
            finish();
        } else {
            runtimeLauncher.launch(ask.toArray(new String[0]));
        }
    }

    /** Denied ones first (never: the system no longer shows its dialog for one of them), then the granted ones. */
    private void finish() {
        FragmentActivity activity = requireActivity();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String name : permissions) {
            if (XXPermissions.isGranted(activity, name)) {
                granted.add(name);
            } else {
                denied.add(name);
                never |= !Permission.MANAGE_EXTERNAL_STORAGE.equals(name)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, name);
            }
        }
        // The results go straight to the callback here, whereas in XXPermissions they pass through
        // the interceptor first.
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
    }
}
