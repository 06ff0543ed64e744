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

/** 头像大全: the avatar categories (m.adesk.com, stubs/servers/stubs/AdeskHost) fill the first page and open; the newest avatars on the second page come 30 at a time. */
@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {
    private fun <T : View> first(v: View, type: Class<T>): T? {
        if (type.isInstance(v) && v.isShown) return type.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) first(v.getChildAt(i), type)?.let { return it }
        return null
    }

    /** Scrolls the list to its end and drags the page up, as a finger pulling for more. */
    private fun pullUp(srl: SmartRefreshLayout, rv: RecyclerView) {
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        ScreenDriver.settle(200)
        val t = SystemClock.uptimeMillis()
        val x = srl.width / 2f
        val y = srl.height * 0.8f
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) srl.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y - i * 60f, 0))
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 600f, 0))
    }

    @Test
    fun theCategoriesOpenAndTheNewestAvatarsPage() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        ScreenDriver.settle(2_000)
        val categories = File(System.getProperty("stubs.dir", "stubs"), "data/adesk/categories.txt").readLines()
            .filter { it.startsWith("avatar|") }.map { it.split('|') }
        val shown = ScreenDriver.texts(activity)
        val category = categories.first { it[2] in shown }
        ScreenDriver.click(activity, category[2])
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ProfileDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(category[2], opened.getStringExtra("title"))

        // The tab strip is hidden: the second page is reached by swiping.
        activity.binding.viewPager.currentItem = 1
        ScreenDriver.settle(2_000)
        val srl = first(activity.binding.viewPager, SmartRefreshLayout::class.java)!!
        val rv = first(srl, RecyclerView::class.java)!!
        assertEquals(30, rv.adapter!!.itemCount)
        pullUp(srl, rv)
        ScreenDriver.settle(2_000)
        assertEquals(60, rv.adapter!!.itemCount)

        rv.scrollToPosition(0)
        ScreenDriver.settle(200)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val photo = shadowOf(activity).nextStartedActivity
        assertEquals(PhotoViewActivity::class.java.name, photo.component!!.className)
        assertTrue(photo.getStringExtra("url")!!.contains("/stub-img/"))
    }
}
