/*
 * Tests the picture colour picker without a real gallery. A 50×50 PNG filled with rgb(255, 136, 0)
 * is served from a registered content URI, the pick request the activity starts is answered with
 * that URI, and a down/up touch at the centre of the picker view is dispatched. The colour must
 * then read "255|136|0" and "#FF8800", and clicking b1 and then b2 must put each of those texts on
 * the clipboard in turn.
 */
package com.telrelin.toolbox.activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** 图片取色: a touch on the picked picture reads the colour under the finger as RGB and HEX, each copied by its button. */
@RunWith(RobolectricTestRunner::class)
class ColorPickerActivityTest {
    @Test
    fun aTouchOnThePickedPictureReadsItsColour() {
        val activity = Robolectric.buildActivity(ColorPickerActivity::class.java).setup().get()
        val b = activity.binding
        // PNG at quality 100 is lossless, so every pixel decodes as exactly 255, 136, 0 and the
        // centre touch cannot land on another colour.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(255, 136, 0)) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val picture = Uri.parse("content://gallery.picker/picked/6")
        // The supplier builds a new stream on each call, so the picture can be opened more than
        // once.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(picture) { ByteArrayInputStream(png) }

        b.button2.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // receiveResult hands the activity a result for the recorded request, as if the gallery
        // had returned the URI.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))

        val now = SystemClock.uptimeMillis()
        val x = b.cpv.width / 2f
        val y = b.cpv.height / 2f
        // The touch point is half the view's laid-out size; if the view had no size yet, the point
        // would be (0, 0).
        b.cpv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        b.cpv.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0))
        assertEquals("255|136|0", b.tv2.text.toString())
        // 255, 136, 0 in hex is FF, 88, 00, written uppercase after a #.
        assertEquals("#FF8800", b.tv4.text.toString())

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        b.b1.performClick()
        assertEquals("255|136|0", clipboard.primaryClip!!.getItemAt(0).text.toString())
        b.b2.performClick()
        assertEquals("#FF8800", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
