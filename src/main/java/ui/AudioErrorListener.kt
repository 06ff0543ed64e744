package ui

import android.media.MediaPlayer
import android.widget.Toast
import com.telrelin.novel.qmxs.QmxsAudioDetailActivity

/** A playback error of the audiobook player is shown and counts as handled. */
class AudioErrorListener(private val activity: QmxsAudioDetailActivity) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        Toast.makeText(activity, "播放出错 ($what)", Toast.LENGTH_SHORT).show()
        return true
    }
}
