// Stands in for the obfuscated name under which the code refers to androidx.core's
// AccessibilityDelegateCompat (a_2), whose subclasses override c = onInitializeAccessibilityEvent,
// d = onInitializeAccessibilityNodeInfo (the info as g1.b_2) and g = performAccessibilityAction.
package androidx.core.view;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class a_2 extends AccessibilityDelegateCompat {
    public void c(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
    }

    public void d(View host, g1.b_2 info) {
        super.onInitializeAccessibilityNodeInfo(host, info.compat);
    }

    public boolean g(View host, int action, Bundle arguments) {
        return super.performAccessibilityAction(host, action, arguments);
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        c(host, event);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        d(host, new g1.b_2(info));
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle arguments) {
        return g(host, action, arguments);
    }
}
