/*
 * Ties the sustain switch to the tone engine. Unchecking it also flags each voice whose key was
 * already released to stop, so notes held only by sustain end.
 */
package com.telrelin.toolbox.activity

import audio.keyReleased
import audio.stopRequested

import android.widget.CompoundButton

class PianoCheckedChangeListener(val activity: PianoActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val toneEngine = activity.toneEngine
        toneEngine.sustain = isChecked
        if (!isChecked) {
            toneEngine.voices.values.forEach {
                if (it.keyReleased) it.stopRequested = true
            }
        }
    }
}
