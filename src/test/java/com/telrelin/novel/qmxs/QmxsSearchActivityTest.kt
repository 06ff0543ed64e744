/*
 * Drives the home page's search box on QmxsMainActivity. An empty query only shows a toast and
 * starts nothing, while the query 的 starts QmxsSearchActivity, which ScreenDriver then opens from
 * the recorded intent. Expected hits are books whose column [2] or [3] holds the word, in file
 * order.
 */
package com.telrelin.novel.qmxs

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.telrelin.novel.qmxs.fragment.QmxsHomeFragment
import com.telrelin.toolbox.R
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** 七猫小说 小说搜索: the home's search box opens the search, which lists the books holding the words, a page at a time (api-bc.wtzw.com, NovelHost). */
@RunWith(RobolectricTestRunner::class)
class QmxsSearchActivityTest {
    @Test
    fun theHomeSearchListsTheMatchingBooksPageByPage() {
        stubs.StubServers.start()
        val hub = Robolectric.buildActivity(QmxsMainActivity::class.java).setup().get()
        ScreenDriver.settle(1_000)
        val home = hub.supportFragmentManager.fragments.filterIsInstance<QmxsHomeFragment>().single().requireView()
        home.findViewById<View>(R.id.search_in_bar).performClick()
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(hub).nextStartedActivity)

        home.findViewById<TextInputLayout>(R.id.searchView).editText!!.setText("的")
        home.findViewById<View>(R.id.search_in_bar).performClick()
        val search = ScreenDriver.open(shadowOf(hub).nextStartedActivity) as QmxsSearchActivity
        val hits = NovelData.table("books.txt").filter { it[2].contains("的") || it[3].contains("的") }.map { it[2] }
        // More than ten hits are needed so that a second page exists to load.
        assertTrue(hits.size > 10)
        fun shown() = NovelData.rows(search.binding.rv).map { row -> row.first { it in hits } }
        ScreenDriver.await { (search.binding.rv.adapter?.itemCount ?: 0) >= 10 }
        // The first answer holds exactly the first ten hits.
        assertEquals(hits.take(10), shown())
        // The pull-up on the refresh layout asks for the next page, which is appended after the
        // first ten.
        ScreenDriver.pullUp(search.binding.srl, search.binding.rv)
        ScreenDriver.await { search.binding.rv.adapter!!.itemCount >= hits.size }
        assertEquals(hits, shown())
    }
}
