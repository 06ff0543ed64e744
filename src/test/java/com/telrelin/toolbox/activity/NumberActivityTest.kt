package com.telrelin.toolbox.activity

import android.view.View
import com.telrelin.toolbox.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** 数字上下标: digits, signs and brackets of the input are rewritten as superscripts, or as subscripts once 下标 is chosen. */
@RunWith(RobolectricTestRunner::class)
class NumberActivityTest {
    @Test
    fun digitsBecomeSuperscriptsOrSubscripts() {
        val activity = Robolectric.buildActivity(NumberActivity::class.java).setup().get()
        val b = activity.binding
        // 上标 is the shown toggle that starts checked.
        assertEquals(R.id.toggle_button_first, b.group.checkedButtonId)
        b.textInputEditText.setText("x2+(10)")
        b.button.performClick()
        assertEquals(View.VISIBLE, b.resultCard.visibility)
        assertEquals("x²⁺⁽¹⁰⁾", b.text.text.toString())
        activity.findViewById<View>(R.id.toggle_button_second).performClick()
        b.textInputEditText.setText("H2O")
        b.button.performClick()
        assertEquals("H₂O", b.text.text.toString())
    }
}
