package com.telrelin.toolbox.activity

import com.telrelin.toolbox.ScreenDriver.await
import com.telrelin.toolbox.ScreenDriver.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** 应用商店: the category tabs, the store's apps (tools.huluxia.com, served by stubs/servers/stubs/HuluxiaHost) listed, an app opens its detail, 搜索 the search. */
@RunWith(RobolectricTestRunner::class)
class ApkStoreActivityTest {
    @Test
    fun theStoresAppsAreListedAndOneOpensItsDetail() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(ApkStoreActivity::class.java).setup().get()
        // the first tab's (全部分类) list, once its first row is served
        fun list() = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(com.telrelin.toolbox.R.id.rv)
        await { list()?.findViewHolderForAdapterPosition(0) != null }
        val rv = list()
        val apps = File(System.getProperty("stubs.dir", "stubs"), "data/huluxia/apps.txt").readLines()
            .filter { !it.startsWith("#") && it.contains('|') }.map { it.split('|') }
        val shown = texts(activity)
        for (tab in listOf("全部分类", "手机工具", "黑科技")) assertTrue("$shown", tab in shown)
        val listed = apps.filter { it[1] in shown }
        assertTrue("$shown", listed.isNotEmpty())

        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        val title = row.findViewById<android.widget.TextView>(com.telrelin.toolbox.R.id.name).text.toString()
        // the row's category line names its category (cat_id 123 of the first app in stubs/data/huluxia)
        assertEquals("极简手电筒" to "手机工具", title to row.findViewById<android.widget.TextView>(com.telrelin.toolbox.R.id.content).text.toString())
        row.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ApkDetailActivity::class.java.name, started.component!!.className)
        assertEquals(apps.first { it[1] == title }[0], started.getStringExtra("id"))

        // 搜索 in the toolbar opens the store's search
        activity.binding.toolbar.menu.performIdentifierAction(0, 0)
        assertEquals(ApkSearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
