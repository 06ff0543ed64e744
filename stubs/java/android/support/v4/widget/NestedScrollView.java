// Stand-in for the Android support library name that io.github.scwang90:refresh-layout-kernel 2.1.0 (SmartRefreshLayout,
// built against the support library) links to: the AndroidX class under its old name.
package android.support.v4.widget;

import android.content.Context;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }
}
