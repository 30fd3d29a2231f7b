/*
 * Checks the start-up path under Robolectric: the package's launch intent must resolve to
 * SplashActivity. That activity shows the app name, and once two seconds of main-looper time pass
 * it starts MainActivity and finishes itself.
 */
package com.velnovex.zuji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherShowsSplashThenHandsOnToMain() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and a visible layout, so the
        // binding's views are filled before the title is read.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(context.getString(R.string.app_name), splash.binding.tvTitle.getText().toString());
        // Robolectric's main looper is paused, so delayed posts only run once its clock is
        // advanced; 2 seconds has to reach past the splash delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // This returns null when nothing was started, and the next line then throws instead of
        // reporting a clean mismatch.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
