package com.telrelin.toolbox

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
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
import com.telrelin.toolbox.ScreenDriver.settle
import com.telrelin.toolbox.ScreenDriver.windows
import com.telrelin.toolbox.activity.BrowserActivity
import com.telrelin.toolbox.activity.FirstActivity
import com.telrelin.toolbox.activity.LoginActivity
import com.telrelin.toolbox.activity.MovieNewActivity
import com.telrelin.toolbox.activity.PrivacyActivity
import com.telrelin.toolbox.activity.SoftwareDetailActivity
import com.telrelin.toolbox.activity.ProfileEditActivity
import com.telrelin.toolbox.bean.AppConfigBean
import com.telrelin.toolbox.bean.tool.ToolDataFactory
import com.velmetra.libs.media2.FavoriteStore
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The home (MainActivity) and its four Compose tabs 首页 / 工具 / 软件库 / 我的, with the served config
 * (stubs/data/appb.json): banners and notice, featured tools, search, the tool desk's layouts, favourites and
 * recent list, the software library, the profile's settings, login and user pages, the exit dialog and the task gate.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val served by lazy { File(System.getProperty("stubs.dir", "stubs"), "data/appb.json").readText() }
    private val json by lazy { JSONObject(served) }

    @Before
    fun setUp() {
        stubs.StubServers.start()
        ScreenDriver.repostComposeDispatch()
        FavoriteStore.instance = null
        // the device's answer to the storage and notification requests: granted
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.POST_NOTIFICATIONS,
        )
    }

    private val opened = mutableListOf<ActivityController<out Activity>>()

    /**
     * Closes the screens this test opened and lets a frame pass, so that no Compose frame (the home banner's
     * auto-scroll) is left waiting on this test's main looper when Robolectric resets it.
     */
    @After
    fun reset() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        settle(300)
        FirstActivity.appConfig = null
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent).setup()
            .also { opened.add(it) }.get()

    /**
     * Opens the home as the splash leaves it: the served config parsed into FirstActivity.appConfig. Unless [gate],
     * the config is read as served with the task popup switched off, so the other sheets can be seen alone; [edit]
     * changes it before it is read.
     */
    private fun openHome(gate: Boolean = false, edit: ((JSONObject) -> Unit)? = null): MainActivity {
        val text = if (gate) served else served.replace("\"popupTask\": \"开启\"", "\"popupTask\": \"关闭\"")
        FirstActivity.appConfig = GsonFactory.getSingletonGson().fromJson(if (edit == null) text else JSONObject(text).also(edit).toString(), AppConfigBean::class.java)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened.add(it) }.get()
        wait(home, 800)
        return home
    }

    private fun roots(a: Activity): List<ViewRootForTest> {
        val out = mutableListOf<ViewRootForTest>()
        fun views(v: View) {
            if (v is ViewRootForTest) out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i))
        }
        windows(a).forEach { views(it) }
        return out
    }

    private fun nodes(a: Activity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) {
            out.add(n)
            n.children.forEach { walk(it) }
        }
        roots(a).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    /** Idles for [ms], passing snapshot changes on and laying out the Compose roots as Compose's test rule does. */
    private fun wait(a: Activity, ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            Snapshot.sendApplyNotifications()
            settle(100)
            roots(a).forEach { it.measureAndLayoutForTest() }
        } while (System.currentTimeMillis() < end)
    }

    /** Idles as [wait] does until [done] holds (a served answer, a worker's result), bounded generously. */
    private fun waitFor(a: Activity, done: () -> Boolean) = ScreenDriver.await { wait(a, 100); done() }

    private fun textOf(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

    /** The texts on screen, in every window. */
    private fun shown(a: Activity) = nodes(a).mapNotNull { textOf(it) }

    private fun find(a: Activity, text: String) = nodes(a).lastOrNull {
        textOf(it) == text || it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true
    } ?: throw AssertionError("no node shows $text in ${shown(a)}")

    /** Taps the top-most node showing or described by [text], through its nearest clickable ancestor. */
    private fun tap(a: Activity, text: String, long: Boolean = false) {
        val key = if (long) SemanticsActions.OnLongClick else SemanticsActions.OnClick
        var p: SemanticsNode? = find(a, text)
        while (p != null && p.config.getOrNull(key) == null) p = p.parent
        p!!.config[key].action!!.invoke()
        wait(a, 600)
    }

    private fun tab(a: Activity, name: String) {
        tap(a, name)
        wait(a, 600)
    }

    /** Scrolls the vertical lists on screen until a node shows [text]. */
    private fun scrollTo(a: Activity, text: String): Boolean {
        repeat(40) {
            if (text in shown(a)) return true
            nodes(a).filter { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
                .forEach { it.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 300f) }
            wait(a, 100)
        }
        return text in shown(a)
    }

    /** Types [text] into the text field at [field] (counted from the last when negative). */
    private fun type(a: Activity, text: String, field: Int = 0) {
        val fields = nodes(a).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fields[if (field < 0) fields.size + field else field]
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        wait(a, 200)
    }

    private fun started(a: Activity): Intent = shadowOf(a).nextStartedActivity ?: throw AssertionError("nothing started")

    private fun prefs(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)

    // ---------- 首页 ----------

    @Test
    fun theHomeShowsTheServedBannerAndNoticeAndOpensThem() {
        val home = openHome()
        val banner = json.getJSONArray("homeBanners").getJSONObject(0)
        val notice = json.getJSONObject("noticeConfig")
        assertTrue(shown(home).containsAll(listOf(banner.getString("title"), banner.getString("subtitle"), notice.getString("title"))))
        // a 网址 banner opens its link in the in-app browser
        tap(home, banner.getString("title"))
        val browser = started(home)
        assertEquals(BrowserActivity::class.java.name, browser.component!!.className)
        assertEquals(banner.getString("link"), browser.getStringExtra("url"))
        // the notice card shows the notice with its text and buttons
        tap(home, notice.getString("title"))
        assertTrue(shown(home).toString(), shown(home).containsAll(listOf(notice.getString("content"), notice.getString("negativeButton"))))
    }

    /** A tool used from the home shows among the recent tools when the home shows again. */
    @Test
    fun theRecentToolsAreReadAgainWhenTheHomeComesBack() {
        val home = openHome()
        assertTrue(scrollTo(home, "还没有使用过工具"))
        home.openFunction(ToolDataFactory.allFunctionItems.first { it.name == "指南针" })
        opened.last().pause().stop().restart().resume()
        wait(home, 600)
        assertTrue(shown(home).toString(), "指南针" in shown(home) && "还没有使用过工具" !in shown(home))
    }

    @Test
    fun aFeaturedToolOpensItsScreen() {
        val home = openHome()
        // the featured card (name and subtitle; the tools tab shows the name alone)
        assertTrue(scrollTo(home, "电视剧、综艺、电影"))
        tap(home, "电视剧、综艺、电影")
        assertEquals(MovieNewActivity::class.java.name, started(home).component!!.className)
    }

    /** The home's search box hands the words to the tools tab, which lists only the tools that match. */
    @Test
    fun theSearchBoxFiltersTheToolList() {
        val home = openHome()
        type(home, "计算")
        tap(home, "搜索")
        val names = ToolDataFactory.allFunctionItems.mapNotNull { it.name }
        val listed = shown(home).filter { it in names }
        assertTrue(listed.toString(), "计算器" in listed && listed.all { "计算" in it } && "影视大全" !in shown(home))
        // words that match nothing: the empty message and its clear button, which brings the whole list back
        tab(home, "首页")
        type(home, "没有这种工具")
        tap(home, "搜索")
        assertTrue(shown(home).toString(), "没有找到相关工具" in shown(home))
        tap(home, "清除搜索")
        assertTrue(shown(home).toString(), "指南针" in shown(home) || scrollTo(home, "指南针"))
    }

    // ---------- 工具 ----------

    @Test
    fun theLayoutChosenInTheToolsTabIsShownAndStored() {
        val home = openHome()
        tab(home, "工具")
        assertTrue("names in the circle grid", "影视大全" in shown(home))
        tap(home, "切换布局")
        tap(home, "矩形宫格")
        // the square grid shows the icons only
        assertFalse(shown(home).toString(), "影视大全" in shown(home))
        assertEquals(1, prefs("app_settings").getInt("key_home_layout_mode", -1))
        tap(home, "切换布局")
        tap(home, "流式布局")
        assertTrue("names on the chips", "影视大全" in shown(home))
        home.finish()
        assertEquals(2, openHome().layoutMode.intValue)
    }

    @Test
    fun aLongPressedToolIsAddedToTheFavourites() {
        val home = openHome()
        tab(home, "工具")
        assertTrue(scrollTo(home, "指南针"))
        tap(home, "指南针", long = true)
        tap(home, "添加收藏")
        assertEquals("已添加到收藏", ShadowToast.getTextOfLatestToast())
        assertTrue(prefs(FavoriteStore.PREFS_NAME).getStringSet(FavoriteStore.KEY_FAVORITE_NAMES, null)!!.contains("指南针"))
        // the action sheet now offers to take it out again
        tap(home, "指南针", long = true)
        assertTrue(shown(home).toString(), "取消收藏" in shown(home))
    }

    @Test
    fun theToolsTabClearsTheRecentTools() {
        val home = openHome()
        tab(home, "工具")
        assertTrue(scrollTo(home, "指南针"))
        tap(home, "指南针")
        assertTrue(prefs("tool_prefs").getString("recent_tools", "")!!.startsWith("指南针,"))
        tap(home, "清除点击记录")
        assertEquals(null, prefs("tool_prefs").getString("recent_tools", null))
    }

    // ---------- 软件库 ----------

    @Test
    fun theSoftwareLibraryListsTheServedAppsAndOpensOnesDetail() {
        val home = openHome()
        tab(home, "软件库")
        val hot = json.getJSONArray("discoverHotApps").getJSONObject(0).getString("name")
        assertTrue(shown(home).toString(), hot in shown(home))
        val category = json.getJSONArray("discoverCategories").getString(1)
        val app = json.getJSONObject("discoverCategoryApps").getJSONArray(category).getJSONObject(0)
        tap(home, category)
        assertTrue(shown(home).toString(), app.getString("name") in shown(home) && hot !in shown(home))
        tap(home, app.getString("name"))
        val intent = started(home)
        assertEquals(SoftwareDetailActivity::class.java.name, intent.component!!.className)
        val detail = open(intent)
        wait(detail, 600)
        assertTrue(ScreenDriver.texts(detail).toString(), ScreenDriver.texts(detail).containsAll(listOf(app.getString("name"), app.getString("desc"))))
    }

    // ---------- 我的 ----------

    /** 检查更新: an installed version older than the served one shows the update sheet; the same version a toast. */
    @Test
    fun checkUpdateComparesTheInstalledVersionWithTheServedOne() {
        val home = openHome()
        tab(home, "我的")
        val update = json.getJSONObject("updateConfig")
        val installed = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        installed.versionName = update.getString("latestVersion")
        tap(home, "检查更新")
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast())
        assertFalse(update.getString("title") in shown(home))
        installed.versionName = "0.9"
        tap(home, "检查更新")
        assertTrue(shown(home).toString(), shown(home).containsAll(listOf(update.getString("title"), update.getString("content"), update.getString("buttonOne"))))
        tap(home, update.getString("buttonOne"))
        assertEquals(update.getString("buttonOneLink"), started(home).dataString)
    }

    @Test
    fun thePrivacyPolicyOpensItsPage() {
        val home = openHome()
        tab(home, "我的")
        assertTrue(scrollTo(home, "隐私政策"))
        tap(home, "隐私政策")
        val intent = started(home)
        assertEquals(PrivacyActivity::class.java.name, intent.component!!.className)
        val page = open(intent)
        wait(page, 500)
        assertTrue(ScreenDriver.texts(page).toString(), "隐私政策" in ScreenDriver.texts(page))
    }

    /** The theme sheet saves the mode and recreates the home, which then shows it. */
    @Test
    fun theThemeSheetSavesTheModeAndRecreatesTheHome() {
        val home = openHome()
        tab(home, "我的")
        tap(home, "主题切换")
        tap(home, "深色模式")
        assertEquals(1, prefs("config").getInt("theme", 0))
        val again = opened.last().get()
        assertTrue(home.isDestroyed && again !== home)
        wait(again, 600)
        tab(again, "我的")
        assertTrue(shown(again).toString(), "深色模式" in shown(again))
    }

    @Test
    fun theLayoutSheetStoresTheChoice() {
        val home = openHome()
        tab(home, "我的")
        tap(home, "工具显示样式")
        tap(home, "流式布局")
        assertEquals(2, prefs("app_settings").getInt("key_home_layout_mode", -1))
        assertEquals(2, home.layoutMode.intValue)
    }

    @Test
    fun aboutOpensItsPage() {
        val home = openHome()
        tab(home, "我的")
        assertTrue(scrollTo(home, "关于软件"))
        tap(home, "关于软件")
        val about = open(started(home))
        wait(about, 500)
        assertTrue(ScreenDriver.texts(about).toString(), ScreenDriver.texts(about).containsAll(listOf("关于软件", app.getString(R.string.app_name))))
    }

    @Test
    fun downloadPathShowsTheDownloadFolder() {
        val home = openHome()
        tab(home, "我的")
        assertTrue(scrollTo(home, "下载路径"))
        tap(home, "下载路径")
        assertTrue(shown(home).toString(), shown(home).any { it.endsWith("Download/" + app.getString(R.string.app_name)) })
    }

    /** 修改密码 checks the length, then the match; a valid one goes to the sign-in service, which refuses. */
    @Test
    fun changePasswordChecksTheInputThenShowsTheRefusal() {
        prefs("aegis_user").edit().putString("access_token", "t").putLong("expires_at", System.currentTimeMillis() + 3_600_000).commit()
        val home = openHome()
        tab(home, "我的")
        assertTrue(scrollTo(home, "修改密码"))
        tap(home, "修改密码")
        for ((pw, again, said) in listOf(
            Triple("12345", "12345", "新密码至少6位"),
            Triple("123456", "1234567", "两次输入的新密码不一致"),
            Triple("123456", "123456", "密码修改失败，请联系开发者或管理员"),
        )) {
            type(home, pw, -2)
            type(home, again, -1)
            tap(home, "确定")
            waitFor(home) { ShadowToast.getTextOfLatestToast() == said }
            assertEquals(said, ShadowToast.getTextOfLatestToast())
        }
        assertTrue("the dialog stays", "确认新密码" in shown(home))
    }

    @Test
    fun clearCacheEmptiesTheCacheFolder() {
        val home = openHome()
        val cached = File(home.cacheDir, "image_cache/a.png").apply { parentFile!!.mkdirs(); writeText("x") }
        tab(home, "我的")
        assertTrue(scrollTo(home, "清理缓存"))
        tap(home, "清理缓存")
        tap(home, "确定")
        assertFalse(cached.exists())
        assertEquals("缓存已清理", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareSendsTheServedShareText() {
        val home = openHome()
        tab(home, "我的")
        assertTrue(scrollTo(home, "分享软件"))
        tap(home, "分享软件")
        val chooser = started(home)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(json.getJSONObject("otherConfig").getString("shareContent"), send.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** The user card opens the login page; the sign-in service (not rebuilt) refuses, and the page says so and stays. */
    @Test
    fun loginWithTheServiceRefusingShowsANetworkError() {
        val home = openHome()
        tab(home, "我的")
        tap(home, "尚未登录，点击登录")
        val intent = started(home)
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        val login = open(intent)
        wait(login, 500)
        type(login, "13800000000", 0)
        type(login, "secret", 1)
        tap(login, "登录")
        waitFor(login) { ShadowToast.getTextOfLatestToast() == "网络错误" }
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        assertEquals(null, prefs("aegis_user").getString("access_token", null))
    }

    /** A user signed in earlier (token kept in aegis_user): the card shows the nickname and opens the profile editor with it. */
    @Test
    fun aSignedInUsersCardOpensTheProfileEditor() {
        prefs("aegis_user").edit().putString("access_token", "t").putLong("expires_at", System.currentTimeMillis() + 3_600_000)
            .putString("nickname", "小元").commit()
        val home = openHome()
        tab(home, "我的")
        assertTrue(shown(home).toString(), "小元" in shown(home))
        tap(home, "小元")
        val intent = started(home)
        assertEquals(ProfileEditActivity::class.java.name, intent.component!!.className)
        val edit = open(intent)
        // the form shows once the worker thread has refreshed the profile; read in the editor's window alone (the home's shows the name too)
        waitFor(edit) { "小元" in ScreenDriver.texts(edit) }
        assertTrue(ScreenDriver.texts(edit).toString(), "小元" in ScreenDriver.texts(edit))
    }

    /** The profile tab's 退出登录, once confirmed, drops the kept sign-in. */
    @Test
    fun theProfileTabLogsOut() {
        prefs("aegis_user").edit().putString("access_token", "t").putLong("expires_at", System.currentTimeMillis() + 3_600_000).commit()
        val home = openHome()
        tab(home, "我的")
        scrollTo(home, "退出登录")
        tap(home, "退出登录")
        tap(home, "确定")
        assertEquals(null, prefs("aegis_user").getString("access_token", null))
        assertTrue(ShadowToast.showedToast("已退出登录"))
    }

    // ---------- back, gate ----------

    @Test
    fun backOnTheHomeAsksBeforeLeaving() {
        val home = openHome()
        home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        wait(home, 400)
        assertTrue(shown(home).toString(), "退出软件" in shown(home))
        tap(home, "手滑了")
        assertFalse("退出软件" in shown(home) || home.isFinishing)
        home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        wait(home, 400)
        tap(home, "确定")
        assertTrue(home.isFinishing)
    }

    /** The served task popup (popupTask 开启) locks the home; a wrong answer leaves it in place. */
    @Test
    fun theTaskGateShowsAndAWrongAnswerKeepsItLocked() {
        val home = openHome(gate = true)
        val task = json.getJSONObject("taskConfig")
        assertTrue(shown(home).toString(), shown(home).containsAll(listOf(task.getString("taskTitle"), task.getString("popupContent"))))
        // the answer is the day of the year (1..366): 0 never is
        type(home, "0", -1)
        tap(home, "确定")
        assertTrue(shown(home).toString(), task.getString("taskTitle") in shown(home))
        assertTrue(home.showPopupTaskDialog.value)
    }

    // ---------- 首页: the 软件 banner ----------

    /** The served 软件 banner names its app by its link; a tap opens that app's detail page. */
    @Test
    fun theSoftwareBannerOpensItsApp() {
        val home = openHome()
        val banner = json.getJSONArray("homeBanners").getJSONObject(1)
        // the banner turns to it by itself
        waitFor(home) { banner.getString("title") in shown(home) }
        tap(home, banner.getString("title"))
        val detail = started(home)
        assertEquals(SoftwareDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(banner.getString("link"), detail.getStringExtra("name"))
    }

    /** The 软件 banner's app served without screenshots still opens its detail page. */
    @Test
    fun theSoftwareBannerOpensItsAppServedWithoutScreenshots() {
        val home = openHome { config ->
            config.getJSONArray("discoverHotApps").getJSONObject(0).remove("screenshots")
        }
        val banner = json.getJSONArray("homeBanners").getJSONObject(1)
        waitFor(home) { banner.getString("title") in shown(home) }
        tap(home, banner.getString("title"))
        val detail = started(home)
        assertEquals(SoftwareDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(banner.getString("link"), detail.getStringExtra("name"))
    }
}
