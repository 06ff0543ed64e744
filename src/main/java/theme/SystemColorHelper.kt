package theme

import android.app.Activity

/** Paints the system bars of an activity's window. */
object SystemColorHelper {
    @JvmStatic
    fun changeSystemColor(activity: Activity, colors: SystemBarColor) {
        val window = activity.window ?: return
        @Suppress("DEPRECATION")
        window.statusBarColor = colors.statusBar
        @Suppress("DEPRECATION")
        window.navigationBarColor = colors.navigationBar
    }
}
