// Stands in for the obfuscated name under which the code refers to androidx.core's
// NestedScrollingChildHelper (o_2), with its members under their obfuscated names: g = setNestedScrollingEnabled,
// d (read as a property) = isNestedScrollingEnabled, h = startNestedScroll, i = stopNestedScroll,
// f = hasNestedScrollingParent, d(...) = dispatchNestedScroll, c = dispatchNestedPreScroll,
// a = dispatchNestedFling, b = dispatchNestedPreFling.
package androidx.core.view;

import android.view.View;

public class o_2 extends NestedScrollingChildHelper {
    public o_2(View view) {
        super(view);
    }

    public void g(boolean enabled) {
        setNestedScrollingEnabled(enabled);
    }

    public boolean getD() {
        return isNestedScrollingEnabled();
    }

    public boolean h(int axes, int type) {
        return startNestedScroll(axes, type);
    }

    public void i(int type) {
        stopNestedScroll(type);
    }

    public boolean f(int type) {
        return hasNestedScrollingParent(type);
    }

    /** dispatchNestedScroll; with a consumed array the NestedScrollingChild3 form, reporting whether a parent took it. */
    public boolean d(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow,
            int type, int[] consumed) {
        if (consumed == null) {
            return dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
        }
        boolean parent = hasNestedScrollingParent(type);
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
        return parent;
    }

    public boolean c(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        return dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    public boolean a(float velocityX, float velocityY, boolean consumed) {
        return dispatchNestedFling(velocityX, velocityY, consumed);
    }

    public boolean b(float velocityX, float velocityY) {
        return dispatchNestedPreFling(velocityX, velocityY);
    }
}
