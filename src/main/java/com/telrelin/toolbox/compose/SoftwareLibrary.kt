/*
 * Builds the software library page from the config in FirstActivity.appConfig. The page shows
 * banners, a tab row of "热门" plus the config's categories, and a card for each app of the chosen
 * tab. Apps are untyped maps: SoftwareItemContent reads them as text, and openSoftwareDetail
 * copies six text fields and the screenshots into an intent for SoftwareDetailActivity. Banner
 * taps pass through openDiscoverBanner, which opens a matching app or hands the link on. The
 * non-composable wrappers and the two objects take a Composer and a changed mask, pass them to
 * invokeComposable, and use the empty Modifier when the modifier is null.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.telrelin.toolbox.activity.FirstActivity
import com.telrelin.toolbox.activity.SoftwareDetailActivity
import com.telrelin.toolbox.bean.AppConfigBean
import com.telrelin.toolbox.bean.tool.FunctionItem
import java.io.Serializable

// 软件库：配置里的热门软件与分类软件，点开进入软件详情。

/**
 * The software library as the pager page calls it, with an explicit composer.
 */
fun HomeScreen(initialTab: Int, onBannerClick: (String) -> Unit, composer: Composer, modifier: Modifier?) {
    // This entry has no changed argument, so 0 is passed as the mask.
    invokeComposable(composer, 0) {
        HomeScreen(initialTab, onBannerClick, modifier ?: Modifier)
    }
}

/**
 * The software library: the config's banners, then a tab row ("热门" and each of
 * discoverCategories) over the apps of the chosen tab. A banner tap hands its link to
 * [onBannerClick]; an app tap opens its detail screen.
 */
@Composable
fun HomeScreen(initialTab: Int, onBannerClick: (String) -> Unit, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val config = FirstActivity.appConfig
    // Keyed on the config object, so the tab list is rebuilt only when a different config is read.
    // Index 0 is always "热门", so tab i (for i ≥ 1) is discoverCategories[i - 1]. For example,
    // categories ["工具", "影音"] give the tabs ["热门", "工具", "影音"].
    val categories = remember(config) { listOf("热门") + (config?.discoverCategories ?: emptyList()) }
    // The list always holds at least "热门", so the clamp range is never empty. With three tabs, an
    // initialTab of 5 becomes 2 and -1 becomes 0. initialTab is read only when the state is first
    // created; a tab tap changes the state after that.
    var selected by remember { mutableIntStateOf(initialTab.coerceIn(0, categories.size - 1)) }
    // Other tabs look up their apps by the tab's title. A null config or an unknown title gives an
    // empty list, which shows the "暂无软件" placeholder.
    val apps: List<Map<String, *>> = if (selected == 0) {
        config?.discoverHotApps ?: emptyList()
    } else {
        config?.discoverCategoryApps?.get(categories[selected]) ?: emptyList()
    }
    val banners = config?.discoverBanners ?: emptyList()

    Column(modifier = modifier.fillMaxSize().statusBarsPadding()) {
        Text(
            text = "软件库",
            modifier = Modifier.padding(start = 20.dp, top = 16.dp, bottom = 8.dp),
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.SemiBold,
        )
        // The banners, the tab row and the app rows share one lazy list, so the tab row scrolls
        // away with the content. Only the page title stays fixed.
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // No banner item is added when the config has no banners, so the tab row becomes the
            // first item.
            if (banners.isNotEmpty()) {
                item {
                    BannerPagerContent(banners, { openDiscoverBanner(context, it, onBannerClick) }, Modifier.padding(horizontal = 16.dp, vertical = 6.dp))
                }
            }
            item {
                // A tab tap only changes selected. On the next recomposition, apps is read again
                // for the new tab.
                ScrollableTabRow(selectedTabIndex = selected, edgePadding = 12.dp) {
                    categories.forEachIndexed { index, title ->
                        Tab(selected = index == selected, onClick = { selected = index }, text = { Text(title) })
                    }
                }
            }
            if (apps.isEmpty()) {
                item {
                    Box(Modifier.fillMaxWidth().padding(48.dp), contentAlignment = Alignment.Center) {
                        Text("暂无软件", color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
            } else {
                // Rows are keyed by position. Each row's tap opens the detail screen of that same
                // map.
                items(apps) { app ->
                    SoftwareItemContent(app, { openSoftwareDetail(context, app) }, Modifier)
                }
            }
        }
    }
}

/**
 * A software-library banner: type "软件" opens the detail of the app named by its link (looked up
 * in the hot apps, then in every category); any other banner hands its link to [onLink].
 */
fun openDiscoverBanner(context: Context, banner: AppConfigBean.HomeBanner, onLink: (String) -> Unit) {
    // A null link becomes "", so onLink always receives a string.
    val link = banner.link.orEmpty()
    // The type is matched by containment, so any type containing "软件" qualifies. A null type never
    // does.
    if (banner.type?.contains("软件") == true) {
        val config = FirstActivity.appConfig
        // Apps are matched by the text of their "name" entry. The hot apps are searched first,
        // then each category in the map's iteration order, and the first match wins when a name
        // appears more than once.
        val app = config?.discoverHotApps?.firstOrNull { it["name"].toString() == link }
            ?: config?.discoverCategoryApps?.values?.firstNotNullOfOrNull { apps -> apps.firstOrNull { it["name"].toString() == link } }
        // When no app matches, a software banner falls through and its link goes to onLink like
        // any other banner.
        if (app != null) {
            openSoftwareDetail(context, app)
            return
        }
    }
    onLink(link)
}

/** One app row: icon, name, description and size. */
@Composable
fun SoftwareItemContent(app: Map<String, *>, onClick: () -> Any?, modifier: Modifier = Modifier) {
    // The card is clipped before clickable, so the tap ripple stays inside the same 16dp corners
    // as the card shape.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 5.dp)
            .clip(RoundedCornerShape(16.dp))
            .clickable { onClick() },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
    ) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // A missing icon entry gives "" as the image model, so no picture loads and the 48dp
            // slot stays empty.
            AsyncImage(
                model = app.text("icon"),
                contentDescription = app.text("name"),
                modifier = Modifier.size(48.dp).clip(RoundedCornerShape(12.dp)),
                contentScale = ContentScale.Crop,
            )
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the text column all remaining width, which keeps the size label at
            // the row's end.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(app.text("name"), style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold, maxLines = 1)
                Text(
                    app.text("desc"),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // The size label and its spacer are shown only when the map has a non-empty size.
            val size = app.text("size")
            if (size.isNotEmpty()) {
                Spacer(Modifier.width(8.dp))
                Text(size, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.primary)
            }
        }
    }
}

