package com.telrelin.toolbox.compose

import androidx.compose.runtime.MutableState
import com.telrelin.music.bean.PlaylistEntity
import playlist.PlaylistManager

/** Puts the sorted local playlists into [playlists] once a playlist was made (CreatePlaylistCallback); [creating] ends. */
class SortedPlaylistsCallback(
    private val playlists: MutableState<List<PlaylistEntity>>,
    private val creating: MutableState<Boolean>
) : PlaylistManager.PlaylistsCallback<MutableList<PlaylistEntity>?> {
    override fun onResult(result: MutableList<PlaylistEntity>?) {
        playlists.value = result ?: emptyList()
        creating.value = false
    }
}
