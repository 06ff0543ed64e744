/*
 * Performs one small UI, audio or cleanup task on an untyped target, choosing the task by the
 * integer kind and casting target to the type that task expects. Kinds without their own branch,
 * including any unknown value, fall through to the image-grid fitting branch. The branches share
 * no state with each other, and all state read or written lives on the target. A mismatched or
 * null target makes the cast throw, so each kind must be paired with the right object.
 */
package dispatch

import android.app.Activity
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Build
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.recyclerview.widget.LinearLayoutManager
import audio.Synthesizer
import com.google.android.material.search.SearchView
import com.telrelin.comic.mhd.MhdReadActivity
import com.telrelin.music.view.lrcview.LyricsView
import com.telrelin.toolbox.activity.DszbActivity
import com.telrelin.toolbox.activity.JiugonggeActivity
import com.telrelin.toolbox.databinding.FragmentWallTwoBinding
import com.telrelin.toolbox.view.FingerChooserView
import java.io.InputStream
import java.util.Random
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.PI
import kotlin.math.roundToInt
import support.BindingHolder
import java.util.concurrent.atomic.AtomicBoolean
import com.airbnb.lottie.utils.Utils

/**
 * Runs one of several small tasks on [target], chosen by [kind].
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any?
) : Runnable {

    /**
     * The error argument is accepted but not kept, and only kind and target reach the primary
     * constructor. The parameter order here differs from the primary constructor.
     */
    constructor(target: Any?, error: Exception?, kind: Int) : this(kind, target)

    override fun run() {

        when (kind) {

            2 -> {
                // The null checks guard only the scroll: loadNextChapter and syncCurrentChapter(0)
                // still run when the recycler or its layout manager is missing, and the cast
                // assumes a LinearLayoutManager.
                val activity = target as MhdReadActivity

                if (activity.readRecycler != null) {
                    if (activity.readRecycler!!.layoutManager != null) {
                        // Scroll back to the first item with no offset
                        (activity.readRecycler!!.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)


                    }
                }

                activity.loadNextChapter()
                activity.syncCurrentChapter(0)
            }


            3 -> {
                val lyricsView = target as LyricsView
                lyricsView.apply {
                    autoScroll = true
                    scrollToActiveLine()
                }

            }


            11 -> {
                ((target as BindingHolder).binding.get() as FragmentWallTwoBinding).srl.finishRefresh()
            }


            12 -> {

                (target as Synthesizer).run {
                    // Audio is rendered in blocks of 1024 samples: mix sums all voices as floats
                    // and buffer holds the 16-bit result handed to track. The loop repeats until
                    // playing becomes false, so this branch holds the calling thread for the whole
                    // playback.
                    val buffer = ShortArray(1024)
                    val mix = FloatArray(buffer.size)

                    while (playing) {
                        mix.fill(0f)

                        // Each voice is rendered across the whole block before the next voice
                        // starts, so its phase and time advance 1024 steps per block. Finished
                        // voices are removed only after their samples are added to the mix.
                        val iterator = voices.entries.iterator()
                        while (iterator.hasNext()) {
                            val entry = iterator.next()

                            val voice = entry.value

                            for (i in mix.indices) {
                                var out = 0f

                                // A voice that finishes partway through a block contributes 0 for
                                // the rest of that block.
                                if (!voice.finished) {
                                    // Advance the phase at a 22050 Hz sample rate
                                    voice.phase += voice.frequency * (2.0 * PI) / 22050.0

                                    if (voice.phase > 2.0 * PI) {
                                        voice.phase -= 2.0 * PI
                                    }

                                    // The time step is 1/22050 s per sample, the same rate as the
                                    // phase step, so time holds the note's elapsed seconds.
                                    voice.time += 4.5351473922902495e-05
                                    val t = voice.time
                                    val ph = voice.phase

                                    var decayRate = 2.0

                                    // ACOUSTIC adds the second and third harmonics at 0.4 and 0.2
                                    // of the fundamental and decays faster. Every other waveform
                                    // is a sine whose phase is modulated by its own second
                                    // harmonic.
                                    val wave = when (voice.waveform) {

                                        Synthesizer.Waveform.ACOUSTIC -> {
                                            var w = kotlin.math.sin(ph)
                                            w += kotlin.math.sin(ph * 2.0) * 0.4
                                            w += kotlin.math.sin(ph * 3.0) * 0.2
                                            decayRate = 3.0
                                            w
                                        }

                                        else -> {
                                            kotlin.math.sin(ph + kotlin.math.sin(ph * 2.0) * 0.5)
                                        }

                                    }


                                    // After 1 s, an ACOUSTIC voice is at exp(-3) ≈ 0.05 of its
                                    // level, and other waveforms are at exp(-2) ≈ 0.135.
                                    val decay = kotlin.math.exp(-t * decayRate)

                                    val decayed = decay * wave

                                    if (voice.releasing) {

                                        // While releasing, the amplifier falls linearly per
                                        // sample: from 1.0 it reaches zero after about 1764
                                        // samples, about 0.08 s.
                                        voice.amplifier -= 0.00056689343f

                                        if (voice.amplifier <= 0.0f) {
                                            voice.amplifier = 0.0f
                                            voice.finished = true
                                        }

                                    }


                                    // A voice ends after 4 s (88200 samples) even if it is never
                                    // released.
                                    if (voice.time > 4.0) {
                                        voice.finished = true
                                    }

                                    out = (decayed * voice.amplifier).toFloat()
                                }

                                mix[i] += out
                            }

                            if (voice.finished) {
                                voices.remove(entry.key)
                            }
                        }


                        for (j in buffer.indices) {
                            // The 0.35 gain leaves headroom before clamping. A mix of 2.0 becomes
                            // 0.7 and is written as 22936. A mix of 4.0 becomes 1.4, is clamped to
                            // 1 and is written as 32767.
                            var v = mix[j] * 0.35f
                            if (v > 1f) v = 1f
                            if (v < -1f) v = -1f
                            buffer[j] = (v * Short.MAX_VALUE).toInt().toShort()
                        }

                        track!!.write(buffer, 0, buffer.size)
                    }
                }
            }

            13 -> {

                (target as FingerChooserView.CountdownTask).run {

                    // The pulse is stopped before a winner is chosen, so it does not run alongside
                    // the fade.
                    view.pulseAnimator!!.cancel()

                    // Copying the keys gives an indexable snapshot for the random pick. With no
                    // pointers down, the return leaves run() without changing the view.
                    val candidates = ArrayList(view.pointers.keys)

                    if (candidates.isEmpty()) return

                    val index = Random().nextInt(candidates.size)

                    view.selectedPointerId = candidates[index]
                    // The chosen id, phase 4 and a reset animationFraction are all in place before
                    // fadeAnimator starts.
                    view.phase = 4

                    view.animationFraction = 0f
                    view.fadeAnimator!!.start()

                }
            }


            20 -> {
                Utils.closeQuietly(target as InputStream)
            }


            // This asks the drawable's host to redraw it, and nothing happens when no callback is
            // attached.
            21 -> {
                (target as com.airbnb.lottie.LottieDrawable).also { drawable ->
                    (drawable.callback)?.invalidateDrawable(drawable)
                }

            }


            23 -> {
                (target as AtomicBoolean).set(true)
            }


            28 -> {
                // Fits the video view to the screen at 16:9

                (target as DszbActivity).run {

                    val screenWidth = resources.displayMetrics.widthPixels
                    val screenHeight = resources.displayMetrics.heightPixels
                    // Converting to float keeps the ratio fractional; integer division would give
                    // 0 on any portrait screen.
                    val screenRatio = screenWidth / screenHeight.toFloat()

                    val videoRatioW = 16f
                    val videoRatioH = 9f

                    val videoRatio = videoRatioW / videoRatioH

                    // The view keeps 16:9 and matches the screen on one side. On a 2400×1080
                    // screen (ratio 2.22), width becomes 1080×16/9 = 1920, giving 1920×1080. On a
                    // 1080×2400 screen (ratio 0.45), height becomes 1080×9/16 = 607.5, rounded to
                    // 608.
                    videoView!!.layoutParams = when {

                        // screen is wider than 16:9
                        screenRatio > videoRatio -> {
                            val width = screenHeight * videoRatioW / videoRatioH
                            LinearLayoutCompat.LayoutParams(width.roundToInt(), screenHeight)
                        }

                        // screen is taller than 16:9
                        screenRatio < videoRatio -> {
                            val height = screenWidth * videoRatioH / videoRatioW
                            LinearLayoutCompat.LayoutParams(screenWidth, height.roundToInt())
                        }

                        // exactly 16:9
                        else -> {
                            LinearLayoutCompat.LayoutParams(screenWidth, screenHeight)
                        }

                    }

                }
            }

            else -> {

                // Fits the grid overlay to the bounds of the displayed image
                var imageRect: RectF? = null

                (target as JiugonggeActivity).run {

                    val drawable = binding.image.drawable
                    binding.image.also {

                        if (drawable != null) {

                            // The drawable's intrinsic rectangle is mapped through the image
                            // matrix into view coordinates. For example, a 1000×500 drawable under
                            // a matrix scaling by 0.5 and shifting down 100 px maps to (0, 100,
                            // 500, 350).
                            imageRect = RectF().apply {

                                val matrix: Matrix = it.imageMatrix
                                set(
                                    0f,
                                    0f,
                                    drawable.intrinsicWidth.toFloat(),
                                    drawable.intrinsicHeight.toFloat()
                                )

                                matrix.mapRect(this)
                            }

                        }
                    }


                    // Without a drawable, imageRect stays null and the grid keeps its previous
                    // bounds. Otherwise the grid copies the mapped rectangle and invalidates to
                    // redraw with it.
                    if (imageRect != null) {

                        binding.grid.run {
                            gridBounds.set(imageRect!!)
                            invalidate()
                        }
                    }
                }
            }
        }
    }
}
