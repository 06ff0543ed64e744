/*
 * Hosts the movie screen as one composable that owns all of its state. It passes MutableState
 * holders into the HomeScreenKt2 helpers and the loaders, which fill them in; the UI reads those
 * holders and recomposes. A single showSearch flag swaps between the home layout (search pill,
 * tabs, then a banner and section list or a three-column grid) and SearchPage. Every search entry
 * point, whether a typed query, a history tap, a banner, a section tile or a grid card, goes
 * through the local search(), which updates the keyword and history before querying all sources.
 * openPlayer starts the player activity with the chosen item's extras.
 */
package com.telrelin.toolbox.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.telrelin.toolbox.compose.HomeScreenKt2
import com.telrelin.toolbox.compose.MovieBannerItem
import com.telrelin.toolbox.compose.MovieGridLoader
import com.telrelin.toolbox.compose.MovieHomeItem
import com.telrelin.toolbox.compose.MovieHomeLoader
import com.telrelin.toolbox.compose.MovieSearchInitSearch
import com.telrelin.toolbox.compose.MovieSearchItem
import com.telrelin.toolbox.compose.MovieSourceResult
import com.telrelin.toolbox.compose.MoviePlayerNewScreen
import com.telrelin.toolbox.compose.findActivity
import okhttp3.OkHttpClient

// The movie home (360kan banners, sections and category grids) and the search over the VOD
// sources, with the search history; a result opens MoviePlayerNewActivity.

