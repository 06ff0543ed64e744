package com.telrelin.toolbox.compose

import androidx.compose.runtime.Composable
import com.telrelin.music.bean.CommonMusic
import okhttp3.OkHttpClient

// The song rows that the list item leftovers name per page (chart, playlist, singer): each one is
// a MusicSongRow over the page's songs, (menu shown, show menu, hide menu).

/** The songs of a page, whatever song type it holds, as the player queues them. */
fun toPlaylistSongs(songs: List<*>): List<MusicPlaylistSong> = songs.mapNotNull { toPlaylistSongOrNull(it) }

fun toPlaylistSongOrNull(song: Any?): MusicPlaylistSong? = when (song) {
    is MusicPlaylistSong -> song
    is MusicRankSong -> MusicPlaylistSong(song.title, song.artist, song.pic, song.id, song.source)
    is MusicSingerSong -> MusicPlaylistSong(song.title, song.artist, song.pic, song.id, "\u9177\u6211")
    is SingerSong -> MusicPlaylistSong(song.name, song.artist, song.pic, song.id, "\u9177\u6211")
    is Song -> song.toMusicPlaylistSong()
    is CommonMusic -> song.toMusicPlaylistSong()
    else -> null
}

@Composable
private fun PageSongRow(song: Any?, songs: List<*>, index: Int, menuVisible: Boolean, onShowMenu: () -> Any?, onDismissMenu: () -> Any?) {
    val row = toPlaylistSongOrNull(song) ?: return
    MusicSongRow(row, toPlaylistSongs(songs), index, menuVisible, { onShowMenu() }, { onDismissMenu() })
}

object MusicChartApi {
    @JvmField
    val client: OkHttpClient = MusicApiClient.client

    /** A chart song; [picCache] is the page's cover cache (the row reads the song's own cover). */
    @JvmStatic
    @Composable
    fun SongRow(item: MusicRankSong, items: List<*>, index: Int, picCache: Any?, expanded: Boolean, onShowMenu: () -> Any?, onDismissMenu: () -> Any?) {
        PageSongRow(item, items, index, expanded, onShowMenu, onDismissMenu)
    }
}

object PlaylistSongScreen {
    @JvmStatic
    @Composable
    fun SongRow(song: MusicPlaylistSong, songs: List<*>, index: Int, menuVisible: Boolean, onShowMenu: () -> Any?, onDismissMenu: () -> Any?) {
        PageSongRow(song, songs, index, menuVisible, onShowMenu, onDismissMenu)
    }
}

object SingerSongScreen {
    @JvmStatic
    @Composable
    fun SongRow(song: MusicSingerSong, songs: List<*>, index: Int, menuVisible: Boolean, onShowMenu: () -> Any?, onDismissMenu: () -> Any?) {
        PageSongRow(song, songs, index, menuVisible, onShowMenu, onDismissMenu)
    }
}

/** The row of a searched song in MusicApiClient's lists. */
@Composable
fun MusicApiClient.SongRow(
    song: MusicPlaylistSong,
    songList: List<*>,
    index: Int,
    kwPicCache: Any?,
    isMenuVisible: Boolean,
    onRequestAddToPlaylist: () -> Unit,
    onDismissAddToPlaylistMenu: () -> Unit
) {
    PageSongRow(song, songList, index, isMenuVisible, onRequestAddToPlaylist, onDismissAddToPlaylistMenu)
}
