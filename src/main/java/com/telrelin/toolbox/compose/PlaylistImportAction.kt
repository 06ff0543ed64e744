/*
 * Stores the inputs of one of two operations in a single no-argument function object, to be run
 * later through invoke. The constructor used fixes mode and what primary, secondary and tertiary
 * hold. invoke branches on mode and casts those Any? fields back to the types that constructor
 * stored.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import com.velmetra.libs.tasks.AddToPlaylistTask
import com.telrelin.music.bean.CommonMusic
import com.telrelin.music.bean.PlaylistEntity
import playlist.PlaylistManager

/**
 * Action with two modes: mode 0 adds a song to a playlist in the background,
 * any other mode hands a request and its states to [ArtistListUtil.load].
 */
class PlaylistImportAction : () -> Unit {
    /**
     * 0 from the playlist constructor and 1 from the client constructor; invoke treats every
     * nonzero value as the client case.
     */
    @JvmField
    val mode: Int

    /**
     * Holds a Context in mode 0 and an OkHttpClient in mode 1; secondary and tertiary hold a
     * playlist and a song, or the fourth and fifth states.
     */
    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    @JvmField
    val tertiary: Any?

    @JvmField
    val firstState: androidx.compose.runtime.i0_2

    @JvmField
    val secondState: androidx.compose.runtime.i0_2

    @JvmField
    val thirdState: androidx.compose.runtime.i0_2

    constructor(
        context: Context,
        playlist: PlaylistEntity,
        music: CommonMusic,
        firstState: androidx.compose.runtime.i0_2,
        secondState: androidx.compose.runtime.i0_2,
        thirdState: androidx.compose.runtime.i0_2,
    ) {
        mode = 0
        primary = context
        secondary = playlist
        tertiary = music
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
    }

    constructor(
        request: okhttp3.OkHttpClient,
        firstState: androidx.compose.runtime.i0_2,
        secondState: androidx.compose.runtime.i0_2,
        thirdState: androidx.compose.runtime.i0_2,
        fourthState: androidx.compose.runtime.i0_2,
        fifthState: androidx.compose.runtime.i0_2,
    ) {
        mode = 1
        primary = request
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
        secondary = fourthState
        tertiary = fifthState
    }

    override fun invoke() {
        when (mode) {
            0 -> {
                // Cleared before queuing; only secondState and thirdState go to the callback, so
                // firstState is not touched again on this path.
                firstState.value = null
                val context = primary as Context
                val manager = PlaylistManager.getInstance(context)
                val playlist = secondary as PlaylistEntity
                val id = playlist.id
                val uniqueKey = (tertiary as CommonMusic).uniqueKey
                val callback = AddToPlaylistCallback(context, playlist, secondState, thirdState)
                val task = AddToPlaylistTask(manager, id, uniqueKey, callback)
                // invoke returns without waiting for the task queued on PlaylistManager.executor.
                PlaylistManager.executor.execute(task)
            }

            else -> ArtistListUtil.load(
                primary as okhttp3.OkHttpClient,
                firstState,
                secondState,
                thirdState,
                secondary as androidx.compose.runtime.i0_2,
                tertiary as androidx.compose.runtime.i0_2,
            )
        }
    }
}
