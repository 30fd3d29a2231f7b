package com.velnovex.zuji;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.velnovex.zuji.host.PhonePermissions;
import com.velnovex.zuji.host.PickerDriver;
import com.velnovex.zuji.host.ShadowImagesMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the app the way a user does, from its launcher intent, and saves a PNG of the screen after each step.
 *   mvn -q test -Dtest=LaunchAppTest [-Dapp.clicks=step,step] [-Dapp.activity=com.velnovex.zuji.MainActivity]
 * then open target/screenshots/*.png. Steps, in order: a view id name clicks that view (looked up in the topmost
 * dialog or popup first, then the activity); id=text types the text into that field; back presses Back; name:N clicks
 * row N of that list, name:N:child the view child in that row, name:N:child:M row M of the list child in that row;
 * drag:name:x0:y0:x1:y1 drags a finger across that view (fractions of its size; the same start and end tap it).
 * The host plays the system: an activity that is started pauses and stops the shown one; one that finishes is
 * destroyed and hands its result to the one that started it, which is resumed. Toasts of each step are printed.
 * A click that opens PictureSelector gets three photos in the media store; -Dapp.pick=0,2 ticks those photos
 * and finishes the picker, -Dapp.pick=cancel (the default) cancels it; then the caller is shown again.
 * The device has all-files access unless -Dapp.allFiles=false; a permission dialog is allowed unless
 * -Dapp.permissions=deny. The phone's GPS fix is -Dapp.location=lat,lng (default: Tian'anmen Square, Beijing).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowImagesMedia.class)
public class LaunchAppTest {
    /** An activity on the back stack and the start that made it (its result goes back when requestCode >= 0). */
    private static final class Screen {
        ActivityController<? extends Activity> controller;
        ShadowActivity.IntentForResult start;
    }

    private final List<Screen> stack = new ArrayList<>();
    private Activity shown;
    private int step;
    private int toasts;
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
        open(new ShadowActivity.IntentForResult(intent, -1));
        settle("start");
        for (String name : System.getProperty("app.clicks", "").split(",")) {
            if (name.isBlank()) continue;
            assertNotNull("the app has closed; no screen for " + name, shown);
            String[] typed = name.trim().split("=", 2); // id=text types the text into that field
            String[] path = typed[0].split(":");
            if (path[0].equals("back")) {
                back();
            } else if (path[0].equals("drag")) {
                drag(find(path[1]), Float.parseFloat(path[2]), Float.parseFloat(path[3]),
                        Float.parseFloat(path[4]), Float.parseFloat(path[5]));
            } else if (typed.length == 2) {
                ((TextView) find(path[0])).setText(typed[1]);
            } else {
                click(find(path[0]), path);
            }
            settle(typed[0]);
        }
    }

    /** path: list, row, child, row, ...; clicks the view that the path ends on. */
    private void click(View v, String[] path) {
        for (int i = 1; i < path.length; i += 2) {
            View list = v;
            int n = Integer.parseInt(path[i]);
            v = row(list, n);
            if (i + 1 < path.length) {
                v = v.findViewById(id(path[i + 1]));
                assertNotNull("no view " + path[i + 1] + " in row " + n + " of " + path[i - 1], v);
            } else if (list instanceof AdapterView) {
                ((AdapterView<?>) list).performItemClick(v, n, ((AdapterView<?>) list).getItemIdAtPosition(n));
                return;
            }
        }
        v.performClick();
    }

    /** Row n of a RecyclerView or AdapterView, scrolled onto the screen. */
    private static View row(View list, int n) {
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(n);
            idle(100);
            RecyclerView.ViewHolder holder = ((RecyclerView) list).findViewHolderForAdapterPosition(n);
            assertNotNull("no row " + n + " in the list", holder);
            return holder.itemView;
        }
        assertTrue("not a list: " + list, list instanceof AdapterView);
        AdapterView<?> adapterView = (AdapterView<?>) list;
        adapterView.setSelection(n);
        idle(100);
        View row = adapterView.getChildAt(n - adapterView.getFirstVisiblePosition());
        assertNotNull("no row " + n + " in the list", row);
        return row;
    }

    private int id(String name) {
        int id = shown.getResources().getIdentifier(name, "id", shown.getPackageName());
        assertNotEquals("no view id named " + name, 0, id);
        return id;
    }

    /** The view with that id: the topmost window first, and one that shows on screen before one that doesn't. */
    private View find(String name) {
        int id = id(name);
        List<View> windows = windows();
        for (View root : windows) {
            View v = onScreen(root, id);
            if (v != null) return v;
        }
        for (View root : windows) {
            View v = root.findViewById(id);
            if (v != null) return v;
        }
        fail("no view with id " + name + " in " + shown.getClass().getSimpleName());
        return null;
    }

    /** Later children draw over earlier ones, so they are looked at first. */
    private static View onScreen(View v, int id) {
        if (!v.isShown()) return null;
        if (v.getId() == id && v.getGlobalVisibleRect(new Rect())) return v;
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = onScreen(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown activity's windows, topmost first: its dialogs and popups, then its own. */
    private List<View> windows() {
        View decor = shown.getWindow().getDecorView();
        List<View> roots = new ArrayList<>();
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        List<WindowManager.LayoutParams> params = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mParams");
        for (int i = 0; i < views.size(); i++) {
            View root = views.get(i);
            if (root != decor && root.isShown() && (ownerOf(root.getContext()) == shown
                    || params.get(i).token != null && params.get(i).token == decor.getWindowToken())) {
                roots.add(0, root);
            }
        }
        roots.add(decor);
        return roots;
    }

    private static Activity ownerOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Back goes to the topmost window as a key press: a dialog or popup closes, else the activity handles it. */
    private void back() {
        View top = windows().get(0);
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** A finger goes down on the view at (x0, y0), moves to (x1, y1) and lifts; the window routes the touches. */
    private static void drag(View v, float x0, float y0, float x1, float y1) {
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float ax = at[0] + x0 * v.getWidth(), ay = at[1] + y0 * v.getHeight();
        float bx = at[0] + x1 * v.getWidth(), by = at[1] + y1 * v.getHeight();
        long down = SystemClock.uptimeMillis();
        touch(root, down, MotionEvent.ACTION_DOWN, ax, ay);
        int moves = ax == bx && ay == by ? 0 : 10;
        for (int i = 1; i <= moves; i++) {
            idle(16);
            touch(root, down, MotionEvent.ACTION_MOVE, ax + (bx - ax) * i / moves, ay + (by - ay) * i / moves);
        }
        idle(16);
        touch(root, down, MotionEvent.ACTION_UP, bx, by);
    }

    private static void touch(View root, long down, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        root.dispatchTouchEvent(e);
        e.recycle();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Starts the activity over the shown one, which is paused, then stopped once the new one shows. */
    private void open(ShadowActivity.IntentForResult start) {
        String cls = start.intent.getComponent().getClassName();
        Context app = RuntimeEnvironment.getApplication();
        if (cls.startsWith(app.getPackageName() + ".") && app.getPackageManager().resolveActivity(start.intent, 0) == null) {
            fail("Unable to find explicit activity class " + start.intent.getComponent().toShortString()
                    + "; have you declared this activity in your AndroidManifest.xml?");
        }
        Screen below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.controller.pause();
        }
        Screen screen = new Screen();
        screen.start = start;
        try {
            screen.controller = Robolectric.buildActivity(
                    Class.forName(cls).asSubclass(Activity.class), start.intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        if (below != null) {
            below.controller.stop();
        }
        stack.add(screen);
        shown = screen.controller.get();
    }

    /** The finished activity is destroyed; the one under it gets the result, is started again and resumed. */
    private void close(Screen screen, boolean returning) {
        int at = stack.indexOf(screen);
        if (returning) {
            screen.controller.pause().stop();
        }
        screen.controller.destroy();
        stack.remove(at);
        Screen caller = at > 0 ? stack.get(at - 1) : null;
        if (caller == null) {
            shown = returning ? null : shown;
            return;
        }
        Activity finished = screen.controller.get();
        if (returning) {
            caller.controller.restart();
        }
        if (screen.start.requestCode >= 0) {
            shadowOf(caller.controller.get()).receiveResult(screen.start.intent,
                    shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        }
        if (returning) {
            caller.controller.resume().windowFocusChanged(true);
            shown = caller.controller.get();
        }
    }

    /** Runs posted work and 1.5 s of frames, answers a permission dialog, lets background loads post, saves a PNG,
     * then follows what the step started or finished. */
    private void settle(String label) throws Exception {
        idle(1500);
        ShadowActivity.PermissionsRequest asked = shadowOf(shown).getLastRequestedPermission();
        if (asked != null && asked != answered) { // the user answers the system's permission dialog
            answered = asked;
            PhonePermissions.answerDialog(shown, !"deny".equals(System.getProperty("app.permissions")));
            idle(1500);
        }
        for (int i = 0; i < 10; i++) { // real time for background loads (Glide) to post their results
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        save(label);
        List<Toast> shownToasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toasts < shownToasts.size(); toasts++) {
            System.out.println("toast: " + Toasts.text(shownToasts.get(toasts)));
        }
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(shown).getNextStartedActivityForResult()) != null) { // newest first
            started.add(0, next);
        }
        while (shadowOf(shown).getNextStartedActivity() != null) {
            // the same starts, drained
        }
        started.removeIf(s -> s.intent.getComponent() == null
                || !s.intent.getComponent().getPackageName().equals(shown.getPackageName()));
        Screen top = stack.get(stack.size() - 1);
        if (!started.isEmpty()) {
            for (ShadowActivity.IntentForResult start : started) {
                open(start);
            }
            if (top.controller.get().isFinishing()) {
                close(top, false);
            }
            if (shown instanceof PictureSelectorSupporterActivity) {
                PickerDriver.awaitThumbnails(shown);
                save("picker");
                String pick = System.getProperty("app.pick", "cancel").trim();
                if (pick.equals("cancel")) {
                    picker.dismiss(shown);
                } else {
                    picker.choose(shown, Arrays.stream(pick.split(",")).mapToInt(p -> Integer.parseInt(p.trim())).toArray());
                }
                settle(pick.equals("cancel") ? "cancelled" : "picked");
            } else {
                settle("open");
            }
        } else if (top.controller.get().isFinishing()) {
            close(top, true);
            if (shown == null) {
                System.out.println("the app has closed");
            } else {
                settle("back");
            }
        }
    }

    /** The activity's window with its dialogs and popups drawn over it where they stand. */
    private void save(String label) throws Exception {
        List<View> windows = windows();
        View decor = windows.remove(windows.size() - 1);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Rect screen = new Rect(0, 0, decor.getWidth(), decor.getHeight());
        for (int i = windows.size() - 1; i >= 0; i--) {
            View root = windows.get(i);
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(Math.round(lp.dimAmount * 255), 0, 0, 0));
            }
            Rect at = new Rect(); // where the window manager puts it
            Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(), screen, lp.x, lp.y, at, View.LAYOUT_DIRECTION_LTR);
            canvas.save();
            canvas.translate(at.left, at.top);
            root.draw(canvas);
            canvas.restore();
        }
        File out = new File(dir, String.format("%02d-%s-%s.png", step++, shown.getClass().getSimpleName(),
                label.replaceAll("[^\\w=.-]", "_")));
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        assertTrue(out.length() > 0);
        System.out.println("screenshot: " + out.getAbsolutePath());
    }
}
