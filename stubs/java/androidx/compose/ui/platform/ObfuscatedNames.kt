// Stands in for the obfuscated name i0_2 under which the code reaches the window helper that its
// Compose screens call after enableEdgeToEdge() on API 29 and later: k(window) turns off the
// navigation bar's contrast scrim (Window.setNavigationBarContrastEnforced(false), as
// LoginActivity writes it out). Kotlin callers only.
package androidx.compose.ui.platform

import android.os.Build
import android.view.Window

object i0_2 {
    fun k(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
    }
}
