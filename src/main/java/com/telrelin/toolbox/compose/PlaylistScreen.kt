package com.telrelin.toolbox.compose

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import org.json.JSONArray
import org.json.JSONObject

/**
 * Online playlists: the header and rows of the playlist page, the import of a shared playlist
 * (kuwo, netease, QQ) and the favourite playlists (prefs "music_playlist_fav", "playlist_json").
 */
object PlaylistScreen {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmField val cancelPlaylistButtonLambda: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text(text = "取消") }
    @JvmField val cancelTextButtonLambda: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text(text = "取消") }

    @JvmStatic
    fun runOnMainThread(action: () -> Any?) {
        mainHandler.post { action() }
    }

    /** Cover, name, creator and intro of an online playlist, below a bar with a back button. */
    @JvmStatic
    @Composable
    fun PlaylistHeader(item: MusicPlaylistItem, onBack: () -> Unit, modifier: Modifier?) {
        Column((modifier ?: Modifier).fillMaxWidth()) {
            MusicTopBar(item.name, onBack)
            Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                AsyncImage(
                    model = item.pic,
                    contentDescription = item.name,
                    modifier = Modifier.size(96.dp).clip(RoundedCornerShape(10.dp)),
                    contentScale = ContentScale.Crop
                )
                Spacer(Modifier.width(12.dp))
                Column {
                    Text(item.name, style = MaterialTheme.typography.titleMedium, maxLines = 2, overflow = TextOverflow.Ellipsis)
                    if (item.nickname.isNotEmpty()) {
                        Text(item.nickname, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                    if (item.intro.isNotEmpty()) {
                        Text(item.intro, style = MaterialTheme.typography.bodySmall, maxLines = 3, overflow = TextOverflow.Ellipsis)
                    }
                }
            }
        }
    }

    /** A song row of a playlist page: a tap plays the list from this song; the menu button opens the song dialog. */
    @JvmStatic
    @Composable
    fun SongRow(
        song: MusicPlaylistSong,
        playlist: List<MusicPlaylistSong>,
        index: Int,
        songMenuFor: Boolean,
        onShowMenu: () -> Unit,
        onDismissMenu: () -> Unit
    ) {
        MusicSongRow(song, playlist, index, songMenuFor, onShowMenu, onDismissMenu)
    }

    /** Songs with check boxes; [onToggle] gets the song's id; [onClick] confirms. */
    @JvmStatic
    @Composable
    fun SelectionPanel(songs: List<*>, selected: Set<*>, onToggle: (Any?) -> Any?, onClick: () -> Any?) {
        Column {
            LazyColumn(Modifier.heightIn(max = 400.dp)) {
                itemsIndexed(songs) { _, item ->
                    val song = item as? MusicPlaylistSong
                    val id = song?.id ?: item.toString()
                    Row(
                        Modifier.fillMaxWidth().clickable { onToggle(id) }.padding(horizontal = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Checkbox(checked = selected.contains(id), onCheckedChange = { onToggle(id) })
                        Text(song?.let { it.title + " - " + it.artist } ?: id, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                }
            }
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                TextButton(onClick = { onClick() }) { Text("\u786e\u5b9a") }
            }
        }
    }

    // ---- import of a shared playlist: head = (name, cover, intro), then the songs ----

    @JvmStatic
    fun loadKuwoPlaylist(id: String, onLoaded: (Triple<String, String, String>, List<MusicPlaylistSong>) -> Any?) {
        MusicApiClient.get("http://wapi.kuwo.cn/api/www/playlist/playListInfo?pn=1&rn=1000&pid=$id", mapOf("Referer" to "https://www.kuwo.cn/")) { body ->
            val songs = ArrayList<MusicPlaylistSong>()
            var head = Triple("", "", "")
            try {
                val data = JSONObject(body ?: "").getJSONObject("data")
                head = Triple(data.optString("name"), data.optString("img"), data.optString("info"))
                val list = data.optJSONArray("musicList") ?: JSONArray()
                for (i in 0 until list.length()) {
                    val o = list.getJSONObject(i)
                    songs.add(MusicPlaylistSong(o.optString("name"), o.optString("artist"), o.optString("pic"), o.optString("rid"), "\u9177\u6211"))
                }
            } catch (e: Exception) {
            }
            runOnMainThread { onLoaded(head, songs) }
        }
    }

    @JvmStatic
    fun loadNeteasePlaylist(id: String, onLoaded: (Triple<String, String, String>, List<MusicPlaylistSong>) -> Any?) {
        MusicApiClient.get("https://music.163.com/api/v6/playlist/detail?id=$id&n=1000", mapOf("Referer" to "https://music.163.com/")) { body ->
            val songs = ArrayList<MusicPlaylistSong>()
            var head = Triple("", "", "")
            try {
                val playlist = JSONObject(body ?: "").getJSONObject("playlist")
                head = Triple(playlist.optString("name"), playlist.optString("coverImgUrl"), playlist.optString("description"))
                val tracks = playlist.optJSONArray("tracks") ?: JSONArray()
                for (i in 0 until tracks.length()) {
                    val o = tracks.getJSONObject(i)
                    val artist = o.optJSONArray("ar")?.optJSONObject(0)?.optString("name").orEmpty()
                    val pic = o.optJSONObject("al")?.optString("picUrl").orEmpty().replace("http://", "https://")
                    songs.add(MusicPlaylistSong(o.optString("name"), artist, pic, o.optString("id"), "\u7f51\u6613\u4e91"))
                }
            } catch (e: Exception) {
            }
            runOnMainThread { onLoaded(head, songs) }
        }
    }

    @JvmStatic
    fun loadQqPlaylist(id: String, onLoaded: (Triple<String, String, String>, List<MusicPlaylistSong>) -> Any?) {
        val url = "https://c.y.qq.com/qzone/fcg-bin/fcg_ucc_getcdinfo_byids_cp.fcg?type=1&json=1&utf8=1&onlysong=0&format=json&disstid=$id"
        MusicApiClient.get(url, mapOf("Referer" to "https://y.qq.com/")) { body ->
            val songs = ArrayList<MusicPlaylistSong>()
            var head = Triple("", "", "")
            try {
                val cd = JSONObject(body ?: "").getJSONArray("cdlist").getJSONObject(0)
                head = Triple(cd.optString("dissname"), cd.optString("logo"), cd.optString("desc"))
                val list = cd.optJSONArray("songlist") ?: JSONArray()
                for (i in 0 until list.length()) {
                    val o = list.getJSONObject(i)
                    val artist = o.optJSONArray("singer")?.optJSONObject(0)?.optString("name").orEmpty()
                    val albumMid = o.optString("albummid")
                    val pic = if (albumMid.isEmpty()) "" else "https://y.gtimg.cn/music/photo_new/T002R300x300M000$albumMid.jpg"
                    songs.add(MusicPlaylistSong(o.optString("songname"), artist, pic, o.optString("songmid"), "QQ"))
                }
            } catch (e: Exception) {
            }
            runOnMainThread { onLoaded(head, songs) }
        }
    }

    /** Keeps an imported playlist among the favourites; [listener] gets (success, message). */
    @JvmStatic
    fun importPlaylist(
        listener: (Boolean, String) -> Any?,
        context: Context,
        platform: String,
        id: String,
        head: Triple<*, *, *>,
        songs: List<*>
    ) {
        val name = head.first?.toString().orEmpty()
        if (name.isEmpty() && songs.isEmpty()) {
            listener(false, "\u5bfc\u5165\u5931\u8d25")
            return
        }
        val item = MusicPlaylistItem(
            name.ifEmpty { id }, head.second?.toString().orEmpty(), songs.size.toString(), id, platform,
            head.third?.toString().orEmpty()
        )
        setFavorite(context, item, true)
        listener(true, "\u5bfc\u5165\u6210\u529f")
    }

    @JvmStatic
    fun loadFavorites(context: Context): List<MusicPlaylistItem> {
        val array = try {
            JSONArray(context.getSharedPreferences("music_playlist_fav", Context.MODE_PRIVATE).getString("playlist_json", "[]") ?: "[]")
        } catch (e: Exception) {
            JSONArray()
        }
        val list = ArrayList<MusicPlaylistItem>()
        for (i in 0 until array.length()) {
            val o = array.optJSONObject(i) ?: continue
            list.add(
                MusicPlaylistItem(
                    o.optString("name"), o.optString("pic"), o.optString("playNum"), o.optString("id"),
                    o.optString("source", "\u9177\u6211"), o.optString("intro"), o.optString("nickname")
                )
            )
        }
        return list
    }

    @JvmStatic
    fun isFavorite(context: Context, item: MusicPlaylistItem): Boolean =
        loadFavorites(context).any { it.id == item.id && it.source == item.source }

    @JvmStatic
    fun setFavorite(context: Context, item: MusicPlaylistItem, favorite: Boolean) {
        val list = loadFavorites(context).filterNot { it.id == item.id && it.source == item.source }.toMutableList()
        if (favorite) list.add(0, item)
        val array = JSONArray()
        for (p in list) {
            array.put(
                JSONObject().put("name", p.name).put("pic", p.pic).put("playNum", p.playNum).put("id", p.id)
                    .put("source", p.source).put("intro", p.intro).put("nickname", p.nickname)
            )
        }
        context.getSharedPreferences("music_playlist_fav", Context.MODE_PRIVATE).edit().putString("playlist_json", array.toString()).apply()
    }
}

/** A bar of 44dp below the status bar: back button and title. */
@Composable
internal fun MusicTopBar(title: String, onBack: () -> Unit, actions: @Composable () -> Unit = {}) {
    Row(
        Modifier.fillMaxWidth().statusBarsPadding().height(44.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, "\u8fd4\u56de")
        }
        Text(
            title,
            Modifier.weight(1f),
            style = MaterialTheme.typography.titleMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        actions()
    }
}
