/*
 * Picks a solid 40×40 picture of rgb(200, 30, 30) for ImageColorActivity through a result answer
 * and the resolver shadow. It then waits until the results card shows with rows, and checks the
 * count label, the "主色调" text and a hex code near the picked colour.
 */
package com.telrelin.toolbox.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** 图片主题色: the palette of a picked picture is listed, its main colour first with its hex code. */
@RunWith(RobolectricTestRunner::class)
class ImageColorActivityTest {
    @Test
    fun thePaletteOfAPickedPictureIsListed() {
        val activity = Robolectric.buildActivity(ImageColorActivity::class.java).setup().get()
        val b = activity.binding
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 30, 30)) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val picture = Uri.parse("content://gallery.picker/picked/8")
        shadowOf(activity.contentResolver).registerInputStreamSupplier(picture) { ByteArrayInputStream(png) }
        // The results card starts out GONE, so becoming VISIBLE marks a finished analysis.
        assertEquals(View.GONE, b.cardResults.visibility)

        b.btnPickImage.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The picker must be an ACTION_GET_CONTENT request, and its result carries the picture Uri
        // as data.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        // Extraction finishes later, so the test waits for both the card and at least one laid-out
        // colour row.
        ScreenDriver.await { b.cardResults.visibility == View.VISIBLE && b.rvColors.childCount > 0 }

        assertEquals(View.VISIBLE, b.cardResults.visibility)
        val count = b.rvColors.adapter!!.itemCount
        // The label reads "N 种颜色", where N is the adapter's row count.
        assertEquals("$count 种颜色", b.tvColorCount.text.toString())
        val shown = ScreenDriver.texts(activity)
        assertTrue(shown.toString(), shown.contains("主色调"))
        // The palette quantises each channel to 5 bits: 200,30,30 comes back within 8 of itself.
        val hex = shown.first { it.matches(Regex("#[0-9A-F]{6}")) }
        val rgb = Color.parseColor(hex)
        assertTrue(hex, Math.abs(Color.red(rgb) - 200) < 8 && Math.abs(Color.green(rgb) - 30) < 8 && Math.abs(Color.blue(rgb) - 30) < 8)
    }
}
