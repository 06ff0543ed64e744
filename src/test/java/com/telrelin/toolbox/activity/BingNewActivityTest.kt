package com.telrelin.toolbox.activity

import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Bing热搜: the carousel's headlines (www.bing.com, served by stubs/servers/stubs/BingHost) fill the grid. */
@RunWith(RobolectricTestRunner::class)
class BingNewActivityTest {
    @Test
    fun theHeadlinesOfTheCarouselAreListed() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(BingNewActivity::class.java).setup().get()
        ScreenDriver.settle(3_000)
        val headlines = File(System.getProperty("stubs.dir", "stubs"), "data/news/headlines.txt").readLines()
            .filter { !it.startsWith("#") && it.contains('|') }.map { it.split('|')[1] }
        val shown = ScreenDriver.texts(activity)
        assertTrue("$shown", shown.any { it in headlines })
    }
}
