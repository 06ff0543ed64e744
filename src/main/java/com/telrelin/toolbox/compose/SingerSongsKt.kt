/*
 * Compose UI and helpers for one artist's songs: a detail screen with a header (back, favorite,
 * download manager) above a lazily loaded song list, a per-song row with an overflow menu, and a
 * multi-select dialog whose chosen songs can be passed to a playlist dialog. Song pages are
 * requested with OkHttp's asynchronous enqueue, and runOnMainThread posts work to the main looper.
 * Favorite artists live in one SharedPreferences file under two keys: a string set of ids, which
 * the detail screen reads for its heart icon, and a JSON array of id/name/pic, which
 * loadFavoriteSingers reads; setSingerFavorite writes both. Most click handlers and list contents
 * are action or content classes built from state holders and wrapped in remember, so they are
 * rebuilt only when their keys change.
 */
@file:JvmName("SingerSongsKt")

package com.telrelin.toolbox.compose

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.telrelin.music.bean.CommonMusic
import com.telrelin.toolbox.activity.SelectionToggleAction
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

@Composable
fun SingerSongsList(
    songs: List<SingerSong>,
    selectedIds: Set<String>,
    onToggle: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // Local flag that decides whether AddToPlaylistDialog is shown below the AlertDialog; it lives
    // in remember, so it resets if this composable leaves the composition.
    val showPlaylistDialog = remember { mutableStateOf(false) }
    val localContext = LocalContext.current
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            val confirm = remember(songs, selectedIds, localContext, onDismiss) {
                SelectedSongsAction(songs, localContext, onDismiss, selectedIds, 1)
            }
            TextButton(onClick = confirm) {
                Text("确定")
            }
        },
        dismissButton = {
            val openPlaylist = remember { BooleanStateAction(6, showPlaylistDialog) }
            TextButton(onClick = openPlaylist) {
                Text("添加到歌单")
            }
        },
        title = {
            Text("选择歌曲")
        },
        text = {
            if (songs.isEmpty()) {
                Text("\u6682\u65e0\u6b4c\u66f2", modifier = Modifier.padding(8.dp))
            } else {
                // selectedIds is a key because the content receives the set by value; without it,
                // rows would keep drawing the old selection after a toggle.
                val content = remember(songs, onToggle, selectedIds) {
                    SelectableSongListContent(songs, onToggle, selectedIds, 1)
                }
                // The height cap bounds the lazy list inside the dialog, so long result lists
                // scroll within 400dp.
                LazyColumn(modifier = Modifier.heightIn(max = 400.dp), content = content)
            }
        }
    )

    if (showPlaylistDialog.value) {
        val context = LocalContext.current
        // The list is rebuilt on each recomposition while the dialog is open, in the order of
        // songs rather than the order of selection. For example, with songs [a, b, c] and
        // selection {c, a}, the result is [a, c].
        val musics: List<CommonMusic> = songs
            .filter { selectedIds.contains(it.id) }
            .map { createCommonMusic(it.name, it.artist, it.pic, it.id, "\u9177\u6211") }
        // Built from both onDismiss and the local flag, so closing the playlist dialog can affect
        // the outer dialog as well as this flag.
        val onClose = remember(onDismiss) { CloseAndHideAction(onDismiss, showPlaylistDialog, 1) }
        AddToPlaylistDialog(context, musics, onClose)
    }
}

