/*
 * Picks two PNG pictures for ImageCompressActivity through one result carrying ClipData, and
 * checks that both fill the grid and that compression reports two. The compress button starts
 * disabled and becomes enabled once pictures are picked.
 */
package com.telrelin.toolbox.activity

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** 图片压缩: picked pictures fill the grid and the compress button reports how many it went through. */
@RunWith(RobolectricTestRunner::class)
class ImageCompressActivityTest {
    @Test
    fun pickedPicturesAreListedAndCompressed() {
        val activity = Robolectric.buildActivity(ImageCompressActivity::class.java).setup().get()
        val b = activity.binding
        assertFalse(b.button.isEnabled)
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.YELLOW) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val photos = (1..2).map { Uri.parse("content://gallery.picker/picked/4$it") }
        // Both Uris serve the same 64×48 yellow PNG, and each open gets a new stream.
        photos.forEach { shadowOf(activity.contentResolver).registerInputStreamSupplier(it) { ByteArrayInputStream(png) } }

        b.chooser.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        val answer = Intent().apply {
            // A multiple pick comes back as ClipData, not as a data Uri: newRawUri holds the first
            // item and addItem appends the second.
            clipData = ClipData.newRawUri(null, photos[0]).apply { addItem(ClipData.Item(photos[1])) }
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, answer)
        // The grid's row count follows the number of ClipData items.
        assertEquals(2, b.rv.adapter!!.itemCount)
        assertTrue(b.button.isEnabled)

        b.button.performClick()
        // The Snackbar text reports how many pictures were compressed, which here must be all of
        // them.
        assertEquals("成功压缩 2 张图片到相册", ScreenDriver.awaitSnackbar(activity))
    }
}
