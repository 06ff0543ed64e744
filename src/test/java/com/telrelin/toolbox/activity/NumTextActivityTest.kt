/*
 * Drives the number-to-Chinese screen through its binding: convert types the input, clicks the
 * button and returns the three output fields, so each assertion checks all three renderings or
 * picks one by index.
 */
package com.telrelin.toolbox.activity

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** 数字转中文: a number is written in lower-case and upper-case Chinese numerals and as an upper-case RMB amount. */
@RunWith(RobolectricTestRunner::class)
class NumTextActivityTest {
    private val activity = Robolectric.buildActivity(NumTextActivity::class.java).setup().get()
    private val b = activity.binding

    /**
     * Outputs come back in field order, so index 0 is the lower-case numerals and index 2 is the
     * amount.
     */
    private fun convert(input: String): List<String> {
        b.textInputEditText.setText(input)
        b.button.performClick()
        return listOf(b.textInputEditText1, b.textInputEditText2, b.textInputEditText3).map { it.text.toString() }
    }

    @Test
    fun aNumberIsWrittenThreeWays() {
        assertEquals(listOf("一千二百三十四点五", "壹仟贰佰叁拾肆点伍", "壹仟贰佰叁拾肆元伍角"), convert("1234.5"))
    }

    @Test
    fun zerosGroupsSignsAndTextThatIsNoNumber() {
        assertEquals("一万零一十", convert("10010")[0])
        assertEquals(listOf("负十", "负壹拾", "负壹拾元整"), convert("-10"))
        assertEquals("壹亿零壹元零伍分", convert("100000001.05")[2])
        assertEquals("伍分", convert("0.05")[2])
        // With a letter in the input, the digits around it are still converted in the first two
        // fields while a toast rejects the input; the amount field is left unchecked.
        assertEquals(listOf("一a二", "壹a贰"), convert("1a2").take(2))
        assertEquals("请输入有效数字", ShadowToast.getTextOfLatestToast())
    }
}
