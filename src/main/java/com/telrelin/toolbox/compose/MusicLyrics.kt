package com.telrelin.toolbox.compose

import com.velmetra.libs.p83e7.LyricFetcher
import org.json.JSONObject

// Lyrics of the playing song, per source, as MusicPlayback.playSong asks for them. Every path
// ends in onLyrics (an empty list when there are none), which clears the loading flag.

/** Asynchronous GET of the lyrics pages: [onBody] gets the body, "" when the request failed. */
object HttpUtil {
    @JvmStatic
    fun get(url: String, headers: Map<String, String>, onBody: (String) -> Unit) {
        MusicApiClient.get(url, headers) { body -> onBody(body ?: "") }
    }
}

/** QQ: {"lyric": "<lrc>"} (asked with nobase64=1). */
fun parseQqLyrics(body: String, onLyrics: (List<LyricLine>) -> Unit) {
    val lrc = try { JSONObject(body).optString("lyric") } catch (e: Exception) { "" }
    onLyrics(parseLrc(lrc))
}

/** Netease: {"lrc": {"lyric": "<lrc>"}}. */
fun parseNeteaseLyrics(body: String, onLyrics: (List<LyricLine>) -> Unit) {
    val lrc = try { JSONObject(body).optJSONObject("lrc")?.optString("lyric").orEmpty() } catch (e: Exception) { "" }
    onLyrics(parseLrc(lrc))
}

/** Kuwo, through the kuwo lyric fetcher (blocking: called on its own thread). */
fun fetchKuwoLyrics(musicId: Long, onLyrics: (List<LyricLine>) -> Unit) {
    val lines = try { parseLrc(LyricFetcher.fetchLyric(musicId)) } catch (e: Exception) { emptyList() }
    onLyrics(lines)
}

/** Kugou: the song's hash is its id (blocking: called on its own thread). */
fun fetchKugouLyrics(song: MusicPlaylistSong, onLyrics: (List<LyricLine>) -> Unit) {
    val lines = try { searchLyrics(song.id) } catch (e: Exception) { emptyList() }
    onLyrics(lines)
}
