/*
 * Tests the device ranking's first tab against stub data. Phone lines are those whose field 0 is
 * rank101.htm, and the list must have exactly one row per such line. The device with the highest
 * sum of fields 3 to 6 must be named in the first row, so the list is expected in descending order
 * of that total.
 */
package com.telrelin.toolbox.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telrelin.toolbox.ScreenDriver
import com.telrelin.toolbox.fragment.DeviceRankFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** 设备排行榜: the phone tab ranks its devices by their total score (www.antutu.com, served by stubs/servers/stubs/AntutuHost). */
@RunWith(RobolectricTestRunner::class)
class DeviceRankActivityTest {
    private fun rowTexts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else if (v is ViewGroup) (0 until v.childCount).flatMap { rowTexts(v.getChildAt(it)) } else emptyList()

    @Test
    fun thePhoneTabRanksItsDevices() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(DeviceRankActivity::class.java).setup().get()
        ScreenDriver.awaitRows { (activity.fragments[0] as DeviceRankFragment).binding.rv }
        val phones = File(System.getProperty("stubs.dir", "stubs"), "data/www.antutu.com/devices.txt").readLines()
            .filter { !it.startsWith("#") && it.contains('|') }.map { it.split('|') }.filter { it[0] == "rank101.htm" }
        val rv = (activity.fragments[0] as DeviceRankFragment).binding.rv
        assertEquals(phones.size, rv.adapter!!.itemCount)
        // subList(3, 7) takes fields 3, 4, 5 and 6, e.g. 100, 200, 300 and 400 total 1000;
        // maxByOrNull keeps the first line on a tie, and !! fails when there are no phone lines.
        val best = phones.maxByOrNull { it.subList(3, 7).sumOf { n -> n.toLong() } }!!
        val first = rowTexts(rv.findViewHolderForAdapterPosition(0)!!.itemView)
        // contains rather than equality lets the row show other text around the name in field 1.
        assertTrue(first.toString(), first.any { it.contains(best[1]) })
    }
}
