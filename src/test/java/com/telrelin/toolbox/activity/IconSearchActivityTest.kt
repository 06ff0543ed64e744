/*
 * Starts the stub servers, searches IconSearchActivity for "首页", and checks that every listed name
 * contains the keyword. The first row opens IconMakeActivity with "svg" and "title" extras. A
 * second activity is then built from that same intent, and its export is read back from the public
 * Downloads directory.
 */
package com.telrelin.toolbox.activity

import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** 图标搜索: the icons named after the keyword are listed (www.iconfont.cn, served by stubs/servers/stubs/IconfontHost); one opens in the icon maker, which draws it and exports its SVG. */
@RunWith(RobolectricTestRunner::class)
class IconSearchActivityTest {
    /**
     * Depth-first gathering of the TextView texts under v.
     */
    private fun rowTexts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else if (v is ViewGroup) (0 until v.childCount).flatMap { rowTexts(v.getChildAt(it)) } else emptyList()

    @Test
    fun theKeywordsIconsAreListedAndOneIsExportedAsSvg() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(IconSearchActivity::class.java).setup().get()
        activity.binding.textInputEditText.setText("首页")
        activity.binding.button.performClick()
        val rv = activity.binding.rv
        ScreenDriver.awaitRows { rv }
        assertTrue(rv.adapter!!.itemCount > 0)
        // Only rows already laid out are read, so the check covers the visible names, not the
        // whole adapter.
        val names = (0 until rv.childCount).flatMap { rowTexts(rv.getChildAt(it)) }
        // isNotEmpty is needed because all is true on an empty list.
        assertTrue(names.toString(), names.isNotEmpty() && names.all { it.contains("首页") })
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(IconMakeActivity::class.java.name, intent.component!!.className)
        val svg = intent.getStringExtra("svg")!!
        assertTrue(svg.contains("<svg"))

        // Passing the captured intent builds the maker exactly as the click would have started it.
        val maker = Robolectric.buildActivity(IconMakeActivity::class.java, intent).setup().get()
        assertNotNull(maker.binding.img.drawable)
        maker.binding.button1.performClick()
        val title = intent.getStringExtra("title")!!
        // The file is expected at com.telrelin.toolbox/图片/ under Downloads, named after the title
        // extra, with the SVG text unchanged.
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "com.telrelin.toolbox/图片/$title.svg")
        assertEquals(svg, file.readText())
    }
}
