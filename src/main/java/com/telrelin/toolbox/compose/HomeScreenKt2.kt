package com.telrelin.toolbox.compose

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.runtime.MutableState
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.net.URLEncoder

// The movie home and search page's data: the 360kan lists, the home sections, the tab titles and
    // the search over the VOD sources.
object HomeScreenKt2 {

    /** Tab 0 is the home; MovieGridLoader loads the others by their title. */
    @JvmStatic
    val tabTitles: List<String> = listOf("推荐", "热门", "电影", "电视剧", "动画", "综艺", "排行榜")

    private const val FILTER = "https://api.web.360kan.com/v1/filter/list"

    /** The home's sections: four 360kan lists and the latest of one VOD source. */
    @JvmStatic
    val categories: List<MovieHomeSection> = listOf(
        MovieHomeSection("热播电影", "$FILTER?catid=1&rank=rankhot&cat=&year=&area=&act=&size=12", false, Icons.Filled.Star),
        MovieHomeSection("热播剧集", "$FILTER?catid=2&rank=rankhot&cat=&year=&area=&act=&size=12", false, Icons.Filled.PlayArrow),
        MovieHomeSection("热门综艺", "$FILTER?catid=3&rank=rankhot&cat=&act=&area=&size=12", false, Icons.Filled.ThumbUp),
        MovieHomeSection("热门动漫", "$FILTER?catid=4&rank=rankhot&cat=&year=&area=&size=12", false, Icons.Filled.Face),
        MovieHomeSection("最近更新", "https://api.ukuapi88.com/api.php/provide/vod/?ac=detail&pg=1", true, Icons.Filled.Favorite),
    )

    /** The VOD sources searched by [searchAllSources]: name and API address. */
    @JvmStatic
    val searchSources: List<Pair<String, String>> = listOf(
        "非凡" to "https://api.ffzyapi.com/api.php/provide/vod/",
        "极速" to "https://jisuzy.com/api.php/provide/vod/",
        "红牛" to "https://www.hongniuzy2.com/api.php/provide/vod/",
        "量子" to "https://cj.lziapi.com/api.php/provide/vod/",
        "U酷" to "https://api.ukuapi88.com/api.php/provide/vod/",
        "卧龙" to "https://collect.wolongzy.cc/api.php/provide/vod/",
    )

    @JvmStatic
    fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    private fun JSONObject.str(key: String): String = optString(key).takeIf { it != "null" } ?: ""

    private fun cover(url: String): String = if (url.startsWith("//")) "https:$url" else url

    /** `data.lists` of the 360kan block: title, comment and the first picture. */
    @JvmStatic
    fun parseBannerList(json: String): List<MovieBannerItem> {
        val lists = JSONObject(json).optJSONObject("data")?.optJSONArray("lists") ?: return emptyList()
        return (0 until lists.length()).mapNotNull { i ->
            val item = lists.optJSONObject(i) ?: return@mapNotNull null
            val pic = item.optJSONArray("pic_lists")?.optJSONObject(0)?.str("url") ?: item.str("pic")
            MovieBannerItem(item.str("title"), item.str("comment"), cover(pic))
        }
    }

    /** `data.movies` of a 360kan filter list: title, cover and description. */
    @JvmStatic
    fun parseMovieList(json: String): List<MovieHomeItem> {
        val movies = JSONObject(json).optJSONObject("data")?.optJSONArray("movies") ?: return emptyList()
        return (0 until movies.length()).mapNotNull { i ->
            val item = movies.optJSONObject(i) ?: return@mapNotNull null
            val pic = item.str("cdncover").ifEmpty { item.str("cover") }
            MovieHomeItem(item.str("title"), cover(pic), item.str("description"))
        }
    }

    /** `list` of a VOD source: name, picture and remarks. */
    @JvmStatic
    fun parseSimpleVodList(json: String): List<MovieHomeItem> =
        parseVodItems(JSONObject(json).optJSONArray("list")).map { MovieHomeItem(it.name, it.pic, it.remarks) }

    @JvmStatic
    fun parseVodItems(list: JSONArray?): List<MovieSearchItem> {
        if (list == null) return emptyList()
        return (0 until list.length()).mapNotNull { i ->
            val item = list.optJSONObject(i) ?: return@mapNotNull null
            val name = item.str("vod_name")
            if (name.isEmpty()) null else MovieSearchItem(name, item.str("vod_id"), item.str("vod_pic"), item.str("vod_remarks"))
        }
    }

    /**
     * Sends [keyword] to every source at once. Each source that answers with results is added to
     * [sources] as it comes; [loading] ends when all have answered. A newer search (a higher
     * [searchGen]) makes the answers of this one ignored.
     */
    @JvmStatic
    fun searchAllSources(
        searchGen: MutableState<Int>,
        loading: MutableState<Boolean>,
        sources: MutableState<List<MovieSourceResult>>,
        selected: MutableState<Int>,
        context: Context,
        client: OkHttpClient,
        keyword: String,
    ) {
        val query = keyword.trim()
        if (query.isEmpty()) return
        val gen = searchGen.value + 1
        searchGen.value = gen
        loading.value = true
        sources.value = emptyList()
        selected.value = 0
        val main = Handler(Looper.getMainLooper())
        var pending = searchSources.size
        val done = Runnable {
            pending--
            if (pending <= 0 && searchGen.value == gen) loading.value = false
        }
        val encoded = URLEncoder.encode(query, "UTF-8")
        for ((name, url) in searchSources) {
            val request = Request.Builder().url("$url?ac=detail&wd=$encoded&pg=1").build()
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    main.post(done)
                }

                override fun onResponse(call: Call, response: Response) {
                    val items = try {
                        response.use { r -> r.body?.string()?.let { parseVodItems(JSONObject(it).optJSONArray("list")) } }
                    } catch (e: Exception) {
                        null
                    }
                    main.post {
                        if (searchGen.value == gen && !items.isNullOrEmpty()) {
                            sources.value = sources.value + MovieSourceResult(name, url, "json", items)
                        }
                        done.run()
                    }
                }
            })
        }
    }

    /** Episodes of one VOD: `vod_play_from` and `vod_play_url` split on `$$$` into lines, `#` into episodes. */
    @JvmStatic
    fun parseVodLines(vod: JSONObject): List<PlayerLine> {
        val froms = vod.str("vod_play_from").split("$$$")
        val urls = vod.str("vod_play_url").split("$$$")
        return urls.mapIndexedNotNull { i, line ->
            val episodes = line.split("#").mapNotNull { ep ->
                val parts = ep.split("$")
                when {
                    parts.size >= 2 -> PlayerEpisode(parts[0], parts[1])
                    ep.startsWith("http") -> PlayerEpisode("播放", ep)
                    else -> null
                }
            }
            if (episodes.isEmpty()) null else PlayerLine(froms.getOrElse(i) { "线路${i + 1}" }, episodes)
        }
    }
}

/** Top-level form for the callers in this package. */
fun searchAllSources(
    searchGen: MutableState<Int>,
    loading: MutableState<Boolean>,
    sources: MutableState<List<MovieSourceResult>>,
    selected: MutableState<Int>,
    context: Context,
    client: OkHttpClient,
    keyword: String,
) = HomeScreenKt2.searchAllSources(searchGen, loading, sources, selected, context, client, keyword)

fun setBooleanState(state: MutableState<Boolean>, value: Boolean) = HomeScreenKt2.setBooleanState(state, value)
