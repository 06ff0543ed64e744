/*
 * Waits for the all-years box-office tab to fill, then checks its row count against the stub film
 * list and its first row against the film with the highest takings. It then swipes to tab 2, waits
 * again, and checks that this tab's category is 2025 and that its rows are exactly the films dated
 * in 2025.
 */
package com.telrelin.toolbox.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telrelin.toolbox.ScreenDriver
import com.telrelin.toolbox.fragment.BoxOfficeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** 国内票房榜: each year's tab lists that year's films, highest takings first (zgdypf.zgdypw.cn, served by stubs/servers/stubs/BoxOfficeHost). */
@RunWith(RobolectricTestRunner::class)
class BoxOfficeActivityTest {
    /**
     * Collects every TextView's text under a row depth-first; a view that is neither a TextView
     * nor a ViewGroup adds nothing.
     */
    private fun rowTexts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else if (v is ViewGroup) (0 until v.childCount).flatMap { rowTexts(v.getChildAt(it)) } else emptyList()

    @Test
    fun theAllYearsTabAndA2025TabListTheirFilms() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(BoxOfficeActivity::class.java).setup().get()
        ScreenDriver.awaitRows { (activity.fragments[0] as BoxOfficeFragment).binding.rv }
        // Each data line splits on | into the film's name, its date as yyyy-MM-dd, a third field,
        // and its takings as a number.
        val films = File(System.getProperty("stubs.dir", "stubs"), "data/zgdypf.zgdypw.cn/films.txt").readLines()
            .filter { !it.startsWith("#") && it.contains('|') }.map { it.split('|') }
        val all = (activity.fragments[0] as BoxOfficeFragment).binding.rv
        assertEquals(films.size, all.adapter!!.itemCount)
        // The top film is the one with the largest takings field, which must appear on the first
        // row of the all-years tab.
        val top = films.maxByOrNull { it[3].toDouble() }!![0]
        assertTrue(rowTexts(all.findViewHolderForAdapterPosition(0)!!.itemView).contains(top))

        // Each tab's fragment loads its own list, so the test waits again for the list of tab 2.
        activity.binding.viewPager.currentItem = 2
        ScreenDriver.awaitRows { (activity.fragments[2] as BoxOfficeFragment).binding.rv }
        // Films belong to 2025 when their date field starts with "2025-".
        val of2025 = films.filter { it[1].startsWith("2025-") }
        val year = (activity.fragments[2] as BoxOfficeFragment).binding.rv
        assertEquals("2025", (activity.fragments[2] as BoxOfficeFragment).categoryId)
        assertEquals(of2025.size, year.adapter!!.itemCount)
        val shown = rowTexts(year.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(shown.toString(), of2025.any { it[0] in shown })
    }
}
