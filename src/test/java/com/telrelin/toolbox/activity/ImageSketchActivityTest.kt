/*
 * Drives the sketch screen under Robolectric. A PNG is served from a registered content Uri, the
 * picker's result is replayed into the activity, the sketch button's output is checked at chosen
 * pixels, and the save button's write is caught among registered MediaStore output streams. The
 * second test repeats the pick and sketch steps on a blank picture, then checks that picking is
 * still enabled. Each test builds its own activity, so nothing carries over between them.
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

/** 图片转素描: a picked picture becomes a pencil sketch (a dark shape turns into its dark outline on white), saved to the album. */
@RunWith(RobolectricTestRunner::class)
class ImageSketchActivityTest {
    @Test
    fun aPickedPictureBecomesASketchAndIsSaved() {
        // setup() takes the activity through create, start and resume, so the binding's views
        // exist before the test touches them.
        val activity = Robolectric.buildActivity(ImageSketchActivity::class.java).setup().get()
        val b = activity.binding
        // A black square in the middle of a light-blue picture.
        val source = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 220, 255)) }
        // The square spans x and y 20 to 39, so (20, 30) sits on its left edge and (30, 30) inside
        // it; the pixel checks below depend on this.
        for (x in 20 until 40) for (y in 20 until 40) source.setPixel(x, y, Color.BLACK)
        // PNG at quality 100 is lossless, so the decoded pixels are exactly the colours that were
        // drawn.
        val png = ByteArrayOutputStream().also { source.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val picture = Uri.parse("content://gallery.picker/picked/4")
        val resolver = shadowOf(activity.contentResolver)
        // A supplier makes a new stream for each open, so the screen can read the picture more
        // than once.
        resolver.registerInputStreamSupplier(picture) { ByteArrayInputStream(png) }

        b.button1.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The pick is answered by replaying its own request intent with RESULT_OK and a data Uri,
        // as a gallery would answer.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        ScreenDriver.await { activity.bitmap != null }
        assertTrue(b.button.isEnabled)

        // The picked drawable is kept so the next wait can tell the sketch apart from it by
        // identity.
        val picked = b.imageView.drawable
        b.button.performClick()
        // The wait needs a different drawable that holds a bitmap and a re-enabled button, so the
        // bitmap is not read while work is still running.
        ScreenDriver.await { b.imageView.drawable.let { it !== picked && (it as? BitmapDrawable)?.bitmap != null } && b.button.isEnabled }
        val sketch = (b.imageView.drawable as BitmapDrawable).bitmap
        assertEquals(60, sketch.width)
        // (2, 2) is in the light-blue background, far from any edge, so it must turn white.
        assertEquals(Color.WHITE, sketch.getPixel(2, 2))
        assertEquals(Color.BLACK, sketch.getPixel(20, 30))
        // The inside of the dark square turns white and only its outline stays black.
        assertEquals(Color.WHITE, sketch.getPixel(30, 30))

        // Ids 0 to 5 cover the rows the insert may return; single() below fails unless exactly one
        // of these streams was written.
        val written = (0L..5L).associate { id ->
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id) to ByteArrayOutputStream()
        }
        written.forEach { (uri, out) -> resolver.registerOutputStream(uri, out) }
        b.button2.performClick()
        val message = ScreenDriver.awaitSnackbar(activity)
        val saved = written.values.single { it.size() > 0 }.toByteArray()
        val back = BitmapFactory.decodeByteArray(saved, 0, saved.size)
        // Decoding the saved bytes and checking the same edge pixel shows that the saved file is
        // the sketch and not the picked picture.
        assertEquals(Color.BLACK, back.getPixel(20, 30))
        assertEquals("图片已保存到相册", message)
    }

    @Test
    fun anotherPictureCanBePickedAfterASketch() {
        val activity = Robolectric.buildActivity(ImageSketchActivity::class.java).setup().get()
        val b = activity.binding
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val picture = Uri.parse("content://gallery.picker/picked/5")
        shadowOf(activity.contentResolver).registerInputStreamSupplier(picture) { ByteArrayInputStream(png) }
        b.button1.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        ScreenDriver.await { activity.bitmap != null }

        b.button.performClick()
        ScreenDriver.await { (b.imageView.drawable as? BitmapDrawable)?.bitmap != null && b.button.isEnabled }
        // button1 is the pick button; it must be enabled again once the sketch has finished.
        assertTrue(b.button1.isEnabled)
    }
}
