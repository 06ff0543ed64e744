/*
 * Maps touch gestures on a page's PlayerView to the controller's shared player. A double tap
 * toggles play and pause, a long press jumps to 3x speed and reveals the card, and a confirmed
 * single tap toggles the on-screen controls.
 */
package app.player

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.media3.ui.PlayerView

class DoubleTapGestureListener(
    private val owner: VideoPagerController,
    private val playerView: PlayerView
) :
    GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        if (owner.player == null) return true
        if (owner.player!!.isPlaying()) {
            owner.player!!.pause()
        } else {
            owner.player!!.play()
        }
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        if (owner.player != null) {
            owner.player!!.setPlaybackSpeed(3f)
            if (owner.cardView != null) {
                owner.cardView!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * GestureDetector confirms a single tap only after the double-tap timeout passes, so a double
     * tap does not also toggle the controls.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if (playerView.isControllerFullyVisible) {
            playerView.hideController()
        } else {
            playerView.showController()
        }
        return true
    }
}
