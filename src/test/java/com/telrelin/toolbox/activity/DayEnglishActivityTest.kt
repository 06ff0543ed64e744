/*
 * Tests the daily English list. After the stub servers start, it waits until today's date and one
 * of the stub sentence texts both appear somewhere on screen. It then clicks the text equal to
 * today's date, which must start DayEnglishDetailActivity with that date as the "date" extra.
 */
package com.telrelin.toolbox.activity

import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.LocalDate

/** 每日英语: the recent days' sentences (sentence.iciba.com, served by stubs/servers/stubs/IcibaHost) are listed; a tap opens that day's detail. */
@RunWith(RobolectricTestRunner::class)
class DayEnglishActivityTest {
    @Test
    fun theRecentSentencesAreListedAndATapOpensTheDay() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(DayEnglishActivity::class.java).setup().get()
        // Field 1 of each kept line is a sentence text; the screen only has to show one of them,
        // not a particular one.
        val notes = File(System.getProperty("stubs.dir", "stubs"), "data/api.timelessq.com/english.txt").readLines()
            .filter { !it.startsWith("#") && it.contains('|') }.map { it.split('|')[1] }
        // ISO form yyyy-MM-dd, the same string the screen and the extra are expected to hold.
        val today = LocalDate.now().toString()
        ScreenDriver.await { ScreenDriver.texts(activity).let { today in it && it.any { t -> t in notes } } }
        val shown = ScreenDriver.texts(activity)
        assertTrue("$shown", today in shown && shown.any { it in notes })
        ScreenDriver.click(activity, today)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DayEnglishDetailActivity::class.java.name, started.component!!.className)
        assertEquals(today, started.getStringExtra("date"))
    }
}
