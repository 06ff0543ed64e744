package audio

import com.telrelin.toolbox.utils.piano.ToneEngine

/**
 * The piano's sound: ToneEngine's voices (one per MIDI note, mixed on its render thread) with the
 * switches the piano screen sets. Keys sound only while [enabled]; [waveform] picks the timbre.
 */
class Synthesizer : ToneEngine() {

    enum class Waveform(val soundType: SoundType) {
        ACOUSTIC(SoundType.ACOUSTIC),
        ELECTRIC(SoundType.ELECTRIC),
    }

    @Volatile
    var enabled = false

    var waveform: Waveform = Waveform.ELECTRIC
        set(value) {
            field = value
            setSoundType(value.soundType)
        }

    /** A key went down: its note starts (nothing while disabled). */
    fun keyDown(midiNote: Int) {
        if (enabled) noteOn(midiNote)
    }

    /** A key went up: the note decays now, or when the sustain pedal is let go. */
    fun keyUp(midiNote: Int) {
        release(midiNote)
    }

    /** Stops the render thread and frees the audio track; the synthesizer is not used again. */
    fun shutdown() {
        enabled = false
        running = false
        voices.clear()
        audioTrack?.release()
    }
}

/** Whether the voice's key is up (the note may still ring under the sustain pedal). */
var ToneEngine.Voice.keyReleased: Boolean
    get() = released
    set(value) {
        released = value
    }

/** Set to let the voice fade out. */
var ToneEngine.Voice.stopRequested: Boolean
    get() = decaying
    set(value) {
        if (value) startDecay() else decaying = false
    }
