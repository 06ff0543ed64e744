/*
 * Fetches music chart data from three web APIs over one shared OkHttp client and turns each answer
 * into MusicRankSong lists. The get method queues a request with the shared user agent plus any
 * extra headers, then hands the raw body to its callback on OkHttp's background thread. Each chart
 * fetcher parses the body on that thread and uses post to deliver the result through the
 * main-looper handler. Parse errors are caught and dropped, so callers get the songs collected
 * before the error, or empty lists and an empty intro. fetchArtistPic instead makes a blocking
 * call and returns its answer directly.
 */
package com.telrelin.toolbox.compose

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/**
 * The shared client of the music pages and their chart and cover requests. Results are handed to
 * the callbacks on the main thread; a failed request hands on empty values.
 */
object MusicApiClient {
    /**
     * Sent as the User-Agent header on every request made through get and fetchArtistPic.
     */
    const val userAgent: String =
        "Mozilla/5.0 (Linux; Android 12; EBG-AN10 Build/HUAWEIEBG-AN10; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/91.0.4472.114 Mobile Safari/537.36"

    /**
     * A connect or read timeout reaches get's onFailure, so the caller's callback then receives
     * null.
     */
    @JvmField
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .build()

    /**
     * Bound to the main looper, so posted actions run on the UI thread whichever OkHttp thread
     * calls post.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Runs [action] on the main thread. */
    @JvmStatic
    fun post(action: () -> Any?) {
        mainHandler.post { action() }
    }

