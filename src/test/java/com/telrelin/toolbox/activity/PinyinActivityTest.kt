/*
 * Types Chinese text into the pinyin screen, clicks the button and waits for the shared loading
 * dialog to close before reading the result. The expected toned pinyin comes from the stub data
 * file, so the first assertion follows whatever that file holds. Each test starts the stub servers
 * before it builds the activity.
 */
package com.telrelin.toolbox.activity

import android.view.View
import com.telrelin.toolbox.R
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** 汉字转拼音: the characters typed come back (api.timelessq.com, served by stubs/servers/stubs/TimelessqHost) as pinyin with tone marks, or without once the first toggle is chosen. */
@RunWith(RobolectricTestRunner::class)
class PinyinActivityTest {
    @Test
    fun theTextIsShownInPinyin() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(PinyinActivity::class.java).setup().get()
        val b = activity.binding
        // Maps each key (the text before the first '|') to its pinyin (everything after it),
        // skipping # lines and lines without a '|'.
        val dict = File(System.getProperty("stubs.dir", "stubs"), "data/api.timelessq.com/pinyin.txt").readLines()
            .filter { !it.startsWith("#") && it.contains('|') }.associate { it.substringBefore('|') to it.substringAfter('|') }
        b.textInputEditText.setText("你我他")
        b.button.performClick()
        // Once the loading dialog closes, the answer has been shown, so the result is read only
        // after that.
        ScreenDriver.await { app.support.DialogHelper2.loadingDialog?.isShowing != true }
        assertEquals(View.VISIBLE, b.resultCard.visibility)
        assertEquals(listOf("你", "我", "他").joinToString(" ") { dict.getValue(it) }, b.text.text.toString())
        activity.findViewById<View>(R.id.toggle_button_first).performClick()
        b.button.performClick()
        ScreenDriver.await { app.support.DialogHelper2.loadingDialog?.isShowing != true }
        // The plain-text expectation is written out here rather than taken from the data file.
        assertEquals("ni wo ta", b.text.text.toString())
    }

    @Test
    fun signsInTheTextAreSentToo() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(PinyinActivity::class.java).setup().get()
        val b = activity.binding
        b.textInputEditText.setText("你&我")
        b.button.performClick()
        ScreenDriver.await { app.support.DialogHelper2.loadingDialog?.isShowing != true }
        assertEquals("nǐ & wǒ", b.text.text.toString())
    }
}
