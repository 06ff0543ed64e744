package com.telrelin.toolbox.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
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

    /** A chart's page. */
    @JvmStatic
    @Composable
    fun DownloadPage(item: MusicRankItem, onBack: () -> Unit, modifier: Modifier?) {
        MusicRankDetailScreen(item, onBack, modifier)
    }

    /**
     * The song selection of a chart: a check box per song ([onSelect] gets the song's id), "play"
     * plays the checked songs in list order; [onClose] closes it.
     */
    @JvmStatic
    @Composable
    fun SelectionList(list: List<*>, selected: Set<*>, picCache: Any?, onSelect: (Any?) -> Any?, onClose: () -> Any?) {
        val context = LocalContext.current
        val songs = toPlaylistSongs(list)
        AlertDialog(
            onDismissRequest = { onClose() },
            confirmButton = {
                TextButton(onClick = {
                    MusicUrlResolver3.playSongs(context, songs.filter { selected.contains(it.id) }, 0)
                    onClose()
                }) { Text("\u64ad\u653e") }
            },
            dismissButton = { TextButton(onClick = { onClose() }) { Text("\u53d6\u6d88") } },
            title = { Text("\u9009\u62e9\u6b4c\u66f2") },
            text = {
                LazyColumn(Modifier.heightIn(max = 400.dp)) {
                    items(songs) { song ->
                        Row(Modifier.fillMaxWidth().clickable { onSelect(song.id) }, verticalAlignment = Alignment.CenterVertically) {
                            Checkbox(checked = selected.contains(song.id), onCheckedChange = { onSelect(song.id) })
                            Text(song.title + " - " + song.artist, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        }
                    }
                }
            }
        )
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
