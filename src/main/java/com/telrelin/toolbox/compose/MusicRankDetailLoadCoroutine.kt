/*
 * Loads the detail of one music rank into the intro, cover, songs and checkedIds states, raising
 * loading while the request runs. Each source branch wraps a result helper in a callback that runs
 * the helper and then clears loading. The helpers receive the states they fill.
 */
package com.telrelin.toolbox.compose

import androidx.compose.runtime.MutableState
import com.telrelin.toolbox.activity.StateSetter
import com.telrelin.toolbox.activity.StateSetterFunction2
import network.RequestCallback
import okhttp3.Request

class MusicRankDetailLoadCoroutine(
    private val item: MusicRankItem,
    private val loading: androidx.compose.runtime.MutableState<Boolean>,
    private val intro: androidx.compose.runtime.MutableState<String>,
    private val cover: androidx.compose.runtime.MutableState<String>,
    private val songs: androidx.compose.runtime.MutableState<List<MusicRankSong>>,
    private val checkedIds: androidx.compose.runtime.MutableState<Set<String>>,
) {
    operator fun invoke() {
        loading.value = true
        // The source name picks the loader; a source not listed here uses the generic rank fetch.
        // Loading ends in each loader's callback, once the songs (or the failure) have arrived.
        when (item.source) {
            "网易云" -> {
                MusicApiClient.fetchNeteaseRank(item.id) { text, list -> StateUpdateCallback(intro, songs, checkedIds, 1)(text, list); loading.value = false }
            }
            "酷狗" -> {
                MusicApiClient.fetchKugouRank(item.id) { list -> androidx.compose.material3.F1_2(7, songs, checkedIds)(list); loading.value = false }
            }
            "酷我" -> {
                val realId = item.id
                val callback: (Any?, Any?) -> Any? = { head, list -> ComposeCallback(intro, cover, songs, checkedIds)(head, list); loading.value = false }
                // This source's request is built here directly, and item.id is placed into the
                // query string as it is.
                val request = Request.Builder()
                    .url("http://mobilebasedata.kuwo.cn/basedata.s?type=get_bang_info_m&id=$realId")
                    .header("User-Agent", MusicApiClient.userAgent)
                    .build()
                // The call is enqueued, so invoke returns before the reply arrives.
                // RequestCallback receives the id and the callback.
                MusicApiClient.client.newCall(request).enqueue(RequestCallback(8, realId, callback))
            }
            else -> {
                // The generic fetch takes a setter for intro and a callback for the list.
                MusicApiClient.fetchRank(item.id, StateSetterFunction2(7, intro)) { list -> StateSetter(1, songs, checkedIds)(list); loading.value = false }
            }
        }
    }
}
