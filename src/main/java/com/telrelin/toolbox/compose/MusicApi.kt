package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import org.json.JSONObject

// Lists of the music pages (kuwo singers and playlists, charts of each platform), as the page
// loaders name them. Every callback runs on the main thread; a failed request gives an empty list.

/** The platform of a chart is its source. */
val MusicRankItem.platform: String get() = source

/** Kuwo singers of a category ("0" = all) and initial letter ("" = all), 30 a page. */
fun loadSingers(category: String, prefix: String, page: Int, onResult: (List<ArtistItem>) -> Unit) {
    val url = "http://wapi.kuwo.cn/api/www/artist/artistInfo?category=$category&prefix=$prefix&pn=$page&rn=30"
    MusicApiClient.get(url, emptyMap()) { body ->
        val list = ArrayList<ArtistItem>()
        try {
            val artists = JSONObject(body ?: "").getJSONObject("data").getJSONArray("artistList")
            for (i in 0 until artists.length()) {
                val o = artists.getJSONObject(i)
                list.add(ArtistItem(o.optString("name"), o.optString("pic"), o.optString("id"), o.optString("musicNum")))
            }
        } catch (e: Exception) {
        }
        MusicApiClient.post { onResult(list) }
    }
}

/** Kuwo recommended playlists in [order] ("hot" or "new"), 30 a page. */
fun loadPlaylists(order: String, page: Int, onResult: (List<PlaylistItem>) -> Unit) {
    MusicApiClient.get("http://wapi.kuwo.cn/api/pc/classify/playlist/getRcmPlayList?pn=$page&rn=30&order=$order", emptyMap()) { body ->
        val list = ArrayList<PlaylistItem>()
        try {
            val data = JSONObject(body ?: "").getJSONObject("data").getJSONArray("data")
            for (i in 0 until data.length()) {
                val o = data.getJSONObject(i)
                list.add(
                    PlaylistItem(o.optString("name"), o.optString("img").ifEmpty { o.optString("pic") },
                        o.optString("listencnt"), o.optString("id"), "\u9177\u6211", o.optString("info"), o.optString("uname"))
                )
            }
        } catch (e: Exception) {
        }
        MusicApiClient.post { onResult(list) }
    }
}

fun fetchPlaylists(sort: String, page: Int, callback: (List<PlaylistItem>) -> Unit) = loadPlaylists(sort, page, callback)

fun fetchKugouRank(id: String, onSongs: (List<MusicRankSong>) -> Unit) = MusicApiClient.fetchKugouRank(id, onSongs)

fun fetchNeteasePlaylist(id: String, onSongs: (List<MusicRankSong>) -> Unit) =
    MusicApiClient.fetchNeteaseRank(id) { _, songs -> onSongs(songs) }

fun fetchQqToplist(id: String, onIntro: (String) -> Unit, onSongs: (List<MusicRankSong>) -> Unit) =
    MusicApiClient.fetchRank(id, onIntro, onSongs)

object MusicApi {
    @JvmStatic
    fun fetchSingers(category: String, prefix: String, page: Int, onResult: (List<ArtistItem>) -> Unit) =
        loadSingers(category, prefix, page, onResult)
}

/**
 * The end of a singer or playlist page load: the list replaces [items], a page shorter than 30
 * marks the end, loading stops. [kind] 0 is a playlist page, 1 a singer page (the same steps).
 */
class SingerInfoCallback(
    private val items: MutableState<*>,
    private val end: MutableState<Boolean>,
    private val loading: MutableState<Boolean>,
    private val kind: Int
) : (List<*>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: List<*>) {
        (items as MutableState<List<*>>).value = list
        end.value = list.size < 30
        loading.value = false
    }
}

/** A singer's kuwo songs, 30 a page, and the favourite singers. */
object SingerSongsLoader {
    interface SongsCallback {
        fun onSuccess(songList: List<SingerSong>, endPage: Boolean)
        fun onFailure(msg: String)
    }

    @JvmStatic
    fun load(artistId: String, page: Int, callback: SongsCallback) {
        fetchSingerSongs(artistId, page) { songs -> callback.onSuccess(songs, songs.size < 30) }
    }

    @JvmStatic
    fun loadSingers(context: Context): List<ArtistItem> = loadFavoriteSingers(context)
}

/** The favourite online playlists (the list of the "mine" page). */
fun loadFavoritePlaylists(context: Context): List<PlaylistItem> = PlaylistScreen.loadFavorites(context)

object ArtistListUtil {
    /** Read by its callers only so that this holder is initialised; none of them uses the value. */
    @JvmField
    val items: List<String> = emptyList()

    /** Shows or hides a dialog or list held in [state]. */
    @JvmStatic
    fun setVisible(state: MutableState<Boolean>, visible: Boolean) {
        state.value = visible
    }
}