/** A value of an app map as text; Gson may give numbers or lists, so nothing is cast. */
private fun Map<String, *>.text(key: String): String = this[key]?.toString().orEmpty()

/**
 * Opens the detail screen of an app of the config (a map of name, icon, desc, size, url, intro,
 * screenshots).
 */
fun openSoftwareDetail(context: Context, app: Map<String, *>) {
    val intent = Intent(context, SoftwareDetailActivity::class.java)
    // Each of these six extras is put as a String, "" when absent, so the detail screen can read
    // strings only. A Gson number such as 12.5 arrives as "12.5".
    for (key in listOf("name", "icon", "desc", "size", "url", "intro")) {
        intent.putExtra(key, app[key]?.toString().orEmpty())
    }
    val screenshots = app["screenshots"]
    // The screenshots extra is added only when the value is Serializable (a Gson list, for
    // example, is an ArrayList). Otherwise the extra is left out.
    if (screenshots is Serializable) {
        intent.putExtra("screenshots", screenshots)
    }
    context.startActivity(intent)
}

/** An app row drawn by the hand-written list item lambdas. */
fun openSoftwareItem(app: Map<String, *>, onClick: () -> Any?, modifier: Modifier?, composer: Composer, changed: Int) {
    // The caller's changed mask is forwarded unchanged, and a null modifier becomes Modifier.
    invokeComposable(composer, changed) { SoftwareItemContent(app, onClick, modifier ?: Modifier) }
}

/**
 * Entry points of the software library and banner pieces for the hand-written restart lambdas.
 */
object ToolboxComposables {
    @JvmStatic
    fun BannerPager(
        items: List<AppConfigBean.HomeBanner>,
        onClick: (AppConfigBean.HomeBanner) -> Unit,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        // Draws BannerPagerContent with the caller's composer and mask.
        invokeComposable(composer, changed) { BannerPagerContent(items, onClick, modifier ?: Modifier) }
    }

    /**
     * SoftwareItem and MapItem both draw the same app row.
     */
    @JvmStatic
    fun SoftwareItem(app: Map<String, *>, onClick: () -> Any?, modifier: Modifier?, composer: Composer, changed: Int) =
        openSoftwareItem(app, onClick, modifier, composer, changed)

    @JvmStatic
    fun MapItem(app: Map<String, *>, onClick: () -> Any?, modifier: Modifier?, composer: Composer, changed: Int) =
        openSoftwareItem(app, onClick, modifier, composer, changed)

    /**
     * The call is fully qualified. Inside this object, the bare name would resolve to this member
     * and call itself.
     */
    @JvmStatic
    fun openSoftwareDetail(context: Context, app: Map<String, *>) =
        com.telrelin.toolbox.compose.openSoftwareDetail(context, app)
}

/**
 * Home page pieces for the hand-written restart lambdas.
 */
object HomeScreenKt {
    /**
     * Forwards to ToolboxComposables.BannerPager, so both objects draw the same banner.
     */
    @JvmStatic
    fun BannerPager(
        items: List<AppConfigBean.HomeBanner>,
        onClick: (AppConfigBean.HomeBanner) -> Unit,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) = ToolboxComposables.BannerPager(items, onClick, modifier, composer, changed)

    @JvmStatic
    fun HotToolsHeader(modifier: Modifier?, composer: Composer, changed: Int) {
        // Draws HotToolsHeaderContent with the caller's composer and mask.
        invokeComposable(composer, changed) { HotToolsHeaderContent(modifier ?: Modifier) }
    }

    @JvmStatic
    fun ToolItemButton(item: FunctionItem, onClick: (FunctionItem) -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
        // The tap lambda binds item, so onClick receives the tool. The third callback is a no-op
        // here.
        invokeComposable(composer, changed) { ToolItemButtonContent(item, { onClick(item) }, {}, modifier ?: Modifier) }
    }
}

/** Tap on the app at [index] of [items]: opens its detail screen. */
class SoftwareItemClick(
    val context: Context,
    val items: List<Map<String, *>>,
    val index: Int,
) : () -> Any? {
    /**
     * items[index] is read at tap time, so an index outside the list throws
     * IndexOutOfBoundsException then. Unit is returned to satisfy the () -> Any? type.
     */
    override fun invoke(): Any? {
        openSoftwareDetail(context, items[index])
        return Unit
    }
}
