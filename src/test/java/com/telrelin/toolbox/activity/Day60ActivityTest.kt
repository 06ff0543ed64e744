/*
 * Tests the daily briefing screen against the stub servers. It waits until the tip line holds one
 * of the stub tips and the list has rows, then checks today's date, the tip, the row count and two
 * navigations. Expected texts come from the stub data files, keeping field 1 of each line that is
 * not a # line and contains a |. A row click must start BrowserActivity with a Bing search for
 * that row's headline, and the image menu item must start PhotoViewActivity with a URL naming
 * today.
 */
package com.telrelin.toolbox.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import java.io.File
import java.time.LocalDate

/** 每日早报: today's briefing (60s.viki.moe, served by stubs/servers/stubs/Day60Host): date, tip and headlines; a headline is searched in the browser, the toolbar item opens the digest image. */
@RunWith(RobolectricTestRunner::class)
class Day60ActivityTest {
    /**
     * Texts of every TextView under a row, depth first; used to find which stub headline the first
     * row shows.
     */
    private fun rowTexts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else if (v is ViewGroup) (0 until v.childCount).flatMap { rowTexts(v.getChildAt(it)) } else emptyList()

    @Test
    fun todaysBriefingIsShownAndAHeadlineIsSearched() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(Day60Activity::class.java).setup().get()
        val stubs = System.getProperty("stubs.dir", "stubs")
        val headlines = File(stubs, "data/news/headlines.txt").readLines().filter { !it.startsWith("#") && it.contains('|') }.map { it.split('|')[1] }
        val tips = File(stubs, "data/api.timelessq.com/english.txt").readLines().filter { !it.startsWith("#") && it.contains('|') }.map { it.split('|')[1] }
        // The tip and the rows are awaited together, so none of the checks below runs before its
        // data is shown.
        ScreenDriver.await { activity.binding.tv2.text.toString() in tips && activity.binding.rv.childCount > 0 }
        assertEquals(LocalDate.now().toString(), activity.binding.tv1.text.toString())
        assertTrue(activity.binding.tv2.text.toString() in tips)
        // Exactly 15 rows are expected, whatever the number of lines in the stub file.
        assertEquals(15, activity.binding.rv.adapter!!.itemCount)
        val row = activity.binding.rv.findViewHolderForAdapterPosition(0)!!.itemView
        // first() throws if no text in the row is a stub headline, so this line also asserts that
        // the row shows one.
        val headline = rowTexts(row).first { it in headlines }
        row.performClick()
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, search.component!!.className)
        // The expected URL puts the headline into the query as it is, with no URL encoding.
        assertEquals("https://cn.bing.com/search?q=$headline", search.getStringExtra("url"))
        // A RoboMenuItem carrying only the id goes straight to the handler, so no toolbar menu has
        // to be inflated.
        activity.onOptionsItemSelected(RoboMenuItem(Day60Activity.menuImageId))
        val image = shadowOf(activity).nextStartedActivity
        assertEquals(PhotoViewActivity::class.java.name, image.component!!.className)
        assertTrue(image.getStringExtra("url")!!.contains("day-" + LocalDate.now()))
    }
}
