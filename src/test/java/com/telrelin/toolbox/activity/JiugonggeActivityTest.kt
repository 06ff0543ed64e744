/*
 * Drives the grid-cut screen under Robolectric. A 300×300 PNG is picked through a replayed result,
 * and the main looper is idled so the picture loads. Cutting then inserts one MediaStore row per
 * tile, and the test checks the rows' display names, the JPEG bytes written to 41 registered
 * streams, and the toast's tile count. Changing the grid option, either before or after picking,
 * changes the count from 9 to 16 without picking again.
 */
package com.telrelin.toolbox.activity

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import com.telrelin.toolbox.R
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

/** 九宫格切图: a picked image is cut into n×n tiles (3×3 by default), each saved as a JPEG in the picture collection. */
@RunWith(RobolectricTestRunner::class)
class JiugonggeActivityTest {
    @Test
    fun aPickedImageIsCutIntoTheChosenGridAndSaved() {
        val activity = Robolectric.buildActivity(JiugonggeActivity::class.java).setup().get()
        val b = activity.binding
        // The gallery's answer: a content Uri whose bytes are a 300×300 PNG.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val photo = Uri.parse("content://gallery.picker/picked/42")
        // Only one stream object is registered here, unlike a supplier, so a second read of this
        // Uri would find it already consumed.
        shadowOf(activity.contentResolver).registerInputStream(photo, ByteArrayInputStream(png))

        b.chooser.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        // Idling the main looper runs the work posted by the pick, so the picture is loaded before
        // the cut.
        shadowOf(Looper.getMainLooper()).idle()

        val resolver = shadowOf(activity.contentResolver)
        // What the picture collection receives for each row the screen inserts.
        val written = (0L..40L).associate { id ->
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id) to ByteArrayOutputStream()
        }
        written.forEach { (uri, out) -> resolver.registerOutputStream(uri, out) }
        b.button.performClick()
        // The toast is read right after the click, so saving the tiles finishes before
        // performClick returns.
        assertEquals("成功保存 9 张切图", ShadowToast.getTextOfLatestToast())
        val names = resolver.insertStatements.filter { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
            .map { it.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) }
        // Only the part before the last underscore is compared, and it must run 切图_0 to 切图_8 in
        // insert order; whatever follows that underscore is not checked.
        assertEquals((0 until 9).map { "切图_$it" }, names.map { it.substringBeforeLast('_') })
        val jpegs = written.values.filter { it.size() > 0 }.map { it.toByteArray() }
        assertEquals(9, jpegs.size)
        // FF D8 is the JPEG start-of-image marker, so every written tile is a JPEG and not a PNG.
        assertTrue(jpegs.all { it[0] == 0xFF.toByte() && it[1] == 0xD8.toByte() })

        // The b3 option gives 16 tiles, a 4×4 grid, cut from the picture already loaded.
        b.group.check(R.id.b3)
        b.button.performClick()
        assertEquals("成功保存 16 张切图", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aGridChosenBeforePickingIsTheOneCut() {
        val activity = Robolectric.buildActivity(JiugonggeActivity::class.java).setup().get()
        val b = activity.binding
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val photo = Uri.parse("content://gallery.picker/picked/43")
        shadowOf(activity.contentResolver).registerInputStream(photo, ByteArrayInputStream(png))

        // The grid is chosen before picking, so the choice must survive the pick and its result.
        b.group.check(R.id.b3)
        b.chooser.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        shadowOf(Looper.getMainLooper()).idle()
        b.button.performClick()
        assertEquals("成功保存 16 张切图", ShadowToast.getTextOfLatestToast())
    }
}
