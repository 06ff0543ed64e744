/*
 * Drives the colour reference screen under Robolectric. The family list must show 19 entries, and
 * tapping the third family must fill the shade list with 14 rows. The copy button in the first
 * shade row must put that shade's hex code on the clipboard and show a toast.
 */
package com.telrelin.toolbox.activity

import android.content.ClipboardManager
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.telrelin.toolbox.R
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** MD配色参考: a tapped colour family lists its shades with their hex codes; a shade's copy button copies its code. */
@RunWith(RobolectricTestRunner::class)
class MdColorActivityTest {
    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so the !!
     * fails the test at once.
     */
    private fun row(rv: RecyclerView, position: Int) =
        rv.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun aFamilysShadesAreListedAndCopied() {
        val activity = Robolectric.buildActivity(MdColorActivity::class.java).setup().get()
        val b = activity.binding
        assertEquals(19, b.rvColorFamilies.adapter!!.itemCount)
        assertTrue(ScreenDriver.texts(activity).containsAll(listOf("Red 50", "#FFEBEE")))

        // Position 2 is the purple family, as the texts checked below show.
        row(b.rvColorFamilies, 2).performClick()
        // Filling the shade list needs a layout pass, so the test settles before reading rows.
        ScreenDriver.settle(200)
        assertEquals(14, b.rvColorShades.adapter!!.itemCount)
        val shown = ScreenDriver.texts(activity)
        assertTrue(shown.toString(), shown.containsAll(listOf("Purple 50", "#F3E5F5")))

        // Row 0 is the lightest shade, Purple 50, whose code is #F3E5F5.
        row(b.rvColorShades, 0).findViewById<android.view.View>(R.id.copy).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("#F3E5F5", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
    }
}
