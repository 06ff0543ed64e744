// Library internals moved out of app/click/DispatchCallback.kt (rule 4): members of library callback
// classes that the shrinker merged into the app's DispatchCallback. Moved verbatim, unchanged:
//   imports: Compose ui graphics colorspace i_2 / s_2, media3 common a_2 (Format), the cleaner-named
//   app.analytics / app.background / app.camera / app.codec / app.concurrent / app.futures / app.html /
//   app.listeners / app.player / app.transform names, Material internal q_2;
//   the two AnalyticsListener constructors (kinds 11, 12) and invoke (media3 ListenerSet.Event: analytics
//   player error / metadata), getScore (media3 MediaCodecUtil.ScoreProvider), head (jsoup NodeVisitor of
//   Element.data()), attachCompleter (CameraX CallbackToFutureAdapter.Resolver: SurfaceOutput close /
//   DeferrableSurface termination, kind 3 and else), apply (CameraX AsyncFunction of a camera session),
//   onTransformationInfoUpdate (CameraX SurfaceProcessorNode), i (Compose colorspace DoubleFunction).
// The supertypes NodeVisitor, CallbackFutureAdapter.Resolver<Any?>, SurfaceRequest.TransformationInfoListener,
// AsyncFunction<Void?, Any?>, ListenerSet.Event<Any?>, CodecUtil.ScoreProvider<CodecInfo>, i_2 (colorspace)
// and q_2 (Material internal, no member here) were taken off the class: all their members moved.
// They stay out of the build: the library's half of this code is not in the first commit. No file that
// compiles creates these kinds or calls these members.
import androidx.compose.ui.graphics.colorspace.i_2
import androidx.compose.ui.graphics.colorspace.s_2
import androidx.media3.common.a_2
import app.analytics.AnalyticsListener
import app.background.SurfaceEdge
import app.background.SurfaceOutput
import app.background.SurfaceProcessorNode
import app.camera.CameraSession
import app.camera.SurfaceRequest
import app.camera.TransformationInfo
import app.codec.CodecInfo
import app.codec.CodecUtil
import app.concurrent.ListenableFuture
import app.futures.CallbackFutureAdapter
import app.html.CDataNode
import app.html.CommentNode
import app.html.DataNode
import app.html.Node
import app.html.select.NodeVisitor
import app.listeners.ListenerSet
import app.player.PlaybackError
import app.player.Player
import app.transform.AsyncFunction
import com.google.android.material.internal.q_2
/**
 * Kind 11 makes invoke report this error to each analytics listener. The event time is not kept.
 */
constructor(eventTime: AnalyticsListener.EventTime, error: PlaybackError) : this(11, error)

/**
 * Kind 12 keeps the output object as target. The event time and timestamp are not kept.
 */
constructor(eventTime: AnalyticsListener.EventTime, output: Any, timestamp: Long) : this(12, output)


/**
 * The input is ignored. The result is always the camera session's future, whatever kind is.
 */
override fun apply(input: Void?): ListenableFuture<Any?> {
    return (target as CameraSession).future
}


override fun getScore(info: CodecInfo): Int {
    val format = target as a_2
    val mimeType = info.mimeType
    // The codec scores only if it handles the format's MIME type (or its alternative) and supports the format
    return if ((mimeType == format.m || mimeType == CodecUtil.getAlternativeMimeType(format)) && info.isFormatSupported(format, false)) 1 else 0
}


/**
 * Appends the raw content of data, comment and CDATA nodes in the order visited. Elements, text
 * nodes and null add nothing, and depth is unused.
 */
override fun head(item: Node?, depth: Int) {
    val res = target as StringBuilder
    if (item is DataNode) {
        res.append(item.content())
    } else if (item is CommentNode) {
        res.append(item.content())
    } else if (item is CDataNode) {
        res.append(item.content())
    }
}


/**
 * Stores the completer on the target and returns a string describing the future for that kind.
 */
override fun attachCompleter(res: CallbackFutureAdapter.Completer<Any?>): Any {
    when (kind) {
        3 -> {
            val output = target as SurfaceOutput
            output.closeCompleter = res
            return "SurfaceOutputImpl close future complete"
        }
        else -> {
            val surface = target as DeferrableSurface
            // The completer is written while holding the monitor of surface.a, so code
            // synchronizing on the same object sees it.
            synchronized(surface.a) {
                surface.d = res
            }
            return "DeferrableSurface-termination($surface)"
        }
    }
}


/**
 * Each output edge gets the camera rotation minus its own configured rotation, negated when that
 * output mirrors.
 */
override fun onTransformationInfoUpdate(snapshot: TransformationInfo) {
    @Suppress("UNCHECKED_CAST")
    val rotations = target as Map<SurfaceProcessorNode.OutConfig, SurfaceEdge>
    for ((config, edge) in rotations) {
        val r = snapshot.rotationDegrees - config.rotationDegrees()
        val offset = if (config.mirroring()) -r else r
        // Normalize the rotation into 0..359
        val t = ((offset % 360) + 360) % 360
        // Example: snapshot 0, config 90, not mirrored gives r = -90. In Kotlin -90 % 360 stays
        // -90, adding 360 gives 270, so the edge gets 270.
        edge.updateTransformation(t, -1)
    }
}


/**
 * y is clamped between colorSpace.e and colorSpace.f before reaching n.i. coerceIn throws
 * IllegalArgumentException if e exceeds f.
 */
override fun i(y: Double): Double {
    val colorSpace = target as s_2
    return colorSpace.n.i(y.coerceIn(colorSpace.e, colorSpace.f))
}


/**
 * it is the listener being notified. Kind 11 reports the stored playback error, and the fallback
 * branch passes the stored Metadata to onMetadata.
 */
override fun invoke(it: Any?) {
    when (kind) {
        11 -> {
            val listener = it as AnalyticsListener
            listener.onPlayerError(target as PlaybackError)
        }
        12 -> {
            it as AnalyticsListener
        }
        else -> {
            val listener = it as Player.Listener
            listener.onMetadata(target as Metadata)
        }
    }
}

