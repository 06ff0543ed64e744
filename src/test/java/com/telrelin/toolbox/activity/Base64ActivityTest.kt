/*
 * Checks the Base64 screen both ways: encoding shows the result card with the encoded text, and
 * under the second chip the same text decodes back to "工具 box", which the copy button puts on the
 * clipboard. A second test feeds malformed padding and expects the failure text in place of a
 * result.
 */
package com.telrelin.toolbox.activity

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Base64加解密: typed text is encoded to Base64 (UTF-8), decoded back under the second chip, and the result copied. */
@RunWith(RobolectricTestRunner::class)
class Base64ActivityTest {
    @Test
    fun textIsEncodedAndDecodedAndTheResultCopied() {
        val activity = Robolectric.buildActivity(Base64Activity::class.java).setup().get()
        val b = activity.binding
        b.textInputEditText.setText("工具 box")
        b.button.performClick()
        assertEquals(View.VISIBLE, b.resultCard.visibility)
        // trim() lets the encoded output carry surrounding whitespace, while the decoded text
        // below must match exactly.
        assertEquals("5bel5YW3IGJveA==", b.text.text.toString().trim())

        // chip2 switches the mode to decoding; the same field and button are then reused.
        b.chip2.performClick()
        b.textInputEditText.setText("5bel5YW3IGJveA==")
        b.button.performClick()
        assertEquals("工具 box", b.text.text.toString())

        b.copy.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("工具 box", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun misplacedPaddingShowsTheDecodeFailure() {
        val activity = Robolectric.buildActivity(Base64Activity::class.java).setup().get()
        val b = activity.binding
        b.chip2.performClick()
        // In "QQ=A" the padding character comes before the last character, which Base64 decoding
        // rejects.
        b.textInputEditText.setText("QQ=A")
        b.button.performClick()
        assertEquals("解密失败", b.text.text.toString())
    }
}
