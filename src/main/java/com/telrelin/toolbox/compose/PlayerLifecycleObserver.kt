/*
 * Lifecycle observer that pauses and resumes a shared VideoPlayerHelper along with its host
 * activity and saves playback through saveToHistory. ON_PAUSE copies the player's playWhenReady
 * into helper.savedPosition, ON_RESUME writes it back, and ON_DESTROY saves history, tears the
 * helper down and clears playerState, so later events find nothing to act on.
 */
package com.telrelin.toolbox.compose

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telrelin.toolbox.player.VideoPlayerHelper

class PlayerLifecycleObserver(
    val activity: Activity,
    val playerState: MutableState<VideoPlayerHelper?>,
    val mediaUrl: String,
    val context: Context,
    val title: String,
    val artist: String,
    val coverUrl: String,
    val progressState: MutableState<Int>,
    val volumeState: MutableState<Int>,
    val loadingState: MutableState<Boolean>,
    val visibleState: MutableState<Boolean>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                // In picture-in-picture mode playback keeps running and savedPosition records the
                // current flag, so the next ON_RESUME keeps the small-window playback state.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activity.isInPictureInPictureMode) {
                    // PiP模式：不暂停，继续播放
                    playerState.value?.let { helper ->
                        helper.player?.let { helper.savedPosition = it.playWhenReady }
                    }
                } else {
                    // Outside picture-in-picture the flag is saved before playback is halted, so
                    // ON_RESUME restores whether the player was playing rather than the forced
                    // false, and history is saved on each such pause.
                    playerState.value?.let { helper ->
                        helper.player?.let {
                            helper.savedPosition = it.playWhenReady
                            helper.player!!.playWhenReady = false
                        }
                    }
                    saveToHistory(
                        mediaUrl, context, title, artist, coverUrl,
                        playerState, progressState, volumeState,
                        loadingState, visibleState
                    )
                }
            }
            Lifecycle.Event.ON_RESUME -> {
                // Does nothing when playerState or its player is null, as after ON_DESTROY.
                playerState.value?.let { helper ->
                    helper.player?.let {
                        it.playWhenReady = helper.savedPosition
                    }
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                // History is saved first, while playerState still holds the helper and its player.
                saveToHistory(
                    mediaUrl, context, title, artist, coverUrl,
                    playerState, progressState, volumeState,
                    loadingState, visibleState
                )
                playerState.value?.let {
                    // handler and runnable must be non-null here, or the !! throws before the
                    // player is released.
                    it.handler!!.removeCallbacks(it.runnable!!)
                    it.player?.release()
                    it.player = null
                }
                playerState.value = null
            }
            else -> {}
        }
    }
}
