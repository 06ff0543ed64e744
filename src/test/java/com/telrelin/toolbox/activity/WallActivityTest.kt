package com.telrelin.toolbox.activity

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
}
