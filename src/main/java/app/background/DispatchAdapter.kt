package app.background

import android.graphics.Bitmap
import androidx.compose.foundation.text.selection.c0_2
import androidx.compose.foundation.text.selection.k_2
import androidx.compose.foundation.text.selection.r_2
import androidx.compose.foundation.text.selection.t_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.graphics.colorspace.i_2
import androidx.compose.ui.node.g_2
import androidx.media3.exoplayer.hls.m_2
import androidx.transition.Transition
import com.google.common.collect.E_2
import image.request.ImageRequestOptions
import image.transform.ToggleTransformation
import media.analytics.PlaybackObserver
import media.bitmap.BitmapDecoding
import media.common.DataParseException
import media.decoder.ImageDecodeException
import media.extract.ExtractorProvider
import media.extract.StreamExtractor
import media.image.BitmapDecoder
import media.parsers.DefaultStreamExtractor
import media.source.LoadData
import media.source.LoadDetails
import media.tracks.IndexedFunction
import media.util.ListenerGroup
import java.io.IOException

/**
 * kind changes behaviour only in i() and f(); every other override ignores it.
 */
class DispatchAdapter(val kind: Int)
    : ExtractorProvider, ListenerGroup.Notification<Any?>, BitmapDecoder, Transition.g_2, t_2, i_2,
    com.google.common.base.e_2<Any?, Any?>
{

    /**
     * The secondary constructors discard their arguments and keep only a kind.
     */
    constructor(eventInfo: PlaybackObserver.EventInfo?, value: Float) : this(12)

    constructor(eventInfo: PlaybackObserver.EventInfo?, kind: Int) : this(kind)

    constructor(eventInfo: PlaybackObserver.EventInfo?, details: LoadDetails?, loadData: LoadData?) : this(14)

    constructor(eventInfo: PlaybackObserver.EventInfo?, value: Any?, kind: Int) : this(kind)

    constructor(eventInfo: PlaybackObserver.EventInfo?, flag: Boolean) : this(5)

    override fun apply_2(value: Any?): Any? {
        val hlsWrapper = value as m_2
        // v() must run before X is read.
        hlsWrapper.v()
        val trackGroups = hlsWrapper.X
        val mapper = IndexedFunction(22)
        return com.google.common.collect.w_2.m(E_2.b(trackGroups.groups, mapper))
    }

    @Throws(ImageDecodeException::class)
    override fun decodeBitmap(bitmapBytes: ByteArray, length: Int): Bitmap {
        return try {
            BitmapDecoding.decode(bitmapBytes, length)
        } catch (exception: DataParseException) {
            throw ImageDecodeException(
                "Could not decode image data with BitmapFactory. (data.length = " + bitmapBytes.size + ", input length = " + length + ")",
                exception
            )
        } catch (exception2: IOException) {
            throw ImageDecodeException(exception2)
        }
    }

    override fun createExtractors(): Array<StreamExtractor> {
        // Every call returns a new extractor instance.
        return arrayOf(DefaultStreamExtractor())
    }

    override fun a(listener: Transition.f_2, transition: Transition, isStart: Boolean) {
        // Always reports the end of the transition, passing isStart through.
        listener.onTransitionEnd(transition, isStart)
    }

    override fun i(inputValue: Double): Double {
        // Only kind 25 transforms the value; every other kind returns inputValue unchanged.
        return when (kind) {
            25 -> androidx.compose.ui.graphics.colorspace.e_2.a(
                androidx.compose.ui.graphics.colorspace.e_2.c,
                inputValue
            )
            else -> inputValue
        }
    }

    override fun f(selectionLayout: c0_2): r_2 {
        return when (kind) {
            // Kind 23 builds the result from c's two anchors; every other kind goes through
            // normalizeSelection.
            23 -> {
                val anchorResolver = selectionLayout.c
                r_2(
                    anchorResolver.a(anchorResolver.a),
                    anchorResolver.a(anchorResolver.b),
                    selectionLayout.b() == k_2.CROSSED
                )
            }
            else -> normalizeSelection(selectionLayout)
        }
    }

    private fun normalizeSelection(input: c0_2): r_2 {
        var selectState: r_2? = input.b
        if (selectState != null) {
            val positionState = input.c
            val isStart = input.a
            var end = selectState.b
            var start = selectState.a
            val newPos: r_2.a_2
            val newEnd: r_2.a_2
            // In both branches, end ends up holding the moved handle's old position, and the
            // comparison below checks it against newPos.
            if (isStart) {
                newPos = androidx.compose.foundation.text.selection.w_2.b(input, positionState, start)
                newEnd = end
                end = start
                start = newPos
            } else {
                newPos = androidx.compose.foundation.text.selection.w_2.b(input, positionState, end)
                newEnd = newPos
            }
            // The selection is only rebuilt when the handle actually moved; otherwise the existing
            // selection is returned unchanged.
            if (newPos != end) {
                // Crossed if the layout reports CROSSED, or if it is collapsed with the start
                // offset past the new end.
                val isCrossed = input.b() == k_2.CROSSED ||
                        (input.b() == k_2.COLLAPSED && start.b > newEnd.b)
                selectState = androidx.compose.foundation.text.selection.w_2.e(r_2(start, newEnd, isCrossed), input)
            }
        } else {
            // 如果当前没有选区，创建默认选区
            selectState = androidx.compose.foundation.text.selection.w_2.a(input, t_2.a_2.b.a)
        }
        return selectState
    }

    override fun invoke(message: Any?) {
        // 各回调均为空实现，仅要求参数为非空的监听器
        var logcatForAI = message as PlaybackObserver
    }

    companion object {
        @JvmStatic
        fun hashCombine(base: Int, factor: Int, flag: Boolean): Int {
            // Boolean.hashCode is 1231 for true and 1237 for false; e.g. base 0, factor 31, true
            // gives 38161. Overflow wraps silently.
            return (flag.hashCode() + base) * factor
        }

        @JvmStatic
        fun applyOptions(enabled: Boolean, request: com.bumptech.glide.j_2): com.bumptech.glide.j_2 {
            return request.J(ImageRequestOptions.withTransform(ToggleTransformation(enabled)))
        }

        /** Same as [applyOptions]; some adapters call it by this name. */
        @JvmStatic
        fun options(enabled: Boolean, request: com.bumptech.glide.j_2): com.bumptech.glide.j_2 {
            return applyOptions(enabled, request)
        }

        @JvmStatic
        fun subtractAndFormat(builder: StringBuilder, value: Int, suffix: String?): String {
            // Returns the builder's whole contents, not only the appended part.
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun combineStringBuilder(pieceA: String?, pieceB: String?): StringBuilder {
            // A null piece is appended as the text "null".
            return StringBuilder().append(pieceA).append(pieceB)
        }

        @JvmStatic
        fun processComposablePair(key: Int, composer: j_2, flags: Int, setter: g_2.a_2.a) {
            composer.E(key)
            composer.a(setter, flags)
        }

        @JvmStatic
        fun createCubicBezier(
            output: androidx.compose.ui.graphics.vector.e_2,
            x1: Float,
            y1: Float,
            x2: Float
        ) {
            output.g(x1, y1)
            output.m(x2)
            output.b()
        }

        @JvmStatic
        fun drawCubicTo(
            canvas: androidx.compose.ui.graphics.vector.e_2,
            p1: Float,
            p2: Float,
            p3: Float,
            p4: Float
        ) {
            canvas.b()
            canvas.i(p1, p2)
            canvas.g(p3, p4)
        }

        @JvmStatic
        fun putIntPairToSharedPrefs(
            prefs: HashMap<Any?, Any?>,
            key1: String?,
            value1: Int?,
            value2: Int,
            key2: String?
        ) {
            // If key1 equals key2, value2 replaces value1. Null keys are accepted.
            prefs.put(key1, value1)
            prefs.put(key2, value2)
        }

        @JvmStatic
        fun appendSmoothCurve(
            path: androidx.compose.ui.graphics.vector.e_2,
            x1: Float,
            y1: Float,
            x2: Float,
            y2: Float
        ) {
            path.h(x1, y1)
            path.h(x2, y2)
            path.b()
        }
    }
}
