/*
 * Starts the stub servers, opens HistoryActivity, and matches its first row against the events
 * file in the directory named by the stubs.dir property (default "stubs"). Each file line that is
 * not a "#" comment and holds '|' is split into fields. Field 0 must appear inside some text of
 * the row, and field 1 must appear as a whole text in the row and in the dialog. The dialog's
 * positive button launches BrowserActivity.
 */
package com.telrelin.toolbox.activity

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** 历史上的今天: today's events (hao.360.com, served by stubs/servers/stubs/Hao360Host) are listed; an event shows its summary and opens its page in the browser. */
@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {
    /**
     * Collects the text of every TextView under v, depth first; views that are neither text nor
     * groups add nothing.
     */
    private fun rowTexts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else if (v is ViewGroup) (0 until v.childCount).flatMap { rowTexts(v.getChildAt(it)) } else emptyList()

    @Test
    fun todaysEventsAreListedAndAnEventOpensItsPage() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        ScreenDriver.awaitRows { activity.binding.rv }
        val events = File(System.getProperty("stubs.dir", "stubs"), "data/hao.360.com/events.txt").readLines()
            .filter { !it.startsWith("#") && it.contains('|') }.map { it.split('|') }
        // Exactly six rows are expected, whatever the number of lines in the file.
        assertEquals(6, activity.binding.rv.adapter!!.itemCount)
        val row = activity.binding.rv.findViewHolderForAdapterPosition(0)!!.itemView
        val shown = rowTexts(row)
        // first throws if no file line's field 0 shows in the row, which fails the test.
        val event = events.first { e -> shown.any { it.contains(e[0]) } }
        assertTrue(shown.toString(), event[1] in shown)
        row.performClick()
        ScreenDriver.settle(300)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(rowTexts(dialog.window!!.decorView).contains(event[1]))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, started.component!!.className)
        // The regex requires a plain http detail page whose name is a number followed by .html.
        assertTrue(started.getStringExtra("url")!!.matches(Regex("http://hao\\.360\\.com/histoday/detail/\\d+\\.html")))
    }
}
