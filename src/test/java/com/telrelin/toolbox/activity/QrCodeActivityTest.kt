/*
 * Runs a full round trip on the QR screen. It encodes typed text at the slider's size, saves it
 * through the content resolver and clears the field. It then feeds the saved bytes back as a
 * picked image and checks the decoded text. The save is caught by registering output streams for
 * several media ids, because the test does not know which id the insert will receive.
 */
package com.telrelin.toolbox.activity

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** 二维码工具: typed text becomes a QR code (ZXing) of the slider's size, saved to the album; the saved picture, picked under 识别, reads back as the text. */
@RunWith(RobolectricTestRunner::class)
class QrCodeActivityTest {
    @Test
    fun textIsEncodedSavedAndDecodedFromThePickedPicture() {
        val activity = Robolectric.buildActivity(QrCodeActivity::class.java).setup().get()
        val b = activity.binding
        b.textInputEditText.setText("https://toolbox.example/qr?id=42")
        b.seekbar1.value = 240f
        b.button.performClick()
        val code = activity.qrBitmap!!
        assertEquals(240, code.width)
        assertSame(code, (b.img.drawable as android.graphics.drawable.BitmapDrawable).bitmap)

        val resolver = shadowOf(activity.contentResolver)
        // Ids 0 to 5 are covered. Later, single() fails if no stream, or more than one, received
        // bytes.
        val written = (0L..5L).associate { id ->
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id) to ByteArrayOutputStream()
        }
        written.forEach { (uri, out) -> resolver.registerOutputStream(uri, out) }
        b.button2.performClick()
        // Waits for the snackbar shown after the save before reading the streams.
        ScreenDriver.awaitSnackbar(activity)
        val png = written.values.single { it.size() > 0 }.toByteArray()

        b.button1.performClick()
        assertEquals("", b.textInputEditText.text.toString())
        val picked = Uri.parse("content://gallery.picker/picked/9")
        resolver.registerInputStream(picked, ByteArrayInputStream(png))
        // The menu item with QrCodeActivity.defaultId starts the picker. Its result is delivered
        // by hand with the picked uri, whose stream holds the saved PNG bytes.
        shadowOf(activity).clickMenuItem(QrCodeActivity.defaultId)
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        assertEquals("https://toolbox.example/qr?id=42", b.textInputEditText.text.toString())
    }
}
