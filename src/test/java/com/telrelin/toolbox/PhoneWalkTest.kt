package com.telrelin.toolbox

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.navigation.NavigationBarView
import com.google.gson.JsonParser
import com.hjq.gson.factory.GsonFactory
import com.telrelin.toolbox.activity.FirstActivity
import com.telrelin.toolbox.bean.AppConfigBean
import com.telrelin.toolbox.bean.tool.ToolDataFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The way in from the start, walked by touch on a phone of 360 by 740 dp with native graphics: the splash, the home with its
 * sheets, its four tabs, each tool of the tools tab's first group and each tab of the bottom bars those open. On every screen
 * each shown control that code looks up or that shows a word has a size, lies on the screen or in what scrolls, and is what a
 * touch at its centre lands on (LayoutProbe); each touch opens what it names.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class PhoneWalkTest {
    @Before
    fun servers() = stubs.StubServers.start()

    @After
    fun reset() {
        FirstActivity.appConfig = null
        FirstActivity.configFetched = false
        FirstActivity.timeoutReached = false
    }

    private fun owner(v: View): Activity? {
        var c = v.context
        while (c is ContextWrapper) { if (c is Activity) return c; c = c.baseContext }
        return null
    }

    /** The windows of [a], its own first, then its dialogs and sheets. */
    private fun windows(a: Activity) = ScreenDriver.windows(a).filter { it === a.window.decorView || (it.isShown && owner(it) === a) }

    private fun faults(a: Activity): List<LayoutProbe.Fault> {
        val dm = a.resources.displayMetrics
        val screen = Rect(0, 0, dm.widthPixels, dm.heightPixels)
        return windows(a).flatMap { LayoutProbe.faults(it, screen) }
    }

    private fun assertUsable(a: Activity, where: String) {
        val faults = faults(a)
        assertTrue("$where:\n" + faults.joinToString("\n"), faults.isEmpty())
    }

    private fun shownView(v: View, text: String): View? {
        if (v is TextView && v.text.toString() == text && v.isShown) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) shownView(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Touches the word [text] on [a]'s topmost window that shows it, at its centre, as a finger would (down, then up). */
    private fun touch(a: Activity, text: String) {
        for (w in windows(a).reversed()) {
            val node = ScreenDriver.composeRoots(w).flatMap { ScreenDriver.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                .lastOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { t -> t.text } == text }
            if (node != null) return touchAt(w, node.boundsInWindow.center.x, node.boundsInWindow.center.y)
            shownView(w, text)?.let { return touch(it) } ?: continue
        }
        throw AssertionError("no \"$text\" on ${a.javaClass.simpleName}: ${ScreenDriver.texts(a)}")
    }

    /** Touches [v] at its centre through its window. */
    private fun touch(v: View) {
        val r = LayoutProbe.screenRect(v).apply { offset(-LayoutProbe.screenRect(v.rootView).left, -LayoutProbe.screenRect(v.rootView).top) }
        touchAt(v.rootView, r.exactCenterX(), r.exactCenterY())
    }

    private fun touchAt(window: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y, 0))
        ScreenDriver.settle(300)
    }

    @Test
    fun eachScreenFromTheStartIsUsableByTouch() {
        val splash = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        assertUsable(splash, "splash")
        var served: Activity = splash
        ScreenDriver.await { served = ScreenDriver.follow(served, 100); served is MainActivity && "暂不授权" in ScreenDriver.texts(served) }
        assertUsable(served, "home with its sheets")
        touch(served, "暂不授权")
        assertTrue("the permission dialog closes", ScreenDriver.await(10_000) { "暂不授权" !in ScreenDriver.texts(served) })

        // the served daily-task sheet locks this home; the walk goes on behind it, on a home whose config has the popup off
        val config = JsonParser.parseString(File(System.getProperty("stubs.dir", "stubs"), "data/appb.json").readText()).asJsonObject
        config.getAsJsonObject("taskConfig").addProperty("popupTask", "关闭")
        FirstActivity.appConfig = GsonFactory.getSingletonGson().fromJson(config, AppConfigBean::class.java)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ScreenDriver.await { "暂不授权" in ScreenDriver.texts(home) }
        touch(home, "暂不授权")
        for ((tab, shows) in listOf("工具" to "工具台", "软件库" to "软件库", "我的" to "未登录", "首页" to "精选功能")) {
            touch(home, tab)
            assertTrue("$tab shows $shows", ScreenDriver.await(20_000) { shows in ScreenDriver.texts(home) })
            assertUsable(home, "tab $tab")
        }

        touch(home, "工具")
        val first = ToolDataFactory.presetToolData.groupList!![0].itemList!!
        for (tool in first) {
            touch(home, tool.name!!)
            val started = shadowOf(home).nextStartedActivity
            assertEquals("a touch on ${tool.name} opens its screen", tool.targetActivity?.name, started?.component?.className)
            val screen = ScreenDriver.open(started)
            ScreenDriver.await(20_000) { faults(screen).isEmpty() }
            assertUsable(screen, tool.name!!)
            val bar = ScreenDriver.firstShown(screen.window.decorView, NavigationBarView::class.java)
            if (bar != null) for (item in (0 until bar.menu.size()).map { bar.menu.getItem(it) }) {
                touch(bar.findViewById(item.itemId))
                assertEquals("${tool.name}: a touch on ${item.title} selects it", item.itemId, bar.selectedItemId)
                ScreenDriver.await(20_000) { faults(screen).isEmpty() }
                assertUsable(screen, "${tool.name} ${item.title}")
            }
            screen.finish()
            ScreenDriver.settle(300)
        }
    }
}
