/*
 * Queries the binding screen twice: once for a number taken from the stub data file, and once for
 * a number with no entry. Both go through ask, which types the number, clicks the button and waits
 * for the loading dialog to close before returning the shown text. A fresh activity is built
 * before each test, after the stub servers start.
 */
package com.telrelin.toolbox.activity

import android.view.View
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Q绑查询: the number's binding (detail.aiuys.com, served by stubs/servers/stubs/AiuysHost on invented accounts) is shown one field a line. */
@RunWith(RobolectricTestRunner::class)
class QqBindActivityTest {
    private lateinit var activity: QqBindActivity

    @Before
    fun open() {
        stubs.StubServers.start()
        activity = Robolectric.buildActivity(QqBindActivity::class.java).setup().get()
    }

    private fun ask(number: String): String {
        activity.binding.textInputEditText.setText(number)
        activity.binding.button.performClick()
        // a query sent shows the loading dialog until its answer is shown
        ScreenDriver.await { app.support.DialogHelper2.loadingDialog?.isShowing != true }
        return activity.binding.text.text.toString()
    }

    @Test
    fun aBoundNumberShowsItsPhoneAndRegion() {
        // Index 1 takes the second data line. Its fields are read as the number, the phone and the
        // region.
        val account = File(System.getProperty("stubs.dir", "stubs"), "data/detail.aiuys.com/bindings.txt").readLines()
            .filter { !it.startsWith("#") && it.contains('|') }.map { it.split('|') }[1]
        val shown = ask(account[0])
        assertEquals(View.VISIBLE, activity.binding.resultCard.visibility)
        assertTrue(shown, shown.lines().contains("phone：" + account[1]) && shown.lines().contains("phonediqu：" + account[2]))
    }

    @Test
    fun aBlankFieldSendsNothingAndAnUnboundNumberShowsTheAnswersMessage() {
        // An empty field sends no query, so the result card stays gone.
        ask("")
        assertEquals(View.GONE, activity.binding.resultCard.visibility)
        val shown = ask("99999")
        assertEquals(View.VISIBLE, activity.binding.resultCard.visibility)
        // The answer for an unknown number is a plain message with no field lines, hence no
        // full-width colon.
        assertTrue(shown, shown.isNotEmpty() && !shown.contains("："))
    }
}
