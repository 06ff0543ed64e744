package com.telrelin.toolbox.activity

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telrelin.toolbox.ScreenDriver
import com.telrelin.toolbox.fragment.SyWallFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** SY壁纸: a category tab opens on a page of its wallpapers (wallpapers.example, stubs/servers/stubs/WallListHost: 24 a page; the last tab 情侣 too), pulling up at the end loads the next page, a tap opens the picture. */
@RunWith(RobolectricTestRunner::class)
class SyWallActivityTest {
    @Test
    fun aTabPagesItsWallpapers() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(SyWallActivity::class.java).setup().get()
        ScreenDriver.awaitRows { ScreenDriver.firstShown(ScreenDriver.firstShown(activity.binding.viewPager, SmartRefreshLayout::class.java)!!, RecyclerView::class.java) }
        val shown = ScreenDriver.texts(activity)
        assertTrue("$shown", shown.containsAll(listOf("热门", "动漫", "风景", "可爱", "抖音风")))
        val srl = ScreenDriver.firstShown(activity.binding.viewPager, SmartRefreshLayout::class.java)!!
        val rv = ScreenDriver.firstShown(srl, RecyclerView::class.java)!!
        assertEquals(24, rv.adapter!!.itemCount)

        ScreenDriver.pullUp(srl, rv)
        ScreenDriver.awaitRows(24) { rv }
        assertEquals(48, rv.adapter!!.itemCount)

        ScreenDriver.settle(100)
        rv.scrollToPosition(0)
        ScreenDriver.settle(200)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(PhotoViewActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getStringExtra("url")!!.startsWith("https://wallpapers.example/stub-img/"))

        // The last tab, 情侣 (category 5), fills from its own list too.
        activity.binding.viewPager.currentItem = 6
        ScreenDriver.awaitRows { (activity.fragments[6] as SyWallFragment).binding.rv }
        assertEquals(24, (activity.fragments[6] as SyWallFragment).binding.rv.adapter!!.itemCount)
    }
}
