/*
 * Types weight and height into the BMI screen and checks the index it computes. The button opens a
 * dialog that names the grade, and with no height no dialog appears.
 */
package com.telrelin.toolbox.activity

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** BMI指数: weight (kg) and height (cm) give weight / (height/100)², and the button grades it. */
@RunWith(RobolectricTestRunner::class)
class BmiActivityTest {
    /**
     * JUnit builds a new test instance for every test method, so each test gets a fresh activity
     * and binding.
     */
    private val activity = Robolectric.buildActivity(BmiActivity::class.java).setup().get()
    private val b = activity.binding

    @Test
    fun weightAndHeightGiveTheIndex() {
        b.textInputEditText.setText("70")
        b.textInputEditText1.setText("175")
        // 70 / 1.75² = 22.857…, compared with a tolerance of 1e-4 since the field shows a rounded
        // decimal.
        assertEquals(70 / (1.75 * 1.75), b.textInputEditText2.text.toString().toDouble(), 1e-4)
    }

    private fun assertGrade(weight: String, height: String, expected: String) {
        b.textInputEditText.setText(weight)
        b.textInputEditText1.setText(height)
        b.button.performClick()
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertTrue(message, message.contains(expected))
    }

    @Test
    fun theDialogGradesByTheChineseAdultBoundaries() {
        // 56.6 / 1.75² = 18.48, just below 18.5, hence 偏瘦.
        assertGrade("56.6", "175", "18.48，属于【偏瘦】")
        // At height 100 cm the index equals the weight, so 18.5, 24 and 28 probe the lowest value
        // of each grade.
        assertGrade("18.5", "100", "【正常】")
        assertGrade("24", "100", "【超重】")
        assertGrade("28", "100", "【肥胖】")
        // Height 0 would divide by zero; the dialog reports that no value can be computed.
        assertGrade("60", "0", "【无法计算】")
    }

    @Test
    fun anEmptyHeightGivesNoGrade() {
        b.textInputEditText.setText("70")
        b.button.performClick()
        assertNull(ShadowDialog.getLatestDialog())
    }
}
