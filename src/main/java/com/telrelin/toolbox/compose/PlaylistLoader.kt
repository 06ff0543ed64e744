/*
 * Turns one provider's ranking-list response into MusicRankItem rows and writes them into Compose
 * state. invoke first checks that the list index it was built for is still current, then parses
 * and writes the items before it sets the two loading flags. parsePlaylist picks the parser from
 * the provider string: JSON for 网易云, 酷狗 and 酷我, and HTML through Jsoup for any other value. Each
 * parser swallows every exception, so bad input gives an empty or partly filled list instead of an
 * error.
 */
package com.telrelin.toolbox.compose

import androidx.compose.runtime.MutableState
import org.json.JSONArray
import org.json.JSONObject
import org.jsoup.Jsoup

class PlaylistLoader(
    private val index: Int,
    private val provider: String,
    private val responseJson: String,
    private val indexState: MutableState<Int>,
    private val playlistState: MutableState<List<MusicRankItem>>,
    private val loadingState: MutableState<Boolean>,
    private val playlistLoadingState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // If ListHolder.currentIndex reports an index other than this loader's, it returns without
        // parsing or touching any state, so a response for a list no longer shown is dropped.
        if (ListHolder.currentIndex(indexState) != index) return
        val playlist = parsePlaylist()
        // The items are written before the flags, so they are already in place when loadingState
        // turns false.
        playlistState.value = playlist
        loadingState.value = false
        playlistLoadingState.value = true
    }

    private fun parsePlaylist(): ArrayList<MusicRankItem> {
        val playlist = ArrayList<MusicRankItem>()
        when (provider) {
            "网易云" -> {
                // A failing entry ends the loop, but the rows added before it stay in the list.
                try {
                    val songs = JSONObject(responseJson).getJSONArray("list")
                    for (n in 0 until songs.length()) {
                        val obj = songs.getJSONObject(n)
                        playlist.add(
                            MusicRankItem(
                                title = obj.optString("name"),
                                cover = obj.optString("coverImgUrl"),
                                playCount = ListHolder.formatPlayCount(obj.opt("playCount")),
                                rankId = obj.optString("id"),
                                provider = "网易云",
                                updateFrequency = obj.optString("description")
                            )
                        )
                    }
                } catch (e: Exception) {
                }
            }

            "酷狗" -> {
                try {
                    val info = JSONObject(responseJson).getJSONObject("data").getJSONArray("info")
                    for (n in 0 until info.length()) {
                        val obj = info.getJSONObject(n)
                        // The image URL's {size} placeholder becomes 150, e.g. "…/{size}/a.jpg"
                        // gives "…/150/a.jpg"; no play count is read here, so "--" is shown.
                        playlist.add(
                            MusicRankItem(
                                title = obj.optString("rankname"),
                                cover = obj.optString("img_9").replace("{size}", "150"),
                                playCount = "--",
                                rankId = obj.optString("rankid"),
                                provider = "酷狗",
                                updateFrequency = obj.optString("intro")
                            )
                        )
                    }
                } catch (e: Exception) {
                }
            }

            "酷我" -> {
                try {
                    // The response may be an array of groups or a single object, and the first
                    // non-whitespace character decides which. A blank body gives null, goes to the
                    // object branch, and JSONObject throws, which leaves an empty list.
                    val firstChar = responseJson.firstOrNull { !it.isWhitespace() }
                    val playlists = if (firstChar?.toString() == "[") {
                        val groups = JSONArray(responseJson)
                        // Flattens the child arrays of every group into one array and skips groups
                        // that have none.
                        JSONArray().also { merged ->
                            for (n in 0 until groups.length()) {
                                val child = groups.getJSONObject(n).optJSONArray("child") ?: continue
                                for (i in 0 until child.length()) {
                                    merged.put(child.getJSONObject(i))
                                }
                            }
                        }
                    } else {
                        JSONObject(responseJson).optJSONArray("child") ?: return playlist
                    }
                    for (n in 0 until playlists.length()) {
                        // Each entry's own child array holds the rankings, so rows sit two levels
                        // down: response, then entries, then their child items.
                        val categories = playlists.getJSONObject(n).optJSONArray("child") ?: continue
                        for (i in 0 until categories.length()) {
                            val obj = categories.getJSONObject(i)
                            // Cover prefers pic2 and falls back to pic when pic2 is empty or
                            // missing; rankId likewise prefers sourceid over id.
                            val sourceId = obj.optString("pic2")
                                .ifEmpty { obj.optString("pic") }
                            val rankId = obj.optString("sourceid").ifEmpty { obj.optString("id") }
                            val title = obj.optString("name")
                            if (title.isNotEmpty()) {
                                playlist.add(
                                    MusicRankItem(
                                        title = title,
                                        cover = sourceId,
                                        playCount = "--",
                                        rankId = rankId,
                                        provider = "酷我",
                                        updateFrequency = ""
                                    )
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }

            else -> {
                try {
                    // Any provider not matched above is read as an HTML page and labelled "QQ".
                    // Each li.toplist__item whose first anchor has a non-empty title becomes one
                    // row.
                    val doc = Jsoup.parse(responseJson)
                    for (item in doc.select("li.toplist__item")) {
                        val anchor = item.selectFirst("a") ?: continue
                        val title = anchor.attr("title")
                        if (title.isEmpty()) continue
                        // Strips the top/, global/, special/ or diy/ prefix and then every slash,
                        // e.g. "top/26/" becomes "26".
                        val rankId = anchor.attr("data-tid")
                            .replace("top/", "")
                            .replace("global/", "")
                            .replace("special/", "")
                            .replace("diy/", "")
                            .replace("/", "")
                        val coverUrl = item.selectFirst("img.toplist__pic")
                            ?.attr("src")
                            ?.let { if (it.startsWith("//")) "https:$it" else it }
                            .orEmpty()
                        playlist.add(
                            MusicRankItem(
                                title = title,
                                cover = coverUrl,
                                playCount = "--",
                                rankId = rankId,
                                provider = "QQ",
                                updateFrequency = ""
                            )
                        )
                    }
                } catch (e: Exception) {
                }
            }
        }
        return playlist
    }
}
