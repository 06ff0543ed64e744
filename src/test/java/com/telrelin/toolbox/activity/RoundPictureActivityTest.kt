/*
 * Tests the rounded-picture screen end to end without a real gallery. The picture comes from a
 * content URI whose stream is registered on Robolectric's shadow resolver, and the pick result is
 * fed back through the shadow activity. Saving writes into MediaStore image URIs whose output
 * streams are also registered beforehand, and the test decodes what was written. A second test
 * checks that switching the mode back restores the first mode's slider range and value.
 */
package com.telrelin.toolbox.activity

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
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

/** 圆角图片制作: a picked picture is rounded by the chosen radius, shown, and saved to the album as PNG. */
@RunWith(RobolectricTestRunner::class)
class RoundPictureActivityTest {
    @Test
    fun aPickedPictureIsRoundedShownAndSaved() {
        val activity = Robolectric.buildActivity(RoundPictureActivity::class.java).setup().get()
        val b = activity.binding
        b.button.performClick()
        // Saving before any pick only shows a toast.
        assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast())

        // An 80×50 red PNG serves as the picked picture; its size is checked again after rounding
        // and after saving.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(80, 50, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val picture = Uri.parse("content://gallery.picker/picked/11")
        val resolver = shadowOf(activity.contentResolver)
        resolver.registerInputStreamSupplier(picture) { ByteArrayInputStream(png) }
        b.chooser.performClick()
        // The chooser click must start an activity for result. Its request is answered with
        // RESULT_OK and the picture URI as data.
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        assertEquals("已选择图片", b.input.text.toString())

        b.group.check(b.button2.id)
        // The second mode sets the slider value shown as 90.0.
        assertEquals("90.0", b.textview.text.toString())
        // The id the MediaStore insert returns is not fixed by the test, so streams are registered
        // for ids 0 to 5 and exactly one must receive bytes.
        val written = (0L..5L).associate { id ->
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id) to ByteArrayOutputStream()
        }
        written.forEach { (uri, out) -> resolver.registerOutputStream(uri, out) }
        b.button.performClick()
        val message = ScreenDriver.awaitSnackbar(activity)

        assertEquals(View.VISIBLE, b.output.visibility)
        // Rounding keeps the 80×50 size of the source.
        val rounded = (b.output.drawable as BitmapDrawable).bitmap
        assertEquals(80, rounded.width)
        assertEquals(50, rounded.height)
        val saved = written.values.single { it.size() > 0 }.toByteArray()
        val back = BitmapFactory.decodeByteArray(saved, 0, saved.size)
        assertEquals(80, back.width)
        assertEquals(50, back.height)
        assertEquals("图片已保存到相册", message)
    }

    @Test
    fun goingBackToTheFirstModeShowsItsRange() {
        val b = Robolectric.buildActivity(RoundPictureActivity::class.java).setup().get().binding
        b.group.check(b.button2.id)
        b.group.check(b.button1.id)
        assertEquals(50f, b.seekbar1.valueTo, 0f)
        // Back in the first mode, the range tops out at 50 and the value shows 10.0.
        assertEquals("10.0", b.textview.text.toString())
    }
}
