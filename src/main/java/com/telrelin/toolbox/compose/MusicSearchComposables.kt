package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import okhttp3.OkHttpClient

/** The music search pieces that the search leftovers name: the search itself and its result lists. */
object SearchComposables {
    /**
     * Searches [query]: the songs on the platform of [sourceState] (kuwo when empty), and kuwo
     * singers and playlists; each list replaces its state when it arrives.
     */
    @JvmStatic
    fun search(
        songState: MutableState<List<MusicPlaylistSong>>,
        artistState: MutableState<List<ArtistItem>>,
        albumState: MutableState<List<MusicPlaylistItem>>,
        sourceState: MutableState<String>,
        context: Context,
        client: OkHttpClient,
        query: String
    ) {
        val keyword = query.trim()
        if (keyword.isEmpty()) return
        val source = sourceState.value.ifEmpty { SEARCH_SOURCES[0] }
        searchSongs(source, keyword, 0) { songState.value = it }
        searchKuwo("artist", keyword, 0) { artistState.value = parseArtists(it) }
        val playlists = androidx.compose.runtime.mutableStateOf<List<MusicPlaylistItem>>(emptyList())
        val unused = androidx.compose.runtime.mutableStateOf(0)
        val done = androidx.compose.runtime.mutableStateOf(false)
        searchKuwo("playlist", keyword, 0) { body ->
            PlaylistLoader2(0, playlists, unused, done, done, body)()
            albumState.value = playlists.value
        }
    }

    /** The results as rows (songs, playlists or singers); a tap hands the item to [onClick]. */
    @JvmStatic
    @Composable
    fun ResultList(items: List<*>, onClick: (Any?) -> Any?, modifier: Modifier?) {
        Column(modifier ?: Modifier) {
            for (item in items) {
                when (item) {
                    is MusicPlaylistItem -> ListEntryRow(item.name, item.pic, item.nickname) { onClick(item) }
                    is MusicSingerItem -> ListEntryRow(item.name, item.pic, "") { onClick(item) }
                    else -> {
                        val song = toPlaylistSongOrNull(item) ?: continue
                        ListEntryRow(song.title, song.pic, song.artist) { onClick(item) }
                    }
                }
            }
        }
    }

    /** The results as a grid of covers, three a row; a tap hands the item to [onClick]. */
    @JvmStatic
    @Composable
    fun ResultGrid(items: List<*>, onClick: (Any?) -> Any?, modifier: Modifier?) {
        Column(modifier ?: Modifier) {
            for (row in items.chunked(3)) {
                Row(Modifier.padding(horizontal = 12.dp, vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    for (item in row) {
                        val (title, pic) = when (item) {
                            is MusicPlaylistItem -> item.name to item.pic
                            is MusicSingerItem -> item.name to item.pic
                            else -> toPlaylistSongOrNull(item)?.let { it.title to it.pic } ?: ("" to "")
                        }
                        Box(Modifier.weight(1f)) { CoverCard(title, pic, 0) { onClick(item) } }
                    }
                    repeat(3 - row.size) { Spacer(Modifier.weight(1f)) }
                }
            }
        }
    }
}
