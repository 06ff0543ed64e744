/*
 * Builds a 64×48 JPEG whose Make tag is "TestCam" and hands it to ImageExifActivity as a picked
 * photo. It checks that 17 tag rows are listed, edits the 作者/摄影师 field through the dialog, and
 * exports. Output streams for ids 0 to 5 catch the exported copy, and ExifInterface reads it back
 * so the test can check that the new Artist and the old Make are both kept.
 */
package com.telrelin.toolbox.activity

import android.app.Activity
import android.content.ContentUris
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.exifinterface.media.ExifInterface
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File

/** 图片信息修改: a picked photo's EXIF tags are listed, an edited value is written back and the photo exported to the album. */
@RunWith(RobolectricTestRunner::class)
class ImageExifActivityTest {
    /**
     * Returns the first EditText under v in child order, or null if there is none.
     */
    private fun editText(v: View): EditText? = when (v) {
        is EditText -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { editText(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun thePhotosTagsAreListedEditedAndExported() {
        val activity = Robolectric.buildActivity(ImageExifActivity::class.java).setup().get()
        // The gallery's answer: a content Uri whose bytes are a JPEG made by a camera "TestCam".
        val jpeg = File(activity.cacheDir, "shot.jpg")
        jpeg.outputStream().use {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // saveAttributes rewrites the file in place, so the bytes read next already carry the Make
        // tag.
        ExifInterface(jpeg).apply { setAttribute(ExifInterface.TAG_MAKE, "TestCam"); saveAttributes() }
        val photo = Uri.parse("content://gallery.picker/picked/7")
        val resolver = shadowOf(activity.contentResolver)
        // registerInputStream stores one stream, not a supplier, so the photo's bytes can be read
        // from it only once.
        resolver.registerInputStream(photo, ByteArrayInputStream(jpeg.readBytes()))
        val exported = (0L..5L).associate {
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it) to ByteArrayOutputStream()
        }
        exported.forEach { (uri, out) -> resolver.registerOutputStream(uri, out) }

        activity.pickImageLauncher.launch("image/*")
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        ScreenDriver.awaitRows { activity.binding.rv }

        val shown = ScreenDriver.texts(activity)
        // Seventeen rows are expected whatever the photo holds; tags that are not set show "未设置",
        // as the next assert expects for 作者/摄影师.
        assertEquals(17, activity.binding.rv.adapter!!.itemCount)
        assertTrue(shown.toString(), shown.containsAll(listOf("设备厂商", "TestCam", "作者/摄影师", "未设置")))

        ScreenDriver.click(activity, "作者/摄影师")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        editText(dialog.window!!.decorView)!!.setText("Tester")
        // The positive button commits the text. awaitText then waits until the list shows it,
        // since the update may not be immediate.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ScreenDriver.awaitText(activity, "Tester")
        assertTrue(ScreenDriver.texts(activity).contains("Tester"))

        activity.binding.fab.performClick()
        assertEquals("修改成功！已导出新照片到相册", ShadowToast.getTextOfLatestToast())
        // single demands exactly one written export, and ExifInterface reads its tags straight
        // from the bytes.
        val saved = ExifInterface(ByteArrayInputStream(exported.values.single { it.size() > 0 }.toByteArray()))
        assertEquals("Tester", saved.getAttribute(ExifInterface.TAG_ARTIST))
        assertEquals("TestCam", saved.getAttribute(ExifInterface.TAG_MAKE))
    }
}
