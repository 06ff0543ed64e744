/*
 * Feeds a 64×48 PNG through the picture picker's result and checks that the picture is shown and
 * the save button is enabled. It then moves the blur slider to its maximum and saves. A single
 * media-store output stream must receive a JPEG of the same size, with the sharp middle edge
 * softened and the outer columns still dark and light.
 */
package com.telrelin.toolbox.activity

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** 高斯模糊: a picked picture is shown, the slider names its level, and the picture is saved to the album blurred, as JPEG. */
@RunWith(RobolectricTestRunner::class)
class BlurPictureActivityTest {
    @Test
    fun aPickedPictureIsSavedBlurred() {
        val activity = Robolectric.buildActivity(BlurPictureActivity::class.java).setup().get()
        val b = activity.binding
        // Columns 0 to 31 are black and 32 to 63 white, so before blurring row 24 jumps by 255 in
        // red between x=31 and x=32.
        val png = ByteArrayOutputStream().also {
            // black on the left half, white on the right: one sharp edge down the middle
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK); for (x in 32 until 64) for (y in 0 until 48) setPixel(x, y, Color.WHITE) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val picture = Uri.parse("content://gallery.picker/picked/5")
        val resolver = shadowOf(activity.contentResolver)
        // The picked URI's content is served from memory, so reading the picture needs no real
        // gallery.
        resolver.registerInputStreamSupplier(picture) { ByteArrayInputStream(png) }
        // Before any pick, the save button must not be enabled while a picture is also selected.
        assertFalse(b.button.isEnabled && activity.selectedImage != null)

        b.chooser.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Delivers the pick as RESULT_OK with the PNG's URI as data, as a gallery app would return
        // it.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        assertEquals(picture, activity.selectedImage)
        assertTrue(b.button.isEnabled)
        assertNotNull(b.image.drawable)

        b.seekbar1.value = b.seekbar1.valueTo
        // The label is valueTo divided by 10 as a Float, so a maximum of 250f would read "25.0 级".
        assertEquals("${b.seekbar1.valueTo / 10} 级", b.text1.text.toString())

        // Output streams are registered for image ids 0 to 5, so the saved row finds one whichever
        // of these ids its insert gets; the one non-empty stream is the saved file.
        val written = (0L..5L).associate { id ->
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id) to ByteArrayOutputStream()
        }
        written.forEach { (uri, out) -> resolver.registerOutputStream(uri, out) }
        b.button.performClick()
        ScreenDriver.await { ShadowToast.getTextOfLatestToast() == "图片已保存到相册" }
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast())
        val jpeg = written.values.single { it.size() > 0 }.toByteArray()
        // 0xFF 0xD8 is the JPEG start-of-image marker, confirming the saved format.
        assertTrue(jpeg[0] == 0xFF.toByte() && jpeg[1] == 0xD8.toByte())
        val saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
        assertEquals(64 to 48, saved.width to saved.height)
        // the input steps by 255 between two neighbours; the saved picture's steepest step is a soft slope
        val steepest = (1 until 64).maxOf { x -> Color.red(saved.getPixel(x, 24)) - Color.red(saved.getPixel(x - 1, 24)) }
        assertTrue("$steepest", steepest in 1..40)
        // The ends of the row stay near black and white, so the blur softens the edge without
        // washing out the whole picture.
        assertTrue(Color.red(saved.getPixel(0, 24)) < 60 && Color.red(saved.getPixel(63, 24)) > 195)
    }
}
