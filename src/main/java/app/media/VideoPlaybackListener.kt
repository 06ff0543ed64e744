/*
 * Reacts to player events for one video helper. On buffering it shows the loading views; on ready
 * it hides them and, while hasSkippedIntro is false, seeks past a configured intro. On end it
 * moves the episode index and the adapter's highlighted row. On a playback error it re-sniffs the
 * current URL once by restarting the shared sniffer with the helper's states, and a second error
 * for the same URL plays the next episode instead; retriedUrl is the state that tells these two
 * cases apart.
 */
package app.media

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import android.content.Context
import android.view.View
import android.widget.Toast
import app.sniff.VideoSniffer
import com.telrelin.toolbox.compose.VideoPlayerState
import com.telrelin.toolbox.compose.playNextEpisode
import com.telrelin.toolbox.compose.setBooleanState
import com.telrelin.toolbox.player.VideoPlayerHelper

class VideoPlaybackListener(
    val player: VideoPlayerHelper
) : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) = with(player) {
        if (state == Player.STATE_BUFFERING) {
            cachedUrl?.visibility = View.VISIBLE
            if (status != null) {
                // The loading text is set only when status was hidden, so a message that is
                // already showing keeps its text while it stays visible.
                if (status!!.visibility != View.VISIBLE) {
                    status!!.text = "视频加载中"
                }
                status!!.visibility = View.VISIBLE
            }
        }
        if (state == Player.STATE_READY) {
            cachedUrl?.visibility = View.GONE
            status?.visibility = View.GONE
            val player = exoPlayer
            // The skip check runs only while hasSkippedIntro is false, and the flag is set even
            // when no seek was needed.
            if (!hasSkippedIntro && player != null && player.duration > -5536L) {
                val currentTime = player.currentPosition
                val sharedPreferences =
                    context.getSharedPreferences("skip_config", Context.MODE_PRIVATE)
                // intro_seconds defaults to 15 and negative values clamp to 0; with 15 the limit
                // is 15000 ms, so a position of 3000 ms seeks to 15000, while a position of 20000
                // ms is left alone.
                val introSeconds =
                    sharedPreferences.getInt("intro_seconds", 15).coerceAtLeast(0)
                val introLimitMillis = (introSeconds * 1000).toLong()
                if (currentTime < introLimitMillis) {
                    player.seekTo(introLimitMillis)
                    Toast.makeText(context, "已跳过片头", Toast.LENGTH_SHORT).show()
                }
                hasSkippedIntro = true
            }
        }
        // ended
        if (state == Player.STATE_ENDED && episodes.isNotEmpty()) {
            // When autoPlayNext is off, the ended state stays on the current index instead of
            // moving on to the next.
            val nextOrPrev = if (autoPlayNext) currentEpisodeIndex + 1 else currentEpisodeIndex
            // With autoPlayNext on and index 2 of 3 episodes, nextOrPrev is 3, which is outside
            // the indices, so the last-episode message is shown; with autoPlayNext off the index
            // stays in range and no message appears.
            if (nextOrPrev in episodes.indices) {
                currentEpisodeIndex = nextOrPrev
                // Only the index and the adapter highlight change here; the old row is redrawn
                // before the selection moves so that both rows update, and a negative selection
                // counts as no row to redraw.
                adapter?.let { adapter ->
                    val selectedIndex = adapter.selection
                    if (selectedIndex != nextOrPrev) {
                        if (selectedIndex >= 0) {
                            adapter.notifyItemChanged(selectedIndex)
                        }
                        adapter.selection = nextOrPrev
                        adapter.notifyItemChanged(nextOrPrev)
                    }
                }
            } else showMessage("播放完毕，已是最后一集", false)
        }
    }

    override fun onPlayerError(playbackException: PlaybackException) {
        with(player) {
            cachedUrl?.visibility = View.GONE
            // Without an errorCallback, the only effect of the error is hiding the cachedUrl view.
            val callback = errorCallback ?: return
            playbackException.printStackTrace()
            // Errors are ignored unless this helper is the active player, compared by reference.
            if (callback.activePlayer.value !== callback.playerHelper) return
            // First failure for this URL: sniff it again before moving on
            if (callback.retriedUrl.value != callback.videoUrl.value) {
                // Recording the URL means the next error for the same URL skips the re-sniff and
                // goes to playNextEpisode.
                callback.retriedUrl.value = callback.videoUrl.value
                // The position is read before sniffing starts and is passed into the new player
                // state, with 0 when no player exists.
                val currentPosition = callback.playerHelper.exoPlayer?.currentPosition ?: 0L
                callback.sniffResult.value = null
                setBooleanState(callback.isSniffing, true)
                val activity = callback.activity
                // The shared sniffer is reused only when it belongs to the same activity;
                // otherwise a new one replaces it.
                if (VideoSniffer.instance?.activity !== activity)
                    VideoSniffer.instance = VideoSniffer(activity)
                VideoSniffer.instance!!.apply {
                    stop()
                    delayMs = 20_000L
                    retryDelayMs = 20_000L
                    playerState = VideoPlayerState(
                        callback.playerHelper,
                        currentPosition,
                        callback.retriedUrl,
                        callback.videoUrl,
                        callback.activePlayer,
                        callback.sniffResult,
                        callback.isSniffing,
                        callback.statusState,
                        callback.lineState,
                        callback.lineIndexState,
                        callback.episodeState,
                        callback.episodeIndexState,
                        callback.title,
                        callback.context,
                        callback.sourceName,
                        callback.episodeName,
                        callback.coverUrl,
                        callback.historyState
                    )
                    currentUrl = callback.videoUrl.value
                    val timeout = timeoutTask
                    val view = container
                    if (view != null) {
                        // Pending timeout and retry callbacks are removed before the new timeout
                        // is posted, so an earlier timeout does not fire alongside the new one.
                        view.removeCallbacks(timeout)
                        view.removeCallbacks(retryTask)
                    }
                    // stop runs again only when the sniffer is not already stopped, and clearing
                    // stopped afterwards marks it as running.
                    if (!stopped) {
                        stop()
                    }
                    stopped = false
                    // The timeout fires delayMs, 20000 ms, later; without a container no timeout
                    // is posted, and without agentWeb no page is loaded.
                    view?.postDelayed(timeout, delayMs)
                    agentWeb?.let { it.urlLoader.loadUrl(currentUrl) }
                }
                return
            }
            // This is reached when retriedUrl already equals videoUrl, meaning this is the second
            // error for the same URL.
            playNextEpisode(
                callback.lineState,
                callback.lineIndexState,
                callback.episodeState,
                callback.episodeIndexState,
                callback.statusState,
                callback.videoUrl,
                callback.title,
                callback.context,
                callback.sourceName,
                callback.episodeName,
                callback.coverUrl,
                callback.activePlayer,
                callback.retriedUrl,
                callback.sniffResult,
                callback.isSniffing,
                callback.historyState,
                callback.playerHelper
            )
        }
    }
}
