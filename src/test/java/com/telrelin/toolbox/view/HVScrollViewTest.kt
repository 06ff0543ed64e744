/*
 * Places three focusable 200×100 cells in a horizontal row inside the two-way scroll view. It
 * sends a right-arrow key-down to the scroll view and expects focus to move from the first cell to
 * the second.
 */
package com.telrelin.toolbox.view

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The two-way scroll view (the handwriting pad's) moves focus by the arrow keys. */
@RunWith(RobolectricTestRunner::class)
class HVScrollViewTest {
    @Test
    fun theRightArrowFocusesTheViewToTheRight() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val scroll = HVScrollView(activity)
        val row = LinearLayout(activity)
        val cells = List(3) { View(activity).apply { isFocusable = true; isFocusableInTouchMode = true } }
        cells.forEach { row.addView(it, LinearLayout.LayoutParams(200, 100)) }
        scroll.addView(row)
        activity.setContentView(scroll)
        // Runs the pending layout so the cells have on-screen positions, which the arrow-key focus
        // search compares.
        ShadowLooper.idleMainLooper()
        cells[0].requestFocus()
        scroll.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        assertTrue(cells[1].isFocused)
    }
}
