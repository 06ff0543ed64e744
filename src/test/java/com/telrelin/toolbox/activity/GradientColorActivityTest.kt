/*
 * Sets the six sliders of GradientColorActivity, picks the second direction chip, and checks the
 * two colour labels, the card's GradientDrawable and the clipboard copies. Judging by the values,
 * seekbar1 to seekbar3 set the start colour's red, green and blue, and seekbar4 to seekbar6 set
 * the end colour's: 255, 0, 0 gives #FF0000 and 0, 0, 255 gives #0000FF.
 */
package com.telrelin.toolbox.activity

import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.GradientDrawable
import com.google.android.material.chip.Chip
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** 渐变色调色: six sliders and a direction chip give the gradient card and its two end colours, each copied by a tap. */
@RunWith(RobolectricTestRunner::class)
class GradientColorActivityTest {
    @Test
    fun theSlidersAndDirectionGiveTheGradientAndItsColours() {
        val activity = Robolectric.buildActivity(GradientColorActivity::class.java).setup().get()
        val b = activity.binding
        listOf(b.seekbar1 to 255f, b.seekbar2 to 0f, b.seekbar3 to 0f, b.seekbar4 to 0f, b.seekbar5 to 0f, b.seekbar6 to 255f)
            .forEach { (slider, v) -> slider.value = v }
        (b.chipGroupDirection.getChildAt(1) as Chip).performClick()

        // The argb label shows the start colour and the hex label shows the end colour, whatever
        // their names suggest.
        assertEquals("#FF0000", b.argb.text.toString())
        assertEquals("#0000FF", b.hex.text.toString())
        val gradient = b.card.background as GradientDrawable
        assertEquals(GradientDrawable.Orientation.TOP_BOTTOM, gradient.orientation)
        // Both colours carry a full 0xFF alpha, so the slider values become opaque colours.
        assertArrayEquals(intArrayOf(0xFFFF0000.toInt(), 0xFF0000FF.toInt()), gradient.colors)

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The left card copies the start colour and the right card the end colour, each with its
        // own toast; the clipboard keeps only the latest copy.
        b.leftCard.performClick()
        assertEquals("#FF0000", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("起始颜色已复制", ShadowToast.getTextOfLatestToast())
        b.rightCard.performClick()
        assertEquals("#0000FF", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("终止颜色已复制", ShadowToast.getTextOfLatestToast())
    }
}
