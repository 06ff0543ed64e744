package dispatch

import android.media.AudioTrack
import audio.Synthesizer
import com.telrelin.toolbox.utils.piano.ToneEngine

// The names under which DispatchRunnable's kind 12 (the piano's mixing loop) reads the tone
// engine's state.

/** Whether the mixing loop keeps running. */
internal val Synthesizer.playing: Boolean
    get() = running

/** The audio track the mixed blocks are written to. */
internal val Synthesizer.track: AudioTrack?
    get() = audioTrack

/** The voice's timbre, as the piano screen names it. */
internal val ToneEngine.Voice.waveform: Synthesizer.Waveform
    get() = if (type == ToneEngine.SoundType.ACOUSTIC) Synthesizer.Waveform.ACOUSTIC else Synthesizer.Waveform.ELECTRIC

/** Whether the voice is fading out. */
internal val ToneEngine.Voice.releasing: Boolean
    get() = decaying

/** The voice's current loudness, from 1 down to 0 while it fades out. */
internal var ToneEngine.Voice.amplifier: Float
    get() = amplitude
    set(value) {
        amplitude = value
    }
