package com.telrelin.toolbox.activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import com.google.android.material.chip.Chip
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
import java.net.URL

/** 图片转链接: choosing a line uploads the picked picture to the image host (stubs' ImageUploadHost); its answer is the link shown and copied. */
@RunWith(RobolectricTestRunner::class)
class ImageUrlActivityTest {
    @Test
    fun theLinkIsTheHostsAnswerForThePickedPicture() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(ImageUrlActivity::class.java).setup().get()
        val b = activity.binding
        val chips = (0 until b.chipGroup.childCount).map { b.chipGroup.getChildAt(it) as Chip }
        // a line chosen before any picture uploads nothing
        chips[0].performClick()
        assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast())
        b.chipGroup.clearCheck()

        // a picture with no two pixels alike, so no other picture compares equal to it
        val picked = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply {
            for (x in 0 until 40) for (y in 0 until 30) setPixel(x, y, Color.rgb(x * 6, y * 8, (x + y) * 3))
        }
        val png = ByteArrayOutputStream().also { picked.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val picture = Uri.parse("content://gallery.picker/picked/12")
        shadowOf(activity.contentResolver).registerInputStreamSupplier(picture) { ByteArrayInputStream(png) }
        b.button1.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        ScreenDriver.await { activity.imagePath != null }

        chips[3].performClick()
        ScreenDriver.await { b.linkText.text.isNotEmpty() }
        val link = b.linkText.text.toString()
        // the host of 线路4 answered the link, and serves under it the picture it received: the picked one
        assertTrue(link, link.startsWith("https://esaimg.cdn1.vip/i/"))
        val served = URL(link).readBytes()
        assertTrue(BitmapFactory.decodeByteArray(served, 0, served.size).sameAs(picked))
        assertEquals(View.VISIBLE, b.copy.visibility)

        b.copy.performClick()
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(b.linkText.text.toString(), clip.getItemAt(0).text.toString())
        assertEquals("图片链接复制成功", ShadowToast.getTextOfLatestToast())
    }
}