@Composable
fun SingerDetailScreen(
    artist: ArtistItem,
    onBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // These holders are passed as State objects, not values, into the loader, the load block and
    // the list content, which therefore read and write the live values.
    val songs = remember { mutableStateOf<List<SingerSong>>(emptyList()) }
    val keyword = remember { mutableStateOf("") }
    val current = remember { mutableStateOf(artist.pic) }
    val loading = remember { mutableStateOf(true) }
    val empty = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf(false) }
    val selectedSet = remember { mutableStateOf<Set<String>>(emptySet()) }
    val deleteTarget = remember { mutableStateOf<SingerSong?>(null) }
    val scrollState = remember { mutableIntStateOf(0) }
    val fetchKey = remember { mutableStateOf(false) }

    // Initial load, restarted whenever the artist id changes
    val loader = remember(artist) {
        SingerDetailLoaderCoroutine(
            artist,
            loading,
            current,
            keyword,
            scrollState,
            songs,
            fetchKey,
            selectedSet,
            null
        )
    }
    // The effect restarts when artist.id changes or when a new loader is remembered for a
    // different artist, so the per-artist state is refilled for the new artist.
    LaunchedEffect(artist.id, loader)

    val listState = rememberLazyListState()
    val loadEffect = remember(listState, artist) {
        SingerDetailLoadBlock(listState, artist, loading, fetchKey, songs)
    }
    // The keys make this effect restart whenever the list grows, loading flips or fetchKey
    // toggles, so the load block is re-run after each page arrives or each load ends.
    LaunchedEffect(listState, songs.value.size, loading.value, fetchKey.value, block = loadEffect)

    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .height(44.dp)
                .padding(start = 4.dp, end = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .clip(RoundedCornerShape(22.dp))
                    .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                    .clickable(onClick = onBack),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "\u8fd4\u56de",
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = artist.name,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium
            )

            // The initial favorite state comes only from the "ids" string set, not from the JSON
            // array, and is read again only when the artist id changes. A missing set counts as
            // not favorite.
            val isFavorite = remember(artist.id) {
                val ids = context.getSharedPreferences("music_singer_fav", Context.MODE_PRIVATE).getStringSet("ids", emptySet())
                mutableStateOf(ids?.contains(artist.id) ?: false)
            }
            val toggleFavorite = remember(isFavorite, context, artist) {
                SingerFavoriteToggle(isFavorite, context, artist)
            }
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .clip(RoundedCornerShape(22.dp))
                    .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                    .clickable(onClick = toggleFavorite),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    if (isFavorite.value) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                    contentDescription = "\u6536\u85cf",
                    tint = if (isFavorite.value) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    }
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            // Remembered so clickable receives the same lambda across recompositions while the
            // context is unchanged.
            val openDownloads = remember(context) { { openDownloadManager(context) } }
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .clip(RoundedCornerShape(22.dp))
                    .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                    .clickable(onClick = openDownloads),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    Icons.Filled.Download,
                    contentDescription = "\u4e0b\u8f7d\u7ba1\u7406",
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }

        // The spinner replaces the list only while nothing has loaded yet; once any songs exist,
        // the list stays on screen during later loads.
        if (loading.value && songs.value.isEmpty()) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            // Keyed only on artist. This still reflects new songs and flags because the content
            // holds the State objects and reads them each time LazyColumn runs it.
            val itemsContent = remember(artist) {
                SingerDetailListContent(
                    artist,
                    current,
                    keyword,
                    empty,
                    error,
                    songs,
                    scrollState,
                    deleteTarget,
                    loading
                )
            }
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(bottom = 24.dp),
                content = itemsContent
            )
        }
    }

    // The selection dialog is driven by the error flag, and its toggle and dismiss actions are
    // built over selectedSet and error, which are stable holders, so remember needs no keys.
    if (error.value) {
        val onToggle = remember { SelectionToggleAction(5, selectedSet) }
        val onDismiss = remember { DialogDismissAction(3, error) }
        SingerSongsList(songs.value, selectedSet.value, onToggle, onDismiss)
    }
}

@Composable
fun SingerSongItem(
    song: SingerSong,
    songs: List<SingerSong>,
    index: Int,
    completed: Boolean,
    onClick: () -> Unit,
    onLongPress: () -> Unit
) {
    val showPlaylistDialog = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Receives the whole list and the row's index along with the song, and is rebuilt when any of
    // these or the context changes.
    val onItemClick = remember(songs, context, song, index) {
        SingerSongClickAction(songs, context, song, index, 3)
    }
    // Modifier order matters: the first padding spaces the cards apart, then clip, background and
    // clickable share the rounded shape so the ripple stays inside it, and the last padding insets
    // the content within the card.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surfaceContainerHigh)
            .clickable(onClick = onItemClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(MaterialTheme.colorScheme.surfaceContainerHighest),
            contentAlignment = Alignment.Center
        ) {
            // An empty pic URL skips the image load and shows a music-note placeholder instead.
            if (song.pic.isNotEmpty()) {
                AsyncImage(
                    model = song.pic,
                    contentDescription = song.name,
                    modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(10.dp)),
                    contentScale = ContentScale.Crop
                )
            } else {
                Icon(
                    Icons.Filled.MusicNote,
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = MaterialTheme.colorScheme.outline
                )
            }
        }
        Spacer(modifier = Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = song.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = if (song.artist.isEmpty()) "\u672a\u77e5\u6b4c\u624b" else song.artist,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Box {
            IconButton(onClick = onClick) {
                Icon(Icons.Filled.MoreVert, contentDescription = null)
            }
            // The row never opens or closes the menu itself. Visibility comes from the completed
            // parameter, and a dismiss request is forwarded to onLongPress, so the caller owns the
            // open state.
            DropdownMenu(expanded = completed, onDismissRequest = onLongPress) {
                // A new SingerSongMenuContent is constructed and invoked on every recomposition of
                // the open menu. It receives the local flag, so it can reach the playlist dialog
                // below.
                SingerSongMenuContent(context, song, onLongPress, showPlaylistDialog)()
            }
        }
    }

    if (showPlaylistDialog.value) {
        // Same conversion as in SingerSongsList, but for this one song, so the playlist dialog
        // always receives a single-element list.
        val musics = listOf(createCommonMusic(song.name, song.artist, song.pic, song.id, "\u9177\u6211"))
        val onClose = remember { BooleanStateAction(5, showPlaylistDialog) }
        AddToPlaylistDialog(context, musics, onClose)
    }
}

