package com.telrelin.toolbox.activity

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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** 软件搜索: the apps matching the keyword are listed (search.huluxia.com, served by stubs/servers/stubs/HuluxiaHost); an app opens its detail page. */
@RunWith(RobolectricTestRunner::class)
class ApkSearchActivityTest {
    private fun rowTexts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else if (v is ViewGroup) (0 until v.childCount).flatMap { rowTexts(v.getChildAt(it)) } else emptyList()

    @Test
    fun theAppsMatchingTheKeywordAreListedAndOneOpensItsDetail() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(ApkSearchActivity::class.java).setup().get()
        val matches = File(System.getProperty("stubs.dir", "stubs"), "data/huluxia/apps.txt").readLines()
            .filter { !it.startsWith("#") && it.contains('|') }.map { it.split('|') }
            .filter { it[1].contains("工具") || it[5].contains("工具") || it[6].contains("工具") }
        activity.binding.textInputEditText.setText("工具")
        activity.binding.button.performClick()
        ScreenDriver.settle(3_000)
        val rv = activity.binding.rv
        assertTrue(rv.adapter!!.itemCount > 0)
        val titles = (0 until rv.childCount).map { rowTexts(rv.getChildAt(it)) }
        assertTrue(titles.toString(), titles.all { row -> matches.any { it[1] in row } })
        val app = matches.first { it[1] in titles[0] }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ApkDetailActivity::class.java.name, started.component!!.className)
        assertEquals(app[0], started.getStringExtra("id"))
    }

    @Test
    fun aKeywordOfOneAppFindsIt() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(ApkSearchActivity::class.java).setup().get()
        activity.binding.textInputEditText.setText("记账")
        activity.binding.button.performClick()
        ScreenDriver.settle(3_000)
        assertEquals(1, activity.binding.rv.adapter!!.itemCount)
        assertTrue("随手记账本" in rowTexts(activity.binding.rv.getChildAt(0)))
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
