package com.telrelin.toolbox.compose

import com.google.gson.JsonParser
import androidx.compose.runtime.MutableState

class PlaylistLoader2(
    private val page: Int,
    private val playlists: MutableState<List<MusicPlaylistItem>>,
    private val pageState: MutableState<Int>,
    private val loading: MutableState<Boolean>,
    private val reachedEnd: MutableState<Boolean>,
    private val json: String
) : () -> Unit {

    /**
     * Applies one page of playlist results to shared Compose state. It parses the JSON text into
     * items, appends them, advances the page counter and clears the loading flag. A page that
     * yields no items sets the end flag.
     */
    override fun invoke() {
        var newItems: List<MusicPlaylistItem> = emptyList()
        try {
            // A missing "abslist" array gives null here, so the page counts as empty.
            val arr = JsonParser.parseString(json).asJsonObject.getAsJsonArray("abslist")
            if (arr != null) {
                // Each element must be a JSON object. One non-object element throws, and the catch
                // discards the whole page.
                newItems = arr.map { el ->
                    val o = el.asJsonObject
                    MusicPlaylistItem(
                        name = ApiUtils.optString(o, "name"),
                        pic = ApiUtils.optString(o, "pic"),
                        playNum = ApiUtils.formatPlayCount(o.get("playcnt")?.takeIf { !it.isJsonNull }?.asString),
                        id = ApiUtils.optString(o, "playlistid"),
                        nickname = ApiUtils.optString(o, "nickname")
                    )
                }
            }
        } catch (e: Exception) {
            // 解析失败时按空结果处理
        }
        // Items are appended, not replaced, so earlier pages stay; 20 existing plus 20 new gives
        // 40.
        playlists.value = playlists.value + newItems
        // The page advances even when parsing failed.
        pageState.value = page + 1

        loading.value = false

        if (newItems.isEmpty()) {
            reachedEnd.value = true
        }
    }
}
