// Stand-in for the Android support library name that io.github.scwang90:refresh-layout-kernel 2.1.0 (SmartRefreshLayout,
// built against the support library) links to: the AndroidX class under its old name.
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