/** The home page of the movie section; the extra "search_keyword" opens it on that search. */
@Composable
fun ModernSearchPage() {
    val context = LocalContext.current
    // May be null. In that case no back arrow is shown and no initial keyword is read.
    val activity = context.findActivity()
    // Remembered, so one client serves every loader and search for the lifetime of this
    // composition.
    val client = remember { OkHttpClient() }
    // Read once. A later intent delivered to the same activity does not change it.
    val initialKeyword = remember { activity?.intent?.getStringExtra("search_keyword") }
    // Index 0 is the home lists; other indices pick a grid category through MovieGridLoader.
    val selectedTab = remember { mutableStateOf(0) }
    val banners = remember { mutableStateOf<List<MovieBannerItem>>(emptyList()) }
    val sectionItems = remember { mutableStateOf<Map<String, List<MovieHomeItem>>>(emptyMap()) }
    val gridLoading = remember { mutableStateOf(false) }
    val gridItems = remember { mutableStateOf<List<MovieHomeItem>>(emptyList()) }
    // Handed, together with the loading flag, the result list and the chosen-source index, to both
    // search entry points.
    val searchGen = remember { mutableStateOf(0) }
    val searchLoading = remember { mutableStateOf(false) }
    val sources = remember { mutableStateOf<List<MovieSourceResult>>(emptyList()) }
    // Index into sources. SearchPage falls back to the first source when it is out of range.
    val selectedSource = remember { mutableStateOf(0) }
    // True when a keyword came with the intent, so the page opens straight onto the search view.
    var showSearch by remember { mutableStateOf(!initialKeyword.isNullOrEmpty()) }
    var keyword by remember { mutableStateOf(initialKeyword.orEmpty()) }
    // Read synchronously on first composition.
    var history by remember { mutableStateOf(HomeScreenKt2.readHistory(context)) }

    fun search(text: String) {
        // A blank query such as "  " returns here before any state or history is touched.
        val query = text.trim()
        if (query.isEmpty()) return
        keyword = query
        showSearch = true
        // Moves the query to the front, drops its earlier copy and keeps at most 20. For example,
        // [b, a, c] searched with "a" becomes [a, b, c].
        history = (listOf(query) + history.filter { it != query }).take(20)
        // Saved on every search so the history outlives the screen.
        HomeScreenKt2.saveHistory(context, history)
        HomeScreenKt2.searchAllSources(searchGen, searchLoading, sources, selectedSource, context, client, query)
    }

    // Runs once when the page enters composition. The home data is requested first, and the
    // initial search starts only after load() returns.
    LaunchedEffect(Unit) {
        MovieHomeLoader(client, context, banners, sectionItems).load()
        // Records the intent's keyword the way search() would, without calling it; keyword and
        // showSearch already took their initial values from it.
        if (!initialKeyword.isNullOrEmpty()) {
            history = (listOf(initialKeyword) + history.filter { it != initialKeyword }).take(20)
            HomeScreenKt2.saveHistory(context, history)
        }
        // Called whether or not a keyword was passed, with the same state holders that search()
        // uses.
        MovieSearchInitSearch(initialKeyword, searchGen, searchLoading, sources, selectedSource, context, client).invoke()
    }
    // Keyed on the tab, so switching tabs cancels the running load and starts a new one; tab 0
    // triggers it too.
    LaunchedEffect(selectedTab.value) {
        MovieGridLoader.loadMovieGrid(client, context, selectedTab, gridLoading, gridItems)
    }
    // While disabled, back falls through to the default handling, which leaves the screen.
    BackHandler(enabled = showSearch) { showSearch = false }

    Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
        // The search view replaces the header and tabs entirely. The home state lives in remember
        // blocks, so closing search returns to the same tab.
        if (showSearch) {
            SearchPage(
                keyword = keyword,
                onKeywordChange = { keyword = it },
                onSearch = { search(keyword) },
                onClose = { showSearch = false },
                loading = searchLoading.value,
                sources = sources.value,
                selectedSource = selectedSource,
                history = history,
                onHistoryClick = { search(it) },
                onClearHistory = { history = emptyList(); HomeScreenKt2.saveHistory(context, history) },
                onResultClick = { source, item -> openPlayer(context, source, item) }
            )
        } else {
            Row(modifier = Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                if (activity != null) {
                    // Finishes the activity rather than navigating within the page.
                    IconButton(onClick = { activity.finish() }) { Icon(Icons.Filled.ArrowBack, contentDescription = "返回") }
                }
                // The whole pill is clickable. It only opens the search view, and the field keeps
                // any earlier text.
                Row(
                    modifier = Modifier.weight(1f).height(44.dp).clip(RoundedCornerShape(22.dp))
                        .background(MaterialTheme.colorScheme.surfaceVariant).clickable { showSearch = true }.padding(horizontal = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(Icons.Filled.Search, contentDescription = "搜索", modifier = Modifier.size(20.dp))
                    Text("搜索影视", modifier = Modifier.padding(start = 8.dp), color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
            // Tabs come from HomeScreenKt2.tabTitles, and each tab's index is its position in that
            // list.
            ScrollableTabRow(selectedTabIndex = selectedTab.value, edgePadding = 8.dp) {
                HomeScreenKt2.tabTitles.forEachIndexed { i, title ->
                    Tab(selected = selectedTab.value == i, onClick = { selectedTab.value = i }, text = { Text(title) })
                }
            }
            if (selectedTab.value == 0) {
                HomeContent(banners.value, sectionItems.value) { search(it) }
            } else if (gridLoading.value && gridItems.value.isEmpty()) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            } else {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier.fillMaxSize().padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Tapping a grid card runs a search for its title rather than opening the
                    // player directly.
                    items(gridItems.value) { movie -> HomeScreenKt2.VideoItemCard(movie, { search(movie.title) }, Modifier.fillMaxWidth()) }
                }
            }
        }
    }
}

/**
 * Lays out one LazyColumn: the banner pager first, if there are banners, then the sections in
 * HomeScreenKt2.categories order, skipping any whose id has no movies.
 */
@Composable
private fun HomeContent(banners: List<MovieBannerItem>, sections: Map<String, List<MovieHomeItem>>, onMovieClick: (String) -> Unit) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        if (banners.isNotEmpty()) {
            item { HomeScreenKt2.BannerPager(banners, { onMovieClick(it.title) }, Modifier.fillMaxWidth().padding(12.dp)) }
        }
        for (section in HomeScreenKt2.categories) {
            val movies = sections[section.id].orEmpty()
            if (movies.isEmpty()) continue
            // Keyed by section name, so names must be unique within the list. The title row and
            // its horizontal row share one item and scroll together.
            item(key = section.name) {
                HomeScreenKt2.IconTitleRow(section.name, section.icon, Modifier)
                HomeScreenKt2.HorizontalVideoRow(movies, { onMovieClick(it.title) }, Modifier.padding(horizontal = 12.dp))
            }
        }
    }
}

