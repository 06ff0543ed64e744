/*
 * Drives the fake-call screen under Robolectric: it types a caller, clicks the start button, then
 * checks three places the entry must reach. These are the private "config" preferences, the extras
 * of the CallDetailActivity intent, and that screen's own views once it is opened. The order
 * matters, because the start button begins disabled and ScreenDriver.settle gives posted work time
 * to run before each group of checks.
 */
package com.telrelin.toolbox.activity

import android.content.Context
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** 来电模拟: the caller's name and number are kept, and the fake incoming call screen opens showing them. */
@RunWith(RobolectricTestRunner::class)
class CallActivityTest {
    @Test
    fun theFakeCallRingsWithTheCallerEntered() {
        val activity = Robolectric.buildActivity(CallActivity::class.java).setup().get()
        val b = activity.binding
        // Before any text is typed the start button must be disabled, so the fields are filled
        // before the click below.
        assertFalse(b.button1.isEnabled)
        b.textInputEditText1.setText("张三")
        b.textInputEditText2.setText("13800138000")
        b.button1.performClick()
        ScreenDriver.settle(200)

        val prefs = activity.getSharedPreferences("config", Context.MODE_PRIVATE)
        assertEquals("张三", prefs.getString("call_name", null))
        assertEquals("13800138000", prefs.getString("call_number", null))
        // Robolectric records the started intent instead of launching it, so the ringing screen is
        // built from this same intent further down.
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(CallDetailActivity::class.java.name, call.component!!.className)
        assertEquals("张三", call.getStringExtra("xm"))
        assertEquals("13800138000", call.getStringExtra("hm"))
        val ringing = ScreenDriver.open(call) as CallDetailActivity
        ScreenDriver.settle(300)
        assertEquals("张三" to "13800138000", ringing.binding.xm.text.toString() to ringing.binding.hm.text.toString())
        assertTrue(ScreenDriver.texts(ringing).containsAll(listOf("张三", "13800138000")))
    }
}
