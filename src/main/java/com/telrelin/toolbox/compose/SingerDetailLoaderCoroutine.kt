/*
 * Loads an artist's profile and the first page of their songs as two independent asynchronous
 * requests, writing the results into Compose MutableState holders supplied by the caller. The
 * profile comes from an OkHttp call to the Kuwo artist endpoint, and songs come from
 * SingerSongsLoader page 1. No order exists between the two requests.
 */
package com.telrelin.toolbox.compose

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * 加载歌手详情和歌曲列表
 */
fun loadSingerDetail(
    item: ArtistItem,
    loading: androidx.compose.runtime.MutableState<Boolean>,
    singerCover: androidx.compose.runtime.MutableState<String>,
    singerIntro: androidx.compose.runtime.MutableState<String>,
    singerTotal: androidx.compose.runtime.MutableState<Int>,
    songs: androidx.compose.runtime.MutableState<List<SingerSong>>,
    isEnd: androidx.compose.runtime.MutableState<Boolean>,
    checkedSongs: androidx.compose.runtime.MutableState<Set<String>>
) {
    // Only the song-list callbacks clear this flag, so the spinner tracks the song request and not
    // the profile request.
    loading.value = true

    // -------------- 酷我歌手接口 --------
    val artistClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()

    val artistReq = Request.Builder()
        .url("https://wapi.kuwo.cn/api/www/artist/artist?artistid=${item.id}")
        .header("User-Agent", "Mozilla/5.0")
        .build()

    // enqueue runs the callback on an OkHttp worker thread, so the state writes below happen off
    // the main thread.
    artistClient.newCall(artistReq).enqueue(object : Callback {
        // Network failures leave the cover, intro and total at their previous values.
        override fun onFailure(call: Call, e: IOException) {}
        override fun onResponse(call: Call, response: Response) {
            try {
                val body = response.body?.string()
                if (body.isNullOrEmpty()) return
                val root = JSONObject(body)
                // Any response whose JSON "code" is not 200 changes nothing.
                if (root.optInt("code") != 200) return
                val d = root.optJSONObject("data") ?: return
                singerCover.value = d.optString("pic")
                singerIntro.value = d.optString("info")
                // A missing "total" sets 0.
                singerTotal.value = d.optInt("total")
            } catch (_: Exception) {}
        }
    })

    // -------------- 加载歌曲列表 --------
    SingerSongsLoader.load(item.id, 1, object : SingerSongsLoader.SongsCallback {
        // The list is replaced rather than appended, and the selection is cleared because it
        // belonged to the previous list.
        override fun onSuccess(songList: List<SingerSong>, endPage: Boolean) {
            songs.value = songList
            isEnd.value = endPage
            checkedSongs.value = emptySet()
            loading.value = false
        }

        // On failure, songs and isEnd keep whatever values they held before.
        override fun onFailure(msg: String) {
            loading.value = false
        }
    })
}
