/*
 * Checks the news screen against the stub news server. It waits for the fragment tagged "f0" to
 * fill its list, then reads the expected headlines from the stub data file to compare with the
 * first row. Clicking that row must start BrowserActivity with a news.cctv.com URL, which
 * Robolectric records rather than opens.
 */
package com.telrelin.toolbox.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telrelin.toolbox.ScreenDriver
import com.telrelin.toolbox.fragment.CctvFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** 央视新闻: the open channel (国内) lists its news (news.cctv.com, served by stubs/servers/stubs/CctvHost); a row opens the article in the browser. */
@RunWith(RobolectricTestRunner::class)
class CctvActivityTest {
    /**
     * Collects the text of every TextView under a view, depth first, so a headline can be matched
     * wherever the row layout puts it; views that are neither TextView nor ViewGroup add nothing.
     */
    private fun rowTexts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else if (v is ViewGroup) (0 until v.childCount).flatMap { rowTexts(v.getChildAt(it)) } else emptyList()

    @Test
    fun theOpenChannelListsItsNewsAndARowOpensTheArticle() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(CctvActivity::class.java).setup().get()
        ScreenDriver.awaitRows { (activity.supportFragmentManager.findFragmentByTag("f0") as CctvFragment).binding.rv }
        // Lines starting with # and lines without a | are skipped; in each remaining line field 0
        // is the channel id and field 1 the text looked for in the row.
        val rows = File(System.getProperty("stubs.dir", "stubs"), "data/news/headlines.txt").readLines()
            .filter { !it.startsWith("#") && it.contains('|') }.map { it.split('|') }
        val fragment = activity.supportFragmentManager.findFragmentByTag("f0") as CctvFragment
        assertEquals("china", fragment.channelId)
        val rv = fragment.binding.rv
        assertTrue(rv.adapter!!.itemCount > 0)
        val first = rv.findViewHolderForAdapterPosition(0)!!.itemView
        val shown = rowTexts(first)
        // Any china line whose field 1 appears in the first row is enough, so row order against
        // the file is not checked; on failure the message prints the row's texts.
        assertTrue(shown.toString(), rows.any { it[0] == "china" && it[1] in shown })
        first.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, started.component!!.className)
        assertTrue(started.getStringExtra("url")!!.startsWith("https://news.cctv.com/"))
    }
}
