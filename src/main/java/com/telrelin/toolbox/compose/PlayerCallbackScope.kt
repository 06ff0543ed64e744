/*
 * Holds a player helper, activity and context, the starting media URL, title, artist and cover,
 * and the Compose states for playback details, progress, lines, episodes and visibility.
 */
package com.telrelin.toolbox.compose

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import com.telrelin.toolbox.player.VideoPlayerHelper

/**
 * Writes to any MutableState here trigger recomposition of composables that read it, while the
 * plain String fields keep their constructor values for this object's lifetime.
 */
private class PlayerCallbackScope(
    private val helper: VideoPlayerHelper,
    private val activity: Activity,
    private val playerHelperState: MutableState<VideoPlayerHelper?>,
    private val mediaUrlState: MutableState<String?>,
    private val titleState: MutableState<String>,
    private val artistState: MutableState<String?>,
    private val playingState: MutableState<Boolean>,
    private val coverUrlState: MutableState<String?>,
    private val progressState: MutableState<Int>,
    private val linesState: MutableState<List<PlayerLine>>,
    private val episodesState: MutableState<List<PlayerEpisode>>,
    private val episodeIndexState: MutableState<Int>,
    private val mediaUrl: String?,
    private val context: Context,
    private val title: String,
    private val artist: String?,
    private val coverUrl: String?,
    private val visibleState: MutableState<Boolean>,
)
