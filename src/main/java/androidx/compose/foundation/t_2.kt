package androidx.compose.foundation

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * A class of the app (its shrinker filed it under this library package): a window-insets listener,
 * written from its one caller. Kind 19 is the wallpaper-extract screen's edge-to-edge content, padded by
 * the system bars as the app's other edge-to-edge screens are; the insets are returned unconsumed.
 */
class t_2(val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        return insets
    }
}
