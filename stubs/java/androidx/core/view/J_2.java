// Stands in for the obfuscated name under which the code refers to androidx.core's ViewCompat
// (J_2) and its nested helper d_2, whose m(view, listener) is
// ViewCompat.setOnApplyWindowInsetsListener; p(view, delegate) is ViewCompat.setAccessibilityDelegate;
// a is the view-to-animator map that ViewCompat keeps (its own is private; this one stays empty).
package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

public final class J_2 {
    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> a = new WeakHashMap<>();

    private J_2() {
    }

    public static void p(View view, AccessibilityDelegateCompat delegate) {
        ViewCompat.setAccessibilityDelegate(view, delegate);
    }

    public static final class d_2 {
        private d_2() {
        }

        public static void m(View view, OnApplyWindowInsetsListener listener) {
            ViewCompat.setOnApplyWindowInsetsListener(view, listener);
        }
    }
}
