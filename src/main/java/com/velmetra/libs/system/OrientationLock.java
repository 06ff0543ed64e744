/*
 * Pins an activity to its current orientation and later frees it, remembering what it set in a
 * static map keyed by the activity's hashCode. lock acts only when nothing is requested yet,
 * picking a plain or reverse value from configuration and display rotation; unlock clears only an
 * orientation this class recorded, then drops the entry. Both synchronize on the class.
 */
package com.velmetra.libs.system;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.velmetra.libs.util.Platform;

import java.util.HashMap;
import java.util.Map;

public abstract class OrientationLock {

    public static final Map savedOrientations = new HashMap();

    public static synchronized void lock(Activity activity) {
        // -1 is the unspecified request, so any orientation already requested elsewhere is left
        // alone.
        if (activity.getRequestedOrientation() != -1) {
            return;
        }
        int orientation = activity.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            boolean reverse = isReverseLandscape(activity);
            // Android's reverse-portrait (9) or portrait (1) request, chosen by rotation;
            // landscape below uses 8 or 0 the same way.
            int requested = reverse ? 9 : 1;
            activity.setRequestedOrientation(requested);
            savedOrientations.put(key(activity), Integer.valueOf(requested));
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            boolean reverse = isReverseLandscape(activity);
            int requested = reverse ? 8 : 0;
            activity.setRequestedOrientation(requested);
            savedOrientations.put(key(activity), Integer.valueOf(requested));
        }
    }

    public static synchronized void unlock(Activity activity) {
        if (activity.getRequestedOrientation() == -1) {
            return;
        }
        Integer val = (Integer) savedOrientations.get(key(activity));
        if (val == null) return;
        // Only a recorded, specified value leads to clearing, so orientations set by other code
        // are not undone.
        if (val.intValue() == -1) return;
        activity.setRequestedOrientation(-1);
        savedOrientations.remove(key(activity));
    }

    public static int key(Activity activity) {
        return activity.hashCode();
    }

    /**
     * Takes the display from the activity where the platform allows, else the window manager's
     * default display; with none it answers false. Rotation 180 or 270 counts as reversed, so 90
     * gives false.
     */
    public static boolean isReverseLandscape(Activity activity) {
        Display display;
        if (Platform.supportsActivityDisplay()) {
            display = activity.getDisplay();
        } else {
            WindowManager wm = activity.getWindowManager();
            if (wm != null) {
                display = wm.getDefaultDisplay();
            } else {
                display = null;
            }
        }
        if (display == null) {
            return false;
        }
        int rotation = display.getRotation();
        return rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270;
    }
}
