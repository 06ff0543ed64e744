/*
 * Draws the home page as one LazyColumn: search bar, banner carousel, optional notice card, daily
 * check-in, a two-column grid of featured tools, then favourite and recent-tool cards. A long
 * press on any tool stores it in pendingAction, which opens FunctionActionDialog. The same value
 * keys the favourite and recent reloads, so closing the sheet re-reads both lists. Recent tools
 * are kept in shared prefs tool_prefs/recent_tools as comma-separated tool names. The
 * non-composable overload lets code holding an explicit Composer reach the screen through
 * invokeComposable.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Campaign
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.telrelin.toolbox.MainActivity
import com.telrelin.toolbox.activity.FirstActivity
import com.telrelin.toolbox.activity.LoginActivity
import com.telrelin.toolbox.bean.AppConfigBean
import com.telrelin.toolbox.bean.tool.FunctionItem
import com.telrelin.toolbox.bean.tool.ToolDataFactory
import com.velmetra.libs.media2.FavoriteStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 首页：搜索、轮播图、公告、精选功能、我的收藏与最近使用。

/**
 * The home page as the pager page calls it, with an explicit composer.
 */
fun HomeContent(
    banners: List<AppConfigBean.HomeBanner>,
    features: List<FunctionItem>,
    onFunctionClick: (FunctionItem) -> Unit,
    onSearchClick: () -> Unit,
    onSearch: (String) -> Unit,
    onAnnouncementClick: () -> Unit,
    onBannerClick: (AppConfigBean.HomeBanner) -> Unit,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) {
    // A null modifier becomes the empty Modifier before the composable overload runs in the given
    // composer.
    invokeComposable(composer, changed) {
        HomeContent(banners, features, onFunctionClick, onSearchClick, onSearch, onAnnouncementClick, onBannerClick, modifier ?: Modifier)
    }
}

/**
 * The home page. [features] are the featured tools; favourites come from the favourite store and
 * recent tools from the recent list that a tool tap writes.
 */
@Composable
fun HomeContent(
    banners: List<AppConfigBean.HomeBanner>,
    features: List<FunctionItem>,
    onFunctionClick: (FunctionItem) -> Unit,
    onSearchClick: () -> Unit,
    onSearch: (String) -> Unit,
    onAnnouncementClick: () -> Unit,
    onBannerClick: (AppConfigBean.HomeBanner) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The tool whose action sheet is open; null means no sheet.
    var pendingAction by remember { mutableStateOf<FunctionItem?>(null) }
    // Re-read after the action sheet closes, so a favourite change shows at once, and whenever the
    // home resumes (MainActivity counts each onResume), so a tool used meanwhile shows as recent.
    val resumed = (context as? MainActivity)?.resumeCount?.intValue
    // Both loads run on the main thread during composition, one reading the favourite store and
    // the other SharedPreferences. When context is not a MainActivity, resumed is null and only
    // pendingAction triggers a reload.
    val favorites = remember(pendingAction, resumed) { loadFavoriteTools(context) }
    val recent = remember(pendingAction, resumed) { loadRecentTools(context) }
    // Config is read from FirstActivity.appConfig on each composition; a null config gives a null
    // notice.
    val notice = FirstActivity.appConfig?.noticeConfig
    // The card shows unless noticeSwitch is exactly 关闭, and only with a non-empty title. With a
    // null config the switch test passes but the null title hides the card.
    val noticeShown = FirstActivity.appConfig?.otherConfig?.noticeSwitch != "关闭" && !notice?.title.isNullOrEmpty()

    // statusBarsPadding keeps the search bar below the status bar.
    LazyColumn(modifier = modifier.fillMaxSize().statusBarsPadding()) {
        item { HomeSearchBar(onSearchClick, onSearch) }
        // The empty case is skipped here so no padded empty item is added; BannerPagerContent also
        // returns early.
        if (banners.isNotEmpty()) {
            item { BannerPagerContent(banners, onBannerClick, Modifier.padding(horizontal = 16.dp, vertical = 6.dp)) }
        }
        if (noticeShown) {
            item { AnnouncementCard(notice?.title.orEmpty(), onAnnouncementClick) }
        }
        item { HomeSignInItem() }
        item { HotToolsHeaderContent(Modifier) }
        // Rows are the feature count split in pairs, rounded up: 5 features give 3 rows.
        items(features.chunked(2).size) { row ->
            Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
                // The list is re-chunked for each row; indexing by row works because the same list
                // and chunk size are used in the count.
                val rowItems = features.chunked(2)[row]
                rowItems.forEach { item ->
                    FeatureCard(item, { onFunctionClick(item) }, { pendingAction = item }, Modifier.weight(1f))
                }
                // An odd last row gets a filler, so its single card stays half width instead of
                // stretching.
                if (rowItems.size < 2) Spacer(Modifier.weight(1f))
            }
        }
        // A long press in either section opens the same action sheet as the grid cards.
        item { ToolSection("我的收藏", favorites, "长按工具可添加收藏", onFunctionClick) { pendingAction = it } }
        item { ToolSection("最近使用", recent, "还没有使用过工具", onFunctionClick) { pendingAction = it } }
        item { Spacer(Modifier.height(16.dp)) }
    }

    // A local copy lets the delegated var be smart-cast to non-null.
    val action = pendingAction
    if (action != null) {
        // onJump does nothing here. onDismiss clears pendingAction, which changes the remember
        // keys above and reloads favourites and recent tools.
        FunctionActionDialog(action, onDismiss = { pendingAction = null }, onJump = {})
    }
}

