package com.telrelin.toolbox.compose

import android.content.Context
import android.os.Handler
import android.os.Looper
import okhttp3.Request
import java.net.URLEncoder
import java.util.regex.Pattern

/**
 * Play-URL and share-link entry points of the music pages. The play URL itself comes from
 * [MusicUrlResolver2] (quality tiers per source); playing goes through [MusicPlayback].
 */
object MusicUrlResolver3 {
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Resolves the play URL of [id] from [source]; [callback] gets (url, error). */
    @JvmStatic
    fun playSong(callback: (String?, String?) -> Any?, source: String, id: String) {
        MusicUrlResolver2.fetchSongUrlAsync(source, id, null) { url, error -> callback(url, error) }
    }

    /** Plays one song: it becomes the whole queue. */
    @JvmStatic
    fun playSong(context: Context, song: MusicPlaylistSong) = playSongs(context, listOf(song), 0)

    /** Plays [songs] as the queue, starting at [index]. */
    @JvmStatic
    fun playSongs(context: Context, songs: List<MusicPlaylistSong>, index: Int) {
        if (songs.isEmpty()) return
        MusicPlayback.playList(context, songs, index.coerceIn(0, songs.size - 1))
    }

    /** The play URL of a song for a download or a quality choice; [callback] gets (url, error). */
    @JvmStatic
    fun resolveSongUrl(callback: (String?, String?) -> Any?, source: String, id: String) = playSong(callback, source, id)

    @JvmStatic
    fun resolveUrlBySource(callback: (String?, String?) -> Any?, source: String, id: String) = playSong(callback, source, id)

    @JvmStatic
    fun runOnMain(action: () -> Any?) {
        mainHandler.post { action() }
    }

    @JvmStatic
    fun runOnMainThread(action: () -> Any?) = runOnMain(action)

    /** The first http(s) link of a share text or page, or null. */
    @JvmStatic
    fun extractLink(text: String): String? {
        val m = Pattern.compile("https?://[^\\s\"'<>]+").matcher(text)
        return if (m.find()) m.group(0) else null
    }

    /**
     * Follows a share link through the pages in [remaining] (each one a URL prefix taking the
     * encoded link), from [index] on, until one gives a link; [callback] gets (found link, the
     * link asked). When none does, the link asked is handed on as found.
     */
    @JvmStatic
    fun resolve(url: String, remaining: ArrayList<*>, index: Int, callback: (String, String) -> Unit) {
        if (index >= remaining.size) {
            runOnMain { callback(url, url) }
            return
        }
        val prefix = remaining[index].toString()
        val request = Request.Builder()
            .url(prefix + URLEncoder.encode(url, "UTF-8"))
            .header("User-Agent", MusicApiClient.userAgent)
            .build()
        MusicApiClient.client.newCall(request).enqueue(PlaylistLinkCallback(url, remaining, index, callback))
    }
}
