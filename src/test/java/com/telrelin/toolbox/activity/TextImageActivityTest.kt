package com.telrelin.toolbox.activity

import android.app.Activity
import android.content.ContentUris
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.telrelin.toolbox.R
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** 图片文字化: a picked picture and an added text give a new picture of the picked one's size, which is saved to the album. */
@RunWith(RobolectricTestRunner::class)
class TextImageActivityTest {
    @Test
    fun aPickedPictureWithAddedTextIsRenderedAndSaved() {
        val activity = Robolectric.buildActivity(TextImageActivity::class.java).setup().get()
        val b = activity.binding
        // The gallery's answer: a content Uri whose bytes are a 60×40 PNG.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val picture = Uri.parse("content://gallery.picker/picked/3")
        val resolver = shadowOf(activity.contentResolver)
        resolver.registerInputStreamSupplier(picture) { ByteArrayInputStream(png) }

        b.chooser.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picture))

        b.selectColor1.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.textInputEditText)!!.setText("水印")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ScreenDriver.settle(300)
        assertTrue(ScreenDriver.texts(activity).contains("水印"))

        b.button1.performClick()
        val rendered = activity.bitmap!!
        assertEquals(60, rendered.width)
        assertEquals(40, rendered.height)
        assertSame(rendered, (b.image.drawable as android.graphics.drawable.BitmapDrawable).bitmap)
        assertEquals(View.VISIBLE, b.button2.visibility)

        val written = (0L..5L).associate { id ->
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id) to ByteArrayOutputStream()
        }
        written.forEach { (uri, out) -> resolver.registerOutputStream(uri, out) }
        b.button2.performClick()
        ScreenDriver.awaitSnackbar(activity)
        val saved = written.values.single { it.size() > 0 }.toByteArray()
        val back = BitmapFactory.decodeByteArray(saved, 0, saved.size)
        assertEquals(60, back.width)
        assertEquals(40, back.height)
    }
}
