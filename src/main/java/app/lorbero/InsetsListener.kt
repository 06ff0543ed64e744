package app.lorbero

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/** Keeps the page's controls ([target]) clear of the system bars as the insets change. */
class InsetsListener(
    private val owner: LorbeRoController,
    private val target: View,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        LorbeRoController.applyInsets(target, insets)
        return insets
    }
}
