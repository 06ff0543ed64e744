/*
 * Listens to the shared player. It picks the page's resize mode from each new video size, and when
 * a video ends it scrolls the pager to the next item or shows a toast on the last one.
 */
package app.feed

import android.widget.Toast
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.common.VideoSize
import androidx.media3.common.Player

class PlayerEventListener(
    private val controller: VideoFeedController
) : Player.Listener {

    override fun onVideoSizeChanged(size: VideoSize) {
        val pv = controller.playerView ?: return
        // Zero dimensions mean the size is not yet known, so the mode is left unchanged; e.g.
        // 1080x1920 gives ZOOM, while 1920x1080 or a square video gives FIT.
        if (size.width != 0 && size.height != 0) {
            // 核心逻辑：根据视频宽高比决定缩放模式
            val mode = if (size.height > size.width) // 高度 > 宽度 (垂直视频)
                AspectRatioFrameLayout.RESIZE_MODE_ZOOM // 使用 ZOOM 填充
            else
                AspectRatioFrameLayout.RESIZE_MODE_FIT // 使用 FIT 适应
            pv.setResizeMode(mode)
        }
    }

    override fun onPlaybackStateChanged(state: Int) {
        if (state == Player.STATE_ENDED) { // 播放结束
            val currentVP = controller.viewPager ?: return
            val currentItems = controller.items ?: return
            // With 10 items and currentIndex 9, nextIndex is 10, so the toast is shown instead of
            // scrolling.
            val nextIndex = controller.currentIndex + 1
            if (nextIndex < currentItems.size) {
                currentVP.setCurrentItem(nextIndex, true) // true for smooth scroll
            } else {
                Toast.makeText(
                    controller.appContext,
                    "已经是最后一个视频",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
