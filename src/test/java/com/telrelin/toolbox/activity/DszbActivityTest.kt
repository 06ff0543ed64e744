/*
 * Tests the TV live screen. The first test checks that the first five channel names are on screen
 * and that channel 0's URL is loaded in the web view. It then taps the row showing channel 4's
 * name and expects that URL loaded and index 4 saved under last_viewed_channel_index1. The second
 * test adds a channel through the two fields and the button, builds a new activity, and expects
 * the added channel at index 0.
 */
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

/** 电视直播: the channel list is shown, the first channel plays at start, a tapped channel plays and is remembered. */
@RunWith(RobolectricTestRunner::class)
class DszbActivityTest {
    @Test
    fun theChannelListPlaysTheTappedChannelAndRemembersIt() {
        val activity = Robolectric.buildActivity(DszbActivity::class.java).setup().get()
        ScreenDriver.settle(500)
        val binding = activity.binding!!
        // Names and URLs come from the activity's own channel list, so the test needs at least
        // five channels but does not depend on which ones.
        val channels = activity.track!!.channels
        val shown = ScreenDriver.texts(activity)
        assertTrue("$shown", shown.containsAll(channels.take(5).map { it.name }))
        assertEquals(channels[0].url, shadowOf(binding.webview).lastLoadedUrl)

        val list = binding.chaptersList
        // A row matches by the first TextView text found depth first; only rows already laid out
        // as children are searched, so first() throws if channel 4's row is not among them.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { v ->
            fun text(v: View): String? = (v as? TextView)?.text?.toString() ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { text(g.getChildAt(it)) } }
            text(v) == channels[4].name
        }
        row.performClick()
        ScreenDriver.settle(300)
        assertEquals(channels[4].url, shadowOf(binding.webview).lastLoadedUrl)
        val prefs = activity.getSharedPreferences("TV_CHANNELS_PREFERENCES1", 0)
        // A default of -1 makes a missing key fail instead of matching.
        assertEquals(4, prefs.getInt("last_viewed_channel_index1", -1))
    }

    @Test
    fun anAddedChannelIsStillListedAfterARestart() {
        val first = Robolectric.buildActivity(DszbActivity::class.java).setup().get()
        first.binding!!.textInputEditText1.setText("本地新闻")
        first.binding!!.textInputEditText2.setText("http://203.0.113.10/live/bdxw.m3u8")
        first.binding!!.button1.performClick()
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())

        // The second activity starts from the stored data of the same test application, so this
        // checks what was saved rather than the first activity's memory.
        val again = Robolectric.buildActivity(DszbActivity::class.java).setup().get()
        assertEquals("本地新闻", again.track!!.channels[0].name)
        assertEquals("http://203.0.113.10/live/bdxw.m3u8", again.track!!.channels[0].url)
    }
}
