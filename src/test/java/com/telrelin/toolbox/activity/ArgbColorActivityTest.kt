/*
 * Sets the four sliders and checks the colour they build, read in the order alpha, red, green,
 * blue. The colour appears as a hex string, as a comma-separated list and as the card's background
 * colour. Tapping each card then copies its text to the clipboard, and a toast confirms the copy.
 */
package com.telrelin.toolbox.activity

import android.content.ClipboardManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Argb配色: the four sliders give the colour's hex and a,r,g,b texts, each copied by a tap on its card. */
@RunWith(RobolectricTestRunner::class)
class ArgbColorActivityTest {
    @Test
    fun theSlidersGiveTheColoursCodesWhichTheCardsCopy() {
        val activity = Robolectric.buildActivity(ArgbColorActivity::class.java).setup().get()
        val b = activity.binding
        // 128, 255, 16 and 0 are 0x80, 0xFF, 0x10 and 0x00, so the hex text reads #80FF1000.
        b.seekbar1.value = 128f
        b.seekbar2.value = 255f
        b.seekbar3.value = 16f
        b.seekbar4.value = 0f
        assertEquals("#80FF1000", b.hex.text.toString())
        assertEquals("128,255,16,0", b.argb.text.toString())
        // 0x80FF1000 exceeds Int.MAX_VALUE and so is a Long literal; toInt() gives the negative
        // Int that a colour with alpha 0x80 has.
        assertEquals(0x80FF1000.toInt(), b.card.cardBackgroundColor.defaultColor)

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        b.leftCard.performClick()
        assertEquals("#80FF1000", clipboard.primaryClip!!.getItemAt(0).text.toString())
        b.rightCard.performClick()
        assertEquals("128,255,16,0", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
    }
}
