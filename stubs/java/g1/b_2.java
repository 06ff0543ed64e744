// Stands in for the obfuscated name under which the code refers to androidx.core's
// AccessibilityNodeInfoCompat (g1.b_2): l = setClassName, q = setScrollable, a = addAction.
package g1;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class b_2 {
    public final AccessibilityNodeInfoCompat compat;

    public b_2(AccessibilityNodeInfoCompat compat) {
        this.compat = compat;
    }

    public void l(CharSequence className) {
        compat.setClassName(className);
    }

    public void q(boolean scrollable) {
        compat.setScrollable(scrollable);
    }

    public void a(int action) {
        compat.addAction(action);
    }
}
