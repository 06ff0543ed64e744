/*
 * Implements several single-method interfaces in one class, so one instance can serve as a
 * transition callback, window-insets listener, codec scorer, extractor factory, analytics event,
 * easing or function-style mapper. Only apply_2 reads id: id 0 reads a timed entry's time, id 21
 * maps a playback source's track groups through a second instance with id 22, and every other id
 * reads a track entry's value. Most secondary constructors keep only the passed id, while two fix
 * it at 9 or 5. The companion holds static helpers that build strings, log warnings, combine hash
 * values and run fixed call sequences on a path.
 */
package app.transition.support

import android.net.Uri
import android.view.View

import androidx.compose.animation.core.C_2
import androidx.core.view.WindowInsetsCompat as X_2
import androidx.core.view.OnApplyWindowInsetsListener as t_2
import androidx.transition.Transition

import com.google.common.collect.w_2

import kotlin.jvm.internal.E_2

import media.analytics.AnalyticsListener
import media.codec.CodecInfo
import media.codec.CodecSelector
import media.common.PlaybackSource
import media.extractor.Extractor
import media.extractor.ExtractorFactory
import media.extractor.container.ContainerExtractor
import media.format.FormatInfo
import media.format.TrackEntry
import media.util.ListenerSet
import media.util.LogUtil

/**
 * Shared callback whose behaviour is selected by [id].
 */
class MultiCallback(@JvmField val id: Int) :
    com.google.common.base.e_2<Any?, Any?>,
    ExtractorFactory,
    ListenerSet.Event<AnalyticsListener>,
    t_2,
    CodecSelector.ScoreProvider<CodecInfo>,
    Transition.g_2,
    C_2 {

    /**
     * The index, time and event time are not stored, and the id is always 9.
     */
    constructor(index: Int, time: Long, eventTime: AnalyticsListener.EventTime?) : this(9)

    constructor(eventTime: AnalyticsListener.EventTime?, id: Int) : this(id)

    constructor(eventTime: AnalyticsListener.EventTime?, value: Int, id: Int) : this(id)

    /**
     * The id is fixed at 5 whatever format and value are passed.
     */
    constructor(eventTime: AnalyticsListener.EventTime?, format: FormatInfo?, value: Int) : this(5)

    constructor(eventTime: AnalyticsListener.EventTime?, value: Any?, id: Int) : this(id)

    constructor(eventTime: AnalyticsListener.EventTime?, value: Boolean, id: Int) : this(id)

    /**
     * The pause is forwarded to the listener whether or not isReverse is set.
     */
    override fun a(listener: Transition.f_2, transition: Transition, isReverse: Boolean) {
        listener.onTransitionPause(transition)
    }

    override fun apply_2(o: Any?): Any? {
        // The cast in each branch throws ClassCastException when o is not the type that id
        // expects.
        when (id) {
            0 -> {
                val time = (o as TimedEntry).time
                // -9223372036854775807 marks an unset time.
                return if (time == -9223372036854775807L) 0L else time
            }
            // Each group of the current tracks goes through a new instance with id 22, which falls
            // to the else branch, so every element is read as a TrackEntry and replaced by its
            // value.
            21 -> {
                val tracks = (o as PlaybackSource).currentTracks()
                val mapper = MultiCallback(22)
                return w_2.m(com.google.common.collect.E_2.b(tracks.groups, mapper))
            }
            else -> return (o as TrackEntry).value
        }
    }

    // Identity easing.
    override fun b(fraction: Float): Float {
        return fraction
    }

    /**
     * A new single-element array with a fresh ContainerExtractor is built on every call.
     */
    override fun createExtractors(): Array<Extractor> {
        return arrayOf<Extractor>(ContainerExtractor())
    }

    override fun getScore(codecInfo: CodecInfo): Int {
        // Any name starting with "OMX.google" scores 1, and every other name scores 0, so only
        // that prefix is preferred.
        return if (codecInfo.name.startsWith("OMX.google")) 1 else 0
    }

    override fun invoke(listener: AnalyticsListener) {
        // The events of these ids need no listener call.
    }

    // Applies the top inset as top padding.
    override fun onApplyWindowInsets(view: View, insets: X_2): X_2 {
        // Only the top padding changes. Left, right and bottom keep the view's current values.
        view!!.setPadding(
            view.getPaddingLeft(),
            insets.getInsets(519).top,
            view.getPaddingRight(),
            view.getPaddingBottom()
        )
        // The same insets object is returned as received.
        return insets
    }

    companion object {
        @JvmStatic
        fun combineFloatHash(value: Float, hash: Int, multiplier: Int): Int {
            // The sum wraps on Int overflow. Float.hashCode depends on the float's bits, so 1f and
            // 1.0000001f give different results.
            return (value.hashCode() + hash) * multiplier
        }

        @JvmStatic
        fun combineIntHash(value: Int, hash: Int, multiplier: Int): Int {
            // Int.hashCode is the value itself, so combineIntHash(5, 7, 31) gives (5 + 7) * 31 =
            // 372.
            return (value.hashCode() + hash) * multiplier
        }

        @JvmStatic
        fun prefixUri(uri: Uri?, prefix: String): String {
            // A null uri is appended as the text "null", so prefix "file:" yields "file:null".
            return StringBuilder(prefix).append(uri).toString()
        }

        @JvmStatic
        fun appendIntAndChar(builder: StringBuilder, value: Int, suffix: Char): String {
            // The builder is changed in place, and the returned string holds its whole contents,
            // not just the appended part.
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendKClass(reflection: E_2, klass: Class<*>?, builder: StringBuilder): String {
            builder.append(reflection.b(klass))
            return builder.toString()
        }

        @JvmStatic
        fun logWithInt(value: Int, prefix: String, tag: String?) {
            // The int is appended to the prefix without a separator, so prefix "count=" and 3 log
            // "count=3".
            LogUtil.warn(tag, StringBuilder(prefix).append(value).toString())
        }

        @JvmStatic
        fun appendColor(color: Long, suffix: String?, builder: StringBuilder) {
            // A null suffix is appended as the text "null".
            builder.append(androidx.compose.ui.graphics.r_2.i(color) as Any?)
            builder.append(suffix)
        }

        @JvmStatic
        fun lineEdgesClose(
            path: androidx.compose.ui.graphics.vector.e_2,
            x: Float,
            y: Float,
            horizontal: Float,
            vertical: Float
        ) {
            // The calls on path run in this fixed order and end with b(), as in moveLineClose.
            path.g(x, y)
            path.f(horizontal)
            path.m(vertical)
            path.b()
        }

        @JvmStatic
        fun logConcat(prefix: String, value: String?, tag: String?) {
            // A null value is logged as the text "null" after the prefix.
            LogUtil.warn(tag, StringBuilder(prefix).append(value).toString())
        }

        @JvmStatic
        fun moveLineClose(
            path: androidx.compose.ui.graphics.vector.e_2,
            x1: Float,
            y1: Float,
            x2: Float,
            y2: Float
        ) {
            path.h(x1, y1)
            path.g(x2, y2)
            path.b()
        }
    }
}
