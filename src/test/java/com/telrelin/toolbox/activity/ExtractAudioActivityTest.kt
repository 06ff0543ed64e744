package com.telrelin.toolbox.activity

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** 视频提取音频: the chooser asks the system for a video; extraction waits for one (the path and track lookups rest on hidden strings: see the report). */
@RunWith(RobolectricTestRunner::class)
class ExtractAudioActivityTest {
    @Test
    fun theChooserAsksForAVideo() {
        val activity = Robolectric.buildActivity(ExtractAudioActivity::class.java).setup().get()
        activity.binding.chooser.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        assertEquals("video/*", pick.type)
    }
}
