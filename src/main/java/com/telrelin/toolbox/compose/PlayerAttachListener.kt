/*
 * Publishes a player helper to Compose state once its view is attached to a window and hides the
 * player's built-in controller; detaching does nothing.
 */
package com.telrelin.toolbox.compose

import android.view.View
import androidx.compose.runtime.MutableState
import com.telrelin.toolbox.player.VideoPlayerHelper

private class PlayerAttachListener(
    private val helper: VideoPlayerHelper,
    private val playerState: MutableState<VideoPlayerHelper?>,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        playerState.value = helper
        helper.getPlayerView().useController = false
        helper.getPlayerView().e()
    }

    override fun onViewDetachedFromWindow(v: View) = Unit
}
