package com.hjq.permissions;

import java.util.List;

/** Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, not served here). */
public interface OnPermissionCallback {
    /** Some or all of the asked permissions are granted; all tells whether every one is. */
    void onGranted(List<String> permissions, boolean all);

    /** Some permissions were refused; never: the system no longer asks for them (only the settings page can grant them). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
