/*
 * Supplies the body of each home pager page. It picks one of four screens by page index and gives
 * each screen callbacks that forward to MainActivity. Page 0 builds its banners from
 * FirstActivity.appConfig and a fixed list of twelve tools. Page 1 shows the tool list for the
 * shared searchQuery, and pages 2 and 3 show the home and profile screens. searchQuery, jobState,
 * pagerState and scope are shared with the caller: a search on page 0 writes the query and scrolls
 * to page 1, which reads it. Each callback is cached in the composition and rebuilt only when the
 * objects it checks change.
 */
package com.telrelin.toolbox

import android.content.Context
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.telrelin.comic.mhd.MhdMainActivity
import com.telrelin.novel.qmxs.QmxsMainActivity
import com.telrelin.toolbox.activity.DeviceRankActivity
import com.telrelin.toolbox.activity.DszbActivity
import com.telrelin.toolbox.activity.FirstActivity
import com.telrelin.toolbox.activity.HotNewActivity
import com.telrelin.toolbox.activity.MovieNewActivity
import com.telrelin.toolbox.activity.MusicNewActivity
import com.telrelin.toolbox.activity.ProfileActivity
import com.telrelin.toolbox.activity.WallActivity
import com.telrelin.toolbox.activity.WeatherRankingActivity
import com.telrelin.toolbox.activity.WorkParseActivity
import com.telrelin.toolbox.bean.AppConfigBean
import com.telrelin.toolbox.bean.tool.FunctionItem
import com.telrelin.toolbox.compose.HomeContent
import com.telrelin.toolbox.compose.HomeScreen
import com.telrelin.toolbox.compose.ProfileScreen
import com.telrelin.toolbox.compose.ToolListScreen
import com.telrelin.video.drama.DramaActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * HorizontalPager 内容，按页索引组合对应页面
 */
