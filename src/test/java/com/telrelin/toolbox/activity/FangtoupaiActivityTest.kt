/*
 * Tests the camera-filter screen. Right after setup, the latest dialog must show the permission
 * title and the grant button. Then button1 steps the overlay colour and button2 clears it. The
 * overlay colour is read from a ColorDrawable background, so any other background reads as null
 * and fails the checks.
 */
package com.telrelin.toolbox.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** 偷拍检测: the camera is asked for (its permission explained first), and over its view the filter steps red → blue → green and can be taken off. */
@RunWith(RobolectricTestRunner::class)
class FangtoupaiActivityTest {
    /**
     * Collects non-blank texts depth first into one shared list, searching the dialog's whole
     * decor view so each text is found whichever child holds it.
     */
    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    @Test
    fun theFilterStepsAndComesOff() {
        val activity = Robolectric.buildActivity(FangtoupaiActivity::class.java).setup().get()
        val dialog = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(dialog.toString(), dialog.contains("权限申请") && dialog.contains("授权"))

        val b = activity.binding
        fun overlay() = (b.filterOverlay.background as? ColorDrawable)?.color
        b.button1.performClick()
        // Successive clicks give blue, green and then red, each with alpha 0xBB.
        assertEquals(Color.parseColor("#BB0000FF"), overlay())
        b.button1.performClick()
        assertEquals(Color.parseColor("#BB00FF00"), overlay())
        b.button1.performClick()
        assertEquals(Color.parseColor("#BBFF0000"), overlay())
        b.button2.performClick()
        // Color.TRANSPARENT is 0, so the background must still be a ColorDrawable, just fully
        // clear.
        assertEquals(Color.TRANSPARENT, overlay())
    }
}
