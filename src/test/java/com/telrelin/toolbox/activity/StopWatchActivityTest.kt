package com.telrelin.toolbox.activity

import android.os.Looper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** 秒表: started, the clock counts; paused, it holds; a lap adds a row with the time shown. */
@RunWith(RobolectricTestRunner::class)
class StopWatchActivityTest {
    @Test
    fun theClockRunsPausesAndRecordsLaps() {
        val activity = Robolectric.buildActivity(StopWatchActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())

        activity.binding.button.performClick()
        assertEquals("暂停计时", activity.binding.button2.text.toString())
        // The ticker reposts itself at once, so the looper is stepped one task at a time.
        ShadowSystemClock.advanceBy(Duration.ofMillis(61_250))
        val idle = activity.binding.text.text.toString()
        var steps = 0
        while (activity.binding.text.text.toString() == idle && steps++ < 1_000) looper.runOneTask()
        val time = activity.binding.text.text.toString()
        assertTrue(time, time.matches(Regex("01:01:\\d{3}")))

        activity.binding.button2.performClick()
        assertEquals("继续计时", activity.binding.button2.text.toString())
        ShadowSystemClock.advanceBy(Duration.ofMillis(5_000))
        looper.idle()
        assertEquals(time, activity.binding.text.text.toString())

        activity.binding.button1.performClick()
        activity.binding.button1.performClick()
        val laps = activity.lapLayout!!
        assertEquals(2, laps.childCount)
        val row = laps.getChildAt(1)
        assertEquals("节点 2", row.findViewById<TextView>(com.telrelin.toolbox.R.id.l2).text.toString())
        assertEquals(time, row.findViewById<TextView>(com.telrelin.toolbox.R.id.l3).text.toString())
    }
}
