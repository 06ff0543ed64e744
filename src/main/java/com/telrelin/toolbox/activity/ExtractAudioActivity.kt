/*
 * Runs a screen that extracts audio from a video. It creates a PlayerController bound to the
 * player view, registers a picker whose result goes to MultiListener, and wires the chooser and
 * set buttons. Playback follows the lifecycle: it pauses in onPause, resumes in onResume only once
 * audioPath is set, and is released in onDestroy.
 */
package com.telrelin.toolbox.activity

import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.ViewCompat
import app.click.ClickHandler
import app.contract.PickImageContract
import app.dispatch.ListenerDispatcher
import com.velmetra.libs.media.PlayerController
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityExtractAudioBinding

class ExtractAudioActivity : BaseActivity<ActivityExtractAudioBinding>() {

    var audioPlayer: PlayerController? = null
    var audioPath: String? = null
    /**
     * Registered while the activity is being constructed, because registerForActivityResult must
     * be called before the activity reaches the started state.
     */
    val pickerLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(PickImageContract(), MultiListener(5, this))

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear, ListenerDispatcher(28, this))
        binding.toolbar.setTitle("视频提取音频")
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ClickHandler(27, this))
        val controller = PlayerController(this)
        audioPlayer = controller
        controller.attachPlayer(binding.playerView)
        binding.chooser.setOnClickListener(ActivityClickListener3(3, this))
        binding.set.setOnClickListener(ExtractAudioClickListener(this, 0))
    }

    fun onViewClick(view: View) {
    }

    override fun onDestroy() {
        super.onDestroy()
        audioPlayer?.release()
    }

    override fun onPause() {
        super.onPause()
        audioPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Resuming is skipped while no audio path has been set, so nothing plays on first entry.
        if (audioPlayer != null && !TextUtils.isEmpty(audioPath)) {
            audioPlayer!!.resume()
        }
    }
}
