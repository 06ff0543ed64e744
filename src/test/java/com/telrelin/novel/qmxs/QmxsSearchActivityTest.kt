package com.telrelin.novel.qmxs

import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** 七猫小说: the search lists only the books matching the keyword (api-bc.wtzw.com, served by NovelHost). */
@RunWith(RobolectricTestRunner::class)
class QmxsSearchActivityTest {
    @Test
    fun onlyTheBooksMatchingTheKeywordAreListed() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(QmxsSearchActivity::class.java).setup().get()
        activity.binding.textInputEditText.setText("灯塔")
        activity.binding.button.performClick()
        ScreenDriver.settle(3_000)
        val books = NovelData.table("books.txt")
        val expected = books.filter { it[2].contains("灯塔") || it[3].contains("灯塔") }.map { it[2] }
        assertTrue(expected.size >= 2 && expected.size < books.size)
        assertEquals(expected.size, activity.binding.rv.adapter!!.itemCount)
        val shown = ScreenDriver.texts(activity).filter { t -> books.any { it[2] == t } }
        assertEquals(expected, shown)
    }
}
