/*
 * Checks that the first fragment of the oil price screen fills its list from the stub data. The
 * expected provinces are read from the stub data file, then the list's row count and its first row
 * are compared against them.
 */
package com.telrelin.toolbox.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telrelin.toolbox.ScreenDriver
import com.telrelin.toolbox.fragment.OilPriceFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** 全国油价: the 92# tab lists each province's price (www.autohome.com.cn, served by stubs/servers/stubs/AutohomeHost). */
@RunWith(RobolectricTestRunner::class)
class OilPriceActivityTest {
    /**
     * Collects the text of every TextView under a view, depth first, so a row can be checked
     * without knowing its layout.
     */
    private fun rowTexts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else if (v is ViewGroup) (0 until v.childCount).flatMap { rowTexts(v.getChildAt(it)) } else emptyList()

    @Test
    fun the92TabListsEveryProvincesPrice() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(OilPriceActivity::class.java).setup().get()
        ScreenDriver.awaitRows { (activity.fragments[0] as OilPriceFragment).binding.rv }
        // Lines starting with # and lines without a '|' are skipped, and the field before the
        // first '|' is taken as the province, so one row is expected per remaining line.
        val provinces = File(System.getProperty("stubs.dir", "stubs"), "data/www.autohome.com.cn/provinces.txt").readLines()
            .filter { !it.startsWith("#") && it.contains('|') }.map { it.split('|')[0] }
        val rv = (activity.fragments[0] as OilPriceFragment).binding.rv
        assertEquals(provinces.size, rv.adapter!!.itemCount)
        val first = rowTexts(rv.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(first.toString(), first.any { it in provinces } && first.any { it.contains(Regex("\\d+\\.\\d+")) })
    }
}
