/*
 * Starts the stub servers, opens HotNewActivity, waits for the first fragment's list to fill, and
 * checks its first row against the stub headlines file. Field 1 of each data line in that file is
 * taken as a headline. Clicking the row must start BrowserActivity with an article URL.
 */
package com.telrelin.toolbox.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telrelin.toolbox.ScreenDriver
import com.telrelin.toolbox.fragment.HotNewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** 聚合热榜: the open tab lists its hot list (api.qhsou.com, served by stubs/servers/stubs/HotListHost); a row opens its article in the browser. */
@RunWith(RobolectricTestRunner::class)
class HotNewActivityTest {
    /**
     * Depth-first gathering of TextView texts, so one row's texts can be compared in full.
     */
    private fun rowTexts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else if (v is ViewGroup) (0 until v.childCount).flatMap { rowTexts(v.getChildAt(it)) } else emptyList()

    @Test
    fun theOpenTabListsItsHotListAndARowOpensTheArticle() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(HotNewActivity::class.java).setup().get()
        // The lambda is evaluated again on each check, so a binding that is not ready yet can be
        // waited on.
        ScreenDriver.awaitRows { (activity.fragments[0] as HotNewFragment).binding.rv }
        val headlines = File(System.getProperty("stubs.dir", "stubs"), "data/news/headlines.txt").readLines()
            .filter { !it.startsWith("#") && it.contains('|') }.map { it.split('|')[1] }
        val rv = (activity.fragments[0] as HotNewFragment).binding.rv
        assertTrue(rv.adapter!!.itemCount > 0)
        val first = rv.findViewHolderForAdapterPosition(0)!!.itemView
        // At least one text in the row must equal a headline exactly, not merely contain one.
        assertTrue(rowTexts(first).toString(), rowTexts(first).any { it in headlines })
        first.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, started.component!!.className)
        // Only the URL's prefix is checked, so any article path on that host passes.
        assertTrue(started.getStringExtra("url")!!.startsWith("https://news.cctv.com/"))
    }
}
