package com.velmetra.libs.media

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/** 简单播放控制：一个 ExoPlayer 接到 PlayerView 上，按地址播放，随界面暂停、继续、释放。 */
class PlayerController(context: Context) {
    private val player: ExoPlayer = ExoPlayer.Builder(context.applicationContext).build()

    fun attachPlayer(view: PlayerView) {
        view.player = player
    }

    /** Replaces the current item and starts playing [url] (file://, content:// or http). */
    fun playUrl(url: String) {
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        player.play()
    }

    fun stopPlayback() {
        player.stop()
        player.clearMediaItems()
    }

    fun pause() {
        player.pause()
    }

    fun resume() {
        player.play()
    }

    fun release() {
        player.release()
    }
}
