/*
 * Tests three parts of the ruler screen: the unit toggle, slider calibration and two-finger
 * measuring. Calibration is held in RulerView.pixelsPerUnit, a value shared across instances. The
 * test therefore resets it to 1 before reopening, to prove the value comes back from storage and
 * not from memory. Touches are built with MotionEvent.obtain and dispatched straight to the views.
 */
package com.telrelin.toolbox.activity

import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import com.telrelin.toolbox.view.RulerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** 刻度尺: the 厘米/英寸 toggle picks the ruler's unit; the calibration slider is applied and kept for the next visit. */
@RunWith(RobolectricTestRunner::class)
class RulerActivityTest {
    private fun open() = Robolectric.buildActivity(RulerActivity::class.java).setup().get()

    @Test
    fun theToggleSwitchesBetweenCentimetresAndInches() {
        val b = open().binding
        // Centimetres is unit 1 and the starting unit; inches is 0.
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
        // A press near 90% of the slider's width, at mid-height, picks a value there.
        val x = slider.width * 0.9f
        val y = slider.height / 2f
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        val chosen = slider.value
        // The drag must have set a value above 1.5.
        assertEquals(true, chosen > 1.5f)
        assertEquals(chosen, RulerView.pixelsPerUnit, 0f)
        // Resets the shared value, so only restored state can bring the calibration back.
        RulerView.pixelsPerUnit = 1f
        val again = open().binding
        assertEquals(chosen, again.seekbar.value, 0f)
        assertEquals(chosen, RulerView.pixelsPerUnit, 0f)
    }

    @Test
    fun aCancelledTwoFingerTouchLeavesNoMeasurement() {
        val ruler = open().binding.rulerView
        val t = SystemClock.uptimeMillis()
        val props = arrayOf(MotionEvent.PointerProperties().apply { id = 0 }, MotionEvent.PointerProperties().apply { id = 1 })
        val coords = arrayOf(MotionEvent.PointerCoords().apply { x = 100f; y = 300f }, MotionEvent.PointerCoords().apply { x = 400f; y = 300f })
        // Pointer 0 goes down at (100, 300), then pointer 1 joins at (400, 300) with its index in
        // the action bits, and then the gesture is cancelled.
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_CANCEL, 2, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
        // Draws into a shadowed Canvas to read its text calls. The last text drawn must be the
        // prompt, not a measurement.
        val canvas = shadowOf(Canvas().also { ruler.draw(it) })
        assertEquals("请拖动双指测量", canvas.getDrawnTextEvent(canvas.textHistoryCount - 1).text)
    }
}
