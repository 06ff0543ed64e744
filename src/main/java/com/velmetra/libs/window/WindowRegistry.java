package com.velmetra.libs.window;

import com.hjq.window.Cb_55061;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The static synchronized modifier and each inner block take the same monitor,
 * WindowRegistry.class.
 */
public abstract class WindowRegistry {
    public static final List<Reference<Cb_55061>> windows = new ArrayList<>();

    public static synchronized void register(Reference<Cb_55061> ref) {
        synchronized (WindowRegistry.class) {
            // A reference that is already cleared is not stored.
            Cb_55061 window = ref.get();
            if (window == null) {
                return;
            }
            windows.add(ref);
        }
    }

    public static synchronized void unregister(Reference<Cb_55061> ref) {
        synchronized (WindowRegistry.class) {
            ref.clear();
            // Reference does not override equals, so only the same Reference instance that was
            // registered is removed.
            windows.remove(ref);
        }
    }

    public static synchronized void dismissAll() {
        synchronized (WindowRegistry.class) {
            // Entries whose referent is gone are skipped and stay in the list. Any change to
            // windows except through IT during this loop ends it with
            // ConcurrentModificationException.
            Iterator<Reference<Cb_55061>> IT = windows.iterator();
            while (IT.hasNext()) {
                Reference<Cb_55061> ref = IT.next();
                if (ref != null) {
                    Cb_55061 window = ref.get();
                    if (window != null) {
                        // Each live entry leaves the list before m_5632ce runs on it.
                        IT.remove();
                        window.m_5632ce();
                    }
                }
            }
        }
    }

    public static synchronized boolean hasVisibleWindow(String tag) {
        synchronized (WindowRegistry.class) {
            // A null tag matches nothing.
            if (tag == null) {
                return false;
            }
            for (Reference<Cb_55061> ref : windows) {
                if (ref != null) {
                    Cb_55061 window = ref.get();
                    if (window != null && tag.equals(window.m_4a1572()) && window.m_859d14()) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
