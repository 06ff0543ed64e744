/*
 * Fetches lyrics over HTTP with one shared OkHttp client and turns LRC text into lists of
 * LyricLine sorted by time. searchLyrics runs synchronously in two steps. A search request yields
 * the first candidate's id and accesskey, and a download request yields Base64 content that is
 * decoded as UTF-8 and passed to parseLrc. Any failure along the way yields an empty list. httpGet
 * blocks the calling thread, while getAsync enqueues its request and posts the outcome to the main
 * looper.
 */
package com.telrelin.toolbox.compose

import android.os.Handler
import android.os.Looper
import android.util.Base64
import com.telrelin.toolbox.activity.UiTaskRunnable
import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

/*
 * 酷狗歌词 API 通信层。
 *
 * 提供同步/异步请求能力，使用 OkHttp 直接请求酷狗公开 API，
 * 返回 LRC 格式解析后的 LyricLine 列表。
 */

val httpClient = OkHttpClient.Builder()
    .connectTimeout(10, TimeUnit.SECONDS)
    .readTimeout(10, TimeUnit.SECONDS)
    .build()

/**
 * Matches tags such as [01:23.45] or [1:2]. The optional fraction in group 3 may follow a dot or a
 * colon and is empty when absent.
 */
val timeTagRegex = Regex("""\[(\d{1,2}):(\d{1,2})(?:[.:](\d{1,3}))?]""")

/**
 * 同步搜索歌词。
 *
 * @param keyword 搜索关键词（歌名）
 * @return 带时间标签的歌词行列表，失败返回空列表
 */
fun searchLyrics(keyword: String): List<LyricLine> {
    // A blank keyword returns before any network call.
    if (keyword.isBlank()) return emptyList()

    val encoded = URLEncoder.encode(keyword, "UTF-8")
    val searchUrl = "https://krcs.kugou.com/search?ver=1&man=yes&client=mobi&keyword=&duration=&hash=$encoded"
    val searchResponse = try {
        httpGet(searchUrl, mapOf("User-Agent" to "Mozilla/5.0 (Linux; Android 12; EBG-AN10 Build/HUAWEIEBG-AN10; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/91.0.4472.114 Mobile Safari/537.36"))
    } catch (_: Exception) {
        return emptyList()
    }
    // A body that is not JSON and a missing "candidates" array both become null, giving an empty
    // result.
    val candidates = try {
        JSONObject(searchResponse).optJSONArray("candidates")
    } catch (_: Exception) {
        null
    } ?: return emptyList()
    if (candidates.length() == 0) return emptyList()
    // Only the first candidate is used.
    val candidate = candidates.optJSONObject(0) ?: return emptyList()
    val id = candidate.optString("id")
    val accessKey = candidate.optString("accesskey")
    // optString gives "" for absent keys, so this check also covers missing fields.
    if (id.isEmpty() || accessKey.isEmpty()) return emptyList()

    val downloadUrl = "https://lyrics.kugou.com/download?ver=1&client=pc&id=${URLEncoder.encode(id, "UTF-8")}&accesskey=${URLEncoder.encode(accessKey, "UTF-8")}&fmt=lrc&charset=utf8"
    val downloadResponse = try {
        httpGet(downloadUrl, mapOf("User-Agent" to "Mozilla/5.0 (Linux; Android 12; EBG-AN10 Build/HUAWEIEBG-AN10; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/91.0.4472.114 Mobile Safari/537.36"))
    } catch (_: Exception) {
        return emptyList()
    }
    // A malformed body becomes "" and is rejected by the emptiness check below.
    val content = try {
        JSONObject(downloadResponse).optString("content")
    } catch (_: Exception) {
        ""
    }
    if (content.isEmpty()) return emptyList()
    val lrc = try {
        // Invalid Base64 throws, which is caught and gives an empty result.
        String(Base64.decode(content, Base64.DEFAULT), Charsets.UTF_8)
    } catch (_: Exception) {
        return emptyList()
    }
    return if (lrc.isNotBlank()) parseLrc(lrc) else emptyList()
}

/** 异步 GET 请求，结果通过主线程回调。 */
fun getAsync(url: String, headers: Map<String, String>, callback: (String?) -> Unit) {
    val request = Request.Builder()
        .url(url)
        .get()
        .let { builder ->
            for ((k, v) in headers) builder.header(k, v)
            builder.build()
        }
    // enqueue runs these callbacks on an OkHttp worker thread, so results are handed to the main
    // thread through a Handler.
    httpClient.newCall(request).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            Handler(Looper.getMainLooper()).post(StringCallbackRunner(0, callback))
        }

        override fun onResponse(call: Call, response: Response) {
            val text = try {
                // Errors while reading the body become "", so the callback still takes the
                // response path.
                response.body?.string() ?: ""
            } catch (_: Exception) { "" }
            Handler(Looper.getMainLooper()).post(UiTaskRunnable(5, callback, text))
        }
    })
}

fun httpGet(url: String, headers: Map<String, String>): String {
    val requestBuilder = Request.Builder()
        .url(url)
        .get()
    for ((key, value) in headers) {
        requestBuilder.addHeader(key, value)
    }
    val response = httpClient.newCall(requestBuilder.build()).execute()
    // use closes the response even if reading throws. An HTTP error status still returns its body,
    // while IOException from execute reaches the caller.
    return response.use { it.body?.string() ?: "" }
}

fun parseLrc(lrcText: String): List<LyricLine> {
    val result = mutableListOf<LyricLine>()

    // Splitting on '\n' and trimming '\r' handles both LF and CRLF input.
    lrcText.split('\n').forEach { rawLine ->
        val line = rawLine.trim('\r', ' ', '\t')
        if (line.isEmpty()) return@forEach

        val tags = timeTagRegex.findAll(line).toList()
        if (tags.isEmpty()) return@forEach

        // Text starts after the last tag, so "[00:01.00][00:05.00]Hi" yields "Hi" twice, at 1000
        // and 5000 ms.
        val textStart = tags.last().range.last + 1
        val text = line.substring(textStart).trim()
        if (text.isEmpty()) return@forEach

        tags.forEach { tag ->
            val minute = tag.groupValues[1].toLongOrNull() ?: return@forEach
            val second = tag.groupValues[2].toLongOrNull() ?: return@forEach
            val fractionRaw = tag.groupValues[3]
            // Scales the fraction to milliseconds by its length: "5"→500, "45"→450, "123"→123.
            val fraction = when (fractionRaw.length) {
                0 -> 0L
                1 -> fractionRaw.toLong() * 100L
                2 -> fractionRaw.toLong() * 10L
                else -> fractionRaw.take(3).toLong()
            }
            // For example, [01:02.34] gives 60000 + 2000 + 340 = 62340.
            val timeMs = minute * 60_000L + second * 1_000L + fraction
            result.add(LyricLine(timeMs = timeMs, text = text))
        }
    }

    // sortedBy is stable, so lines with equal times keep their file order.
    return result.sortedBy { it.timeMs }
}
