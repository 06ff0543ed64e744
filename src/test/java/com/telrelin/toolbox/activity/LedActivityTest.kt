/*
 * Drives the marquee settings screen under Robolectric. Each chosen setting must arrive as an
 * extra on the intent that starts the show screen. That intent is then opened, and the marquee
 * view must carry the text and glow flag.
 */
package com.telrelin.toolbox.activity

import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** 手持弹幕: the text, effects, speed and brightness chosen are handed to the full-screen marquee. */
@RunWith(RobolectricTestRunner::class)
class LedActivityTest {
    @Test
    fun theChosenTextAndEffectsOpenTheMarquee() {
        val activity = Robolectric.buildActivity(LedActivity::class.java).setup().get()
        val b = activity.binding
        b.textInputEditText.setText("生日快乐")
        // The starting state of checkbox2 is not assumed, because the checks below compare against
        // isChecked.
        b.checkbox2.performClick()
        // The speed slider is moved to its maximum so the speed extra can be checked against
        // valueTo exactly.
        b.seekbar1.value = b.seekbar1.valueTo
        b.button.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(LedShowActivity::class.java.name, intent.component!!.className)
        assertEquals("生日快乐", intent.getStringExtra("text"))
        // The default is the opposite of the expected value, so a missing extra fails instead of
        // passing by chance.
        assertEquals(b.checkbox2.isChecked, intent.getBooleanExtra("eNaBlEGLoW", !b.checkbox2.isChecked))
        assertEquals(b.checkbox1.isChecked, intent.getBooleanExtra("enableGrid", !b.checkbox1.isChecked))
        assertEquals(b.seekbar1.valueTo, intent.getFloatExtra("speed", -1f), 0f)
        assertEquals(b.seekbar2.value, intent.getFloatExtra("brightness", -1f), 0f)
        val show = ScreenDriver.open(intent) as LedShowActivity
        assertEquals("生日快乐", show.binding.marqueeView.text)
        assertEquals(b.checkbox2.isChecked, show.binding.marqueeView.enableGlow)
    }
}
