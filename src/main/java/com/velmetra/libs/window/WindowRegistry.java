/*
 * Keeps a static list of References to FloatWindow objects so windows can be found and closed as a
 * group. register adds a reference only while its window is still reachable, unregister clears and
 * drops one, dismissAll destroys every window whose reference still yields it, and
 * hasVisibleWindow reports whether any such window with a given tag is showing. Each method holds
 * the class monitor, so these calls run one at a time against each other.
 */
package com.velmetra.libs.window;

import com.hjq.window.FloatWindow;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class WindowRegistry {
    public static final List<Reference<FloatWindow>> windows = new ArrayList<>();

    public static synchronized void register(Reference<FloatWindow> ref) {
        synchronized (WindowRegistry.class) {
            FloatWindow window = ref.get();
            if (window == null) {
                return;
            }
            // ArrayList keeps duplicates, so registering the same reference twice stores it twice,
            // and unregister then removes only the first copy.
            windows.add(ref);
        }
    }

    public static synchronized void unregister(Reference<FloatWindow> ref) {
        synchronized (WindowRegistry.class) {
            ref.clear();
            windows.remove(ref);
        }
    }

    public static synchronized void dismissAll() {
        synchronized (WindowRegistry.class) {
            Iterator<Reference<FloatWindow>> IT = windows.iterator();
            while (IT.hasNext()) {
                Reference<FloatWindow> ref = IT.next();
                // Entries whose referent is already gone are skipped and stay in the list.
                if (ref != null) {
                    FloatWindow window = ref.get();
                    if (window != null) {
                        // Each live entry leaves the list before it is destroyed.
                        IT.remove();
                        window.destroy();
                    }
                }
            }
        }
    }

    public static synchronized boolean hasVisibleWindow(String tag) {
        synchronized (WindowRegistry.class) {
            if (tag == null) {
                return false;
            }
            for (Reference<FloatWindow> ref : windows) {
                if (ref != null) {
                    FloatWindow window = ref.get();
                    if (window != null && tag.equals(window.getTag()) && window.isShowing()) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
