/*
 * Wraps the platform waveform builder with repeat index 0, so the pattern restarts from its first
 * timing; needs API 26.
 */
package app.text.measure

import android.os.Build
import android.os.VibrationEffect
import androidx.annotation.RequiresApi

/** 振动波形：按 [timings]（停、振交替的毫秒数）从头循环，直到 cancel()。 */
object WaveformBuilder {
    @RequiresApi(Build.VERSION_CODES.O)
    @JvmStatic
    fun build(timings: LongArray): VibrationEffect = VibrationEffect.createWaveform(timings, 0)
}
