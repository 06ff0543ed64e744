package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telrelin.toolbox.player.VideoPlayerHelper

/**
 * Written from its callers (the page sniffer app.sniff.VideoSniffer when a page gives no playable
 * address, and the player's error listener app.media.VideoPlaybackListener when an address fails
 * again after a second sniff): gives up on the current episode and moves on to the next one of the
 * helper's episode list, the same step the player takes when an episode ends; after the last
 * episode it says so. The arguments are the player screen's states in VideoPlayerState's order;
 * only the episode index and the helper are needed for this step.
 */
fun playNextEpisode(
    quality: Any?,
    episodes: Any?,
    sources: Any?,
    selectedIndex: MutableState<Int>,
    subtitle: Any?,
    url: Any?,
    videoId: Any?,
    context: Context,
    cover: Any?,
    referer: Any?,
    token: Any?,
    playerState: Any?,
    title: Any?,
    errorMessage: Any?,
    playing: Any?,
    loading: Any?,
    player: VideoPlayerHelper,
) {
    val next = player.currentEpisodeIndex + 1
    if (next in player.episodes.indices) {
        selectedIndex.value = next
        player.selectEpisode(next, true)
    } else {
        player.showMessage("播放完毕，已是最后一集", false)
    }
}
