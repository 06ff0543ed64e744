/*
 * Reacts to player events through the shared MusicPlayback state. An error shows a toast when a
 * context is set, then stops playback. Reaching the end either pauses once for pauseAfterCurrent,
 * replays the track in ONE mode, advances a non-empty playlist, or pauses. Playing changes are
 * copied into isPlayingState.
 */
package com.telrelin.toolbox.compose

import android.widget.Toast

class PlaybackListener : androidx.media3.common.Player.Listener {
    override fun onPlayerError(error: androidx.media3.common.PlaybackException) {
        MusicPlayback.context?.let {
            Toast.makeText(it, "播放失败：${error.message}", Toast.LENGTH_SHORT).show()
        }
        MusicPlayback.stop()
    }

    override fun onPlaybackStateChanged(state: Int) {
        if (state == androidx.media3.common.Player.STATE_ENDED) {
            // Without a context nothing happens at the end, not even the one-shot pause.
            val ctx = MusicPlayback.context ?: return
            // 仅在本曲播完后暂停一次
            if (MusicPlayback.pauseAfterCurrent) {
                MusicPlayback.pauseAfterCurrent = false
                MusicPlayback.player?.pause()
                return
            }
            when (MusicPlayback.playMode()) {
                PlayMode.ONE -> {
                    MusicPlayback.player?.seekTo(0L)
                    MusicPlayback.player?.play()
                }
                else -> {
                    if (MusicPlayback.playlist().isNotEmpty()) {
                        MusicPlayback.playNext(ctx)
                    } else {
                        MusicPlayback.player?.pause()
                    }
                }
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        MusicPlayback.isPlayingState.value = isPlaying
    }
}
