package com.telrelin.toolbox.activity

import android.os.SystemClock
import android.view.MotionEvent
import com.telrelin.toolbox.R
import com.telrelin.toolbox.utils.piano.ToneEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** 电子琴: a key pressed starts its note in the chosen timbre; a note let go rings on until 延音 is switched off. */
@RunWith(RobolectricTestRunner::class)
class PianoActivityTest {
    @Test
    fun aKeyStartsItsNoteWhichRingsUntilTheSustainIsSwitchedOff() {
        val controller = Robolectric.buildActivity(PianoActivity::class.java).setup()
        val activity = controller.get()
        val engine = activity.toneEngine
        // The emulator's audio track takes samples at once, so the mixer would play a note out in
        // no time: it is stopped, and the notes stay where the keys put them.
        engine.running = false
        engine.playThread.join(2_000)
        activity.findViewById<android.view.View>(R.id.toggle_button_second).performClick()
        activity.findViewById<android.view.View>(R.id.toggle_button_first).performClick()
        val keys = activity.pianoMainView
        val x = keys.width / 24f
        val y = keys.height * 0.9f
        val t = SystemClock.uptimeMillis()
        keys.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        val voice = engine.voices[60]!!
        assertEquals(setOf(60), engine.voices.keys)
        assertEquals(261.63, voice.frequency, 0.01)
        assertEquals(ToneEngine.SoundType.ACOUSTIC, voice.type)
        keys.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0))
        assertTrue(voice.released)
        assertFalse(voice.decaying)
        activity.switchSustain.performClick()
        activity.switchSustain.performClick()
        assertTrue(voice.decaying)
        controller.pause().stop().destroy()
    }
}
