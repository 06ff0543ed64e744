package com.telrelin.toolbox.compose

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

// The actions and list bodies of the singer page (SingerSongsKt): song clicks, the selection
// dialog, the favourite button, the song menu and the page's list.

private fun SingerSong.toPlaylistSong() = MusicPlaylistSong(name, artist, pic, id, "\u9177\u6211")

/** Plays the singer's songs from [index]. */
class SingerSongClickAction(
    private val songs: List<SingerSong>,
    private val context: Context,
    private val song: SingerSong,
    private val index: Int,
    private val kind: Int
) : () -> Unit {
    override fun invoke() = MusicUrlResolver3.playSongs(context, songs.map { it.toPlaylistSong() }, index)
}

/** Plays the selected songs (in list order), then closes the dialog. */
class SelectedSongsAction(
    private val songs: List<SingerSong>,
    private val context: Context,
    private val onDismiss: () -> Unit,
    private val selectedIds: Set<String>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val selected = songs.filter { selectedIds.contains(it.id) }
        if (selected.isEmpty()) {
            Toast.makeText(context, "\u8bf7\u5148\u9009\u62e9\u6b4c\u66f2", Toast.LENGTH_SHORT).show()
            return
        }
        MusicUrlResolver3.playSongs(context, selected.map { it.toPlaylistSong() }, 0)
        onDismiss()
    }
}

/** Hides the playlist dialog and closes the selection dialog. */
class CloseAndHideAction(private val onDismiss: () -> Unit, private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = false
        onDismiss()
    }
}

/** Closes the selection dialog. */
class DialogDismissAction(private val kind: Int, private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}

/** Turns the singer's favourite on or off (prefs "music_singer_fav"). */
class SingerFavoriteToggle(
    private val isFavorite: MutableState<Boolean>,
    private val context: Context,
    private val artist: ArtistItem
) : () -> Unit {
    override fun invoke() {
        val favorite = !isFavorite.value
        setSingerFavorite(context, artist, favorite)
        isFavorite.value = favorite
        Toast.makeText(context, if (favorite) "\u5df2\u6536\u85cf" else "\u5df2\u53d6\u6d88\u6536\u85cf", Toast.LENGTH_SHORT).show()
    }
}

/** Runs [action] (posted to the main thread by runOnMainThread). */
class MainThreadTask(private val action: () -> Unit, private val kind: Int) : Runnable {
    override fun run() = action()
}

/** The first load of the singer page: the singer's cover, intro and total, and the first songs. */
fun SingerDetailLoaderCoroutine(
    item: ArtistItem,
    loading: MutableState<Boolean>,
    cover: MutableState<String>,
    intro: MutableState<String>,
    total: MutableState<Int>,
    songs: MutableState<List<SingerSong>>,
    isEnd: MutableState<Boolean>,
    checked: MutableState<Set<String>>,
    unused: Any?
): suspend CoroutineScope.() -> Unit = {
    loadSingerDetail(item, loading, cover, intro, total, songs, isEnd, checked)
}

/** The next pages of the singer page, while the list scrolls to its end. */
fun SingerDetailLoadBlock(
    listState: androidx.compose.foundation.lazy.LazyListState,
    item: ArtistItem,
    loading: MutableState<Boolean>,
    isEnd: MutableState<Boolean>,
    songs: MutableState<List<SingerSong>>
): suspend CoroutineScope.() -> Unit = {
    SingerDetailLoadEffect(listState, item, loading, isEnd, songs)
}

/** The kuwo artistMusic page: data.list[] {name, artist, pic, rid}; an empty list on failure. */
class SingerSongsCallback(private val onResult: (List<SingerSong>) -> Unit) : Callback {
    override fun onFailure(call: Call, e: IOException) = deliver(emptyList())

    override fun onResponse(call: Call, response: Response) {
        val songs = ArrayList<SingerSong>()
        try {
            val list = JSONObject(response.use { it.body?.string() } ?: "").getJSONObject("data").getJSONArray("list")
            for (i in 0 until list.length()) {
                val o = list.getJSONObject(i)
                songs.add(SingerSong(o.optString("name"), o.optString("artist"), o.optString("pic"), o.optString("rid")))
            }
        } catch (e: Exception) {
        }
        deliver(songs)
    }

    private fun deliver(songs: List<SingerSong>) {
        Handler(Looper.getMainLooper()).post { onResult(songs) }
    }
}

