/*
 * Takes an audio reply, unwraps its "data" object and hands the "url" string to the activity's
 * media player. A missing url or a null player leaves playback untouched, and errors are ignored.
 */
package com.telrelin.novel.qmxs

import app.novel.reader.NovelApi

/** 音频 URL 回调 */
class AudioUrlCallback(val activity: QmxsAudioDetailActivity) : NovelApi.ResponseCallback<Any> {
    override fun onError(str2: String) {}

    override fun onSuccess(str: String?) {
        val response = activity.gson!!.fromJson<HashMap<String, Any>>(str as String, AudioResponseToken().type)
        val data = response["data"]
        val dataGson = activity.gson!!
        val dataMap = dataGson.fromJson<HashMap<String, Any>>(dataGson.toJson(data), AudioDataMapToken().type)
        val urlObj = dataMap?.get("url")
        if (urlObj != null) {
            val audioUrl = urlObj.toString()
            val mp = activity.mediaPlayer ?: return
            // reset returns the player to its idle state, which setDataSource needs; prepareAsync
            // returns at once.
            mp.reset()
            mp.setDataSource(audioUrl)
            mp.prepareAsync()
        }
    }
}
