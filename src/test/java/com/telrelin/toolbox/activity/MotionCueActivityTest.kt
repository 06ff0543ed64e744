package com.telrelin.toolbox.activity

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.telrelin.toolbox.ScreenDriver
import com.hjq.window.FloatWindow
import com.velmetra.libs.window.WindowListener
import com.velmetra.libs.window.WindowRegistry
import com.telrelin.toolbox.R
import com.telrelin.toolbox.view.MotionCueView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

/** 防晕车: with the overlay permission granted, the button puts up the floating motion-cue window, and a second tap takes it down. */
@RunWith(RobolectricTestRunner::class)
class MotionCueActivityTest {
    private fun button(v: View, text: String): Button? {
        if (v is Button && v.text.toString() == text && v.isShown) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) button(v.getChildAt(i), text)?.let { return it }
        return null
    }

    @After
    fun tearDown() = WindowRegistry.dismissAll()

    @Test
    fun theFloatingCueWindowComesAndGoes() {
        ShadowSettings.setCanDrawOverlays(true)
        val activity = Robolectric.buildActivity(MotionCueActivity::class.java).setup().get()
        assertFalse(WindowRegistry.hasVisibleWindow("防晕车"))

        activity.binding.fab.performClick()
        ScreenDriver.settle(200)
        val dialog = ShadowDialog.getLatestDialog()
        // The cue view animates every frame while shown, so the looper is not idled until it is taken down.
        button(dialog.window!!.decorView, "我知道了")!!.performClick()
        assertTrue(WindowRegistry.hasVisibleWindow("防晕车"))
        val cues = WindowRegistry.windows.mapNotNull { it.get() }.single().getContentView()!!.findViewById<MotionCueView>(R.id.motionCueView)
        assertTrue(cues.running)

        activity.binding.fab.performClick()
        assertFalse(WindowRegistry.hasVisibleWindow("防晕车"))
        assertFalse(cues.running)
    }

    /** A floating window tells its listener attach when shown, update when moved (still showing) and detach when dismissed. */
    @Test
    fun theWindowsListenerHearsShowMoveAndDismissAsSuch() {
        val events = ArrayList<String>()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val window = FloatWindow.create(app).setContentView(View(app)).setCallback(object : WindowListener {
            override fun onAttach(window: FloatWindow) { events += "attach" }
            override fun onDetach(window: FloatWindow) { events += "detach" }
            override fun onUpdate(window: FloatWindow) { events += "update" }
        })
        window.show()
        window.setPosition(Gravity.TOP, 10, 10)
        ScreenDriver.settle(200)
        assertTrue(window.isShowing)
        window.dismiss()
        assertEquals(listOf("attach", "update", "detach"), events)
    }
}
