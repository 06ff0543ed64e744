/*
 * Drives the stitch screen under Robolectric. Two PNGs of different sizes are served from content
 * Uris and picked together through ClipData. They are joined vertically first with the default
 * zero fields and then with typed spacing and borders, and each result's size is checked. A second
 * test clears the spacing field and expects a "Failed" toast with the button still enabled.
 */
package com.telrelin.toolbox.activity

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import com.telrelin.toolbox.R
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** 图片拼接: picked pictures are joined top to bottom at the widest one's width, with the starting spacing and borders (0), then with typed ones. */
@RunWith(RobolectricTestRunner::class)
class ImageStitchActivityTest {
    /**
     * Each call builds and encodes a new cyan w×h bitmap, so every open through the suppliers
     * below gets its own bytes.
     */
    private fun png(w: Int, h: Int) = ByteArrayOutputStream().also {
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.CYAN) }
            .compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    @Test
    fun pickedPicturesAreJoinedWithSpacingAndBorders() {
        val activity = Robolectric.buildActivity(ImageStitchActivity::class.java).setup().get()
        val b = activity.binding
        val resolver = shadowOf(activity.contentResolver)
        val first = Uri.parse("content://gallery.picker/picked/31")
        val second = Uri.parse("content://gallery.picker/picked/32")
        resolver.registerInputStreamSupplier(first) { ByteArrayInputStream(png(40, 30)) }
        resolver.registerInputStreamSupplier(second) { ByteArrayInputStream(png(20, 50)) }

        b.chooser.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        val answer = Intent().apply {
            // A ClipData holding two Uris stands for a multi-pick: the first item comes from
            // newRawUri and the second is added to it.
            clipData = ClipData.newRawUri(null, first).apply { addItem(ClipData.Item(second)) }
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, answer)
        // Each picked Uri becomes one list item, and having any items enables the stitch button.
        assertEquals(2, b.rv.adapter!!.itemCount)
        assertTrue(b.button.isEnabled)

        b.group.check(R.id.vertical)
        // the fields open at 0: joined at once, with no gap and no border
        assertEquals(listOf("0", "0", "0", "0", "0"), listOf(b.spacing2, b.border2, b.border3, b.border4, b.border5).map { it.text.toString() })
        // The current drawable is kept so the wait can spot the new result by identity.
        var shown = b.imageView.drawable
        b.button.performClick()
        ScreenDriver.await { b.imageView.drawable !== shown && b.button.isEnabled }
        val plain = (b.imageView.drawable as BitmapDrawable).bitmap
        // With zero spacing and borders, the first picture stays 40×30 and the second is scaled
        // from 20×50 to 40×100, giving 40 by 130.
        assertEquals(40 to 30 + 100, plain.width to plain.height)

        b.spacing2.setText("10")
        b.border2.setText("1")
        b.border3.setText("2")
        b.border4.setText("3")
        b.border5.setText("4")
        // The reference is taken again because the first join already replaced the drawable.
        shown = b.imageView.drawable
        b.button.performClick()
        ScreenDriver.await { b.imageView.drawable !== shown && b.button.isEnabled }

        val joined = (b.imageView.drawable as BitmapDrawable).bitmap
        // Width 40; heights 30 and 50 × 40/20 = 100, one gap of 10; borders left 1, top 2, right 3, bottom 4.
        assertEquals(40 + 1 + 3, joined.width)
        assertEquals(30 + 100 + 10 + 2 + 4, joined.height)
        assertTrue(b.button.isEnabled)
    }

    @Test
    fun anEmptySpacingFieldStitchesNothingAndKeepsTheButton() {
        val activity = Robolectric.buildActivity(ImageStitchActivity::class.java).setup().get()
        val b = activity.binding
        val first = Uri.parse("content://gallery.picker/picked/33")
        shadowOf(activity.contentResolver).registerInputStreamSupplier(first) { ByteArrayInputStream(png(40, 30)) }
        b.chooser.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(first))

        // With an empty spacing field the stitch is refused. The toast is read right after the
        // click with no wait, so this path must fail at once, on the main thread.
        b.spacing2.setText("")
        b.button.performClick()
        assertEquals("Failed", ShadowToast.getTextOfLatestToast())
        // The button stays enabled after the failure, so the user can correct the field and try
        // again.
        assertTrue(b.button.isEnabled)
    }
}
