// Stands in for the obfuscated name under which the code refers to androidx.core's
// OnApplyWindowInsetsListener: t_2, with its callback under the name n(view, insets). The real
// onApplyWindowInsets hands on to n with the insets wrapped as X_2 (see X_2.java).
package androidx.core.view;

import android.view.View;

public interface t_2 extends OnApplyWindowInsetsListener {
    X_2 n(View view, X_2 insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        X_2 result = n(view, new X_2(insets));
        return result == null ? insets : result.compat;
    }
}
