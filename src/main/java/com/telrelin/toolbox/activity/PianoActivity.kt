/*
 * Sets up a full-screen piano screen made of a minimap that picks a viewport over the keyboard,
 * the main key view, a toggle group and a sustain switch, each wired to a listener object that
 * receives this activity. initContent creates the synthesizer and enables it only after all views
 * and listeners are in place. onDestroy shuts the synthesizer down only if it was created.
 */
package com.telrelin.toolbox.activity

import androidx.core.view.WindowCompat
import audio.Synthesizer
import com.google.android.material.materialswitch.MaterialSwitch
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityPianoBinding
import com.telrelin.toolbox.utils.piano.PianoMainView
import com.telrelin.toolbox.utils.piano.PianoMinimapView

class PianoActivity : BaseActivity<ActivityPianoBinding>() {

    lateinit var toneEngine: Synthesizer
    lateinit var minimapView: PianoMinimapView
    lateinit var pianoMainView: PianoMainView
    lateinit var switchSustain: MaterialSwitch

    override fun initContent() {
        WindowCompat.getInsetsController(window, window.decorView).hide(519)
        binding.back.setOnClickListener(ActivityClickListener2(this@PianoActivity, 22))
        toneEngine = Synthesizer()
        minimapView = findViewById(R.id.minimap_view)
        pianoMainView = findViewById(R.id.main_piano_view)
        switchSustain = findViewById(R.id.sustain_switch)
        pianoMainView.setPianoKeyListener(PianoKeyHandler(this@PianoActivity))
        minimapView.setOnViewportChangeListener(ViewportChangeHandler(this@PianoActivity))
        binding.group.addOnButtonCheckedListener(ToggleGroupCheckListener(this@PianoActivity, 0))
        switchSustain.setOnCheckedChangeListener(PianoCheckedChangeListener(this@PianoActivity))
        // The minimap viewport and the main view both start from white key 23, so they agree on
        // first display; change both together.
        val defaultCenterWhiteIndex = 23
        minimapView.setViewport(
            defaultCenterWhiteIndex,
            12
        )
        pianoMainView.setStartWhiteKeyIndex(defaultCenterWhiteIndex)
        // Enabled last, after every listener has been attached.
        toneEngine.enabled = true
    }

    /**
     * The isInitialized check below is needed because reading an unset lateinit throws, for
     * example when the activity is destroyed before initContent has run.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The synthesizer's render thread would otherwise keep running after the screen closes.
        if (::toneEngine.isInitialized) toneEngine.shutdown()
    }

}
