package com.telrelin.toolbox.activity

import com.telrelin.toolbox.utils.piano.PianoMainView

/** Piano keys to the synthesizer: a key down starts its note, a key up releases it. */
class PianoKeyHandler(val activity: PianoActivity) : PianoMainView.PianoKeyListener {

    override fun onKeyDown(midiNote: Int) {
        activity.toneEngine.keyDown(midiNote)
    }

    override fun onKeyUp(midiNote: Int) {
        activity.toneEngine.keyUp(midiNote)
    }
}
