/*
 * Exercises the solid-colour image maker: width 30 and height 20 are typed, the colour dialog is
 * opened and its listener is called directly with red, and the result bitmap's size and far-corner
 * pixel are checked. Save is then clicked with output streams registered for MediaStore image ids
 * 0 to 5. The one stream that received bytes must hold a JPEG that decodes back to 30×20.
 */
package com.telrelin.toolbox.activity

import android.content.ContentUris
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import com.telrelin.toolbox.ScreenDriver
import com.telrelin.toolbox.view.ColorPickerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

/** 纯色图制作: typed width and height and a picked colour give a solid picture of that size, saved to the album. */
@RunWith(RobolectricTestRunner::class)
class ColorImageActivityTest {
    @Test
    fun theTypedSizeAndPickedColourGiveASavedSolidPicture() {
        val activity = Robolectric.buildActivity(ColorImageActivity::class.java).setup().get()
        val b = activity.binding
        b.textInputEditText.setText("30")
        b.textInputEditText1.setText("20")

        b.selectColor.performClick()
        ScreenDriver.settle(200)
        // single() also requires exactly one ColorPickerDialog among the fragments; the listener
        // is then called straight away instead of tapping a colour.
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<ColorPickerDialog>().single()
        picker.listener!!.onColorSelected(0, Color.RED)

        val picture = activity.resultBitmap!!
        assertEquals(30, picture.width)
        assertEquals(20, picture.height)
        // (29, 19) is the last pixel of a 30-wide, 20-high picture, so this checks that the fill
        // reaches the far corner.
        assertEquals(Color.RED, picture.getPixel(29, 19))

        val resolver = shadowOf(activity.contentResolver)
        // The row id of the insert is not known ahead, so a stream is registered for each of ids 0
        // to 5 and the written one is found afterwards; a save that landed outside that range
        // would leave every stream empty and single() would fail.
        val written = (0L..5L).associate { id ->
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id) to ByteArrayOutputStream()
        }
        written.forEach { (uri, out) -> resolver.registerOutputStream(uri, out) }
        b.button.performClick()
        ScreenDriver.await { ShadowToast.getTextOfLatestToast() == "保存成功" }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        val jpeg = written.values.single { it.size() > 0 }.toByteArray()
        // 0xFF 0xD8 is the JPEG start-of-image marker.
        assertTrue(jpeg[0] == 0xFF.toByte() && jpeg[1] == 0xD8.toByte())
        val saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
        assertEquals(30, saved.width)
        assertEquals(20, saved.height)
    }
}
