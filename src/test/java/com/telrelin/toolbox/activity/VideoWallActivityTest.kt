package com.telrelin.toolbox.activity

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** 动态视频壁纸: 选择视频 asks the system for a video; 设为壁纸 before a video is chosen asks for one first. */
@RunWith(RobolectricTestRunner::class)
class VideoWallActivityTest {
    @Test
    fun theChooserAsksForAVideoAndSettingWithoutOneIsRefused() {
        val activity = Robolectric.buildActivity(VideoWallActivity::class.java).setup().get()
        activity.binding.set.performClick()
        assertEquals("请先选择视频", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        activity.binding.chooser.performClick()
        val asked = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, asked.action)
        assertEquals("video/*", asked.type)
    }
}
