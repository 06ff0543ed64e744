// Stands in for the obfuscated name under which the code refers to androidx.core's
// WindowInsetsCompat (X_2): its field a (the implementation) answers g(typeMask) =
// getInsets(typeMask) (h = getInsetsIgnoringVisibility), and the Insets it returns are read as a/b/c/d = left/top/right/bottom.
package androidx.core.view;

import androidx.core.graphics.Insets;

public final class X_2 {
    public final WindowInsetsCompat compat;
    public final Impl a;

    public X_2(WindowInsetsCompat compat) {
        this.compat = compat;
        this.a = new Impl(compat);
    }

    public static final class Impl {
        private final WindowInsetsCompat compat;

        Impl(WindowInsetsCompat compat) {
            this.compat = compat;
        }

        /** getInsets(typeMask), e.g. 519 = systemBars(). */
        public Edges g(int typeMask) {
            return new Edges(compat.getInsets(typeMask));
        }

        /** getInsetsIgnoringVisibility(typeMask). */
        public Edges h(int typeMask) {
            return new Edges(compat.getInsetsIgnoringVisibility(typeMask));
        }
    }

    /** androidx.core.graphics.Insets under its obfuscated field names. */
    public static final class Edges {
        public final int a;
        public final int b;
        public final int c;
        public final int d;
        public final Insets insets;

        Edges(Insets insets) {
            this.insets = insets;
            this.a = insets.left;
            this.b = insets.top;
            this.c = insets.right;
            this.d = insets.bottom;
        }

        /** The same edges under Insets' own names (read as left/top/right/bottom from Kotlin). */
        public int getLeft() { return a; }
        public int getTop() { return b; }
        public int getRight() { return c; }
        public int getBottom() { return d; }
    }
}