@Composable
private fun HomeSearchBar(onSearchClick: () -> Unit, onSearch: (String) -> Unit) {
    // The query text is local to the bar and not passed upward until a search is triggered.
    var text by remember { mutableStateOf("") }
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        OutlinedTextField(
            value = text,
            onValueChange = { text = it },
            modifier = Modifier.weight(1f),
            singleLine = true,
            shape = RoundedCornerShape(28.dp),
            placeholder = { Text("搜索工具") },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { if (text.isNotBlank()) onSearch(text) }),
        )
        // A non-blank query searches; a blank one calls onSearchClick instead. The keyboard's
        // search action ignores blank input entirely.
        IconButton(onClick = { if (text.isNotBlank()) onSearch(text) else onSearchClick() }) {
            Icon(Icons.Default.Search, contentDescription = "搜索")
        }
    }
}

/**
 * The banner carousel: pages move on every 3 s; a tap hands the banner to [onBannerClick].
 */
@Composable
fun BannerPagerContent(
    banners: List<AppConfigBean.HomeBanner>,
    onBannerClick: (AppConfigBean.HomeBanner) -> Unit,
    modifier: Modifier = Modifier,
) {
    // An empty list draws nothing and creates no pager state.
    if (banners.isEmpty()) return
    val pagerState = rememberPagerState { banners.size }
    // Keyed on the banner count, so a new count restarts the timer. With one banner the loop never
    // runs and the effect ends at once.
    LaunchedEffect(banners.size) {
        while (banners.size > 1) {
            delay(3000)
            // Wraps to the first page after the last: with 3 banners, page 2 goes to (2 + 1) % 3 =
            // 0. currentPage is read after the delay, so a manual swipe sets the next start point.
            pagerState.animateScrollToPage((pagerState.currentPage + 1) % banners.size)
        }
    }
    HorizontalPager(state = pagerState, modifier = modifier.fillMaxWidth(), pageSpacing = 12.dp) { page ->
        val banner = banners[page % banners.size]
        Card(
            onClick = { onBannerClick(banner) },
            modifier = Modifier.fillMaxWidth().height(197.dp),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            content = homeBannerCard(banner),
        )
    }
}

@Composable
private fun AnnouncementCard(title: String, onClick: () -> Unit) {
    // The notice title is cut to one line with an ellipsis; a tap hands off to
    // onAnnouncementClick.
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer),
    ) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.Campaign, contentDescription = null, tint = MaterialTheme.colorScheme.onSecondaryContainer)
            Spacer(Modifier.width(8.dp))
            Text(
                title,
                modifier = Modifier.weight(1f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                color = MaterialTheme.colorScheme.onSecondaryContainer,
            )
        }
    }
}

/** The title line above the featured tools. */
@Composable
fun HotToolsHeaderContent(modifier: Modifier = Modifier) {
    Text(
        text = "精选功能",
        modifier = modifier.padding(start = 20.dp, top = 12.dp, bottom = 4.dp),
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.Bold,
    )
}

