/*
 * Feeds HideImageActivity two pictures through Robolectric's content resolver shadow and checks
 * the PNG it saves through MediaStore. The first picture is 40×30 in grey 100 and the second is
 * 20×15 in white, and the result keeps the first one's size. Output streams are registered for row
 * ids 0 to 5 of the images collection, and the single stream that received bytes is decoded.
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** 隐藏图制作: two picked pictures are blended into one translucent grey picture (the first's size), saved to the album as PNG. */
@RunWith(RobolectricTestRunner::class)
class HideImageActivityTest {
    /**
     * Encodes a solid-colour ARGB_8888 bitmap as PNG; PNG is lossless, so each pixel decodes back
     * to the colour given.
     */
    private fun png(w: Int, h: Int, color: Int) = ByteArrayOutputStream().also {
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            .compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    @Test
    fun twoPickedPicturesAreBlendedAndSaved() {
        val activity = Robolectric.buildActivity(HideImageActivity::class.java).setup().get()
        val b = activity.binding
        val resolver = shadowOf(activity.contentResolver)
        val first = Uri.parse("content://gallery.picker/picked/1")
        val second = Uri.parse("content://gallery.picker/picked/2")
        // Each supplier returns a new stream every time the Uri is opened, so the activity can
        // read a picture more than once.
        resolver.registerInputStreamSupplier(first) { ByteArrayInputStream(png(40, 30, Color.rgb(100, 100, 100))) }
        resolver.registerInputStreamSupplier(second) { ByteArrayInputStream(png(20, 15, Color.WHITE)) }

        // With no picture chosen, the save button only raises a toast.
        b.fab.performClick()
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast())

        b.button1.performClick()
        // button1 and button2 each start a picker for a result. The answer's data Uri becomes
        // imageUri and secondImageUri respectively, as the next asserts check.
        var pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(first))
        b.button2.performClick()
        pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(second))
        assertEquals(first, activity.imageUri)
        assertEquals(second, activity.secondImageUri)

        // The id the insert gets is not known in advance, so a stream is registered for each of
        // ids 0 to 5.
        val written = (0L..5L).associate { id ->
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id) to ByteArrayOutputStream()
        }
        written.forEach { (uri, out) -> resolver.registerOutputStream(uri, out) }
        b.fab.performClick()
        // awaitSnackbar hands back the message once it shows, which is after the save has finished
        // writing.
        val message = ScreenDriver.awaitSnackbar(activity)
        // single fails if no stream or more than one stream got bytes, so exactly one picture must
        // be saved.
        val saved = written.values.single { it.size() > 0 }.toByteArray()
        val blended = BitmapFactory.decodeByteArray(saved, 0, saved.size)
        assertEquals(40, blended.width)
        assertEquals(30, blended.height)
        // Grey 100 over a white back: alpha 255 - (50 + 128) + 127 = 204, grey 127 * 255 / 204 = 158.
        assertEquals(Color.argb(204, 158, 158, 158), blended.getPixel(5, 5))
        assertEquals("图片已保存到相册", message)
    }
}
