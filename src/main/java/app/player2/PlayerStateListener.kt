package app.player2

import android.widget.Toast
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.ui.AspectRatioFrameLayout

/**
 * Fits the video to its page (portrait video fills it, landscape fits) and moves to the next
 * episode when one ends.
 */
class PlayerStateListener(private val controller: VideoPlayerController) : Player.Listener {

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        val pv = controller.playerView ?: return
        // A zero dimension means the size is not known yet, so the current mode is kept.
        if (videoSize.width == 0 || videoSize.height == 0) return
        pv.resizeMode = if (videoSize.height > videoSize.width) {
            AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        } else {
            AspectRatioFrameLayout.RESIZE_MODE_FIT
        }
    }

    override fun onPlaybackStateChanged(state: Int) {
        if (state == Player.STATE_ENDED) {
            val pager = controller.pager ?: return
            val list = controller.items ?: return
            val next = controller.currentIndex + 1
            if (next < list.size) {
                pager.setCurrentItem(next, true)
            } else {
                Toast.makeText(controller.context, "已经是最后一个视频", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
