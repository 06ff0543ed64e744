/*
 * Turns the system's contrast enforcement for the window's navigation bar on or off, an API 29
 * call.
 */
package com.velmetra.libs.p9708;

import android.view.Window;

public abstract class WindowUtils {
    
    public static void setContrastEnforced(Window window, boolean enforced) {
        window.setNavigationBarContrastEnforced(enforced);
    }
}