/** The song list of the selection dialog: a check box per song. */
class SelectableSongListContent(
    private val songs: List<SingerSong>,
    private val onToggle: (String) -> Unit,
    private val selectedIds: Set<String>,
    private val kind: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.itemsIndexed(songs) { _, song ->
            Row(
                Modifier.fillMaxWidth().clickable { onToggle(song.id) }.padding(vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Checkbox(checked = selectedIds.contains(song.id), onCheckedChange = { onToggle(song.id) })
                Text(song.name + " - " + song.artist, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}

/** The menu of a singer's song: play next, favourite, share, add to playlist, download. */
class SingerSongMenuContent(
    private val context: Context,
    private val song: SingerSong,
    private val onDismiss: () -> Unit,
    private val showPlaylistDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        val item = song.toPlaylistSong()
        val favorite = isFavorite(context, item.source, item.id)
        DropdownMenuItem(text = { Text("\u4e0b\u4e00\u9996\u64ad\u653e") }, onClick = {
            MusicPlayback.addToNext(context, item)
            onDismiss()
        })
        DropdownMenuItem(text = { Text(if (favorite) "\u53d6\u6d88\u6536\u85cf" else "\u6536\u85cf") }, onClick = {
            setFavorite(context, item, !favorite)
            onDismiss()
        })
        DropdownMenuItem(text = { Text("\u5206\u4eab") }, onClick = {
            shareSong(context, item.title, item.artist)
            onDismiss()
        })
        DropdownMenuItem(text = { Text("\u6dfb\u52a0\u5230\u6b4c\u5355") }, onClick = {
            showPlaylistDialog.value = true
            onDismiss()
        })
    }
}

/**
 * The singer page's list: the header (cover, name, song count, intro that [introExpanded]
 * opens), the play-all and batch buttons ([batchMode] opens the selection dialog), then the songs
 * (the menu is open for [menuFor]) and a spinner while a page loads.
 */
class SingerDetailListContent(
    private val artist: ArtistItem,
    private val cover: MutableState<String>,
    private val intro: MutableState<String>,
    private val introExpanded: MutableState<Boolean>,
    private val batchMode: MutableState<Boolean>,
    private val songs: MutableState<List<SingerSong>>,
    private val total: MutableState<Int>,
    private val menuFor: MutableState<SingerSong?>,
    private val loading: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(key = "singer_header") {
            Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                SongCover(cover.value, Modifier.size(88.dp).clip(RoundedCornerShape(44.dp)))
                Spacer(Modifier.width(16.dp))
                Column(Modifier.weight(1f)) {
                    Text(artist.name, style = MaterialTheme.typography.titleLarge, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    if (total.value > 0) {
                        Text("\u5171 " + total.value + " \u9996", style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                    if (intro.value.isNotEmpty()) {
                        Text(
                            intro.value,
                            Modifier.clickable { introExpanded.value = !introExpanded.value },
                            style = MaterialTheme.typography.bodySmall,
                            maxLines = if (introExpanded.value) Int.MAX_VALUE else 3,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }
        }
        scope.item(key = "singer_actions") {
            val context = LocalContext.current
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = {
                    MusicUrlResolver3.playSongs(context, songs.value.map { it.toPlaylistSong() }, 0)
                }, enabled = songs.value.isNotEmpty()) {
                    Icon(Icons.Filled.PlayArrow, null)
                    Text("\u64ad\u653e\u5168\u90e8")
                }
                TextButton(onClick = { batchMode.value = true }, enabled = songs.value.isNotEmpty()) {
                    Text("\u6279\u91cf\u64cd\u4f5c")
                }
            }
        }
        scope.itemsIndexed(songs.value) { index, song ->
            SingerSongItem(song, songs.value, index, menuFor.value == song, { menuFor.value = song }, { menuFor.value = null })
        }
        if (loading.value) {
            scope.item(key = "singer_loading") {
                Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            }
        }
    }
}

/** (last visible index, item count) of a list, as the singer page watches it for the next page. */
class ListEndPosition(private val listState: androidx.compose.foundation.lazy.LazyListState) : () -> Pair<Int, Int> {
    override fun invoke(): Pair<Int, Int> {
        val info = listState.layoutInfo
        return Pair(info.visibleItemsInfo.lastOrNull()?.index ?: 0, info.totalItemsCount)
    }
}

/** One more page of a singer's songs (30 a page). */
fun loadSingerSongs(artistId: String, page: Int, onResult: (List<SingerSong>) -> Unit) = fetchSingerSongs(artistId, page, onResult)

/** Appends a page of songs; a page shorter than 30 is the last; loading stops. */
class OnResultCallback(
    private val songs: MutableState<List<SingerSong>>,
    private val end: MutableState<Boolean>,
    private val loading: MutableState<Boolean>,
    private val kind: Int
) : (List<SingerSong>) -> Unit {
    override fun invoke(page: List<SingerSong>) {
        songs.value = songs.value + page
        end.value = page.size < 30
        loading.value = false
    }
}
