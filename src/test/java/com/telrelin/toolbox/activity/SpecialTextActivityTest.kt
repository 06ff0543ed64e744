/*
 * Types text and reads the converted output, first with the default converter and then with one
 * picked from the drop-down. The drop-down is shown and the main looper idled, so its list exists
 * before an entry is selected by index.
 */
package com.telrelin.toolbox.activity

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** 特殊文本生成: the typed text shows converted by the chosen converter (the first, %u escapes, until another is picked). */
@RunWith(RobolectricTestRunner::class)
class SpecialTextActivityTest {
    @Test
    fun typedTextIsEscapedThenBase64EncodedOnceThatConverterIsPicked() {
        val b = Robolectric.buildActivity(SpecialTextActivity::class.java).setup().get().binding
        b.textInputEditText.setText("你好 A")
        // 你 and 好 become their code points U+4F60 and U+597D, the space becomes %20, and A stays
        // as it is.
        assertEquals("%u4F60%u597D%20A", b.textInputEditText2.text.toString())
        b.textInputEditText1.showDropDown()
        shadowOf(Looper.getMainLooper()).idle()
        // Picks entry 6. Unlike typing, this converts only after the button is pressed.
        b.textInputEditText1.listSelection = 6
        b.textInputEditText1.performCompletion()
        b.button.performClick()
        // 你好 A is eight UTF-8 bytes, which give 12 Base64 characters with one = of padding.
        assertEquals("5L2g5aW9IEE=", b.textInputEditText2.text.toString())
    }
}
