/*
 * Disposal step that shows the window's system bars again, such as the status and navigation bars,
 * when the effect ends; with restore false dispose does nothing.
 */
package com.telrelin.toolbox.compose

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

private class StatusBarRestoreEffect(
    private val restore: Boolean,
    private val activity: Activity,
) : DisposableEffectResult {

    override fun dispose() {
        if (restore) {
            val window = activity.window
            val controller = WindowInsetsControllerCompat(window, activity.window.decorView)
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }
}
