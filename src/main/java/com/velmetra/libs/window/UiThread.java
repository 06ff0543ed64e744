/*
 * Static helpers that schedule and cancel Runnables on one Handler bound to the main Looper, so
 * every callback runs on the main thread; the token passed when posting lets removeAllCallbacks
 * cancel that group at once.
 */
package com.velmetra.libs.window;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public abstract class UiThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable runnable, Object token, long delayMillis) {
        // Negative delays are treated as "run as soon as possible".
        long delay = delayMillis < 0L ? 0L : delayMillis;
        // Example: at uptime 1000 ms, a delay of 250 ms posts the runnable for 1250 ms.
        handler.postAtTime(runnable, token, SystemClock.uptimeMillis() + delay);
    }

    public static void removeCallback(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    public static void removeAllCallbacks(Object token) {
        handler.removeCallbacksAndMessages(token);
    }
}
