/*
 * Types an abbreviation into the form, taps search and compares the chips in the result group with
 * the readings listed in the stub data file. Each test builds its own activity when the class is
 * instantiated. query sends the text and then idles until no loading dialog is showing. After
 * that, the test reads either the chips or the latest toast.
 */
package com.telrelin.toolbox.activity

import com.google.android.material.chip.Chip
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

/** 拼音缩写查询: an abbreviation's readings (lab.magiconch.com, served by stubs/servers/stubs/MagiconchHost) are shown as chips. */
@RunWith(RobolectricTestRunner::class)
class AbbreviationActivityTest {
    private val activity = Robolectric.buildActivity(AbbreviationActivity::class.java).setup().get()
    private val b = activity.binding

    /**
     * Reads each child of the chip group as a Chip in display order, so the list can be compared
     * directly with the table's comma-separated readings.
     */
    private fun chips(): List<String> = (0 until b.group.childCount).map { (b.group.getChildAt(it) as Chip).text.toString() }

    private fun query(text: String) {
        stubs.StubServers.start()
        b.textInputEditText.setText(text)
        // The await below holds at once when no loading dialog was shown (as for a refused empty
        // query) or it has already closed; it times out after 60 s otherwise.
        b.button.performClick()
        // a query sent shows the loading dialog until its answer is shown
        ScreenDriver.await { app.support.DialogHelper2.loadingDialog?.isShowing != true }
    }

    @Test
    fun theReadingsOfAnAbbreviationAreChips() {
        // Parses lines of the form "key|a,b" into "key" to [a, b], skipping "#" lines and lines
        // without a '|'; the folder comes from the stubs.dir property, defaulting to "stubs".
        val table = File(System.getProperty("stubs.dir", "stubs"), "data/lab.magiconch.com/abbreviations.txt").readLines()
            .filter { !it.startsWith("#") && it.contains('|') }.associate { it.substringBefore('|') to it.substringAfter('|').split(',') }
        query("yyds")
        assertEquals(table.getValue("yyds"), chips())
    }

    @Test
    fun anEmptyQueryIsRefusedAndAnUnknownOneShowsNoChip() {
        query("")
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        // A known query first fills the group, so the empty result of the unknown one shows the
        // old chips were removed, not merely that none were ever added.
        query("yyds")
        query("qqqqqq")
        assertEquals(emptyList<String>(), chips())
    }
}
