/*
 * Drives the countdown screen by advancing the main looper's clock instead of waiting in real
 * time. One test starts after clicking b2, then pauses, resumes and runs the countdown out. The
 * other checks that starting with every picker at zero does nothing. JUnit builds a new instance
 * for each test, so each test gets its own activity.
 */
package com.telrelin.toolbox.activity

import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** 计时器: a preset or the pickers start a countdown shown as hh:mm:ss, which pauses, resumes and ends back at the pickers. */
@RunWith(RobolectricTestRunner::class)
class CountdownActivityTest {
    private val activity = Robolectric.buildActivity(CountdownActivity::class.java).setup().get()
    private val b = activity.binding

    /**
     * Runs every main-looper task due within the given seconds, so ticks posted by the timer fire
     * as if that time had passed.
     */
    private fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun aPresetCountsDownPausesResumesAndEnds() {
        b.b2.performClick()
        b.button.performClick()
        pass(10)
        assertEquals(View.VISIBLE, b.timerLayout.visibility)
        // Ten seconds in, the display shows 00:02:50, so this countdown started at 00:03:00.
        assertEquals("00:02:50", b.text.text.toString())
        b.button.performClick()
        assertEquals("继续", b.button.text.toString())
        pass(30)
        // Thirty seconds while paused leave the display unchanged.
        assertEquals("00:02:50", b.text.text.toString())
        b.button.performClick()
        pass(60)
        assertEquals("00:01:50", b.text.text.toString())
        // At 00:01:50 there are 110 seconds left, so 111 seconds take the countdown past zero and
        // back to the pickers.
        pass(111)
        assertEquals("开始计时", b.button.text.toString())
        assertEquals(View.VISIBLE, b.layout.visibility)
        assertEquals("00:00:00", b.text.text.toString())
    }

    @Test
    fun anAllZeroPickerIgnoresTheStart() {
        b.secondPicker.value = 0
        b.button.performClick()
        pass(2)
        assertEquals(View.GONE, b.timerLayout.visibility)
        assertEquals("开始计时", b.button.text.toString())
    }
}
