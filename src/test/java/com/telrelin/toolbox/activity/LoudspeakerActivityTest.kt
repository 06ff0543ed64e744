/*
 * Drives the speaker-cleaning screen under Robolectric with shadowed media players. Pressing a
 * second tone button must release the first player and start a looping one from the matching raw
 * resource, and stop must release it and clear the field. The help menu item must then open a
 * dialog with the usage text.
 */
package com.telrelin.toolbox.activity

import android.media.MediaPlayer
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.telrelin.toolbox.ScreenDriver.settle
import com.telrelin.toolbox.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/** 扬声器清灰: each button loops its tone (one player at a time); 停止 ends it; 帮助 explains the use. */
@RunWith(RobolectricTestRunner::class)
class LoudspeakerActivityTest {
    @Test
    fun eachButtonLoopsItsToneAndStopEndsIt() {
        // Without media info the shadow player cannot prepare a source; this provider gives
        // default info for any source.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val activity = Robolectric.buildActivity(LoudspeakerActivity::class.java).setup().get()
        activity.binding.button1.performClick()
        // The first player is kept so the test can check that pressing the next button ended it.
        val first = activity.player!!
        activity.binding.button2.performClick()
        val player: MediaPlayer = activity.player!!
        val shadow = Shadow.extract<ShadowMediaPlayer>(player)
        assertEquals(R.raw.hertz490, shadow.sourceResId)
        assertEquals(ShadowMediaPlayer.State.STARTED, shadow.state)
        assertTrue(player.isLooping)
        // END means the first player was released, so only one player is live at a time.
        assertEquals(ShadowMediaPlayer.State.END, Shadow.extract<ShadowMediaPlayer>(first).state)
        activity.binding.stop.performClick()
        assertNull(activity.player)
        assertEquals(ShadowMediaPlayer.State.END, shadow.state)

        // 帮助 explains the use
        activity.binding.toolbar.menu.performIdentifierAction(0, 0)
        // The dialog is shown through posted work, so the test settles before reading the latest
        // dialog.
        settle(100)
        val help = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(help.findViewById<TextView>(android.R.id.message)!!.text.contains("音量调到最大"))
    }
}
