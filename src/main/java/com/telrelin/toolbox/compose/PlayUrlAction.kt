/*
 * On a non-empty URL, releases the shared player and replaces it with a new ExoPlayer that loads
 * over a configured HTTP source, publishes it on MusicPlayback, then prepares, seeks and starts
 * it; an empty URL or an exception shows a toast and calls MusicPlayback.stopPlayback().
 */
package com.telrelin.toolbox.compose

import android.content.Context
import android.widget.Toast
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory

class PlayUrlAction(
    val context: Context,
    val seekPosition: Long
) : (String?, String?) -> Unit {
    override fun invoke(audioUrl: String?, error: String?) {
        val url = audioUrl
        if (!url.isNullOrEmpty()) {
            MusicPlayback.releasePlayer()
            val httpDataSourceFactory = DefaultHttpDataSource.Factory().apply {
                setUserAgent("Mozilla/5.0 (Linux; Android 12; EBG-AN10 Build/HUAWEIEBG-AN10; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/91.0.4472.114 Mobile Safari/537.36")
                // Connections get 15 s to open and 20 s per read, and cross-protocol redirects let
                // an http URL be redirected to https or back.
                setConnectTimeoutMs(15000)
                setReadTimeoutMs(20000)
                setAllowCrossProtocolRedirects(true)
            }
            val mediaSourceFactory = DefaultMediaSourceFactory(DefaultDataSource.Factory(context))
                .setDataSourceFactory(httpDataSourceFactory)

            val exoPlayer = ExoPlayer.Builder(context)
                .setMediaSourceFactory(mediaSourceFactory)
                .build()
            exoPlayer.volume = MusicPlayback.volume.floatValue

            // These are set before the try block, so the new player is already on MusicPlayback
            // when the catch calls stopPlayback.
            MusicPlayback.player = exoPlayer
            MusicPlayback.appContext = context.applicationContext

            try {
                exoPlayer.setMediaItem(MediaItem.fromUri(url))
                exoPlayer.prepare()
                // A position of zero or less leaves playback at the start of the item.
                if (seekPosition > 0) {
                    exoPlayer.seekTo(seekPosition)
                }
                exoPlayer.playWhenReady = true
                exoPlayer.addListener(PlaybackListener())
                MusicPlayback.handler.post(MusicPlayback.progressRunnable)
            } catch (e: Exception) {
                Toast.makeText(context, "播放失败：${e.message}", Toast.LENGTH_SHORT).show()
                MusicPlayback.stopPlayback()
            }
        } else {
            // This uses the stored appContext, so if no earlier playback set it, no toast is
            // shown.
            MusicPlayback.appContext?.let { Toast.makeText(it, error ?: "无法获取播放链接", Toast.LENGTH_SHORT).show() }
            MusicPlayback.stopPlayback()
        }
    }
}
