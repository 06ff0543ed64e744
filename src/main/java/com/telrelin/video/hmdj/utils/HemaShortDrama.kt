package com.telrelin.video.hmdj.utils

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Client of the Hema short-drama portal: every call is a POST of a JSON map, and the raw reply
 * text reaches the callback on the main thread. The screens name it under several names
 * (ApiClient, ChapterApi, VideoApi).
 */
object HemaShortDrama {

    /** Host and path family of the portal (the detail and search calls name theirs in full). */
    const val PORTAL = "https://portal-api.example/free-video-portal/portal/"

    interface ResultCallback<T> {
        fun onSuccess(result: String?)

        /** A failure, with its message; callers implement it under this name, as [onError2] or as [onFailure]. */
        fun onError(error: String) = onError2(error)

        fun onError2(error: String) = onFailure(error)

        fun onFailure(error: String) {}
    }

    /** The name the Java player helpers use. */
    interface OnResultListener<T> : ResultCallback<T>

    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()
    val handler = Handler(Looper.getMainLooper())
    private val gson = Gson()
    private val json = "application/json; charset=utf-8".toMediaType()

    @JvmStatic
    fun getInstance(): HemaShortDrama = this

    /** Channel groups: {channelGroupData:[{channelData:[{channelId, channelName}]}]}. */
    @JvmStatic
    fun fetchChannels(callback: ResultCallback<*>) {
        post(PORTAL + "channels", HashMap<String, Any?>(), callback)
    }

    /** The same, for a callback written against the Qimao client's callback type. */
    @JvmStatic
    fun fetchChannels(callback: utils.RequestHelper.ResultCallback<*>) {
        fetchChannels(object : ResultCallback<Any> {
            override fun onSuccess(result: String?) = callback.onSuccess(result)
            override fun onError(error: String) = callback.onError(error)
        })
    }

    @JvmStatic
    fun fetchCategories(callback: ResultCallback<*>) = fetchChannels(callback)

    /** One page of a channel: {columnData:[{videoData:[{bookId, bookName, coverWap, ...}]}]}. */
    @JvmStatic
    fun fetchVideos(channelId: String?, channelName: String?, page: String?, callback: ResultCallback<*>) {
        val body = HashMap<String, Any?>()
        body["channelId"] = channelId
        body["channelName"] = channelName
        body["page"] = page
        post(PORTAL + "videos", body, callback)
    }

    /** Play address of an episode: {chapterInfo:[{content:{mp4Url}}]}. */
    @JvmStatic
    fun requestChapterInfo(chapterId: String?, bookId: String?, ids: List<String?>?, callback: ResultCallback<*>) {
        val body = HashMap<String, Any?>()
        body["chapterId"] = chapterId
        body["bookId"] = bookId
        body["chapterIds"] = ids
        post(PORTAL + "chapters", body, callback)
    }

    @JvmStatic
    fun requestVideoInfo(chapterId: String?, bookId: String?, ids: List<String?>?, callback: ResultCallback<*>) =
        requestChapterInfo(chapterId, bookId, ids, callback)

    @JvmStatic
    fun request(chapterId: String?, bookId: String?, ids: List<String?>?, callback: ResultCallback<*>) =
        requestChapterInfo(chapterId, bookId, ids, callback)

    @JvmStatic
    fun request(url: String, params: Map<out String?, Any?>, callback: ResultCallback<*>) = post(url, params, callback)

    @JvmStatic
    fun post(url: String, params: Map<out String?, Any?>, callback: ResultCallback<*>) {
        try {
            val request = Request.Builder()
                .url(url)
                .post(gson.toJson(params).toRequestBody(json))
                .build()
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    deliverError(callback, "网络请求失败: ${e.message}")
                }

                override fun onResponse(call: Call, response: Response) {
                    response.use {
                        val body = try {
                            it.body?.string()
                        } catch (e: IOException) {
                            deliverError(callback, "网络请求失败: ${e.message}")
                            return
                        }
                        if (it.isSuccessful && body != null) {
                            handler.post { callback.onSuccess(body) }
                        } else {
                            deliverError(callback, "请求失败，状态码: ${it.code}")
                        }
                    }
                }
            })
        } catch (e: Exception) {
            deliverError(callback, "构建请求异常: ${e.message}")
        }
    }

    private fun deliverError(callback: ResultCallback<*>, error: String) {
        handler.post { callback.onError(error) }
    }
}
