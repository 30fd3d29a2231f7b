package com.velnovex.zuji;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.velnovex.zuji.host.PhonePermissions;
import com.velnovex.zuji.host.PickerDriver;
import com.velnovex.zuji.host.ShadowImagesMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

/**
 * Starts the app the way a user does, from its launcher intent, and saves a PNG of the window
 * after each step. An activity that the shown one starts is started too and becomes the shown one.
 *   mvn -q test -Dtest=LaunchAppTest [-Dapp.clicks=id_name,id_name] [-Dapp.activity=com.velnovex.zuji.MainActivity]
 * then open target/screenshots/*.png. app.clicks are view id names, clicked in order, one PNG after each.
 * A name of the form id=text types the text into that field instead of clicking it.
 * A click that opens PictureSelector gets three photos in the media store; -Dapp.pick=0,2 ticks those photos
 * and finishes the picker, -Dapp.pick=cancel (the default) cancels it; then the caller is shown again.
 * The device has all-files access unless -Dapp.allFiles=false; a permission dialog is allowed unless
 * -Dapp.permissions=deny. The phone's GPS fix is -Dapp.location=lat,lng (default: Tian'anmen Square, Beijing).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowImagesMedia.class)
public class LaunchAppTest {
    private Activity shown;
    private int step;
    private File dir;
    private PickerDriver picker;
    private ShadowActivity.PermissionsRequest answered;

    @Test
    public void launchFromLauncherIntentAndScreenshot() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String activityName = System.getProperty("app.activity", "");
        Intent intent = activityName.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, activityName);
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", intent);
        dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        PhonePermissions.allFilesAccess(!"false".equals(System.getProperty("app.allFiles")));
        picker = PickerDriver.install();
        String[] at = System.getProperty("app.location", "39.903179,116.397755").split(","); // the phone's GPS fix
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(Double.parseDouble(at[0].trim()));
        fix.setLongitude(Double.parseDouble(at[1].trim()));
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = context.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        ShadowEnvironment.addExternalDir("emulated/0"); // the device's storage volume (Environment.isExternalStorageManager)
        for (int rgb : new int[]{0xd04040, 0x40a040, 0x4060d0}) {
            picker.addPhoto(rgb);
        }
        show(intent, "start");
        for (String name : System.getProperty("app.clicks", "").split(",")) {
            if (name.isBlank()) continue;
            String[] typed = name.trim().split("=", 2); // id=text types the text into that field
            int id = shown.getResources().getIdentifier(typed[0], "id", context.getPackageName());
            View v = shown.findViewById(id);
            assertNotNull("no view with id " + typed[0] + " in " + shown.getClass().getSimpleName(), v);
            if (typed.length == 2) {
                ((TextView) v).setText(typed[1]);
            } else {
                v.performClick();
            }
            settle(typed[0]);
        }
    }

    private void show(Intent intent, String label) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity caller = shown;
        shown = Robolectric.buildActivity(cls, intent).setup().get();
        if (caller != null && shown instanceof PictureSelectorSupporterActivity) {
            PickerDriver.awaitThumbnails(shown);
            save("picker");
            String pick = System.getProperty("app.pick", "cancel").trim();
            if (pick.equals("cancel")) {
                picker.dismiss(shown);
            } else {
                picker.choose(shown, Arrays.stream(pick.split(",")).mapToInt(p -> Integer.parseInt(p.trim())).toArray());
            }
            shown = caller;
            label = pick.equals("cancel") ? "cancelled" : "picked";
        }
        settle(label);
    }

    /** Runs posted work and 1.5 s of frames, answers a permission dialog, lets background loads post, saves a PNG,
     * then follows an activity that was started. */
    private void settle(String label) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        ShadowActivity.PermissionsRequest asked = shadowOf(shown).getLastRequestedPermission();
        if (asked != null && asked != answered) { // the user answers the system's permission dialog
            answered = asked;
            PhonePermissions.answerDialog(shown, !"deny".equals(System.getProperty("app.permissions")));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        }
        for (int i = 0; i < 10; i++) { // real time for background loads (Glide) to post their results
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        save(label);
        Intent next = shadowOf(shown).getNextStartedActivity();
        if (next != null && next.getComponent() != null
                && next.getComponent().getPackageName().equals(shown.getPackageName())) {
            show(next, "open");
        }
    }

    private void save(String label) throws Exception {
        View root = shown.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(dir, String.format("%02d-%s-%s.png", step++, shown.getClass().getSimpleName(), label));
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        assertTrue(out.length() > 0);
        System.out.println("screenshot: " + out.getAbsolutePath());
    }
}
