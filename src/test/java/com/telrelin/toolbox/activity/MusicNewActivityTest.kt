package com.telrelin.toolbox.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.hjq.gson.factory.GsonFactory
import com.telrelin.toolbox.ScreenDriver.await
import com.telrelin.toolbox.bean.AppConfigBean
import com.telrelin.toolbox.ScreenDriver.click
import com.telrelin.toolbox.ScreenDriver.repostComposeDispatch
import com.telrelin.toolbox.ScreenDriver.settle
import com.telrelin.toolbox.ScreenDriver.texts
import com.telrelin.toolbox.ScreenDriver.windows
import com.telrelin.toolbox.compose.MusicApiClient
import com.telrelin.toolbox.compose.MusicPlayback
import com.telrelin.toolbox.compose.MusicPlayer
import com.telrelin.toolbox.compose.MusicPlaylistSong
import com.velmetra.libs.media2.DownloadUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.ServerSocket
import java.util.concurrent.CompletableFuture
import java.time.Duration

/**
 * 音乐聚合: the Compose music screen (discovery and mine tabs, search, chart / playlist / singer pages,
 * favourites, the now-playing page, playing and downloading) on the music stand-ins (stubs/data/music).
 */
@RunWith(RobolectricTestRunner::class)
class MusicNewActivityTest {
    private class Song(val id: String, val title: String, val singerId: String, val album: String, val lyric: List<String>)

    private fun table(name: String) = File(System.getProperty("stubs.dir", "stubs"), "data/music/$name").readLines()
        .filter { it.isNotBlank() && !it.startsWith("#") }.map { it.split('|') }

    private val singers by lazy { table("singers.txt").associate { it[0] to it[1] } }
    private val songs by lazy { table("songs.txt").map { Song(it[0], it[1], it[2], it[3], it[4].split(';')) } }
    private val playlists by lazy { table("playlists.txt") }
    private val charts by lazy { table("charts.txt") }

    private fun songsOf(ids: String) = ids.split(',').map { id -> songs.first { it.id == id } }

    @Before
    fun setUp() {
        stubs.StubServers.start()
        trustTheStandIns()
        repostComposeDispatch()
        // The player is one object for the whole run: each test starts with no session.
        MusicPlayback.stopAndClearSession()
        MusicPlayer.isRestored = false
        FirstActivity.appConfig = null
    }

    /**
     * The run's trust setting: OkHttp clients built with the JVM's default trust managers (the music pages' client)
     * trust the stand-ins' certificate (the key store that StubServers made, named after its hosts).
     */
    private fun trustTheStandIns() {
        val hosts = stubs.StubServers::class.java.getDeclaredField("HOSTS").apply { isAccessible = true }.get(null) as Map<*, *>
        val names = "dns:" + java.util.TreeSet(hosts.keys.map { it.toString() }).joinToString(",dns:")
        val store = File(System.getProperty("java.io.tmpdir"), "toolbox-stubs-" + Integer.toHexString(names.hashCode()) + ".p12")
        System.setProperty("javax.net.ssl.trustStore", store.path)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        System.setProperty("javax.net.ssl.trustStorePassword", "stubs-pass")
    }

    private var controller: org.robolectric.android.controller.ActivityController<MusicNewActivity>? = null

    private fun open(): Activity {
        controller = Robolectric.buildActivity(MusicNewActivity::class.java).setup()
        val activity = controller!!.get()
        until(activity) { charts.any { it[2] in texts(activity) } }
        return activity
    }

    /**
     * Closes the screen and lets its last frames run: Compose's UI dispatcher is one for the whole run, and a frame it
     * asked for when a test ends (an animation under way) is lost with Robolectric's reset, after which it asks for none
     * and no later test's screen recomposes.
     */
    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        controller = null
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Sends the snapshot's apply notifications and measures and lays out the Compose roots as Compose's own test rule
     * does: Compose measures a changed page in its draw pass (a page swapped in after the first layout stays unmeasured
     * until then), which Robolectric never runs by itself.
     */
    private fun layout(a: Activity) {
        Snapshot.sendApplyNotifications()
        composeRoots(a).forEach { it.measureAndLayoutForTest() }
    }

