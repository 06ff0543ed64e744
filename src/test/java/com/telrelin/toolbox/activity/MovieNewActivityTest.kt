package com.telrelin.toolbox.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.google.android.material.textfield.TextInputEditText
import com.telrelin.toolbox.player.VideoPlayerHelper
import com.telrelin.toolbox.ScreenDriver
import favorites.VideoFavoriteRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** 影视大全: the movie home and its search, and the player page a result opens (episodes, lines, favourites, intro/outro skip). */
@RunWith(RobolectricTestRunner::class)
class MovieNewActivityTest {
    private val data = File(System.getProperty("stubs.dir", "stubs"), "data")

    @Before
    fun servers() {
        stubs.StubServers.start()
        ScreenDriver.repostComposeDispatch()
    }

    private fun settle(ms: Long) = ScreenDriver.settle(ms)

    /**
     * Idles for [ms], measuring and laying out [a]'s Compose roots every 100 ms as Compose's own test
     * rule does: a lazy list shown after the first layout (the player's lines and episodes, once
     * loaded) gets its items at the next measure, which Robolectric doesn't run by itself.
     */
    private fun settle(a: Activity, ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            settle(100)
            roots(a).forEach { it.measureAndLayoutForTest() }
        } while (System.currentTimeMillis() < end)
    }

    /** Idles until [done] holds, measuring [a]'s Compose roots each step as [settle] does; bounded generously. */
    private fun await(a: Activity, done: () -> Boolean) = ScreenDriver.await { roots(a).forEach { it.measureAndLayoutForTest() }; done() }

    private fun roots(a: Activity): List<ViewRootForTest> {
        val roots = mutableListOf<ViewRootForTest>()
        fun walk(v: View) {
            if (v is ViewRootForTest) roots.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(a.window.decorView)
        return roots
    }

    private fun lines(rel: String) = File(data, rel).readLines().filter { it.isNotBlank() && !it.startsWith("#") }.map { it.split('|') }

    private fun nodes(a: Activity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun add(n: SemanticsNode) { out.add(n); n.children.forEach { add(it) } }
        roots(a).forEach { add(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    private fun clickDescribed(a: Activity, description: String) {
        var n: SemanticsNode? = nodes(a).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle(300)
    }

    @Test
    fun theHomeListsTheServedTitles() {
        val activity = Robolectric.buildActivity(MovieNewActivity::class.java).setup().get()
        val titles = lines("api.web.360kan.com/titles.txt")
        // the first section: the hottest films (category 1) of the stand-in
        val hottestFilm = titles.filter { it[0] == "1" }.maxByOrNull { it[3].toInt() }!![1]
        // Under Robolectric the home draws the sections that arrived at its next input: going to
        // another tab and back, until the served sections show.
        assertTrue(await(activity) { ScreenDriver.click(activity, "热门") && ScreenDriver.click(activity, "推荐") && hottestFilm in ScreenDriver.texts(activity) })
        val shown = ScreenDriver.texts(activity)
        assertTrue("热播电影 in $shown", "热播电影" in shown)
        assertTrue("$shown", hottestFilm in shown)
    }

    @Test
    fun aSearchListsOnlyTitlesHoldingTheQuery() {
        val activity = Robolectric.buildActivity(MovieNewActivity::class.java).setup().get()
        settle(500)
        assertTrue(ScreenDriver.click(activity, "搜索影视"))
        nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("海"))
        settle(200)
        clickDescribed(activity, "搜索")
        val films = lines("zgdypf.zgdypw.cn/films.txt").map { it[0] }
        await(activity) { ScreenDriver.texts(activity).any { it in films } }
        val shown = ScreenDriver.texts(activity).filter { it in films }
        assertTrue("$shown", shown.isNotEmpty() && shown.all { it.contains("海") })
        assertTrue(films.any { !it.contains("海") })
        // the query is kept in the search history
        val history = RuntimeEnvironment.getApplication().getSharedPreferences("movie_search", 0).all.values.joinToString()
        assertTrue(history, history.contains("海"))
    }

    /** Opens the player page as the home does: the search for [title], then a tap on its result. */
    private fun openPlayerOf(title: String): Pair<Intent, Activity> {
        val home = Robolectric.buildActivity(
            MovieNewActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MovieNewActivity::class.java).putExtra("search_keyword", title)
        ).setup().get()
        await(home) { title in ScreenDriver.texts(home) }
        assertTrue(ScreenDriver.click(home, title))
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(MoviePlayerNewActivity::class.java.name, intent.component!!.className)
        val player = ScreenDriver.open(intent)
        // the page shows the served episodes (and plays the first) once its lines are loaded
        await(player) { "第1集" in ScreenDriver.texts(player) }
        return intent to player
    }

    /** The address handed to the page's player. */
    private fun playing(player: Activity): String {
        fun find(v: View): PlayerView? = v as? PlayerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(player.window.decorView)!!.player!!.currentMediaItem!!.localConfiguration!!.uri.toString()
    }

    @Test
    fun aResultOpensItsPageWithItsEpisodesAndPlaysTheFirst() {
        val (intent, player) = openPlayerOf("小狐狸回家")
        assertTrue("小狐狸回家" in ScreenDriver.texts(player))
        val uri = playing(player)
        assertTrue(uri, uri.matches(Regex("https://[^/]+/stub-video/\\d+-1\\.m3u8")))
        // the player's episode list (its 选集 button): the film has an odd-length name, so the
        // stand-in serves it as a 12-episode series
        assertTrue(ScreenDriver.click(player, "选集"))
        val list = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        val episodes = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        assertEquals((1..12).map { "第${it}集" }, episodes)
        assertTrue(intent.getStringExtra("url")!!.contains(uri.substringAfter("https://").substringBefore('/')))
    }

    /** The player page: an episode tapped plays that episode, another line (play source) plays its first one. */
    @Test
    fun anEpisodeOrALineTappedPlaysIt() {
        val (_, player) = openPlayerOf("小狐狸回家")
        assertTrue(ScreenDriver.click(player, "第3集"))
        settle(player, 300)
        assertTrue(playing(player), playing(player).endsWith("-3.m3u8"))
        assertTrue(ScreenDriver.texts(player).toString(), "正在播放：小狐狸回家 第3集" in ScreenDriver.texts(player))
        // the stand-in serves a series on the lines m3u8 and mp4
        assertTrue(ScreenDriver.click(player, "mp4"))
        settle(player, 300)
        assertTrue(playing(player), playing(player).endsWith("-1.mp4"))
    }

    /** The player page's heart keeps the video playing in the favourites (video_favorites); a second tap takes it out. */
    @Test
    fun theHeartKeepsThePlayingVideoInTheFavourites() {
        val (_, player) = openPlayerOf("小狐狸回家")
        val uri = playing(player)
        clickDescribed(player, "收藏")
        assertEquals("已加入我的收藏", ShadowToast.getTextOfLatestToast())
        val saved = VideoFavoriteRepository.loadFavorites(player).first()
        assertEquals(uri, saved.album)
        assertEquals("小狐狸回家", saved.title)
        clickDescribed(player, "收藏")
        assertTrue(VideoFavoriteRepository.loadFavorites(player).none { it.album == uri })
    }

    /**
     * The player's 跳过 button keeps the intro/outro seconds entered (skip_config); once the video is
     * ready the player is told to seek past the intro. ExoPlayer plays nothing here: a stand-in for
     * its duration, position and seekTo is handed to the page's helper, and the ready state is sent to
     * the listeners registered on the player.
     */
    @Test
    fun theSkipSettingsAreKeptAndTheIntroIsSkippedOnPlay() {
        val (_, player) = openPlayerOf("小狐狸回家")
        assertTrue(ScreenDriver.click(player, "跳过"))
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val fields = mutableListOf<TextInputEditText>()
        fun walk(v: View) { if (v is TextInputEditText) fields.add(v); if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(dialog.window!!.decorView)
        fields[0].setText("30")
        fields[1].setText("20")
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        settle(player, 200)
        val prefs = player.getSharedPreferences("skip_config", 0)
        assertEquals(30, prefs.getInt("intro_seconds", -1))
        assertEquals(20, prefs.getInt("outro_seconds", -1))
        // the page's helper, through its 返回 button
        fun find(v: View): View? = (v as? android.widget.TextView)?.takeIf { it.text == "返回" && it.isShown } ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val back = shadowOf(find(player.window.decorView)!!).onClickListener
        val helper = back.javaClass.getDeclaredField("player").apply { isAccessible = true }.get(back) as VideoPlayerHelper
        val exo = helper.player!!
        val seeks = mutableListOf<Long>()
        helper.player = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ExoPlayer::class.java)) { _, m, args ->
            when {
                m.name == "getDuration" -> 600_000L
                m.name == "getCurrentPosition" -> 0L
                m.name == "seekTo" && args?.size == 1 -> { seeks.add(args[0] as Long); null }
                else -> m.invoke(exo, *(args ?: arrayOf()))
            }
        } as ExoPlayer
        // the video is ready: the player reports it to the listeners registered on it
        @Suppress("UNCHECKED_CAST")
        val listeners = exo.javaClass.getDeclaredField("listeners").apply { isAccessible = true }.get(exo) as ListenerSet<Player.Listener>
        listeners.sendEvent(Player.EVENT_PLAYBACK_STATE_CHANGED) { it.onPlaybackStateChanged(Player.STATE_READY) }
        helper.player = exo
        assertEquals(listOf(30_000L), seeks)
        assertEquals("已跳过片头", ShadowToast.getTextOfLatestToast())
    }
}