    /** GETs [url] and hands the body (null on failure) to [onBody] on OkHttp's thread. */
    @JvmStatic
    fun get(url: String, headers: Map<String, String>, onBody: (String?) -> Unit) {
        // header() replaces any earlier value, so a User-Agent entry in headers overrides the
        // default one.
        val builder = Request.Builder().url(url).header("User-Agent", userAgent)
        for ((k, v) in headers) builder.header(k, v)
        client.newCall(builder.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = onBody(null)
            override fun onResponse(call: Call, response: Response) {
                // use closes the response even when reading fails, and a read error is passed on
                // as null, the same as a network failure.
                val body = try { response.use { it.body?.string() } } catch (e: Exception) { null }
                onBody(body)
            }
        })
    }

    /** A QQ chart: its intro, then its songs. */
    @JvmStatic
    fun fetchRank(id: String, onIntro: (String) -> Any?, onSongs: (List<MusicRankSong>) -> Any?) {
        get("https://c.y.qq.com/v8/fcg-bin/fcg_v8_toplist_cp.fcg?topid=$id&format=json", mapOf("Referer" to "https://y.qq.com/")) { body ->
            var intro = ""
            val songs = ArrayList<MusicRankSong>()
            try {
                // A null body becomes "", which makes JSONObject throw, and the catch then leaves
                // intro and songs empty.
                val json = JSONObject(body ?: "")
                intro = json.optJSONObject("topinfo")?.optString("info").orEmpty()
                val list = json.optJSONArray("songlist")
                // A missing songlist gives zero passes, so list!! is only reached when list is
                // non-null; entries without data are skipped.
                for (i in 0 until (list?.length() ?: 0)) {
                    val data = list!!.optJSONObject(i)?.optJSONObject("data") ?: continue
                    val singer = data.optJSONArray("singer")?.optJSONObject(0)?.optString("name").orEmpty()
                    val albumMid = data.optString("albummid")
                    // For example, albummid "abc" gives a cover path ending in M000abc.jpg, and an
                    // empty mid gives no cover.
                    val pic = if (albumMid.isEmpty()) "" else "https://y.gtimg.cn/music/photo_new/T002R300x300M000$albumMid.jpg"
                    songs.add(MusicRankSong(data.optString("songname"), singer, pic, data.optString("songmid"), "QQ"))
                }
            } catch (e: Exception) {
            }
            // Both callbacks run in one posted block, with the intro before the songs.
            post { onIntro(intro); onSongs(songs) }
        }
    }

    /** A kugou chart's songs (authors' avatars as covers). */
    @JvmStatic
    fun fetchKugouRank(id: String, onSongs: (List<MusicRankSong>) -> Any?) {
        get("http://mobilecdnbj.kugou.com/api/v3/rank/song?volid=35050&rankid=$id&page=1&pagesize=100", emptyMap()) { body ->
            val songs = ArrayList<MusicRankSong>()
            try {
                // getJSONObject and getJSONArray throw on a missing key, which ends the loop;
                // songs added before the throw are still delivered.
                val list = JSONObject(body ?: "").getJSONObject("data").getJSONArray("info")
                for (i in 0 until list.length()) {
                    val item = list.getJSONObject(i)
                    val author = item.optJSONArray("authors")?.optJSONObject(0)
                    val artist = author?.optString("author_name").orEmpty()
                    // {size} in the avatar template becomes 150, and http is changed to https.
                    val pic = author?.optString("sizable_avatar").orEmpty().replace("{size}", "150").replace("http://", "https://")
                    var title = item.optString("songname")
                    // Without songname, "Singer - Song" in filename gives "Song"; when there is no
                    // " - ", the whole filename is kept.
                    if (title.isEmpty()) title = item.optString("filename").substringAfter(" - ")
                    // The hash fills the slot where the other fetchers put their song ids.
                    songs.add(MusicRankSong(title, artist, pic, item.optString("hash"), "\u9177\u72d7"))
                }
            } catch (e: Exception) {
            }
            post { onSongs(songs) }
        }
    }

    /** A netease chart (a playlist): its description and its songs. */
    @JvmStatic
    fun fetchNeteaseRank(id: String, onResult: (String, List<MusicRankSong>) -> Any?) {
        get("https://music.163.com/api/v6/playlist/detail?id=$id&n=1000", mapOf("Referer" to "https://music.163.com/")) { body ->
            var intro = ""
            val songs = ArrayList<MusicRankSong>()
            try {
                val playlist = JSONObject(body ?: "").getJSONObject("playlist")
                // optString returns the text "null" for a JSON null, which is mapped to "".
                intro = playlist.optString("description").let { if (it == "null") "" else it }
                val tracks = playlist.getJSONArray("tracks")
                for (i in 0 until tracks.length()) {
                    val item = tracks.getJSONObject(i)
                    val artist = item.optJSONArray("ar")?.optJSONObject(0)?.optString("name").orEmpty()
                    val picUrl = item.optJSONObject("al")?.optString("picUrl").orEmpty()
                    val pic = if (picUrl.isEmpty()) "" else picUrl.replace("http://", "https://") + "?param=150y150"
                    songs.add(MusicRankSong(item.optString("name"), artist, pic, item.optString("id"), "\u7f51\u6613\u4e91"))
                }
            } catch (e: Exception) {
            }
            post { onResult(intro, songs) }
        }
    }

    /**
     * The cover of a kuwo song, looked up by title and artist (blocking: call it off the main
     * thread). Null when there is none.
     */
    @JvmStatic
    fun fetchArtistPic(song: MusicRankSong): String? {
        // Trimming drops the trailing space when the artist is blank; URLEncoder writes the
        // remaining spaces as "+".
        val keyword = URLEncoder.encode((song.title + " " + song.artist).trim(), "UTF-8")
        val url = "https://search.kuwo.cn/r.s?client=kt&pn=0&rn=1&vipver=1&ft=music&encoding=utf8&rformat=json&mobi=1&all=$keyword"
        return try {
            val body = client.newCall(Request.Builder().url(url).header("User-Agent", userAgent).build())
                .execute().use { it.body?.string() } ?: return null
            // rn=1 asks for a single hit, and only the first abslist entry is read.
            val first = JSONObject(body).optJSONArray("abslist")?.optJSONObject(0) ?: return null
            val short = first.optString("web_albumpic_short")
            if (short.isNotEmpty()) "https://img2.kuwo.cn/star/albumcover/$short" else null
        } catch (e: Exception) {
            null
        }
    }
}
