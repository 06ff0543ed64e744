// Library internals that the shrinker merged into app.dispatch.SwitchCallback, moved here verbatim
// (rule 4 of the round's brief). They stay out of the build: the library half of this code (the
// renamed and obfuscated classes they cast to and implement) is not in the first commit, and the
// served libraries carry their own copies of this logic. No file of the app creates a
// SwitchCallback for these members (the app's callers use kinds 1-8, 10-14, 26-28 for insets,
// navigation, the toolbar menu and tabs; DispatchTask's kind 3 is itself a CameraX case).
//   - the supertypes FutureAdapter.Resolver (androidx.concurrent CallbackToFutureAdapter),
//     MapFunction (CameraX/arch AsyncFunction), ListenerSet.Event (media3), ShapeModel.CornerOperator
//     (Material ShapeAppearanceModel.CornerSizeUnaryOperator),
//     androidx.compose.ui.graphics.colorspace.i_2 (Compose DoubleFunction of Rgb colour spaces) and
//     CheckableImageButton.b_2 (Material text-field icon listener), removed from the class
//     declaration with all their members;
//   - the secondary constructor (eventTime, target, kind) and invoke(listener): media3
//     AnalyticsListener / Player.Listener events;
//   - transform(cornerSize): Material shape corner sizes;
//   - apply(value): CameraX PreviewView implementation mode;
//   - attachCompleter: CameraX capture request / TextureView frame futures;
//   - b(): Material text-field start/end icon long-click;
//   - onApplyWindowInsets kind 23: Material SearchView insets;
//   - i(d): Compose Rgb colour-space transfer clamp.
// Original class declaration lines:
// class SwitchCallback(val kind: Int, val target: Any?) : FutureAdapter.Resolver, NavigationBarView.OnItemSelectedListener,
//     androidx.core.view.OnApplyWindowInsetsListener, Toolbar.OnMenuItemClickListener, com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy, MapFunction,
//     ListenerSet.Event, ShapeModel.CornerOperator, androidx.compose.ui.graphics.colorspace.i_2,
//     CheckableImageButton.b_2 {
package app.dispatch

// ---- SwitchCallback members, kind 23 of onApplyWindowInsets and the imports only they use (was lines 15-15 of SwitchCallback.kt)
import analytics.AnalyticsListener
// ---- SwitchCallback members, kind 23 of onApplyWindowInsets and the imports only they use (was lines 40-49 of SwitchCallback.kt)
import event.ListenerSet
import function.MapFunction
import futures.FutureAdapter
import player.PlaybackParameters
import player.Player
import player.VideoSize
import ranges.RangeUtils
import shape.CornerSize
import shape.RelativeCornerSize
import shape.ShapeModel
// ---- SwitchCallback members, kind 23 of onApplyWindowInsets and the imports only they use (was lines 59-143 of SwitchCallback.kt)

    /**
     * This overload drops eventTime and keeps only kind and target, so it behaves exactly like the
     * primary constructor.
     */
    constructor(eventTime: AnalyticsListener.EventTime?, target: Any?, kind: Int) : this(kind, target)

    /**
     * Relative sizes pass through unchanged. An absolute size becomes a fraction of the shorter
     * side of the target RectF, which must be a RectF. For example, 16 px on a 200 x 100 rect
     * gives 16 / 100 = 0.16.
     */
    override fun transform(cornerSize: CornerSize): CornerSize {
        if (cornerSize is RelativeCornerSize) {
            return cornerSize
        } else {
            val rectF = target as RectF
            // An empty rect makes the divisor zero, and float division then yields Infinity or NaN
            // rather than throwing.
            return RelativeCornerSize(cornerSize.getCornerSize(rectF) / Math.min(rectF.width(), rectF.height()))
        }
    }

    /**
     * The argument is ignored and the result is always null. The only effect is switching the
     * target to STREAMING mode.
     */
    override fun apply(value: Any?): Any? {
        val mode = PreviewView.g_2.STREAMING
        (target as androidx.camera.view.a_2).a(mode)
        return null
    }

    /**
     * kind picks the listener type and the cast of target. Every kind other than 15, 16 and 20
     * falls to the last branch, so a mismatched target there fails with ClassCastException.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            15 -> (listener as AnalyticsListener).onPlayerEvent(target as androidx.media3.exoplayer.e_2)
            16 -> {
                val analyticsListener = listener as AnalyticsListener
                val videoSize = target as VideoSize
                analyticsListener.onVideoSizeChanged(videoSize)
                val width = videoSize.width
            }
            20 -> (listener as Player.Listener).onParametersChanged(target as PlaybackParameters)
            else -> (listener as Player.Listener).onPlayerStateChanged(
                (target as androidx.media3.exoplayer.z_2.b_2).`this$0`.M
            )
        }
    }

    /**
     * kind 0 stores the completer on the request future. Any other kind hands it to the target's k
     * instead. Each branch returns its own fixed label string.
     */
    override fun attachCompleter(completer: FutureAdapter.Completer): Any {
        if (kind == 0) {
            val requestFuture = target as CaptureRequestFuture
            requestFuture.completer = completer
            return "RequestCompleteFuture"
        } else {
            (target as androidx.camera.view.f_2).k.set(completer)
            return "textureViewImpl_waitForNextFrame"
        }
    }

    /**
     * kind 24 reads the end layout's button and listener and every other kind reads the start
     * layout's. Both pass the button's current content description back unchanged.
     */
    override fun b() {
        if (kind == 24) {
            val endLayout = target as com.google.android.material.textfield.j_2
            val listener = endLayout.D
            val button: CheckableImageButton = endLayout.v
            com.google.android.material.textfield.l_2.e(button, listener, button.contentDescription)
        } else {
            val startLayout = target as com.google.android.material.textfield.p_2
            val listener = startLayout.x
            val button: CheckableImageButton = startLayout.s
            com.google.android.material.textfield.l_2.e(button, listener, button.contentDescription)
        }
    }
// ---- SwitchCallback members, kind 23 of onApplyWindowInsets and the imports only they use (was lines 300-304 of SwitchCallback.kt)
            23 -> {
                // kind 23 hands the insets to SearchView.e and returns them unchanged.
                SearchView.e(target as SearchView, insets)
                return insets
            }
// ---- SwitchCallback members, kind 23 of onApplyWindowInsets and the imports only they use (was lines 465-472 of SwitchCallback.kt)

    /**
     * The transformed value is clamped into the target's [e, f] range.
     */
    override fun i(d: Double): Double {
        val colorSpace = target as androidx.compose.ui.graphics.colorspace.s_2
        return RangeUtils.coerceIn(colorSpace.k.i(d), colorSpace.e, colorSpace.f)
    }

