/*
 * Reacts to the controller's shared player. When the video size changes, it sets the current
 * page's resize mode from the video's shape. When playback ends, it moves the ViewPager2 on by one
 * page, or shows a short toast if the last video has already played.
 */
package app.lorbero

import androidx.media3.common.VideoSize
import androidx.media3.common.Player
import android.widget.Toast
import androidx.media3.ui.AspectRatioFrameLayout

class AutoAdvanceListener(private val owner: LorbeRoController) : Player.Listener {

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        val playerView = owner.currentPlayerView ?: return
        // A zero width or height gives no shape to judge, so the resize mode already set is kept.
        if (videoSize.width == 0 || videoSize.height == 0) {
            return
        }
        // Zoom for portrait videos, fit otherwise.
        playerView.setResizeMode(
            if (videoSize.height > videoSize.width) AspectRatioFrameLayout.RESIZE_MODE_ZOOM else AspectRatioFrameLayout.RESIZE_MODE_FIT
        )
    }

    override fun onPlaybackStateChanged(state: Int) {
        if (state != Player.STATE_ENDED) {
            return
        }
        val viewPager = owner.viewPager ?: return
        val videos = owner.videoList ?: return
        val nextIndex = owner.currentIndex + 1
        // With 5 videos and currentIndex 4, nextIndex 5 is not below 5, so the toast shows
        // instead; with currentIndex -1 the pager would go to item 0.
        if (nextIndex < videos.size) {
            viewPager.setCurrentItem(nextIndex, true)
        } else {
            Toast.makeText(owner.appContext, "已经是最后一个视频", Toast.LENGTH_SHORT).show()
        }
    }
}
