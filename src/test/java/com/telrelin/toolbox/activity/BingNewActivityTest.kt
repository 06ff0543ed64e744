/*
 * Starts the stub servers, opens the hot-search screen and waits until a headline read from the
 * stub data file is on screen. It then taps that headline and checks that the browser screen is
 * started with a Bing search URL for it.
 */
package com.telrelin.toolbox.activity

import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URLEncoder

/** Bing热搜: the carousel's headlines (www.bing.com, served by stubs/servers/stubs/BingHost) fill the grid; a tap searches the headline on Bing in the browser. */
@RunWith(RobolectricTestRunner::class)
class BingNewActivityTest {
    @Test
    fun theHeadlinesOfTheCarouselAreListed() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(BingNewActivity::class.java).setup().get()
        // Lines starting with # are skipped, as are lines without a |; the headline is the second
        // |-separated field.
        val headlines = File(System.getProperty("stubs.dir", "stubs"), "data/news/headlines.txt").readLines()
            .filter { !it.startsWith("#") && it.contains('|') }.map { it.split('|')[1] }
        // The headlines arrive from the stub host after setup, so the test waits until any one of
        // them is shown.
        ScreenDriver.await { ScreenDriver.texts(activity).any { it in headlines } }
        val shown = ScreenDriver.texts(activity)
        assertTrue("$shown", shown.any { it in headlines })

        val headline = shown.first { it in headlines }
        ScreenDriver.click(activity, headline)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, opened.component!!.className)
        // URLEncoder encodes for forms, so a space in the headline becomes + in the expected
        // query.
        assertEquals("https://www.bing.com/search?q=" + URLEncoder.encode(headline, "UTF-8"), opened.getStringExtra("url"))
    }
}
