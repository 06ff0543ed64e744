/*
 * Fills at most one of the passed MutableStates, chosen by tabIndex and, for tab 1, by
 * playlistTab: favorite songs, favorite playlists, local playlists from PlaylistManager, or
 * singers.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telrelin.music.bean.PlaylistEntity
import playlist.PlaylistManager

private fun MusicMineContentLoader(
    context: Context,
    tabIndex: MutableState<Int>,
    favSongs: MutableState<List<Song>>,
    playlistTab: MutableState<Int>,
    favPlaylists: MutableState<List<PlaylistItem>>,
    localPlaylists: MutableState<List<PlaylistEntity>>,
    singers: MutableState<List<ArtistItem>>
) {
    // Any other combination, such as tabIndex 3 or tabIndex 1 with playlistTab 2, matches no
    // branch and leaves every state untouched.
    if (tabIndex.value == 0) {
        favSongs.value = loadFavoriteSongs(context)
    } else if (tabIndex.value == 1 && playlistTab.value == 0) {
        favPlaylists.value = loadFavoritePlaylists(context)
    } else if (tabIndex.value == 1 && playlistTab.value == 1) {
        val playlistManager = PlaylistManager.getInstance(context)
        // Local playlists arrive through a callback, so localPlaylists is set whenever
        // loadPlaylists calls it, not necessarily before this function returns.
        playlistManager.loadPlaylists(
            StateUpdateFunction { localPlaylists.value = it }
        )
    } else if (tabIndex.value == 2) {
        singers.value = SingerSongsLoader.loadSingers(context)
    }

}
