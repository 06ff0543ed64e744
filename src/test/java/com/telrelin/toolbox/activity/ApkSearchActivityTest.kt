/*
 * Drives the app search screen under Robolectric. One test starts the stub servers, types a
 * keyword and presses search. Once the first result row is bound, it checks the result count and
 * the first row's name and category, then checks that tapping the row starts the detail screen
 * with the app's id in the "id" extra. The other test presses search with the field empty and
 * expects a prompt toast, with the search layout still visible.
 */
package com.telrelin.toolbox.activity

import android.view.View
import android.widget.TextView
import com.telrelin.toolbox.R
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** 软件搜索: the apps matching the keyword are listed with their category (search.huluxia.com, served by stubs/servers/stubs/HuluxiaHost); an app opens its detail page. */
@RunWith(RobolectricTestRunner::class)
class ApkSearchActivityTest {
    @Test
    fun theAppsMatchingTheKeywordAreListedWithTheirCategoryAndOneOpensItsDetail() {
        // The search request goes to the stub host, so the servers must be running before the
        // button click sends it.
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(ApkSearchActivity::class.java).setup().get()
        activity.binding.textInputEditText.setText("工具")
        activity.binding.button.performClick()
        val rv = activity.binding.rv
        // Results bind after the click returns, so without this wait
        // findViewHolderForAdapterPosition(0) is null and the !! below throws.
        ScreenDriver.await { rv.findViewHolderForAdapterPosition(0) != null }
        // the three apps whose tags hold 工具 (stubs/data/huluxia/apps.txt); the first, 极简手电筒, is of 手机工具
        assertEquals(3, rv.adapter!!.itemCount)
        val first = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("极简手电筒" to "手机工具", first.findViewById<TextView>(R.id.name).text.toString() to first.findViewById<TextView>(R.id.content).text.toString())
        first.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ApkDetailActivity::class.java.name, started.component!!.className)
        // The "id" extra carries the app id as a string, 90001 for the first stub app.
        assertEquals("90001", started.getStringExtra("id"))
    }

    @Test
    fun aBlankKeywordAsksForOneAndSearchesNothing() {
        val activity = Robolectric.buildActivity(ApkSearchActivity::class.java).setup().get()
        activity.binding.button.performClick()
        ScreenDriver.settle(500)
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, activity.binding.layout.visibility)
    }
}