    /** Idles for [ms] after a step on the screen itself (a click, a typed text), laying out every 100 ms. */
    private fun wait(a: Activity, ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            settle(100)
            layout(a)
        } while (System.currentTimeMillis() < end)
    }

    /**
     * Polls (ScreenDriver.await, bounded) until [done] holds for a served or worker result, laying out at each poll and
     * putting back a Compose dispatch that a frame or task left over from an earlier test holds up.
     */
    private fun until(a: Activity, done: () -> Boolean) {
        if (!await { repostComposeDispatch(); layout(a); done() }) throw AssertionError("not reached; shown: ${shownTexts(a)}")
    }

    /** Opens [playlist] (a row of the stand-in's playlists.txt) from the discovery tab once it shows, and waits for its songs. */
    private fun openPlaylist(a: Activity, playlist: List<String>) {
        until(a) { playlist[1] in texts(a) }
        tap(a, playlist[1])
        until(a) { songsOf(playlist[5]).first().title in texts(a) }
    }

    /** Scrolls the vertical lists on screen, drawing each step, until a node shows [text]. */
    private fun scrollTo(a: Activity, text: String): Boolean {
        repeat(30) {
            if (texts(a).contains(text)) return true
            nodes(a).filter { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
                .forEach { it.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 300f) }
            wait(a, 100)
        }
        return texts(a).contains(text)
    }

    private fun tap(a: Activity, text: String) {
        click(a, text)
        wait(a, 300)
    }

    /** The Compose roots of the activity's window and of those above it (menus, dialogs). */
    private fun composeRoots(a: Activity): List<ViewRootForTest> {
        val roots = mutableListOf<ViewRootForTest>()
        fun views(v: View) {
            if (v is ViewRootForTest) roots.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i))
        }
        windows(a).forEach { views(it) }
        return roots
    }

    private fun nodes(a: Activity): List<SemanticsNode> {
        val roots = composeRoots(a)
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) {
            out.add(n)
            n.children.forEach { walk(it) }
        }
        roots.forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    /**
     * Clicks the last node (the one drawn on top; with [first], the first) showing [text] or described by it, through its
     * nearest clickable ancestor.
     */
    private fun clickLast(a: Activity, text: String, first: Boolean = false) {
        clickNode(a, text, first)
        wait(a, 400)
    }

    private fun popupShown(a: Activity) = windows(a).any { it.javaClass.name.endsWith("PopupLayout") }

    /**
     * [clickLast] on a song's menu button or on an item of its menu: runs the main looper task by task ([step]) until
     * the menu shows its items, or is gone.
     */
    private fun press(a: Activity, text: String, first: Boolean = false) {
        val opening = !popupShown(a)
        clickNode(a, text, first)
        step(a) { if (opening) popupShown(a) && nodes(a).any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "分享" } else !popupShown(a) }
    }

    /**
     * Runs the main looper task by task until [done], laying out the Compose roots as it goes. While a DropdownMenu
     * shows, its Popup waits for a frame and polls its place on screen, again and again: each frame is due at once and
     * moves the clock on, so an idle up to a point in time (settle) never gets there and the run hangs.
     */
    private fun step(a: Activity, done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        for (i in 1..3_000) {
            if (looper.isIdle) {
                looper.idleFor(Duration.ofMillis(15))
                Thread.sleep(2)
            } else {
                looper.runOneTask()
            }
            if (i % 5 == 0) {
                Snapshot.sendApplyNotifications()
                composeRoots(a).forEach { it.measureAndLayoutForTest() }
                if (done()) return
            }
        }
        throw AssertionError("the menu did not settle: ${texts(a)}")
    }

    /** The texts of all windows (the page, menus and dialogs above it). */
    private fun shownTexts(a: Activity) = nodes(a).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { t -> t.text } }

    private fun clickNode(a: Activity, text: String, first: Boolean) {
        val matches = nodes(a).filter {
            it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { t -> t.text } == text ||
                it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true
        }
        val node = (if (first) matches.firstOrNull() else matches.lastOrNull()) ?: throw AssertionError("no node shows $text in ${texts(a)}")
        var p: SemanticsNode? = node
        while (p != null && p.config.getOrNull(SemanticsActions.OnClick) == null) p = p.parent
        p!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types [text] into the text field drawn last (a dialog's, above the page). */
    private fun type(a: Activity, text: String) {
        val field = nodes(a).last { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        wait(a, 200)
    }

    private fun back(a: Activity) {
        (a as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        wait(a, 500)
    }

    /** Types [text] into the text field on screen and runs the search. */
    private fun search(a: Activity, text: String) {
        clickLast(a, "搜索音乐")
        val field = nodes(a).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        wait(a, 200)
        clickLast(a, "搜索")
        until(a) { texts(a).any { t -> songs.any { it.title == t } } }
    }

    @Test
    fun theDiscoveryTabListsTheServedChartsPlaylistsAndSingers() {
        val activity = open()
        // the kugou and netease charts, in the order their hosts answer; the recommended playlists, most played first
        val hottest = playlists.maxBy { it[2].toLong() }[1]
        until(activity) { texts(activity).filter { t -> charts.any { it[2] == t } }.size >= 2 && hottest in texts(activity) }
        val topSinger = table("singers.txt").maxBy { it[4].toInt() }[1]
        assertTrue("singer $topSinger", scrollTo(activity, topSinger))
        tap(activity, "我的")
        assertTrue(texts(activity).containsAll(listOf("收藏歌曲", "收藏歌单", "本地歌单", "收藏歌手")))
    }

    @Test
    fun aSearchListsOnlyTheSongsHoldingTheKeyword() {
        val activity = open()
        search(activity, "雨")
        val matching = songs.filter { "雨" in it.title || "雨" in singers[it.singerId]!! || "雨" in it.album }.map { it.title }
        val shownTitles = texts(activity).filter { t -> songs.any { it.title == t } }
        assertTrue("${texts(activity)}", shownTitles.isNotEmpty())
        assertTrue("$shownTitles within $matching", matching.containsAll(shownTitles))
    }

    @Test
    fun aChartOpensWithItsSongsInRankOrder() {
        val activity = open()
        val chart = charts.first { it[2] in texts(activity) }
        tap(activity, chart[2])
        val expected = songsOf(chart[4]).map { it.title }
        until(activity) { chart[3] in texts(activity) && expected[0] in texts(activity) }
        val shown = texts(activity)
        val listed = shown.filter { it in expected }
        assertEquals(expected.take(listed.size), listed)
        assertTrue(listed.size >= 3)
    }

    @Test
    fun aPlaylistOpensWithItsSongs() {
        val activity = open()
        val playlist = playlists.maxBy { it[2].toLong() }
        openPlaylist(activity, playlist)
        assertTrue(texts(activity).toString(), "播放全部 (${songsOf(playlist[5]).size})" in texts(activity))
    }

    @Test
    fun aSingerOpensWithTheSingersSongsAndIntro() {
        val activity = open()
        val singer = table("singers.txt").maxBy { it[4].toInt() }
        assertTrue(scrollTo(activity, singer[1]))
        tap(activity, singer[1])
        val own = songs.filter { it.singerId == singer[0] }
        until(activity) { texts(activity).containsAll(listOf(singer[5], "共 ${own.size} 首")) && texts(activity).any { t -> own.any { it.title == t } } }
        val shown = texts(activity)
        val listed = shown.filter { t -> songs.any { it.title == t } }
        assertTrue(listed.toString(), listed.isNotEmpty() && listed.all { t -> own.any { it.title == t } })
    }

    @Test
    fun aFavouriteSongAndSingerAreListedInTheMineTabUntilRemoved() {
        val activity = open()
        val playlist = playlists.maxBy { it[2].toLong() }
        openPlaylist(activity, playlist)
        val song = songsOf(playlist[5]).first()
        // the first song's menu: 收藏
        press(activity, "更多", first = true)
        press(activity, "收藏")
        back(activity)
        tap(activity, "我的")
        assertTrue(texts(activity).toString(), song.title in texts(activity))
        // its menu in the mine tab: 取消收藏; the list read again no longer holds it
        press(activity, "更多", first = true)
        press(activity, "取消收藏")
        tap(activity, "收藏歌手")
        tap(activity, "收藏歌曲")
        assertTrue(texts(activity).toString(), song.title !in texts(activity))
        // a singer's page: 收藏, then the singer is among the favourite singers
        val singer = table("singers.txt").maxBy { it[4].toInt() }
        tap(activity, "发现")
        assertTrue(scrollTo(activity, singer[1]))
        tap(activity, singer[1])
        until(activity) { singer[5] in texts(activity) }
        clickLast(activity, "收藏")
        back(activity)
        tap(activity, "我的")
        tap(activity, "收藏歌手")
        assertTrue(texts(activity).toString(), singer[1] in texts(activity))
    }

    @Test
    fun aLocalPlaylistMadeFromASongsMenuHoldsTheSongAndIsDeletedOnALongPress() {
        val activity = open()
        val playlist = playlists.maxBy { it[2].toLong() }
        openPlaylist(activity, playlist)
        press(activity, "更多")
        // the menu of the song drawn last on screen; which one it is shows in the local playlist below
        press(activity, "添加到歌单")
        wait(activity, 500)
        type(activity, "睡前听")
        clickLast(activity, "新建并添加")
        val stored = activity.getSharedPreferences("music_playlist_sp", 0)
        until(activity) { stored.getString("key_playlists", "")!!.contains("睡前听") }
        back(activity)
        tap(activity, "我的")
        tap(activity, "本地歌单")
        tap(activity, "睡前听")
        until(activity) { texts(activity).any { t -> songs.any { it.title == t } } }
        val listed = texts(activity).filter { t -> songs.any { it.title == t } }
        assertEquals(1, listed.size)
        assertTrue(listed.toString(), listed[0] in songsOf(playlist[5]).map { it.title })
        back(activity)
        tap(activity, "本地歌单")
        // a long press asks before deleting
        val row = nodes(activity).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { t -> t.text } == "睡前听" }
        var p: SemanticsNode? = row
        while (p != null && p.config.getOrNull(SemanticsActions.OnLongClick) == null) p = p.parent
        p!!.config[SemanticsActions.OnLongClick].action!!.invoke()
        wait(activity, 500)
        assertTrue(shownTexts(activity).toString(), "删除歌单" in shownTexts(activity))
        clickLast(activity, "确定")
        until(activity) { ShadowToast.getTextOfLatestToast() == "已删除歌单" }
        assertTrue(texts(activity).toString(), "睡前听" !in texts(activity))
        assertTrue(!stored.getString("key_playlists", "")!!.contains("睡前听"))
    }

    @Test
    fun aKuwoPlaylistLinkIsImportedAmongTheFavouritePlaylists() {
        val activity = open()
        val playlist = playlists[1]
        tap(activity, "我的")
        tap(activity, "收藏歌单")
        clickLast(activity, "导入歌单")
        type(activity, "https://www.kuwo.cn/playlist_detail/${playlist[0]}?from=share")
        clickLast(activity, "确定")
        until(activity) { ShadowToast.getTextOfLatestToast() == "导入成功" && playlist[1] in texts(activity) }
        // a link naming no platform is refused
        clickLast(activity, "导入歌单")
        type(activity, "https://example.com/list/abc")
        clickLast(activity, "确定")
        assertEquals("不支持的歌单链接", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theQqSourceListsOnlyTheSongsHoldingTheKeyword() {
        val activity = open()
        search(activity, "夜")
        tap(activity, "QQ")
        until(activity) { texts(activity).any { t -> songs.any { it.title == t } } }
        val matching = songs.filter { "夜" in it.title || "夜" in singers[it.singerId]!! || "夜" in it.album }.map { it.title }
        val shownTitles = texts(activity).filter { t -> songs.any { it.title == t } }
        assertTrue("${texts(activity)}", shownTitles.isNotEmpty())
        assertTrue("$shownTitles within $matching", matching.containsAll(shownTitles))
    }

    @Test
    fun anEarlierSearchAnsweringLateLeavesTheNewResults() {
        val activity = open()
        val night = songs.filter { "夜" in it.title || "夜" in singers[it.singerId]!! || "夜" in it.album }.map { it.title }
        fun shownSongs(a: Activity) = texts(a).filter { t -> songs.any { it.title == t } }
        // kuwo's search answers only once a call to a silent socket on its host, ahead of it, is given up
        val dispatcher = MusicApiClient.client.dispatcher
        val silent = ServerSocket(0)
        dispatcher.maxRequestsPerHost = 1
        val held = MusicApiClient.client.newBuilder().readTimeout(Duration.ZERO).build().newCall(Request.Builder().url("http://search.kuwo.cn:${silent.localPort}/").build())
        try {
            held.enqueue(object : okhttp3.Callback {
                override fun onFailure(call: okhttp3.Call, e: java.io.IOException) {}
                override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) = response.close()
            })
            clickLast(activity, "搜索音乐")
            type(activity, "雨")
            // while kuwo's answer is held (its spinner, left alone, would keep the looper busy): QQ, then a new search
            // there, shown; then kuwo answers
            clickNode(activity, "搜索", false)
            tap(activity, "QQ")
            type(activity, "夜")
            clickLast(activity, "搜索")
            until(activity) { shownSongs(activity).isNotEmpty() && night.containsAll(shownSongs(activity)) }
            held.cancel()
            until(activity) { dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0 }
            wait(activity, 500)
        } finally {
            dispatcher.maxRequestsPerHost = 5
            silent.close()
        }
        assertTrue("${shownSongs(activity)} within $night", shownSongs(activity).isNotEmpty() && night.containsAll(shownSongs(activity)))
    }

    /** The link the song's source resolves to on the URL stand-ins (MusicUrlHost, its files on their own port) at [quality]. */
    private fun link(source: String, song: Song, quality: String = "128k") =
        (if (source == "kg") "http://api.example:$filesPort/lx/file/" else "http://c.wwwweb.top:$filesPort/music/file/") +
            "$source-${song.id}-$quality." + (if (quality == "flac") "flac" else "mp3")

    private val filesPort = Integer.getInteger("stubs.port.music-files", 8096)

    @Test
    fun aSongTappedInASearchPlaysTheLinkItsSourceResolves() {
        val activity = open()
        search(activity, "纸飞机")
        val song = songs.first { it.title == "纸飞机" }
        // kugou, QQ and kuwo (the search's first source) each resolve through their own entries
        for ((tab, code) in listOf("酷狗" to "kg", "QQ" to "tx", "酷我" to "kw")) {
            tap(activity, tab)
            until(activity) { song.title in texts(activity) }
            clickLast(activity, song.title, first = true)
            until(activity) { MusicPlayback.player?.currentMediaItem?.localConfiguration?.uri.toString() == link(code, song) }
        }
        // the tapped song is kept as the session
        val saved = activity.getSharedPreferences("music_player_session", 0).getString("song", null)
        assertEquals(song.id, JSONObject(saved!!).getString("id"))
        // the player holds the served audio (20 s); the mini player opens the now-playing page of the song
        until(activity) { MusicPlayback.player!!.duration == 20_000L }
        clickLast(activity, song.title)
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf(song.title, singers[song.singerId], "定时")))
        // a song the stand-in doesn't know: the lookup's failure
        MusicPlayback.playList(activity, listOf(MusicPlaylistSong("无名", "无名", "", "999999", "酷我")), 0)
        until(activity) { ShadowToast.getTextOfLatestToast() == "无法获取播放链接" && MusicPlayback.player == null }
    }

    @Test
    fun aDownloadAtLosslessSavesTheFlacLinksFileInTheDownloadFolder() {
        val activity = open()
        search(activity, "纸飞机")
        val song = songs.first { it.title == "纸飞机" }
        // what the link serves (paced as it plays), read meanwhile
        val served = CompletableFuture.supplyAsync { OkHttpClient().newCall(Request.Builder().url(link("kw", song, "flac")).build()).execute().body!!.bytes() }
        val name = "${song.title} - ${singers[song.singerId]}.flac"
        val file = File(DownloadUtils.getDownloadDir(activity, "音乐"), DownloadUtils.sanitizeFileName(name))
        // a disk with room for it (Robolectric's StatFs has none unless told)
        ShadowStatFs.registerStats(file.parentFile, 100_000, 100_000, 100_000)
        val loopers = ShadowLooper.getAllLoopers().toSet()
        press(activity, "更多", first = true)
        press(activity, "下载")
        clickLast(activity, "无损 FLAC")
        until(activity) { ShadowToast.getTextOfLatestToast() == "已加入下载：$name" }
        // Aria reports the end on a looper of its own and closes the file after that report, and at the report
        // it deletes a file shorter than the link's length; its looper is held until the file is closed (as on
        // a device whose looper thread wakes later) so that the check sees what was written
        var aria: Looper? = null
        until(activity) { aria = (ShadowLooper.getAllLoopers() - loopers).firstOrNull(); aria != null }
        shadowOf(aria).pause()
        until(activity) { served.isDone && file.length() == served.get().size.toLong() }
        shadowOf(aria).unPause()
        // Aria saves it, as a plain file under its name, in the music download folder
        until(activity) { file.isFile && file.readBytes().contentEquals(served.get()) }
    }

    @Test
    fun theMusicBannerOpensThePlaylistItLinks() {
        // the config as the splash leaves it: stubs/data/appb.json, served and parsed into the bean
        FirstActivity.appConfig = GsonFactory.getSingletonGson().fromJson(
            File(System.getProperty("stubs.dir", "stubs"), "data/appb.json").readText(), AppConfigBean::class.java)
        val activity = open()
        val banner = FirstActivity.appConfig!!.musicBanners!![0]
        val expected = songsOf(playlists.first { it[0] == banner.link }[5])
        clickLast(activity, banner.title!!)
        until(activity) { texts(activity).containsAll(listOf("播放全部 (${expected.size})", expected[0].title)) }
    }

    @Test
    fun theNowPlayingPageShowsTheSongsLyricsAndRunsTheSleepTimer() {
        val activity = open()
        val playlist = playlists.maxBy { it[2].toLong() }
        openPlaylist(activity, playlist)
        val song = songsOf(playlist[5]).first()
        clickLast(activity, song.title)
        until(activity) { texts(activity).count { it == song.title } >= 2 }
        // the mini player above the tab bar opens the player; a tap on the title there shows the lyrics
        clickLast(activity, song.title)
        clickLast(activity, song.title)
        until(activity) { texts(activity).containsAll(song.lyric.take(2)) }
        clickLast(activity, "定时")
        clickLast(activity, "10 分钟")
        until(activity) { texts(activity).any { it.matches(Regex("(09:5\\d|10:00)")) } }
    }
}
