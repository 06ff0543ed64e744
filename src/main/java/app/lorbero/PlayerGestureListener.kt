/*
 * Maps gestures on a page's PlayerView to the shared player. A confirmed single tap shows or hides
 * the controller, and a double tap toggles between play and pause. A long press sets 3x speed and
 * makes the controller's current card view visible.
 */
package app.lorbero

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.media3.ui.PlayerView

class PlayerGestureListener(
    private val owner: LorbeRoController,
    private val playerView: PlayerView
) : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapConfirmed(motionEvent: MotionEvent): Boolean {
        if (playerView.isControllerFullyVisible) {
            playerView.hideController()
        } else {
            playerView.showController()
        }
        return true
    }

    override fun onDoubleTap(motionEvent: MotionEvent): Boolean {
        val player = owner.player ?: return true
        if (player.isPlaying) {
            player.pause()
        } else {
            player.play()
        }
        return true
    }

    override fun onLongPress(motionEvent: MotionEvent) {
        val player = owner.player ?: return
        // Set directly rather than through playbackSpeed, so the next playUrl restores the chosen
        // speed.
        player.setPlaybackSpeed(3f)
        owner.currentCardView?.visibility = View.VISIBLE
    }
}
