/*
 * Builds the view for an embedded video player. Each call makes a new frame layout, binds a player
 * helper to it, and gives the helper's callbacks every piece of shared playback and UI state plus
 * the fixed episode and series details. The layout is returned with two built-in overlay views
 * hidden and an attach-state listener that holds the helper and the URL state.
 */
package com.telrelin.toolbox.compose

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import com.telrelin.toolbox.R
import com.telrelin.toolbox.player.VideoPlayerHelper

private class VideoPlayerFactory(
    private val activity: Activity,
    private val playerViewUrl: MutableState<String>,
    private val isFullscreen: MutableState<Boolean>,
    private val showControlsVisible: MutableState<Boolean>,
    private val isPlaying: MutableState<Boolean>,
    private val mediaProgress: MutableState<Float>,
    private val mediaCurrent: MutableState<String>,
    private val mediaTotal: MutableState<String>,
    private val playerController: MutableState<VideoPlayerHelper?>,
    private val episodePickerVisible: MutableState<Boolean>,
    private val selectedEpisodesSnapshot: MutableState<Set<Long>>,
    private val playerEpisodeLabel: String,
    private val appContext: Context,
    private val playingUrl: String,
    private val playingSeriesTitle: String,
    private val playingAuthor: String,
    private val hasSeenPlaying: MutableState<Boolean>
) : (Context) -> View {
    override fun invoke(ctx: Context): View =
                    FrameLayout(ctx).apply {
                        // The helper is created per call, so every new view gets its own helper
                        // rather than sharing one.
                        val helper = VideoPlayerHelper(activity, this)
                        helper.callbacks = PlayerCallbacks(
                            helper, activity, playerViewUrl, isFullscreen, showControlsVisible, isPlaying,
                            mediaProgress, mediaCurrent, mediaTotal, playerController, episodePickerVisible,
                            selectedEpisodesSnapshot, playerEpisodeLabel, appContext, playingUrl,
                            playingSeriesTitle, playingAuthor, hasSeenPlaying
                        )
                        // 隐藏内置手势指示器
                        helper.root().findViewById<View>(R.id.play_gesture_view)?.visibility = View.GONE
                        // The safe call means a layout without either view is left as it is.
                        helper.root().findViewById<View>(R.id.seek_thumb_view)?.visibility = View.GONE
                        addOnAttachStateChangeListener(PlayerAttachListener(helper, playerViewUrl))
                    }
}
