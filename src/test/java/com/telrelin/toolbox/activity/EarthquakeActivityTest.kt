/*
 * Tests the earthquake list against stub data in which field 1 is the magnitude and field 5 is
 * compared with the number of days in the past month. The expected lines have magnitude 3 or more
 * and field 5 within that window, and the list must hold exactly that many rows. The first row
 * must contain field 0 of at least one of them.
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
import java.io.File
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/** 地震数据: the last month's earthquakes of magnitude 3 and up, newest first (www.cenc.ac.cn, served by stubs/servers/stubs/CencHost). */
@RunWith(RobolectricTestRunner::class)
class EarthquakeActivityTest {
    private fun rowTexts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else if (v is ViewGroup) (0 until v.childCount).flatMap { rowTexts(v.getChildAt(it)) } else emptyList()

    @Test
    fun theLastMonthsQuakesOfMagnitudeThreeAndUpAreListed() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(EarthquakeActivity::class.java).setup().get()
        ScreenDriver.awaitRows { activity.binding.rv }
        val today = LocalDate.now()
        // Counts calendar days back one month, so the window is between 28 and 31 days depending
        // on today's date.
        val window = ChronoUnit.DAYS.between(today.minusMonths(1), today)
        val expected = File(System.getProperty("stubs.dir", "stubs"), "data/www.cenc.ac.cn/quakes.txt").readLines()
            .filter { !it.startsWith("#") && it.contains('|') }.map { it.split('|') }
            .filter { it[1].toDouble() >= 3 && it[5].toLong() <= window }
        // Without this, stub data with no qualifying line would let an empty list pass the size
        // check.
        assertTrue(expected.isNotEmpty())
        assertEquals(expected.size, activity.binding.rv.adapter!!.itemCount)
        val first = rowTexts(activity.binding.rv.findViewHolderForAdapterPosition(0)!!.itemView)
        // Only checks that the first row mentions a qualifying field 0, not which one.
        assertTrue(first.toString(), first.any { t -> expected.any { t.contains(it[0]) } })
    }
}
