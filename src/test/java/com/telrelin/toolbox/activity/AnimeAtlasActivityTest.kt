/*
 * Opens the illustration list against the stub server and waits for its first page. It checks the
 * page size and that every shown issue title starts with a theme from the stub data file. Tapping
 * a title must start the detail activity with that title as an extra.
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

/** 动漫插画: the showcases of www.loveanimer.com (stubs/servers/stubs/LoveanimerHost) fill the grid 24 a page, a tap opens the showcase. */
@RunWith(RobolectricTestRunner::class)
class AnimeAtlasActivityTest {
    @Test
    fun theShowcasesAreListedAndOpen() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(AnimeAtlasActivity::class.java).setup().get()
        // Waits until the adapter has at least one item and the RecyclerView has laid out a row.
        ScreenDriver.awaitRows { activity.binding.rv }
        assertEquals(24, activity.binding.rv.adapter!!.itemCount)
        // Keeps only the first '|' field of each non-comment line: the theme names.
        val themes = File(System.getProperty("stubs.dir", "stubs"), "data/www.loveanimer.com/themes.txt").readLines()
            .filter { !it.startsWith("#") && it.contains('|') }.map { it.split('|')[0] }
        // Picks the shown texts shaped like "<name> 第<n>期", leaving out other labels on screen.
        val titles = ScreenDriver.texts(activity).filter { it.matches(Regex(".+ 第\\d+期")) }
        assertTrue(ScreenDriver.texts(activity).toString(), titles.isNotEmpty())
        assertTrue(titles.toString(), titles.all { t -> themes.any { t.startsWith("$it 第") } })

        // ScreenDriver.click taps the nearest clickable ancestor of the text, which is how the
        // row's own listener gets run.
        ScreenDriver.click(activity, titles[0])
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(AnimeAtlasDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(titles[0], opened.getStringExtra("title"))
    }
}
