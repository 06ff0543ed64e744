// Stands in for the obfuscated names under which the code refers to androidx.core's
// WindowInsetsControllerCompat implementations: Y_2.b_2 / c_2 / d_2 / f_2 (one per API range), each
// built from a Window and a z_2 (SoftwareKeyboardControllerCompat), with a(types) = hide(types).
// All of them hand on to the real WindowInsetsControllerCompat, which picks its own implementation.
package androidx.core.view;

import android.view.Window;

public class Y_2 {
    public final WindowInsetsControllerCompat controller;

    Y_2(Window window, z_2 keyboard) {
        this.controller = new WindowInsetsControllerCompat(window, keyboard.view);
    }

    /** hide(types), e.g. 519 = systemBars(). */
    public void a(int types) {
        controller.hide(types);
    }

    public static final class b_2 extends Y_2 {
        public b_2(Window window, z_2 keyboard) { super(window, keyboard); }
    }

    public static final class c_2 extends Y_2 {
        public c_2(Window window, z_2 keyboard) { super(window, keyboard); }
    }

    public static final class d_2 extends Y_2 {
        public d_2(Window window, z_2 keyboard) { super(window, keyboard); }
    }

    public static final class f_2 extends Y_2 {
        public f_2(Window window, z_2 keyboard) { super(window, keyboard); }
    }
}
