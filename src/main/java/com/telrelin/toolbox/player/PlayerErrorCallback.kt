package com.telrelin.toolbox.player

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import com.telrelin.toolbox.compose.PlayerEpisode
import com.telrelin.toolbox.compose.PlayerLine

/**
 * What the player's error listener (app.media.VideoPlaybackListener) needs from the Compose movie
 * screen that owns a [VideoPlayerHelper] ([VideoPlayerHelper.errorCallback]): the screen's states,
 * so a failing address is sniffed once more from the page and then handed on to the next episode.
 * Written from that caller; the states are those VideoPlayerState takes, in its order.
 */
class PlayerErrorCallback(
    val activity: Activity,
    val playerHelper: VideoPlayerHelper,
    /** The address last sniffed again, so each address gets one more try. */
    val retriedUrl: MutableState<String>,
    val videoUrl: MutableState<String>,
    /** The helper the screen shows now; errors of another one are dropped. */
    val activePlayer: MutableState<VideoPlayerHelper>,
    val sniffResult: MutableState<String?>,
    val isSniffing: MutableState<Boolean>,
    val statusState: MutableState<String>,
    val lineState: MutableState<Int>,
    val lineIndexState: MutableState<List<PlayerEpisode>>,
    val episodeState: MutableState<List<PlayerLine>>,
    val episodeIndexState: MutableState<Int>,
    val title: String,
    val context: Context,
    val sourceName: String,
    val episodeName: String,
    val coverUrl: String,
    val historyState: MutableState<Boolean>,
)
