package com.telrelin.video.qmdj

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** 短剧合集: the Qimao playlet search, opened with the home box's keyword, lists the playlets whose title holds it, without the server's match tags. */
@RunWith(RobolectricTestRunner::class)
class TorlebexSearchActivityTest {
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
    fun theSearchListsThePlayletsHoldingTheKeyword() {
        stubs.StubServers.start()
        val titles = File(System.getProperty("stubs.dir", "stubs"), "data/drama/qimao.txt").readLines()
            .filter { it.isNotBlank() && !it.startsWith("#") }.map { it.split('|')[1] }
        val intent = Intent(RuntimeEnvironment.getApplication(), TorlebexSearchActivity::class.java).putExtra("keyword", "重生")
        val activity = Robolectric.buildActivity(TorlebexSearchActivity::class.java, intent).setup().get()
        pullToRefresh(activity.binding.srl) { textsIn(activity.binding.rv).count { it in titles } >= titles.count { it.contains("重生") } }
        val all = textsIn(activity.binding.rv)
        assertTrue(all.toString(), all.none { it.contains("<em>") })
        assertEquals(titles.filter { it.contains("重生") }.sorted(), all.filter { it in titles }.sorted())
    }
}
