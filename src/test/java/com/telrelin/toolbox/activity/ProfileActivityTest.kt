/*
 * Exercises both pages of the avatar screen against the stub servers. The first test reads the
 * categories from the stub data file, waits for one to appear, clicks it and checks the detail
 * activity it starts. It then swipes to the second page, checks paging, and taps an avatar to open
 * the photo viewer. The second test compares avatar ids across a load-more, a refresh and a second
 * load-more.
 */
package com.telrelin.toolbox.activity

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telrelin.toolbox.ScreenDriver
import com.telrelin.toolbox.fragment.ProfileTwoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** 头像大全: the avatar categories (m.adesk.com, stubs/servers/stubs/AdeskHost) fill the first page and open; the newest avatars on the second page come 30 at a time. */
@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {
    @Test
    fun theCategoriesOpenAndTheNewestAvatarsPage() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        // Only lines starting with 'avatar|' count as categories. Field 2 is the title shown on
        // screen, and it is also expected as the 'title' extra.
        val categories = File(System.getProperty("stubs.dir", "stubs"), "data/adesk/categories.txt").readLines()
            .filter { it.startsWith("avatar|") }.map { it.split('|') }
        // Not every category need be visible at once, so the test waits for any of them and then
        // clicks the first one that is shown.
        ScreenDriver.await { ScreenDriver.texts(activity).let { shown -> categories.any { it[2] in shown } } }
        val shown = ScreenDriver.texts(activity)
        val category = categories.first { it[2] in shown }
        ScreenDriver.click(activity, category[2])
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ProfileDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(category[2], opened.getStringExtra("title"))

        // The tab strip is hidden: the second page is reached by swiping.
        activity.binding.viewPager.currentItem = 1
        val page = activity.fragments[1]
        ScreenDriver.awaitRows { ScreenDriver.firstShown(page.requireView(), RecyclerView::class.java) }
        val srl = ScreenDriver.firstShown(page.requireView(), SmartRefreshLayout::class.java)!!
        val rv = ScreenDriver.firstShown(srl, RecyclerView::class.java)!!
        // One page holds 30 avatars, and pulling up loads the next page, so the count must reach
        // 60.
        assertEquals(30, rv.adapter!!.itemCount)
        ScreenDriver.pullUp(srl, rv)
        ScreenDriver.awaitRows(30) { rv }
        assertEquals(60, rv.adapter!!.itemCount)

        // Scrolling back to the top gives position 0 a view holder, and settling lets layout
        // finish before the row is clicked.
        rv.scrollToPosition(0)
        ScreenDriver.settle(200)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val photo = shadowOf(activity).nextStartedActivity
        assertEquals(PhotoViewActivity::class.java.name, photo.component!!.className)
        assertTrue(photo.getStringExtra("url")!!.contains("/stub-img/"))
    }

    /** A load-more brings the next 30 avatars, not the shown ones again; after a refresh it brings the same next 30. */
    @Test
    fun loadMoreBringsTheNextAvatarsAlsoAfterARefresh() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        activity.binding.viewPager.currentItem = 1
        val page = activity.fragments[1] as ProfileTwoFragment
        ScreenDriver.awaitRows { page.binding.rv }
        val srl = page.binding.srl
        val rv = page.binding.rv
        ScreenDriver.pullUp(srl, rv)
        ScreenDriver.awaitRows(30) { rv }
        val ids = page.avatars.map { it["id"] }
        // Sixty distinct ids show that the load-more brought new avatars rather than the first
        // page again.
        assertEquals(60, ids.distinct().size)

        ScreenDriver.refresh(srl)
        assertTrue(ScreenDriver.await { page.avatars.size == 30 })
        ScreenDriver.loadMore(srl)
        assertTrue(ScreenDriver.await { page.avatars.size == 60 })
        assertEquals(ids, page.avatars.map { it["id"] })
    }
}
