/*
 * Reacts to events from the controller's player: it picks how the PlayerView scales the video from
 * the video's shape, and it turns the pager to the next page when playback ends.
 */
package app.player

import android.widget.Toast
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.ui.AspectRatioFrameLayout

class PlaybackEventListener(private val owner: VideoPagerController) : Player.Listener {

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        val pv = owner.playerView ?: return
        // Zero sizes are skipped. For example, 1080x1920 gives ZOOM, while 1920x1080 and a square
        // 1080x1080 both give FIT.
        if (videoSize.width == 0 || videoSize.height == 0) return
        // 竖屏视频用 ZOOM 铺满；横屏视频用 FIT 完整显示
        val mode = if (videoSize.height > videoSize.width) {
            AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        } else {
            AspectRatioFrameLayout.RESIZE_MODE_FIT
        }
        pv.resizeMode = mode
    }

    override fun onPlaybackStateChanged(state: Int) {
        // 播放完成时主动切换到下一页
        if (state == Player.STATE_ENDED) {
            val pager = owner.viewPager ?: return
            val list = owner.chapters ?: return
            // On the last page, for example page 4 of 5 tracks, the next page is 5, which is not
            // below the size, so a toast shows instead.
            val nextPage = owner.currentPage + 1
            if (nextPage < list.size) {
                pager.setCurrentItem(nextPage, true)
            } else {
                Toast.makeText(owner.appContext, "已经是最后一个视频", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
