// Stand-in for the Android support library name that io.github.scwang90:refresh-layout-kernel 2.1.0 (SmartRefreshLayout,
// built against the support library) links to: the AndroidX class under its old name.
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
