package com.velnovex.zuji.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Host part, not app code: the user's answers to the permission screens. Usage: {@code PhonePermissions.allFilesAccess(false);
 * <click>; PhonePermissions.answerDialog(activity, true)} (or {@code answerDialog(activity, false, forGood)},
 * {@code answerAllFilesPage(activity, true)}).
 */
public final class PhonePermissions {
    private PhonePermissions() {
    }

    /** Gives the device its external volume (Environment.isExternalStorageManager() needs one) and sets the switch. */
    public static void allFilesAccess(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        try {
            Environment.isExternalStorageManager();
        } catch (ArrayIndexOutOfBoundsException noVolume) {
            ShadowEnvironment.addExternalDir("emulated/0");
        }
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                app.getApplicationInfo().uid, app.getPackageName(),
                granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /** Answers the system dialog that activity showed last: allow all, or deny all. */
    public static void answerDialog(Activity activity, boolean allow) {
        answerDialog(activity, allow, false);
    }

    /** forGood: "don't ask again", so the app can no longer show the dialog for them. */
    public static void answerDialog(Activity activity, boolean allow, boolean forGood) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("no permission dialog was shown", request);
        Application app = RuntimeEnvironment.getApplication();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            String name = request.requestedPermissions[i];
            if (allow) {
                shadowOf(app).grantPermissions(name);
            } else {
                shadowOf(app).denyPermissions(name);
                results[i] = PackageManager.PERMISSION_DENIED;
                shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(name, !forGood);
            }
        }
        // as the system does: the dialog's result goes back to the request it answers, so the activity may ask again
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(activity).receiveResult(app.getPackageManager().buildRequestPermissionsIntent(
                request.requestedPermissions), Activity.RESULT_OK, answer);
    }

    /** Answers the "all files access" settings page that activity opened for a result, then goes back. */
    public static void answerAllFilesPage(Activity activity, boolean allow) {
        ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no settings page was opened", page);
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, page.intent.getAction());
        allFilesAccess(allow);
        shadowOf(activity).receiveResult(page.intent, Activity.RESULT_CANCELED, null);
    }
}
