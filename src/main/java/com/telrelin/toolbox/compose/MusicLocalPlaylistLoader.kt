/*
 * Bundles a local playlist, its song list state and loading flag into a no-argument callable that
 * hands all the work to loadPlaylistSongs.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telrelin.music.bean.CommonMusic
import com.telrelin.music.bean.PlaylistEntity

/** Loads the songs of a local playlist. */
class MusicLocalPlaylistLoader(
    private val context: Context,
    private val entity: PlaylistEntity,
    private val songs: MutableState<List<CommonMusic>>,
    private val loading: MutableState<Boolean>
) {
    operator fun invoke() { loadPlaylistSongs(context, entity, songs, loading) }
}
