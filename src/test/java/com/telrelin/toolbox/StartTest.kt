package com.telrelin.toolbox

import android.content.Intent
import android.os.Looper
import com.telrelin.toolbox.ScreenDriver.click
import com.telrelin.toolbox.ScreenDriver.follow
import com.telrelin.toolbox.ScreenDriver.scrollUntil
import com.telrelin.toolbox.ScreenDriver.settle
import com.telrelin.toolbox.ScreenDriver.texts
import com.telrelin.toolbox.activity.SjmnActivity
import com.telrelin.toolbox.activity.FirstActivity
import com.zhy.http.okhttp.OkHttpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The program's start: splash with the remote config, then the home and its tool list. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun servers() = stubs.StubServers.start()

    @After
    fun reset() {
        System.clearProperty("stubs.config")
        FirstActivity.appConfig = null
        FirstActivity.configFetched = false
        FirstActivity.timeoutReached = false
    }

    private fun splash() = Robolectric.buildActivity(FirstActivity::class.java).setup().get()

    private val tabs = listOf("首页", "工具", "软件库", "我的")

    /** Follows the splash to the home (once its animation has played and the config has come), and idles until the home shows its tabs. */
    private fun home(): MainActivity {
        var home: android.app.Activity = splash()
        ScreenDriver.await { home = follow(home, 100); home is MainActivity && texts(home).containsAll(tabs) }
        assertTrue("home opens after the splash", home is MainActivity)
        return home as MainActivity
    }

    @Test
    fun servedConfigReachesTheHomeWithItsFourTabs() {
        val home = home()
        // stubs/data/appb.json, parsed into the bean
        ScreenDriver.await { FirstActivity.appConfig?.otherConfig?.appId != null }
        assertEquals("toolbox", FirstActivity.appConfig!!.otherConfig!!.appId)
        val shown = texts(home)
        for (tab in tabs) assertTrue("tab $tab in $shown", tab in shown)
    }

    /** The splash goes on to the home before its 10-second timeout, once its animation has played and the served config has come. */
    @Test
    fun theSplashOpensTheHomeBeforeItsTimeoutWithTheServedConfig() {
        val splash = splash()
        val looper = shadowOf(Looper.getMainLooper())
        // the clock stands while the served config comes in real time, as it comes well within the timeout on a device
        val end = System.currentTimeMillis() + 60_000
        while (!FirstActivity.configFetched && System.currentTimeMillis() < end) { looper.idle(); Thread.sleep(10) }
        var started: Intent? = null
        while (started == null && splash.handler.hasCallbacks(splash.timeoutTask)) {
            looper.idleFor(Duration.ofMillis(10))
            started = shadowOf(splash).nextStartedActivity
        }
        assertTrue("the timeout is still pending", splash.handler.hasCallbacks(splash.timeoutTask))
        assertEquals(MainActivity::class.java.name, started!!.component!!.className)
        assertEquals("toolbox", FirstActivity.appConfig!!.otherConfig!!.appId)
    }

    @Test
    fun configDownOrMalformedKeepsTheDefaultsAndTheHomeStillOpens() {
        for (mode in listOf("down", "malformed")) {
            System.setProperty("stubs.config", mode)
            home()
            // the splash has set configFetched already (the config's answer or its timeout); wait until the refused or garbled answer has come and
            // its callback (posted to the main looper before the call ends) has run: it must leave the defaults
            assertTrue("the config answer came", ScreenDriver.await {
                (OkHttpUtils.getInstance().okHttpClient.dispatcher.runningCallsCount() == 0).also { shadowOf(Looper.getMainLooper()).idle() }
            })
            assertTrue(FirstActivity.configFetched)
            // the empty defaults that onCreate put in place stay
            assertNull(mode, FirstActivity.appConfig!!.otherConfig!!.appId)
            reset()
        }
    }

    @Test
    fun aToolTappedInTheToolsTabStartsAndComesFirstInTheRecentTools() {
        val home = home()
        assertTrue(click(home, "工具"))
        settle(500)
        assertTrue(scrollUntil(home, "随机美女视频") && click(home, "随机美女视频"))
        val started: Intent = shadowOf(home).nextStartedActivity
        assertEquals(SjmnActivity::class.java.name, started.component!!.className)
        val recent = RuntimeEnvironment.getApplication().getSharedPreferences("tool_prefs", 0).getString("recent_tools", "")
        assertTrue(recent, recent!!.startsWith("随机美女视频,"))
    }
}
