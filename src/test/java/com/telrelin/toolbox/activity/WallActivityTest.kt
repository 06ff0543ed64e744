package com.telrelin.toolbox.activity

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.telrelin.toolbox.ScreenDriver
import com.telrelin.toolbox.fragment.WallHorizontalFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** 壁纸大全: the wallpaper categories (service.picasso.adesk.com, stubs/servers/stubs/AdeskHost) fill the grid, a tap opens the category, whose portrait wallpapers come 30 at a time. */
@RunWith(RobolectricTestRunner::class)
class WallActivityTest {
    @Test
    fun theCategoriesAreListedAndOpen() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(WallActivity::class.java).setup().get()
        val categories = File(System.getProperty("stubs.dir", "stubs"), "data/adesk/categories.txt").readLines()
            .filter { it.startsWith("vertical|") }.map { it.split('|') }
        ScreenDriver.await { ScreenDriver.texts(activity).let { shown -> categories.count { it[2] in shown } >= 2 } }
        val shown = ScreenDriver.texts(activity)
        val first = categories.first { it[2] in shown }
        assertTrue(shown.toString(), categories.count { it[2] in shown } >= 2)

        ScreenDriver.click(activity, first[2])
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WallDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(first[2], opened.getStringExtra("title"))
        assertEquals(first[1], opened.getStringExtra("id"))

        // The category's portrait wallpapers (40 in the stand-in) come 30 at a time.
        val detail = ScreenDriver.open(opened) as WallDetailActivity
        ScreenDriver.awaitRows { ScreenDriver.firstShown(ScreenDriver.firstShown(detail.binding.viewPager, SmartRefreshLayout::class.java)!!, RecyclerView::class.java) }
        assertTrue(ScreenDriver.texts(detail).containsAll(listOf("竖屏壁纸", "横屏壁纸")))
        val srl = ScreenDriver.firstShown(detail.binding.viewPager, SmartRefreshLayout::class.java)!!
        val rv = ScreenDriver.firstShown(srl, RecyclerView::class.java)!!
        assertEquals(30, rv.adapter!!.itemCount)
        ScreenDriver.pullUp(srl, rv)
        ScreenDriver.awaitRows(30) { rv }
        assertEquals(40, rv.adapter!!.itemCount)
    }

    /** The landscape tab (40 wallpapers in the category) pages on after the 30 shown, and a refresh starts again from the first. */
    @Test
    fun theLandscapeTabPagesOnAndARefreshStartsAgain() {
        stubs.StubServers.start()
        val category = File(System.getProperty("stubs.dir", "stubs"), "data/adesk/categories.txt").readLines()
            .first { it.startsWith("wallpaper|") }.split('|')
        val intent = Intent(RuntimeEnvironment.getApplication(), WallDetailActivity::class.java)
            .putExtra("id", category[1]).putExtra("title", category[2])
        val detail = ScreenDriver.open(intent) as WallDetailActivity
        detail.binding.viewPager.currentItem = 1
        val page = detail.fragments[1] as WallHorizontalFragment
        ScreenDriver.awaitRows { page.binding.rv }
        val srl = page.binding.srl
        val rv = page.binding.rv
        val first = page.wallpapers.map { it["id"] }
        assertEquals(30, first.size)
        ScreenDriver.pullUp(srl, rv)
        ScreenDriver.awaitRows(30) { rv }
        assertEquals(40, page.wallpapers.map { it["id"] }.distinct().size)

        ScreenDriver.refresh(srl)
        assertTrue(ScreenDriver.await { page.wallpapers.size < 40 })
        assertEquals(first, page.wallpapers.map { it["id"] })
    }

    /** The search, opened from the toolbar's search action without a keyword, ends a pull before any search. */
    @Test
    fun aPullBeforeAnySearchEnds() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(WallActivity::class.java).setup().get()
        shadowOf(activity).clickMenuItem(0)
        val search = ScreenDriver.open(shadowOf(activity).nextStartedActivity) as WallSearchActivity
        val srl = search.binding().srl
        ScreenDriver.refresh(srl)
        assertTrue(ScreenDriver.await { srl.state == RefreshState.None } && !search.isFinishing)
        assertEquals(0, search.binding().rv.adapter!!.itemCount)
    }
}
