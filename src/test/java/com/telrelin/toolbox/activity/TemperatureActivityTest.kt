package com.telrelin.toolbox.activity

import android.content.Intent
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** 全国气温图: the latest hourly temperature map (www.nmc.cn, stubs/servers/stubs/NmcHost) is shown with its time, and shared as text. */
@RunWith(RobolectricTestRunner::class)
class TemperatureActivityTest {
    @Test
    fun theLatestHoursMapIsShownAndShared() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(TemperatureActivity::class.java).setup().get()
        val hour = LocalDateTime.now().format(DateTimeFormatter.ofPattern("MM/dd HH:00"))
        ScreenDriver.await { activity.binding.text.text.toString() == "更新时间：$hour" }
        assertEquals("更新时间：$hour", activity.binding.text.text.toString())

        activity.binding.button1.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val shared = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, shared.startsWith("全国气温图\n更新时间：$hour\nhttp"))
    }
}
