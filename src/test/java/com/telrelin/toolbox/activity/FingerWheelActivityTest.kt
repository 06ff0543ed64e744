/*
 * Drives the FingerChooserView inside FingerWheelActivity with hand-built multi-touch events under
 * Robolectric and reads its pointers and selectedPointerId fields. find digs the view out of the
 * decor tree. touch and holdFingers build events for fingers with ids 0 up to n-1, each at a fixed
 * place on a diagonal. Each test puts fingers down, then advances the paused main looper by ten
 * seconds so that any delayed countdown runs, and then reads the choice. A selectedPointerId of -1
 * is taken to mean that no finger is chosen.
 */
package com.telrelin.toolbox.activity

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.telrelin.toolbox.view.FingerChooserView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** 指尖轮盘: fingers held on the screen are counted down and one of them is chosen. */
@RunWith(RobolectricTestRunner::class)
class FingerWheelActivityTest {
    /**
     * Depth-first search that returns the first FingerChooserView found, visiting children in
     * index order. It returns null if the tree holds none, and the tests turn that into a
     * NullPointerException through !!.
     */
    private fun find(v: View): FingerChooserView? {
        if (v is FingerChooserView) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun oneOfTheHeldFingersIsChosen() {
        val activity = Robolectric.buildActivity(FingerWheelActivity::class.java).setup().get()
        val view = find(activity.window.decorView)!!
        val t = SystemClock.uptimeMillis()
        // Ids 0 and 1 are the values later accepted for selectedPointerId, so the set {0, 1} in
        // the asserts depends on them.
        val props = arrayOf(MotionEvent.PointerProperties().apply { id = 0 }, MotionEvent.PointerProperties().apply { id = 1 })
        val coords = arrayOf(MotionEvent.PointerCoords().apply { x = 100f; y = 300f }, MotionEvent.PointerCoords().apply { x = 400f; y = 600f })
        // pointerCount is 1, so only the first entry of props and coords is read and finger 1 is
        // not down yet.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
        // ACTION_POINTER_DOWN (5) with pointer index 1 shifted into the action bits gives 5 or (1
        // shl 8) = 261, meaning the pointer at index 1 (id 1) went down; this event lists both
        // pointers.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
        assertEquals(2, view.pointers.size)
        // Nothing is chosen as soon as fingers land; a choice only comes later.
        assertEquals(-1, view.selectedPointerId)
        // Robolectric's paused looper runs posted delayed work only when time is advanced, so ten
        // seconds has to cover the whole countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue("${view.selectedPointerId}", view.selectedPointerId in setOf(0, 1))
        // Choosing a finger leaves both fingers tracked in pointers.
        assertEquals(2, view.pointers.size)
    }

    /** An event of action [action] with the first [n] of three fingers down. */
    private fun touch(view: View, action: Int, n: Int, at: Long) {
        // Finger i has id i and sits at (100 + 150i, 300 + 150i), so with three fingers the third
        // is at (400, 600).
        val props = Array(n) { i -> MotionEvent.PointerProperties().apply { id = i } }
        val coords = Array(n) { i -> MotionEvent.PointerCoords().apply { x = 100f + 150f * i; y = 300f + 150f * i } }
        val t = SystemClock.uptimeMillis()
        // downTime is a fresh uptime read on each call, and the event time is that value plus at.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + at, action, n, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    private fun holdFingers(view: View, n: Int) {
        touch(view, MotionEvent.ACTION_DOWN, 1, 0)
        // For n = 3 this sends DOWN with one finger at 0 ms, then POINTER_DOWN for index 1 with
        // two fingers at 20 ms, then POINTER_DOWN for index 2 with three fingers at 40 ms.
        for (i in 1 until n) touch(view, MotionEvent.ACTION_POINTER_DOWN or (i shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), i + 1, 20L * i)
    }

    @Test
    fun aCancelledGestureLeavesNoFingersBehind() {
        val view = find(Robolectric.buildActivity(FingerWheelActivity::class.java).setup().get().window.decorView)!!
        holdFingers(view, 3)
        // The cancel event lists all three fingers, and the view is expected to drop every one of
        // them at once.
        touch(view, MotionEvent.ACTION_CANCEL, 3, 100)
        assertEquals(0, view.pointers.size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // Even after ten more seconds nothing is chosen, so no countdown started before the cancel
        // may still pick a finger.
        assertEquals(-1, view.selectedPointerId)
    }

    @Test
    fun theFirstFingerAfterAResultStartsTheNextRound() {
        val view = find(Robolectric.buildActivity(FingerWheelActivity::class.java).setup().get().window.decorView)!!
        holdFingers(view, 2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(view.selectedPointerId in setOf(0, 1))
        // A POINTER_UP still lists both pointers, because the event carries the finger being
        // lifted (index 1). The UP that follows lists only the last finger.
        touch(view, MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 200)
        touch(view, MotionEvent.ACTION_UP, 1, 220)
        // The new round reuses ids 0 and 1, so the second result is checked against the same set.
        holdFingers(view, 2)
        // The earlier choice must not stop new fingers from being tracked.
        assertEquals(2, view.pointers.size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue("${view.selectedPointerId}", view.selectedPointerId in setOf(0, 1))
    }
}
