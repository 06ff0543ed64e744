package com.telrelin.toolbox.activity

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.telrelin.toolbox.view.ProtractorView
import com.telrelin.toolbox.R
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** 量角器: opening the camera binds its preview (here the device has no camera, and the screen says the camera failed to start); closing it hides the preview; the dial, drawn over the preview, reads the angle where it is touched. */
@RunWith(RobolectricTestRunner::class)
class ProtractorActivityTest {
    @Test
    fun theCameraOpensAndCloses() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(ProtractorActivity::class.java).setup().get()
        activity.binding.group.check(R.id.toggle_button_second)
        ScreenDriver.await { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("相机启动失败: No available camera"))
        assertNotNull(activity.permissionHelper)

        activity.binding.group.check(R.id.toggle_button_first)
        assertEquals(View.INVISIBLE, activity.binding.cameraPreview.visibility)
    }

    @Test
    fun theDialReadsTheAngleWhereItIsTouched() {
        val activity = Robolectric.buildActivity(ProtractorActivity::class.java).setup().get()
        val preview = activity.binding.cameraPreview
        val dial = ScreenDriver.firstShown(activity.window.decorView, ProtractorView::class.java)!!
        // a later child of the same frame is drawn above the preview
        assertTrue(preview.parent === dial.parent && (preview.parent as ViewGroup).indexOfChild(dial) > (preview.parent as ViewGroup).indexOfChild(preview))

        // the dial's centre is the middle of its straight edge, 40px above its bottom; 0° lies to the left
        val cx = dial.width / 2f
        val cy = dial.height - 40f
        val t = SystemClock.uptimeMillis()
        // 100px left and 37px up: atan(0.37) = 20.3045°, and 180° less that on the inner scale
        dial.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx - 100f, cy - 37f, 0))
        assertEquals(listOf("20°18'16\"", "159°41'44\""), readings(dial))
        // dragged below the straight edge on the right, it stops at 180°
        dial.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, cx + 100f, cy + 30f, 0))
        assertEquals(listOf("180°00'00\"", "0°00'00\""), readings(dial))
    }

    /** The angles the dial draws: the reading and, smaller, its supplement (the scale's numbers carry no °). */
    private fun readings(dial: View): List<String> {
        val drawn = mutableListOf<String>()
        dial.draw(object : Canvas(Bitmap.createBitmap(dial.width, dial.height, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                drawn.add(text)
                super.drawText(text, x, y, paint)
            }
        })
        return drawn.filter { '°' in it }
    }
}
