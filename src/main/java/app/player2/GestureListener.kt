package app.player2

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.media3.ui.PlayerView

/** Double tap toggles playback, a long press plays at 3x with the card shown, a tap toggles the controls. */
class GestureListener(
    private val controller: VideoPlayerController,
    private val playerView: PlayerView
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        val player = controller.player ?: return true
        if (player.isPlaying) player.pause() else player.play()
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        val player = controller.player ?: return
        // speed is left unchanged, so lifting the finger or the next playUrl restores it.
        player.setPlaybackSpeed(3.0f)
        controller.card?.visibility = View.VISIBLE
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if (playerView.isControllerFullyVisible) playerView.hideController() else playerView.showController()
        return true
    }
}
