// Library internals moved out of app/background/DispatchAdapter.kt (rule 4 of the mending brief).
// The shrinker merged several libraries' small classes into the app's DispatchAdapter. The members
// below implement library interfaces under renamed or obfuscated names that are not in the first
// commit, and nothing in the app creates a DispatchAdapter through these constructors or calls these
// members; so they stay out of the build, and the class keeps only its companion helpers (the Glide
// cross-fade options the adapters call). Moved verbatim, in file order:
// - the imports only these members used;
// - the supertype list (all their members moved): media3 ExtractorsFactory (ExtractorProvider),
//   media3 ListenerSet.Event (ListenerGroup.Notification), media3 BitmapDecoder, androidx.transition's
//   Transition listener notifier (Transition.g_2), Compose foundation's SelectionAdjustment (t_2),
//   Compose colorspace DoubleFunction (i_2), Guava Function (e_2);
// - the media3 analytics constructors (AnalyticsListener.EventTime);
// - apply_2 (media3 HLS track groups), decodeBitmap (media3 image decoding), createExtractors (media3),
//   a (androidx.transition), i (Compose colorspace transfer function), f and normalizeSelection
//   (Compose text selection adjustment), invoke (media3 listener event);
// - the companion's processComposablePair: the Compose runtime's inlined updateCompositeKeyHash body
//   (ComposerImpl under an obfuscated name), outlined by the shrinker; its only callers are compiled-
//   Compose leftovers that stay out of the build.

import androidx.compose.foundation.text.selection.c0_2
import androidx.compose.foundation.text.selection.k_2
import androidx.compose.foundation.text.selection.r_2
import androidx.compose.foundation.text.selection.t_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.graphics.colorspace.i_2
import androidx.compose.ui.node.g_2
import androidx.media3.exoplayer.hls.m_2

import com.google.common.collect.E_2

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

    : ExtractorProvider, ListenerGroup.Notification<Any?>, BitmapDecoder, Transition.g_2, t_2, i_2,
    com.google.common.base.e_2<Any?, Any?>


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


        @JvmStatic
        fun processComposablePair(key: Int, composer: j_2, flags: Int, setter: g_2.a_2.a) {
            composer.E(key)
            composer.a(setter, flags)
        }
