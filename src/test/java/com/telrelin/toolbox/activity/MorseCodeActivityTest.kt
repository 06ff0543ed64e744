/*
 * Drives the Morse code screen under Robolectric through its view binding. One test encodes typed
 * text, switches to decoding with the second chip, and then checks that copy fills the clipboard
 * and share starts a chooser. The other test checks the failure text shown for non-Morse input.
 */
package com.telrelin.toolbox.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** 摩斯电码: the button encodes typed text to Morse code, or decodes it under the second chip; the result is copied and shared. */
@RunWith(RobolectricTestRunner::class)
class MorseCodeActivityTest {
    @Test
    fun textIsEncodedToMorseAndDecodedBack() {
        val activity = Robolectric.buildActivity(MorseCodeActivity::class.java).setup().get()
        val b = activity.binding
        b.textInputEditText.setText("sos help")
        b.button.performClick()
        // Letters are separated by spaces and words by " / ".
        assertEquals("... --- ... / .... . .-.. .--.", b.text.text.toString())

        b.chip2.performClick()
        b.textInputEditText.setText("- --- --- .-.. / -... --- -..-")
        b.button.performClick()
        // Decoding comes back in uppercase even though the encoded input was lowercase.
        assertEquals("TOOL BOX", b.text.text.toString())

        b.copy.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("TOOL BOX", clipboard.primaryClip!!.getItemAt(0).text.toString())
        b.share.performClick()
        // The shared text travels inside the chooser's wrapped EXTRA_INTENT, not on the chooser
        // itself.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("TOOL BOX", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun inputThatIsNotMorseShowsTheDecodeFailure() {
        val activity = Robolectric.buildActivity(MorseCodeActivity::class.java).setup().get()
        val b = activity.binding
        // The chip is clicked before the text is set, so the button decodes rather than encodes.
        b.chip2.performClick()
        b.textInputEditText.setText("hello")
        b.button.performClick()
        assertEquals("解密失败", b.text.text.toString())
    }
}
