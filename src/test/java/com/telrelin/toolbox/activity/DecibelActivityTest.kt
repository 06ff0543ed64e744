/*
 * Tests the sound level screen with a MediaRecorder shadow whose getMaxAmplitude returns a value
 * the test sets. With the record permission granted, an amplitude of 1000 must show 65 dB, band
 * 嘈杂, peak 65 dB and a table of five bands. Dropping it to 10 must show 25 dB and 安静, while the
 * peak stays at 65 dB.
 */
package com.telrelin.toolbox.activity

import android.Manifest
import android.app.Application
import android.media.MediaRecorder
import org.robolectric.RuntimeEnvironment
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder

/** 分贝仪: the microphone's level is shown in dB with its band (安静…震耳) and the peak so far, beside the table of bands. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DecibelActivityTest.Microphone::class])
class DecibelActivityTest {
    /** The microphone: its peak amplitude since the last read is [amplitude]. */
    @Implements(MediaRecorder::class)
    class Microphone : ShadowMediaRecorder() {
        /**
         * Replaces the recorder's amplitude read, so the level follows the test's value instead of
         * audio input.
         */
        @Implementation
        protected fun getMaxAmplitude(): Int = amplitude

        companion object {
            /**
             * Static, so the shadow instance Robolectric creates and the test read the same value;
             * it is not reset between tests.
             */
            @JvmStatic
            var amplitude = 0
        }
    }

    @Test
    fun theLevelAndItsBandAreShown() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        Microphone.amplitude = 1000
        val activity = Robolectric.buildActivity(DecibelActivity::class.java).setup().get()
        val b = activity.binding
        ScreenDriver.await { b.tv2.text.toString() == "65 dB" }
        // 20·log10(1000) + 5
        assertEquals("65 dB", b.tv2.text.toString())
        assertEquals("嘈杂", b.tv6.text.toString())
        assertEquals("65 dB", b.tv4.text.toString())
        assertEquals(5, b.rv.adapter!!.itemCount)

        Microphone.amplitude = 10
        // 20·log10(10) + 5 = 25.
        ScreenDriver.await { b.tv2.text.toString() == "25 dB" }
        assertEquals("25 dB", b.tv2.text.toString())
        assertEquals("安静", b.tv6.text.toString())
        // The peak keeps the highest reading so far, so it stays at 65 after the level falls.
        assertEquals("65 dB", b.tv4.text.toString())
    }
}
