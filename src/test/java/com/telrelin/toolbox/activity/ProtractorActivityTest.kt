package com.telrelin.toolbox.activity

import android.Manifest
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

/** 量角器: opening the camera binds its preview (here the device has no camera, and the screen says the camera failed to start); closing it hides the preview; the dial is drawn over the preview. */
@RunWith(RobolectricTestRunner::class)
class ProtractorActivityTest {
    @Test
    fun theCameraOpensAndCloses() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(ProtractorActivity::class.java).setup().get()
        activity.binding.group.check(R.id.toggle_button_second)
        val end = System.currentTimeMillis() + 12_000
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) ScreenDriver.settle(200)
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("相机启动失败: No available camera"))
        assertNotNull(activity.permissionHelper)

        activity.binding.group.check(R.id.toggle_button_first)
        assertEquals(View.INVISIBLE, activity.binding.cameraPreview.visibility)
    }

    @Test
    fun theDialIsDrawnOverThePreview() {
        val activity = Robolectric.buildActivity(ProtractorActivity::class.java).setup().get()
        val preview = activity.binding.cameraPreview
        val dial = ScreenDriver.firstShown(activity.window.decorView, ProtractorView::class.java)!!
        assertTrue(dial.width > 0 && dial.height > 0)
        assertEquals(preview.width to preview.height, dial.width to dial.height)
        // a later child of the same frame is drawn above the preview
        assertTrue(preview.parent === dial.parent && (preview.parent as ViewGroup).indexOfChild(dial) > (preview.parent as ViewGroup).indexOfChild(preview))
    }
}
