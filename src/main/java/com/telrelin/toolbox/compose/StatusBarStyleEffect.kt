/*
 * Works as a DisposableEffect body. When lightStatusBar is true, it changes system bar visibility
 * and behaviour through WindowInsetsControllerCompat on the activity's window. When it is false,
 * the window is left as it is. In both cases it returns a StatusBarRestoreEffect built from the
 * same flag and activity, which serves as the effect's dispose result.
 */
package com.telrelin.toolbox.compose

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.core.view.WindowInsetsControllerCompat

class StatusBarStyleEffect(
    private val activity: Activity,
    private val lightStatusBar: Boolean
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        if (lightStatusBar) {
            val window = activity.window
            val decorView = window.decorView
            val insetsController = WindowInsetsControllerCompat(window, decorView)
            // Hide the system bars; a swipe brings them back for a moment
            insetsController.hide(519)
            insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
        return StatusBarRestoreEffect(lightStatusBar, activity)
    }
}
