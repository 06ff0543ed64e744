/*
 * Drives the sign screen under Robolectric. Typed text is turned into a bitmap, the result is
 * saved, and the saved bytes are caught among six registered MediaStore output streams and
 * decoded. The decoded size is compared with the shown bitmap. A second test presses save before
 * any sign exists and checks that the loading dialog ends up closed.
 */
package com.telrelin.toolbox.activity

import android.content.ContentUris
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import app.support.DialogHelper2
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream

/** 小人举牌图: typed text is drawn on the sign a figure holds, and the picture is saved to the album as PNG. */
@RunWith(RobolectricTestRunner::class)
class ImageVillainActivityTest {
    @Test
    fun theTypedSignIsDrawnAndSaved() {
        val activity = Robolectric.buildActivity(ImageVillainActivity::class.java).setup().get()
        val b = activity.binding
        b.textInputEditText.setText("今天也要加油")

        // The placeholder drawable is kept so the wait can spot the drawn sign by identity.
        val blank = b.imageView.drawable
        b.button.performClick()
        // Both the button and the text field must be enabled again before the test goes on, so
        // neither input may stay locked once drawing ends.
        ScreenDriver.await { b.imageView.drawable !== blank && b.button.isEnabled && b.textInputEditText.isEnabled }
        val sign = (b.imageView.drawable as BitmapDrawable).bitmap
        // A taller-than-wide bitmap is the only shape check made on the drawn figure with its
        // sign.
        assertTrue(sign.width > 0 && sign.height > sign.width)
        assertTrue(b.button.isEnabled && b.textInputEditText.isEnabled)

        val resolver = shadowOf(activity.contentResolver)
        val written = (0L..5L).associate { id ->
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id) to ByteArrayOutputStream()
        }
        written.forEach { (uri, out) -> resolver.registerOutputStream(uri, out) }
        b.button2.performClick()
        val message = ScreenDriver.awaitSnackbar(activity)
        // single() fails unless exactly one registered stream received bytes.
        val saved = written.values.single { it.size() > 0 }.toByteArray()
        val back = BitmapFactory.decodeByteArray(saved, 0, saved.size)
        // The saved PNG must decode to the same size as the shown bitmap.
        assertEquals(sign.width, back.width)
        assertEquals(sign.height, back.height)
        assertEquals("图片已保存到相册", message)
    }

    @Test
    fun savingBeforeASignIsMadeClosesTheLoader() {
        val activity = Robolectric.buildActivity(ImageVillainActivity::class.java).setup().get()
        activity.binding.button2.performClick()
        // A null loadingDialog gives null, which is not false, so this passes only if a dialog
        // exists and is no longer showing.
        assertTrue(ScreenDriver.await { DialogHelper2.loadingDialog?.isShowing == false })
    }
}