/**
 * A tap runs onClick and a long press opens the action sheet. The padding comes before
 * combinedClickable, so the 4 dp margin is not clickable.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun FeatureCard(item: FunctionItem, onClick: () -> Unit, onLongClick: () -> Unit, modifier: Modifier) {
    Card(
        modifier = modifier
            .padding(4.dp)
            .combinedClickable(onClick = onClick, onLongClick = onLongClick),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
    ) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            UserAvatar(item, 36, 6)
            Spacer(Modifier.width(10.dp))
            Column(Modifier.weight(1f)) {
                Text(item.name.orEmpty(), style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.SemiBold, maxLines = 1)
                val subtitle = item.subtitle
                // The subtitle line appears only when non-empty; the local val allows the smart
                // cast.
                if (!subtitle.isNullOrEmpty()) {
                    Text(
                        subtitle,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }
}

/** A tool as a small icon-and-name button, e.g. in the favourite and recent rows. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ToolItemButtonContent(item: FunctionItem, onClick: () -> Unit, onLongClick: () -> Unit, modifier: Modifier = Modifier) {
    // combinedClickable comes before the padding, so unlike FeatureCard the 6 dp padding is part
    // of the touch area.
    Column(
        modifier = modifier
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(vertical = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        UserAvatar(item, 44, 10)
        Spacer(Modifier.height(4.dp))
        Text(item.name.orEmpty(), style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

@Composable
private fun ToolSection(
    title: String,
    items: List<FunctionItem>,
    emptyText: String,
    onClick: (FunctionItem) -> Unit,
    onLongClick: (FunctionItem) -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
    ) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold, color = MaterialTheme.colorScheme.primary)
            // An empty list shows the hint text instead of an empty card.
            if (items.isEmpty()) {
                Text(emptyText, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            } else {
                // Rows of four: 6 items give rows of 4 and 2.
                items.chunked(4).forEach { row ->
                    Row(Modifier.fillMaxWidth()) {
                        row.forEach { item ->
                            ToolItemButtonContent(item, { onClick(item) }, { onLongClick(item) }, Modifier.weight(1f))
                        }
                        // Short rows are padded with fillers, e.g. 2 spacers for a row of 2,
                        // keeping every icon a quarter of the width.
                        repeat(4 - row.size) { Spacer(Modifier.weight(1f)) }
                    }
                }
            }
        }
    }
}

/**
 * The daily check-in on the home page: loads today's state for a signed-in user; the button signs
 * in (or opens the login page when logged out).
 */
@Composable
private fun HomeSignInItem() {
    val context = LocalContext.current
    // The starting state, kept as long as the user is logged out or before the first fetch
    // completes.
    var state by remember { mutableStateOf(SigninState(0, 0, 0, false)) }
    var loading by remember { mutableStateOf(false) }
    // Bumping this counter restarts the LaunchedEffect below, which re-fetches the status.
    var reload by remember { mutableStateOf(0) }
    val scope = rememberCoroutineScope()
    // Runs on first composition and after each sign-in attempt; the login check happens on the
    // main thread.
    LaunchedEffect(reload) {
        if (loadUserInfo().loggedIn) {
            // The status is fetched on the IO dispatcher, and the result is assigned back on the
            // main thread.
            state = withContext(Dispatchers.IO) { fetchSignInStatus() }
        }
    }
    Column(Modifier.padding(horizontal = 16.dp, vertical = 6.dp)) {
        SignInCard(state, loading, {
            // Login is checked at tap time, so logging in elsewhere takes effect without
            // recomposition.
            if (!loadUserInfo().loggedIn) {
                context.startActivity(Intent(context, LoginActivity::class.java))
            } else {
                // loading is set before the launch so the card can show its busy state at once.
                loading = true
                scope.launch {
                    val ok = withContext(Dispatchers.IO) { signInToday() }
                    loading = false
                    Toast.makeText(context, if (ok) "签到成功" else "签到失败，请重试", Toast.LENGTH_SHORT).show()
                    // The status is re-fetched after every attempt, whether it succeeded or
                    // failed.
                    reload++
                }
            }
        }, null)
    }
}

/** The favourite tools, in tool-list order. */
fun loadFavoriteTools(context: Context): List<FunctionItem> {
    // Filtering the full tool list keeps tool-list order, not the order in which tools were
    // favourited.
    val store = FavoriteStore.getInstance(context)
    return ToolDataFactory.allFunctionItems.filter { store.isFavorite(it) }
}

/** Up to 8 recently used tools, newest first, without repeats (prefs tool_prefs/recent_tools). */
fun loadRecentTools(context: Context): List<FunctionItem> {
    // A missing key reads as an empty string, which yields an empty list.
    val stored = context.getSharedPreferences("tool_prefs", Context.MODE_PRIVATE).getString("recent_tools", "").orEmpty()
    val all = ToolDataFactory.allFunctionItems
    // Names are de-duplicated first, then matched to tools by name; names that match no tool are
    // dropped before the cap of 8. For example, "b,a,b,x" gives tools b and a, provided x is not a
    // tool name.
    return stored.split(",")
        .filter { it.isNotEmpty() }
        .distinct()
        .mapNotNull { name -> all.firstOrNull { it.name == name } }
        .take(8)
}

/** The home page's tool bookkeeping, as the click handlers call it. */
object HomeViewModel {
    /** Puts the tool first in the recent list (prefs tool_prefs/recent_tools). */
    @JvmStatic
    fun saveRecentTool(context: Context, item: FunctionItem) = com.telrelin.toolbox.compose.saveRecentTool(context, item)
}

/** The featured-tools title as a list item calls it. */
@Composable
fun HotToolsHeader(modifier: Modifier?) {
    // A null modifier from Java becomes the empty Modifier.
    HotToolsHeaderContent(modifier ?: Modifier)
}
