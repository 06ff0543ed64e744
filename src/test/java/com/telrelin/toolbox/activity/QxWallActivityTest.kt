/*
 * Checks the wallpaper screen's two tabs and its paging. grids finds the lists inside the view
 * pager, and counts keeps only the non-empty ones, so the list grows as each tab loads. The second
 * test records the ids after one load-more, then refreshes, loads more again and expects the same
 * ids in the same order.
 */
package com.telrelin.toolbox.activity

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrelin.toolbox.ScreenDriver
import com.telrelin.toolbox.fragment.QxWallFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** 倾心壁纸: the 最新 and 最热 tabs each fill a grid, when opened, with a page of wallpapers (apimg.example, stubs/servers/stubs/WallListHost: 24 a page). */
@RunWith(RobolectricTestRunner::class)
class QxWallActivityTest {
    private fun grids(v: View, out: MutableList<RecyclerView> = mutableListOf()): List<RecyclerView> {
        // ViewPager2 holds its pages in an inner RecyclerView of its own, which is left out so
        // that only the wallpaper grids are counted.
        if (v is RecyclerView && v.parent !is androidx.viewpager2.widget.ViewPager2) out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) grids(v.getChildAt(i), out)
        return out
    }

    @Test
    fun bothTabsShowAPageOfWallpapers() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(QxWallActivity::class.java).setup().get()
        fun counts() = grids(activity.binding.viewPager).map { it.adapter?.itemCount ?: 0 }.filter { it > 0 }
        ScreenDriver.await { counts().isNotEmpty() }
        val shown = ScreenDriver.texts(activity)
        assertTrue("$shown", shown.containsAll(listOf("最新", "最热")))
        // At this point only the first tab has loaded, giving a single grid of 24.
        assertEquals("${counts()}", listOf(24), counts())
        assertTrue(ScreenDriver.click(activity, "最热"))
        // Clicking 最热 opens the second tab, which loads its own page and adds a second non-empty
        // grid.
        ScreenDriver.await { counts().size > 1 }
        assertEquals(1, activity.binding.viewPager.currentItem)
        assertEquals("${counts()}", listOf(24, 24), counts())
    }

    /** After a load-more and a refresh, the next load-more brings the second page again, not the third. */
    @Test
    fun aLoadMoreAfterARefreshBringsTheSecondPage() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(QxWallActivity::class.java).setup().get()
        val page = activity.fragments[0] as QxWallFragment
        ScreenDriver.awaitRows { page.binding.rv }
        val srl = page.binding.srl
        ScreenDriver.pullUp(srl, page.binding.rv)
        // 48 is two pages of 24: the first page plus one load-more.
        assertTrue(ScreenDriver.await { page.wallItems.size == 48 })
        val ids = page.wallItems.map { it["id"] }

        ScreenDriver.refresh(srl)
        assertTrue(ScreenDriver.await { page.wallItems.size == 24 })
        ScreenDriver.loadMore(srl)
        assertTrue(ScreenDriver.await { page.wallItems.size == 48 })
        assertEquals(ids, page.wallItems.map { it["id"] })
    }
}
