/*
 * Tests the sticker screens against the stub servers in three parts: paging and opening on the
 * random page, the sticker-set page, and a set the server answers with 404. The view pager's
 * visible page is found by searching for the first shown SmartRefreshLayout and the first shown
 * RecyclerView inside it, so no fragment index is used. Expected set titles come from the stub's
 * data file. The failing-set test opens the detail activity directly from an intent carrying a
 * title and a url.
 */
package com.telrelin.toolbox.activity

import android.content.Intent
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** 表情包大全: random stickers (a.biaoqing.site, stubs/servers/stubs/StickerHost) come 35 at a time and open; the second page lists the sticker sets (stickers.example), a tap opens a set. */
@RunWith(RobolectricTestRunner::class)
class StickerActivityTest {
    @Test
    fun stickersPageAndTheSetsOpen() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(StickerActivity::class.java).setup().get()
        // The list is looked up again on each check by searching the view pager for the visible
        // page.
        ScreenDriver.awaitRows { ScreenDriver.firstShown(ScreenDriver.firstShown(activity.binding.viewPager, SmartRefreshLayout::class.java)!!, RecyclerView::class.java) }
        var srl = ScreenDriver.firstShown(activity.binding.viewPager, SmartRefreshLayout::class.java)!!
        var rv = ScreenDriver.firstShown(srl, RecyclerView::class.java)!!
        // The first load gives one page of 35.
        assertEquals(35, rv.adapter!!.itemCount)
        // Pulling up loads the next page, so the adapter grows to 70.
        ScreenDriver.pullUp(srl, rv)
        ScreenDriver.awaitRows(35) { rv }
        assertEquals(70, rv.adapter!!.itemCount)
        // Scrolls back to the top so row 0 is bound before it is clicked.
        rv.scrollToPosition(0)
        ScreenDriver.settle(200)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val photo = shadowOf(activity).nextStartedActivity
        assertEquals(PhotoViewActivity::class.java.name, photo.component!!.className)
        // A tapped sticker opens the photo viewer with its url.
        assertTrue(photo.getStringExtra("url")!!.contains("a.biaoqing.site"))

        activity.binding.viewPager.currentItem = 1
        val sets = File(System.getProperty("stubs.dir", "stubs"), "data/stickers/sets.txt").readLines()
            .filter { !it.startsWith("#") && it.contains('|') }.map { it.split('|') }
        // Waits until any set title from the file is on screen.
        ScreenDriver.await { ScreenDriver.texts(activity).let { shown -> sets.any { it[1] in shown } } }
        val shown = ScreenDriver.texts(activity)
        // Takes the first set in file order that is shown.
        val set = sets.first { it[1] in shown }
        ScreenDriver.click(activity, set[1])
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(StickerDetailActivity::class.java.name, opened.component!!.className)
    }

    /** A set the server no longer has (404): its page stops loading and says so. */
    @Test
    fun aSetTheServerLacksStopsLoadingAndSaysSo() {
        stubs.StubServers.start()
        // Opens the detail screen directly, pointing it at a set the stub does not serve.
        val intent = Intent(RuntimeEnvironment.getApplication(), StickerDetailActivity::class.java)
            .putExtra("title", "旧表情").putExtra("url", "https://stickers.example/storage/special/999.json")
        val detail = ScreenDriver.open(intent) as StickerDetailActivity
        ScreenDriver.await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast())
        // The loading layout is hidden once the failure is reported.
        assertEquals(View.INVISIBLE, detail.binding.loadLayout.visibility)
    }
}