// Requests one page (30 entries) of an artist's songs; the result is delivered through the callback
fun fetchSingerSongs(artistId: String, page: Int, onResult: (List<SingerSong>) -> Unit) {
    // page is sent as-is, so the caller decides whether counting starts at 0 or 1. artistId is
    // concatenated without URL encoding, so it must already be safe to place in a query string.
    val request = Request.Builder()
        .url("https://wapi.kuwo.cn/api/www/artist/artistMusic?artistid=" + artistId + "&pn=" + page + "&rn=30")
        .header("User-Agent", "Mozilla/5.0")
        .build()
    // A new OkHttpClient is created for every call. enqueue returns at once, and OkHttp invokes
    // the callback on one of its own background threads, not on the main thread.
    OkHttpClient().newCall(request).enqueue(SingerSongsCallback(onResult))
}

fun runOnMainThread(action: () -> Unit) {
    // A new Handler on the main looper queues a MainThreadTask built from action. The task runs
    // later on the main thread, even when the caller is already on it.
    Handler(Looper.getMainLooper()).post(MainThreadTask(action, 1))
}

fun loadFavoriteSingers(context: Context): ArrayList<ArtistItem> {
    val prefs = context.getSharedPreferences("music_singer_fav", Context.MODE_PRIVATE)
    // A missing key falls back to an empty array, and unparseable JSON also yields an empty array,
    // so a corrupt value gives an empty list instead of an exception.
    val array = try {
        JSONArray(prefs.getString("singer_json", "[]") ?: "[]")
    } catch (e: Exception) {
        JSONArray()
    }
    val list = ArrayList<ArtistItem>()
    for (i in 0 until array.length()) {
        // Each element must be a JSON object, since getJSONObject throws otherwise. optString
        // turns missing fields into empty strings instead of failing.
        val jsonObject = array.getJSONObject(i)
        val id = jsonObject.optString("id")
        val name = jsonObject.optString("name")
        val pic = jsonObject.optString("pic")
        list.add(ArtistItem(name, pic, id, ""))
    }
    return list
}

fun setSingerFavorite(context: Context, artist: ArtistItem, favorite: Boolean) {
    val prefs = context.getSharedPreferences("music_singer_fav", Context.MODE_PRIVATE)
    // The set returned by getStringSet must not be modified, so it is copied into a mutable set
    // before add or remove. Adding an id that is already present, or removing one that is absent,
    // leaves the set unchanged.
    val ids = prefs.getStringSet("ids", emptySet())?.toMutableSet() ?: LinkedHashSet()
    val id = artist.id
    if (favorite) {
        ids.add(id)
    } else {
        ids.remove(id)
    }
    // The ids set and the JSON array are saved in two separate apply calls, each written
    // asynchronously.
    prefs.edit().putStringSet("ids", ids).apply()

    val old = try {
        JSONArray(prefs.getString("singer_json", "[]") ?: "[]")
    } catch (e: Exception) {
        JSONArray()
    }
    // Newly added favorite goes first, then every other stored entry
    val updated = JSONArray()
    if (favorite) {
        updated.put(JSONObject().put("id", id).put("name", artist.name).put("pic", artist.pic))
    }
    // Every old entry with the same id is dropped, so re-favoriting moves an artist to the front
    // without duplicating it. For example, with a stored list of [A, B], favoriting B gives [B,
    // A], and then unfavoriting A gives [B].
    for (i in 0 until old.length()) {
        val jsonObject = old.getJSONObject(i)
        if (jsonObject.optString("id") != id) {
            updated.put(jsonObject)
        }
    }
    prefs.edit().putString("singer_json", updated.toString()).apply()
}
