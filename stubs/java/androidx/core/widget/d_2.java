// Stands in for the obfuscated name under which the code refers to androidx.core's ScrollerCompat
// (d_2): the OverScroller it wraps, in field a.
package androidx.core.widget;

import android.widget.OverScroller;

public class d_2 {
    public OverScroller a;
}
