package com.telrelin.toolbox.activity

import android.os.Looper
import android.view.View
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

/** 秒表: started, the clock counts; paused, it holds; a lap adds a row with the time shown; reset stops it at zero. */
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

        val lap = activity.findViewById<TextView>(com.telrelin.toolbox.R.id.clear_button)
        assertEquals("计次", lap.text.toString())
        lap.performClick()
        lap.performClick()
        val laps = activity.lapLayout!!
        assertEquals(2, laps.childCount)
        val row = laps.getChildAt(1)
        assertEquals("节点 2", row.findViewById<TextView>(com.telrelin.toolbox.R.id.l2).text.toString())
        assertEquals(time, row.findViewById<TextView>(com.telrelin.toolbox.R.id.l3).text.toString())
    }

    @Test
    fun resetStopsTheClockAtZeroAndTheStartButtonComesBack() {
        val activity = Robolectric.buildActivity(StopWatchActivity::class.java).setup().get()
        val b = activity.binding
        b.button.performClick()
        ShadowSystemClock.advanceBy(Duration.ofMillis(3_000))
        shadowOf(Looper.getMainLooper()).runOneTask()
        assertEquals("复位", b.button1.text.toString())
        b.button1.performClick()
        ShadowSystemClock.advanceBy(Duration.ofMillis(3_000))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("00:00:000", b.text.text.toString())
        assertEquals(false, activity.running)
        assertEquals(View.VISIBLE, b.button.visibility)
        assertEquals(View.INVISIBLE, b.buttonGroup.visibility)
        // started again, it counts from zero
        b.button.performClick()
        ShadowSystemClock.advanceBy(Duration.ofMillis(2_000))
        var steps = 0
        while (b.text.text.toString() == "00:00:000" && steps++ < 1_000) shadowOf(Looper.getMainLooper()).runOneTask()
        assertTrue(b.text.text.toString(), b.text.text.startsWith("00:02:"))
    }
}
