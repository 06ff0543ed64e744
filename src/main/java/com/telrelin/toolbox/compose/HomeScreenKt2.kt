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
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.telrelin.toolbox.activity.ModernSearchPage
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
    @JvmField
    val tabTitles: List<String> = listOf("推荐", "热门", "电影", "电视剧", "动画", "综艺", "排行榜")

    private const val FILTER = "https://api.web.360kan.com/v1/filter/list"

    /** The home's sections: four 360kan lists and the latest of one VOD source. */
    @JvmField
    val categories: List<MovieHomeSection> = listOf(
        MovieHomeSection("热播电影", "$FILTER?catid=1&rank=rankhot&cat=&year=&area=&act=&size=12", false, Icons.Filled.Star),
        MovieHomeSection("热播剧集", "$FILTER?catid=2&rank=rankhot&cat=&year=&area=&act=&size=12", false, Icons.Filled.PlayArrow),
        MovieHomeSection("热门综艺", "$FILTER?catid=3&rank=rankhot&cat=&act=&area=&size=12", false, Icons.Filled.ThumbUp),
        MovieHomeSection("热门动漫", "$FILTER?catid=4&rank=rankhot&cat=&year=&area=&size=12", false, Icons.Filled.Face),
        MovieHomeSection("最近更新", "https://api.ukuapi88.com/api.php/provide/vod/?ac=detail&pg=1", true, Icons.Filled.Favorite),
    )

    /** The VOD sources searched by [searchAllSources]: name and API address. */
    @JvmField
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

    // Composables of the movie page. Those whose callers hand the Composer over themselves
    // (SearchContent, HistoryPage, SearchBarWithWidth, SearchOverlay) are plain functions that run
    // their content in that Composer.

    @Suppress("UNCHECKED_CAST")
    private fun render(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** A section title with its icon. */
    @JvmStatic
    @Composable
    fun IconTitleRow(title: String, icon: ImageVector, modifier: Modifier) {
        Row(modifier = modifier.padding(horizontal = 12.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(20.dp))
            Text(title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(start = 8.dp))
        }
    }

    /** A poster with the title and description of [item]. */
    @JvmStatic
    @Composable
    fun VideoItemCard(item: MovieHomeItem, onClick: () -> Unit, modifier: Modifier) {
        Column(modifier = modifier.clickable(onClick = onClick)) {
            AsyncImage(
                model = item.pic, contentDescription = item.title, contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().aspectRatio(0.7f).clip(RoundedCornerShape(8.dp))
            )
            Text(item.title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
            Text(item.description, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }

    /** One row of posters; a tap gives the item to [onClick]. */
    @JvmStatic
    @Composable
    fun HorizontalVideoRow(items: List<MovieHomeItem>, onClick: (MovieHomeItem) -> Unit, modifier: Modifier) {
        LazyRow(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(items) { item -> VideoItemCard(item, { onClick(item) }, Modifier.width(110.dp)) }
        }
    }

    /** The 360kan banners, one page each. */
    @JvmStatic
    @Composable
    fun BannerPager(items: List<MovieBannerItem>, onClick: (MovieBannerItem) -> Unit, modifier: Modifier) {
        if (items.isEmpty()) return
        val pager = rememberPagerState { items.size }
        HorizontalPager(state = pager, modifier = modifier) { page ->
            val banner = items[page]
            Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(RoundedCornerShape(12.dp)).clickable { onClick(banner) }) {
                AsyncImage(model = banner.picUrl, contentDescription = banner.title, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize())
                Column(Modifier.align(Alignment.BottomStart).fillMaxWidth().background(MaterialTheme.colorScheme.scrim.copy(alpha = 0.4f)).padding(8.dp)) {
                    Text(banner.title, color = MaterialTheme.colorScheme.inverseOnSurface, style = MaterialTheme.typography.titleMedium)
                    Text(banner.comment, color = MaterialTheme.colorScheme.inverseOnSurface, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
        }
    }

    @Composable
    private fun SearchField(initial: String, onClose: (() -> Unit)?, onSearch: (String) -> Unit, modifier: Modifier) {
        var text by remember(initial) { mutableStateOf(initial) }
        Row(modifier = modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            if (onClose != null) IconButton(onClick = onClose) { Icon(Icons.Filled.ArrowBack, contentDescription = "返回") }
            OutlinedTextField(value = text, onValueChange = { text = it }, singleLine = true, placeholder = { Text("搜索影视") }, modifier = Modifier.weight(1f))
            IconButton(onClick = { onSearch(text) }) { Icon(Icons.Filled.Search, contentDescription = "搜索") }
        }
    }

    /** A search box; the text searched is given to [onQuery]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun SearchContent(changed: Int, onQuery: Function1<*, *>?, composer: Composer, modifier: Modifier?) = render(composer) {
        SearchField("", null, { (onQuery as ((String) -> Any?)?)?.invoke(it) }, modifier ?: Modifier)
    }

    /** The search bar showing [keyword], with a back arrow running [onClose]. */
    @JvmStatic
    fun SearchBarWithWidth(changed: Int, onClose: () -> Unit, composer: Composer, keyword: String?) = render(composer) {
        SearchField(keyword.orEmpty(), onClose, {}, Modifier)
    }

    /** The movie page opened on [keyword]. */
    @JvmStatic
    fun SearchOverlay(changed: Int, composer: Composer, modifier: Modifier?, keyword: String?) = render(composer) {
        ModernSearchPage()
    }

    /** The saved search keywords (newest first), with a button that clears them. */
    @JvmStatic
    fun HistoryPage(modifier: Modifier?, composer: Composer, changed: Int) = render(composer) {
        val context = LocalContext.current
        val prefs = remember { context.getSharedPreferences(HISTORY_PREFS, Context.MODE_PRIVATE) }
        var history by remember { mutableStateOf(readHistory(context)) }
        Column(modifier = (modifier ?: Modifier).fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("搜索历史", style = MaterialTheme.typography.titleSmall, modifier = Modifier.weight(1f))
                IconButton(onClick = { prefs.edit().remove(HISTORY_KEY).apply(); history = emptyList() }) {
                    Icon(Icons.Filled.Delete, contentDescription = "清空")
                }
            }
            LazyColumn {
                items(history) { text -> Text(text, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) }
            }
        }
    }

    const val HISTORY_PREFS = "movie_search"
    const val HISTORY_KEY = "history"

    /** The search keywords saved by the movie page, newest first. */
    @JvmStatic
    fun readHistory(context: Context): List<String> =
        context.getSharedPreferences(HISTORY_PREFS, Context.MODE_PRIVATE).getString(HISTORY_KEY, "").orEmpty()
            .split("\n").filter { it.isNotBlank() }

    @JvmStatic
    fun saveHistory(context: Context, list: List<String>) {
        context.getSharedPreferences(HISTORY_PREFS, Context.MODE_PRIVATE).edit()
            .putString(HISTORY_KEY, list.joinToString("\n")).apply()
    }
}

/** The home's sections, for the callers that name them so. */
val homeSections: List<MovieHomeSection> get() = HomeScreenKt2.categories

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
