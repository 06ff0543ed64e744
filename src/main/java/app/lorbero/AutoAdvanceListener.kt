package app.lorbero

import androidx.media3.common.VideoSize
import androidx.media3.common.Player
import android.widget.Toast

class AutoAdvanceListener(private val owner: LorbeRoController) : Player.Listener {

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        val playerView = owner.currentPlayerView ?: return
        // If either dimension is zero, the resize mode is left unchanged.
        if (videoSize.width == 0 || videoSize.height == 0) {
            return
        }
        // Zoom (4) for portrait videos, fit (0) otherwise.
        playerView.setResizeMode(
            if (videoSize.height > videoSize.width) 4 else 0
        )
    }

    override fun onPlaybackStateChanged(state: Int) {
        // 4: playback has ended.
        if (state != 4) {
            return
        }
        val viewPager = owner.viewPager ?: return
        val videos = owner.videoList ?: return
        val nextIndex = owner.currentIndex + 1
        // After the last video, a toast appears and the pager does not move. The move is animated.
        if (nextIndex < videos.size) {
            viewPager.setCurrentItem(nextIndex, true)
        } else {
            Toast.makeText(owner.appContext, "已经是最后一个视频", Toast.LENGTH_SHORT).show()
        }
    }
}
