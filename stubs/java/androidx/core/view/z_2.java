// Stands in for the obfuscated name under which the code refers to androidx.core's
// SoftwareKeyboardControllerCompat (z_2), built from the window's decor view; it only carries the
// view on to the insets controller (see Y_2.java).
package androidx.core.view;

import android.view.View;

public final class z_2 {
    public final View view;

    public z_2(View view) {
        this.view = view;
    }
}
