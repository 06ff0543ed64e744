package com.telrelin.video.hmdj

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** 短剧合集: the Hema search, opened with the home box's keyword, lists the dramas whose name holds it. */
@RunWith(RobolectricTestRunner::class)
class HemaSearchActivityTest {
    private fun textsIn(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { textsIn(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * What the refresh layout does once its pull-down (or autoRefresh()) has opened: it runs the
     * screen's refresh listener. Under Robolectric the layout's opening never reaches that point.
     * Then idles until [loaded] holds.
     */
    private fun pullToRefresh(srl: com.scwang.smart.refresh.layout.SmartRefreshLayout, loaded: () -> Boolean) {
        val listener = com.scwang.smart.refresh.layout.SmartRefreshLayout::class.java.getDeclaredField("mRefreshListener")
            .apply { isAccessible = true }.get(srl) as com.scwang.smart.refresh.layout.listener.OnRefreshListener
        listener.onRefresh(srl)
        ScreenDriver.await(done = loaded)
    }

    @Test
    fun theSearchListsTheDramasHoldingTheKeyword() {
        stubs.StubServers.start()
        val names = File(System.getProperty("stubs.dir", "stubs"), "data/drama/hema.txt").readLines()
            .filter { it.isNotBlank() && !it.startsWith("#") }.map { it.split('|')[2] }
        val intent = Intent(RuntimeEnvironment.getApplication(), HemaSearchActivity::class.java).putExtra("keyword", "重")
        val activity = Robolectric.buildActivity(HemaSearchActivity::class.java, intent).setup().get()
        pullToRefresh(activity.binding.srl) { textsIn(activity.binding.rv).count { it in names } >= names.count { it.contains("重") } }
        val shown = textsIn(activity.binding.rv).filter { it in names }
        assertEquals(names.filter { it.contains("重") }.sorted(), shown.sorted())
    }

    /** Opened without a keyword, as the Hema home's search menu opens it, a pull before any search just ends. */
    @Test
    fun aPullBeforeAnySearchEndsWithoutARequest() {
        val activity = Robolectric.buildActivity(HemaSearchActivity::class.java).setup().get()
        pullToRefresh(activity.binding.srl) { true }
        assertEquals(0, activity.binding.rv.adapter!!.itemCount)
    }
}
