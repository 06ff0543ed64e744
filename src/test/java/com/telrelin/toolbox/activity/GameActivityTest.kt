package com.telrelin.toolbox.activity

import android.widget.TextView
import com.telrelin.toolbox.R
import com.telrelin.toolbox.ScreenDriver
import com.telrelin.toolbox.fragment.GameFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** 怀旧游戏: a platform's tab lists the first page of its games (www.yikm.net, served by stubs/servers/stubs/YikmHost); a tap opens the game. */
@RunWith(RobolectricTestRunner::class)
class GameActivityTest {
    @Test
    fun aPlatformTabListsItsGamesAndATapOpensOne() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(GameActivity::class.java).setup().get()
        ScreenDriver.settle(1_000)
        ScreenDriver.click(activity, "FC游戏")
        ScreenDriver.settle(3_000)
        val fc = File(System.getProperty("stubs.dir", "stubs"), "data/www.yikm.net/games.txt").readLines()
            .filter { !it.startsWith("#") && it.contains('|') }.map { it.split('|') }.filter { it[2] == "0" }
        val rv = (activity.fragments[2] as GameFragment).binding.rv
        rv.measure(0, 0)
        rv.layout(0, 0, 1000, 10_000)
        val shown = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }
        assertEquals(fc.take(6).map { it[1] }, shown)
        rv.getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(GameBrowserActivity::class.java.name, started.component!!.className)
        assertEquals("https://www.yikm.net/play/${fc[0][0]}", started.getStringExtra("url"))
    }
}