/**
 * Draws the search view from its parameters. Its only write is to selectedSource, when a chip is
 * tapped.
 */
@Composable
private fun SearchPage(
    keyword: String,
    onKeywordChange: (String) -> Unit,
    onSearch: () -> Unit,
    onClose: () -> Unit,
    loading: Boolean,
    sources: List<MovieSourceResult>,
    selectedSource: MutableState<Int>,
    history: List<String>,
    onHistoryClick: (String) -> Unit,
    onClearHistory: () -> Unit,
    onResultClick: (MovieSourceResult, MovieSearchItem) -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onClose) { Icon(Icons.Filled.ArrowBack, contentDescription = "返回") }
        OutlinedTextField(value = keyword, onValueChange = onKeywordChange, singleLine = true, placeholder = { Text("搜索影视") }, modifier = Modifier.weight(1f))
        IconButton(onClick = onSearch) { Icon(Icons.Filled.Search, contentDescription = "搜索") }
    }
    // With no results: a spinner while loading, otherwise the history if there is any, and
    // otherwise nothing below the field.
    if (sources.isEmpty()) {
        if (loading) {
            Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        } else if (history.isNotEmpty()) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("搜索历史", style = MaterialTheme.typography.titleSmall, modifier = Modifier.weight(1f))
                IconButton(onClick = onClearHistory) { Icon(Icons.Filled.Delete, contentDescription = "清空") }
            }
            LazyColumn {
                items(history) { text ->
                    Text(text, modifier = Modifier.fillMaxWidth().clickable { onHistoryClick(text) }.padding(horizontal = 16.dp, vertical = 12.dp))
                }
            }
        }
        return
    }
    LazyRow(modifier = Modifier.padding(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each chip is labelled with the source name and its result count, such as "name(12)".
        itemsIndexed(sources) { i, source ->
            FilterChip(selected = selectedSource.value == i, onClick = { selectedSource.value = i }, label = { Text("${source.name}(${source.items.size})") })
        }
    }
    // Guards against an index left over from an earlier search that had more sources. first()
    // cannot fail because an empty list returned above.
    val source = sources.getOrNull(selectedSource.value) ?: sources.first()
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(source.items) { item ->
            Row(Modifier.fillMaxWidth().clickable { onResultClick(source, item) }.padding(horizontal = 12.dp, vertical = 8.dp)) {
                // 72dp wide at a 0.7 ratio, which makes the cover about 103dp tall, cropped to
                // fill.
                AsyncImage(model = item.pic, contentDescription = item.name, contentScale = ContentScale.Crop, modifier = Modifier.width(72.dp).aspectRatio(0.7f).clip(RoundedCornerShape(6.dp)))
                Column(Modifier.padding(start = 12.dp)) {
                    Text(item.name, style = MaterialTheme.typography.titleMedium)
                    Text(item.remarks, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    Text(source.name, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.primary)
                }
            }
        }
    }
}

/**
 * The item supplies id, title and cover, and the source supplies url and type.
 */
private fun openPlayer(context: Context, source: MovieSourceResult, item: MovieSearchItem) {
    val intent = Intent(context, MoviePlayerNewActivity::class.java)
        .putExtra("id", item.id).putExtra("title", item.name).putExtra("pic", item.pic)
        .putExtra("url", source.url).putExtra("type", source.type)
    // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

/**
 * The player page hosted by MoviePlayerNewActivity (called with named arguments; the activity comes
 * last so that this differs from the constructor of the Java class of the same name).
 */
@Composable
fun MoviePlayerComposable(id: String, title: String, pic: String, url: String, type: String, activity: MoviePlayerNewActivity) {
    // Passes the title before the id. The back callback finishes the hosting activity.
    MoviePlayerNewScreen(title, id, url, type, pic) { activity.finish() }
}
