/*
 * Plays looping tones from raw resources to shake dust out of the phone's speaker, one tone at a
 * time. The single MediaPlayer lives in player: playSound releases any current one before creating
 * the next, and the stop button, onStop and onDestroy all release it and set it back to null. A
 * help menu item opens a dialog with usage instructions.
 */
package com.telrelin.toolbox.activity

import android.media.MediaPlayer
import android.view.Menu
import android.view.MenuItem
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityLoudspeakerBinding
import app.support.DialogCallback
import app.support.DialogHelper

class LoudspeakerActivity : BaseActivity<ActivityLoudspeakerBinding>() {

    /**
     * Null whenever nothing is playing; at most one player exists, because every path that
     * replaces or stops it releases the old one first.
     */
    var player: MediaPlayer? = null

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.toolbar.title = "扬声器清灰"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Button 1: 135Hz
        binding.button1.setOnClickListener {
            playSound(R.raw.hertz135)
        }

        // Button 2: 490Hz
        binding.button2.setOnClickListener {
            playSound(R.raw.hertz490)
        }

        // Button 3: 1000Hz
        binding.button3.setOnClickListener {
            playSound(R.raw.hertz1000)
        }

        // Button 4: 3khz
        binding.button4.setOnClickListener {
            playSound(R.raw.hertz3khz)
        }

        // Stop
        binding.stop.setOnClickListener {
            // Releasing frees the player's resources; resetting to null lets playSound and the
            // lifecycle callbacks see that nothing is playing.
            if (player != null) {
                player!!.release()
                player = null
            }
        }
    }

    fun playSound(resId: Int) {
        // Releasing first keeps tones from overlapping when another button is pressed during
        // playback.
        if (player != null) {
            player!!.release()
            player = null
        }
        try {
            // MediaPlayer.create returns an already prepared player, or null on failure, in which
            // case let skips starting it.
            player = MediaPlayer.create(this, resId)
            player?.let {
                // Looping keeps the tone playing until Stop is pressed or the screen stops.
                it.isLooping = true
                it.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Item id 0 is the id that onOptionsItemSelected checks for the help dialog.
        menu.add(0, 0, 0, "帮助").setIcon(R.drawable.ic_help)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only id 0 opens the help dialog; every item, including this one, is then passed on to
        // super, whose result is returned.
        if (item.itemId == 0) {
            DialogHelper.showAcknowledgeDialog(
                context,
                "使用帮助",
                "1、本工具可以利用特定的音频对手机扬声器(喇叭)进行清灰处理<br/><br/>2、在清灰之前请断开手机与耳机的连接，如果想要清理耳机中的灰尘请将耳机从耳朵中摘下<br/><br/>3、在清理灰尘之前，请将手机的音量调到最大<br/><br/>4、为了不对耳朵产生影响，请在清理灰尘时保持耳朵与手机的距离至少50厘米的距离",
                HelpDialogListener()
            )
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A nested class, not an inner one, so it holds no reference to the activity; only the
     * positive button dismisses the dialog.
     */
    class HelpDialogListener : DialogCallback {
        override fun onPositiveClick(dialog: androidx.appcompat.app.AlertDialog) {
            dialog.dismiss()
        }

        override fun onNeutralClick(dialog: androidx.appcompat.app.AlertDialog) {
        }

        override fun onNegativeClick(dialog: androidx.appcompat.app.AlertDialog) {
        }
    }

    override fun onStop() {
        super.onStop()
        // Releasing in onStop silences the tone as soon as the screen is no longer visible; the
        // null check turns onDestroy's repeat into a no-op.
        if (player != null) {
            player!!.release()
            player = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (player != null) {
            player!!.release()
            player = null
        }
    }
}
