// Stand-in for the Android support library name that io.github.scwang90:refresh-layout-kernel 2.1.0 (SmartRefreshLayout,
// built against the support library) links to: the AndroidX class under its old name.
package android.support.v4.view;

import android.content.Context;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }
}
