package com.telrelin.toolbox.activity

import android.os.SystemClock
import android.view.MotionEvent
import com.telrelin.toolbox.view.RulerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** 刻度尺: the 厘米/英寸 toggle picks the ruler's unit; the calibration slider is applied and kept for the next visit. */
@RunWith(RobolectricTestRunner::class)
class RulerActivityTest {
    private fun open() = Robolectric.buildActivity(RulerActivity::class.java).setup().get()

    @Test
    fun theToggleSwitchesBetweenCentimetresAndInches() {
        val b = open().binding
        assertEquals(1, b.rulerView.unitType)
        b.b2.performClick()
        assertEquals("英寸", 0, b.rulerView.unitType)
        b.button1.performClick()
        assertEquals("厘米", 1, b.rulerView.unitType)
    }

    @Test
    fun aDragOnTheSliderCalibratesTheRulerAndIsRememberedNextTime() {
        val slider = open().binding.seekbar
        val t = SystemClock.uptimeMillis()
        val x = slider.width * 0.9f
        val y = slider.height / 2f
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        val chosen = slider.value
        assertEquals(true, chosen > 1.5f)
        assertEquals(chosen, RulerView.pixelsPerUnit, 0f)
        RulerView.pixelsPerUnit = 1f
        val again = open().binding
        assertEquals(chosen, again.seekbar.value, 0f)
        assertEquals(chosen, RulerView.pixelsPerUnit, 0f)
    }
}