class HomePagerContent(
    val context: Context,
    val pagerState: PagerState,
    val searchQuery: MutableState<String>,
    val jobState: MutableState<Job?>,
    val activity: MainActivity,
    val scope: CoroutineScope
) : kotlin.jvm.functions.Function4<PagerScope, Int, Composer, Int, Unit> {

    /**
     * The pager calls this with its Composer for each page index. Each branch opens a replace
     * group with its own key and closes it before leaving, so switching indices replaces the
     * group's slots rather than reading another page's stored values. Every startReplaceGroup must
     * stay paired with an endReplaceGroup. The casts below are needed because rememberedValue
     * returns an untyped slot value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        pagerScope: PagerScope,
        page: Int,
        composer: Composer,
        changed: Int
    ) {
        when (page) {
            0 -> {
                composer.startReplaceGroup(675478417)
                val appConfig = FirstActivity.appConfig
                // A null appConfig falls through every safe call. The switch compares null with
                // "关闭", which is false, and homeBanners is then null, so the elvis gives an empty
                // list. Banners are hidden only when the switch holds exactly that string.
                val homeBanners: List<AppConfigBean.HomeBanner> = if (appConfig?.otherConfig?.homeBannerSwitch == "关闭") {
                    emptyList()
                } else {
                    appConfig?.homeBanners ?: emptyList()
                }
                // 构建小工具功能列表
                val featureList = kotlin.collections.ArrayList<com.telrelin.toolbox.bean.tool.FunctionItem>().apply {
                    // The list is rebuilt on every recomposition of page 0 and is not remembered.
                    // run sets each item's subtitle and category before add, so items enter the
                    // list complete, and HomeContent receives them in this order.
                    com.telrelin.toolbox.bean.tool.FunctionItem(R.drawable.ic_movie, "影视大全", MovieNewActivity::class.java).run { subtitle = "电视剧、综艺、电影"; category = "影音"; add(this) }
                    com.telrelin.toolbox.bean.tool.FunctionItem(R.mipmap.music_icon, "音乐聚合", MusicNewActivity::class.java).run { subtitle = "各类音乐免费下载"; category = "影音"; add(this) }
                    com.telrelin.toolbox.bean.tool.FunctionItem(R.drawable.ic_novel, "七猫小说", QmxsMainActivity::class.java).run { subtitle = "多种分类、无广小说"; category = "阅读"; add(this) }
                    com.telrelin.toolbox.bean.tool.FunctionItem(R.drawable.ic_manga, "漫画岛", MhdMainActivity::class.java).run { subtitle = "多种分类、无广漫画"; category = "阅读"; add(this) }
                    com.telrelin.toolbox.bean.tool.FunctionItem(R.drawable.ic_video, "短剧合集", DramaActivity::class.java).run { subtitle = "河马红果七猫短剧聚合"; category = "影音"; add(this) }
                    com.telrelin.toolbox.bean.tool.FunctionItem(R.drawable.ic_video_parser, "作品解析", WorkParseActivity::class.java).run { subtitle = "短视频、图集作品解析"; category = "解析"; add(this) }
                    com.telrelin.toolbox.bean.tool.FunctionItem(R.drawable.ic_wallpaper, "壁纸大全", WallActivity::class.java).run { subtitle = "海量高清壁纸资源"; category = "美化"; add(this) }
                    com.telrelin.toolbox.bean.tool.FunctionItem(R.drawable.avatar, "头像大全", ProfileActivity::class.java).run { subtitle = "海量高清头像资源"; category = "美化"; add(this) }
                    com.telrelin.toolbox.bean.tool.FunctionItem(R.drawable.ic_ranking, "聚合热榜", HotNewActivity::class.java).run { subtitle = "各平台热搜大全"; category = "资讯"; add(this) }
                    com.telrelin.toolbox.bean.tool.FunctionItem(R.drawable.ic_device_info, "设备排行榜", DeviceRankActivity::class.java).run { subtitle = "设备性能排行榜"; category = "排行"; add(this) }
                    com.telrelin.toolbox.bean.tool.FunctionItem(R.drawable.ic_weather, "天气排行榜", WeatherRankingActivity::class.java).run { subtitle = "各地区天气排行"; category = "排行"; add(this) }
                    com.telrelin.toolbox.bean.tool.FunctionItem(R.drawable.ic_dszb, "电视直播", DszbActivity::class.java).run { subtitle = "各大卫视频道直播"; category = "影音"; add(this) }
                }
                val features = featureList

                // 回调按捕获对象缓存在组合中，对象变化时重新创建
                composer.startReplaceGroup(675482286)
                // Each remembered callback sits in its own keyed group, so the number and order of
                // changed and rememberedValue calls inside it must be the same on every pass;
                // adding a call shifts which slot later reads get.
                val activityChanged = composer.changedInstance(activity)
                // rememberedValue returns the next slot of the current group, and Composer.Empty
                // marks a slot never written. The lambda is rebuilt and stored back when the slot
                // is empty or activity is a different instance than last time; otherwise the
                // cached lambda is reused.
                var onFunctionClick = composer.rememberedValue()
                if (activityChanged || onFunctionClick === Composer.Empty) {
                    onFunctionClick = { item: FunctionItem -> activity.openFunction(item) }
                    composer.updateRememberedValue(onFunctionClick)
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(675484246)
                val activityChanged1 = composer.changedInstance(activity)
                var onSearchClick = composer.rememberedValue()
                if (activityChanged1 || onSearchClick === Composer.Empty) {
                    // openSearch takes no argument, so only the activity instance decides whether
                    // this lambda is rebuilt.
                    onSearchClick = { activity.openSearch() }
                    composer.updateRememberedValue(onSearchClick)
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(675486710)
                // The non-short-circuit or makes all three checks run on every composition. Each
                // records its argument in a slot, so skipping the later ones after an earlier true
                // would misalign the slots on the next pass.
                val searchChanged = composer.changedInstance(activity) or composer.changedInstance(scope) or composer.changed(pagerState)
                var onSearch = composer.rememberedValue()
                if (searchChanged || onSearch === Composer.Empty) {
                    // Storing the query first means page 1 reads it when it recomposes. The
                    // still-running scroll job is cancelled before a new one replaces it in
                    // jobState, and then focus is cleared from whichever view holds it.
                    onSearch = { query: String ->
                        searchQuery.value = query
                        jobState.value?.cancel()
                        jobState.value = scope.launch {
                            // Runs in scope. Because the previous job was cancelled, two quick
                            // searches leave only the latest animation toward page 1 running.
                            pagerState.animateScrollToPage(1)
                        }
                        activity.currentFocus?.clearFocus()
                    }
                    composer.updateRememberedValue(onSearch)
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(675501923)
                val contextChanged = composer.changedInstance(context)
                var onAnnouncementClick = composer.rememberedValue()
                if (contextChanged || onAnnouncementClick === Composer.Empty) {
                    // showAnnouncement receives the captured context, so this lambda is keyed on
                    // context rather than activity.
                    onAnnouncementClick = { showAnnouncement(context) }
                    composer.updateRememberedValue(onAnnouncementClick)
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(675505520)
                val activityChanged2 = composer.changedInstance(activity)
                var onBannerClick = composer.rememberedValue()
                if (activityChanged2 || onBannerClick === Composer.Empty) {
                    onBannerClick = { banner: AppConfigBean.HomeBanner -> activity.openBanner(banner) }
                    composer.updateRememberedValue(onBannerClick)
                }
                composer.endReplaceGroup()

                HomeContent(
                    homeBanners,
                    features,
                    onFunctionClick as (FunctionItem) -> Unit,
                    onSearchClick as () -> Unit,
                    onSearch as (String) -> Unit,
                    onAnnouncementClick as () -> Unit,
                    onBannerClick as (AppConfigBean.HomeBanner) -> Unit,
                    null,
                    composer,
                    0
                )
                composer.endReplaceGroup()
            }
            1 -> {
                composer.startReplaceGroup(675508041)
                // Reading intValue during composition subscribes page 1 to layoutMode, so a
                // setLayoutMode call made through onToggleLayout recomposes this page with the new
                // mode.
                val layoutMode = activity.layoutMode.intValue

                composer.startReplaceGroup(675511506)
                val activityChanged = composer.changedInstance(activity)
                var onToggleLayout = composer.rememberedValue()
                if (activityChanged || onToggleLayout === Composer.Empty) {
                    onToggleLayout = { mode: Int ->
                        activity.setLayoutMode(mode)
                    }
                    composer.updateRememberedValue(onToggleLayout)
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(675513384)
                val activityChanged1 = composer.changedInstance(activity)
                var onFeatureClick = composer.rememberedValue()
                if (activityChanged1 || onFeatureClick === Composer.Empty) {
                    // Unlike page 0, a tool tapped here goes to activity.ads rather than
                    // openFunction.
                    onFeatureClick = { feature: FunctionItem ->
                        activity.ads(feature)
                    }
                    composer.updateRememberedValue(onFeatureClick)
                }
                composer.endReplaceGroup()

                // searchQuery.value is read inside page 1's group, so a query written by page 0's
                // onSearch recomposes this page.
                val query = searchQuery.value
                composer.startReplaceGroup(675516885)
                var onClearSearch = composer.rememberedValue()
                // No captured object is checked, so this lambda is created once, when its slot is
                // empty, and keeps the searchQuery reference from that first pass. Clearing the
                // query reaches ToolListScreen on the next recomposition.
                if (onClearSearch === Composer.Empty) {
                    onClearSearch = {
                        searchQuery.value = ""
                    }
                    composer.updateRememberedValue(onClearSearch)
                }
                composer.endReplaceGroup()

                ToolListScreen(
                    layoutMode,
                    onToggleLayout as (Int) -> Unit,
                    onFeatureClick as (FunctionItem) -> Unit,
                    null,
                    query,
                    onClearSearch as () -> Unit,
                    composer,
                    196608
                )
                composer.endReplaceGroup()
            }
            2 -> {
                composer.startReplaceGroup(675519270)
                composer.startReplaceGroup(675520168)
                val activityChanged = composer.changedInstance(activity)
                var onBannerClick = composer.rememberedValue()
                if (activityChanged || onBannerClick === Composer.Empty) {
                    // Takes a String url and forwards it to activity.onBannerClick, unlike page
                    // 0's banner callback, which takes a HomeBanner.
                    onBannerClick = { url: String ->
                        activity.onBannerClick(url)
                    }
                    composer.updateRememberedValue(onBannerClick)
                }
                composer.endReplaceGroup()
                HomeScreen(
                    0,
                    onBannerClick as (String) -> Unit,
                    composer,
                    null
                )
                composer.endReplaceGroup()
            }
            3 -> {
                composer.startReplaceGroup(675521793)
                // resumeCount is read in composition and passed as ProfileScreen's first argument,
                // so each change to it recomposes page 3 with the new count.
                val resumeKey = activity.resumeCount.intValue

                composer.startReplaceGroup(675525427)
                val activityChanged = composer.changedInstance(activity)
                var onCheckUpdate = composer.rememberedValue()
                if (activityChanged || onCheckUpdate === Composer.Empty) {
                    onCheckUpdate = { activity.checkUpdate() }
                    composer.updateRememberedValue(onCheckUpdate)
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(675527698)
                val activityChanged1 = composer.changedInstance(activity)
                var onShareApp = composer.rememberedValue()
                if (activityChanged1 || onShareApp === Composer.Empty) {
                    onShareApp = { platform: String ->
                        activity.shareApp(platform)
                    }
                    composer.updateRememberedValue(onShareApp)
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(675529576)
                val activityChanged2 = composer.changedInstance(activity)
                var onOpenPrivacyPolicy = composer.rememberedValue()
                if (activityChanged2 || onOpenPrivacyPolicy === Composer.Empty) {
                    onOpenPrivacyPolicy = { url: String ->
                        activity.openPrivacyPolicy(url)
                    }
                    composer.updateRememberedValue(onOpenPrivacyPolicy)
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(675531350)
                val activityChanged3 = composer.changedInstance(activity)
                var onUserTap = composer.rememberedValue()
                if (activityChanged3 || onUserTap === Composer.Empty) {
                    // The argument false is fixed in the lambda, so every tap makes the same call.
                    onUserTap = { activity.setRequested(false) }
                    composer.updateRememberedValue(onUserTap)
                }
                composer.endReplaceGroup()

                ProfileScreen(
                    resumeKey,
                    onCheckUpdate as () -> Unit,
                    onShareApp as (String) -> Unit,
                    onOpenPrivacyPolicy as (String) -> Unit,
                    onUserTap as () -> Unit,
                    null,
                    composer,
                    0
                )
                composer.endReplaceGroup()
            }
            else -> {
                // Any other index opens and closes an empty group, so nothing is drawn but the
                // groups still balance.
                composer.startReplaceGroup(-533299001)
                composer.endReplaceGroup()
            }
        }
    }
}
