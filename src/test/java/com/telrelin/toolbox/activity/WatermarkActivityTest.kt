package com.telrelin.toolbox.activity

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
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

/** 图片水印: typed text is laid over a picked picture, which is saved to the album as a JPEG of the picture's size. */
@RunWith(RobolectricTestRunner::class)
class WatermarkActivityTest {
    @Test
    fun aPickedPictureGetsTheTypedWatermarkAndIsSaved() {
        val activity = Robolectric.buildActivity(WatermarkActivity::class.java).setup().get()
        val b = activity.binding
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val picture = Uri.parse("content://gallery.picker/picked/21")
        val resolver = shadowOf(activity.contentResolver)
        resolver.registerInputStreamSupplier(picture) { ByteArrayInputStream(png) }

        b.button1.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        assertEquals(View.VISIBLE, b.wv.visibility)
        assertEquals(90, b.wv.sourceBitmap!!.width)

        b.textInputEditText.setText("仅供办理业务使用")
        assertEquals("仅供办理业务使用", b.wv.watermarkText)

        val written = (0L..5L).associate { id ->
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id) to ByteArrayOutputStream()
        }
        written.forEach { (uri, out) -> resolver.registerOutputStream(uri, out) }
        b.button2.performClick()
        ScreenDriver.await { ShadowToast.getTextOfLatestToast() == "保存成功" }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        val jpeg = written.values.single { it.size() > 0 }.toByteArray()
        assertTrue(jpeg[0] == 0xFF.toByte() && jpeg[1] == 0xD8.toByte())
        val back = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
        assertEquals(90, back.width)
        assertEquals(60, back.height)
    }
}
