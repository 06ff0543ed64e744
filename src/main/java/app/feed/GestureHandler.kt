/*
 * Turns touch gestures on a page's player view into playback actions: double tap toggles play and
 * pause, long press sets triple speed and shows the info card, and single tap toggles the
 * on-screen controls.
 */
package app.feed

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.media3.ui.PlayerView

class GestureHandler(
    private val controller: VideoFeedController,
    private val playerView: PlayerView
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        // Returns true even without a player, so the double tap is still consumed.
        val player = controller.player ?: return true
        if (player.isPlaying) player.pause() else player.play()
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        // 长按时以3倍速播放并显示信息卡片
        val player = controller.player
        if (player != null) {
            player.setPlaybackSpeed(3.0f)
            controller.infoCard?.setVisibility(View.VISIBLE)
        }
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if (playerView.isControllerFullyVisible) playerView.hideController() else playerView.showController()
        return true
    }
}
