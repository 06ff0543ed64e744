package app.lorbero

import F1.J_2
import F1.y_2
import android.widget.Toast

class AutoAdvanceListener(private val owner: LorbeRoController) : y_2.c_2 {

    override fun a(videoSize: J_2) {
        val playerView = owner.currentPlayerView ?: return
        // If either dimension is zero, the resize mode is left unchanged.
        if (videoSize.a == 0 || videoSize.b == 0) {
            return
        }
        // Zoom (4) for portrait videos, fit (0) otherwise.
        playerView.setResizeMode(
            if (videoSize.b > videoSize.a) 4 else 0
        )
    }

    override fun q(state: Int) {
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
