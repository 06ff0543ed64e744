package com.telrelin.toolbox.activity

import com.telrelin.toolbox.ScreenDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/** 时间屏幕: the clock shows the current time and date, in 24-hour form or, once chosen, 12-hour form. */
@RunWith(RobolectricTestRunner::class)
class TimeActivityTest {
    private val saved = TimeZone.getDefault()

    @After
    fun restore() = TimeZone.setDefault(saved)

    /** Minutes since midnight read from "hh:mm:ss". */
    private fun minutes(clock: String) = clock.substring(0, 2).toInt() * 60 + clock.substring(3, 5).toInt()

    @Test
    fun theClockShowsNowIn24HourFormThenIn12HourForm() {
        // An afternoon zone, so that the two forms differ.
        val zone = (-12..14).map { TimeZone.getTimeZone(String.format("GMT%+03d:00", it)) }
            .first { java.util.Calendar.getInstance(it).get(java.util.Calendar.HOUR_OF_DAY) in 14..22 }
        TimeZone.setDefault(zone)
        val activity = Robolectric.buildActivity(TimeActivity::class.java).setup().get()
        val b = activity.binding
        val now = Date()
        val clock24 = b.tickerView.text.toString()
        assertTrue(clock24, Regex("\\d\\d:\\d\\d:\\d\\d").matches(clock24))
        assertTrue(clock24, Math.abs(minutes(clock24) - minutes(SimpleDateFormat("HH:mm:ss").format(now))) <= 1)
        assertEquals(SimpleDateFormat("yyyy年MM月dd日").format(now), b.textView.text.toString())

        activity.findViewById<android.view.View>(com.telrelin.toolbox.R.id.btn_12_format).performClick()
        ScreenDriver.await { minutes(b.tickerView.text.toString()) < 12 * 60 }
        val clock12 = b.tickerView.text.toString()
        assertTrue(clock12, Math.abs(minutes(clock12) - minutes(SimpleDateFormat("hh:mm:ss").format(Date()))) <= 1)
        assertTrue("$clock12 after $clock24", minutes(clock12) < 12 * 60)
    }
}
