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

/** 壁纸大全: the wallpaper categories (service.picasso.adesk.com, stubs/servers/stubs/AdeskHost) fill the grid, a tap opens the category. */
@RunWith(RobolectricTestRunner::class)
class WallActivityTest {
    /** Starts the stand-in servers; when another test JVM on this machine holds their ports, its stand-ins answer. */
    private fun startStandIns() {
        try {
            stubs.StubServers.start()
        } catch (e: java.net.BindException) {
        }
    }

    @Test
    fun theCategoriesAreListedAndOpen() {
        startStandIns()
        val activity = Robolectric.buildActivity(WallActivity::class.java).setup().get()
        ScreenDriver.settle(2_000)
        val categories = File(System.getProperty("stubs.dir", "stubs"), "data/adesk/categories.txt").readLines()
            .filter { it.startsWith("vertical|") }.map { it.split('|') }
        val shown = ScreenDriver.texts(activity)
        val first = categories.first { it[2] in shown }
        assertTrue(shown.toString(), categories.count { it[2] in shown } >= 2)

        ScreenDriver.click(activity, first[2])
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WallDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(first[2], opened.getStringExtra("title"))
        assertEquals(first[1], opened.getStringExtra("id"))
    }
}
