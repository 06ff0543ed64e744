/*
 * Loads the wallpaper list from the stub host and checks three things. The first page holds 20
 * rows. A shown caption appears with its second field and opens its picture URL. Pulling up at the
 * end of the list grows it to 40 rows.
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

/** 必应壁纸: the daily wallpapers of uapi.woobx.cn (stubs/servers/stubs/WoobxHost) are listed 20 a page, pulling up at the end loads the next 20, a tap opens the picture. */
@RunWith(RobolectricTestRunner::class)
class BingWallActivityTest {
    @Test
    fun theWallpapersAreListedAndOpen() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(BingWallActivity::class.java).setup().get()
        val rv = activity.binding.rv
        ScreenDriver.awaitRows { rv }
        assertEquals(20, rv.adapter!!.itemCount)
        // Each data line splits on | into the caption, a second shown text, and the image name
        // used in the picture URL.
        val captions = File(System.getProperty("stubs.dir", "stubs"), "data/wallpapers/daily.txt").readLines()
            .filter { !it.startsWith("#") && it.contains('|') }.map { it.split('|') }
        val shown = ScreenDriver.texts(activity)
        // Only some rows are bound on screen, so the test picks the first data line whose caption
        // is actually shown.
        val row = captions.first { c -> c[0] in shown }
        assertTrue(shown.toString(), row[1] in shown)

        ScreenDriver.click(activity, row[0])
        val url = shadowOf(activity).nextStartedActivity.getStringExtra("url")
        assertEquals("https://s.cn.bing.net/stub-img/${row[2]}.png", url)

        // The pull-up on the refresh layout asks for the next page, and awaitRows is given the 20
        // rows already there.
        ScreenDriver.pullUp(activity.binding.srl, rv)
        ScreenDriver.awaitRows(20) { rv }
        assertEquals(40, rv.adapter!!.itemCount)
    }
}
