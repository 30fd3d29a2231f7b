package dev.xesam.android.toolbox.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Stand-in for xesam's CountTimer (dev.xesam.android.toolbox, not served here): counts up on the main thread,
 * calling onTick with the milliseconds since start() at once and then every interval, until cancel().
 */
public class CountTimer {
    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startedAt;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long fly = SystemClock.elapsedRealtime() - startedAt;
            onTick(fly);
            handler.postDelayed(this, interval - fly % interval);
        }
    };

    public CountTimer(long interval) {
        this.interval = interval;
    }

    public void start() {
        handler.removeCallbacks(tick);
        startedAt = SystemClock.elapsedRealtime();
        tick.run();
    }

    public void cancel() {
        handler.removeCallbacks(tick);
    }

    public void onTick(long millisFly) {
    }
}
