// Library internals moved out of app/dispatch2/EventDispatcher.kt (rule 4), verbatim. The class
// EventDispatcher(kind, target) was also the shrinker's merge of these library classes; no file of
// the app creates it with their kinds or constructors (the app uses kinds 1-10 and 23-27 through
// EventDispatcher(kind, target), for refresh/load-more and a permission result). They stay out of
// the build because the library's half (the interfaces, enums and classes they belong to) is not
// in the first commit.
// - Compose animation-core: VectorizedSpringSpec and its two spring `Animations` objects
//   (kinds 14 and 15: constructor(dampingRatio, stiffness, threshold), constructor(dampingRatio,
//   stiffness), isInfinite `c()`, getDurationNanos `e`, getValueFromNanos `k`, getEndVelocity `r`,
//   getVelocityFromNanos `s`, `get(index)`; supertypes u_2 = Animations, O0_2<t_2> =
//   VectorizedFiniteAnimationSpec<AnimationVector>).
// - Compose foundation text: the platform default KeyMapping `n(event)` (supertype V_2 = KeyMapping,
//   U_2 = KeyCommand, h0_2 = MappedKeys).
// - Compose ui graphics: the DrawTransform of CanvasDrawScope's draw context (drawPainter,
//   drawRoundedRect, setClipBounds, rotateAround, scaleAround, translateBy = clipPath, clipRect,
//   inset, rotate, scale, translate).
// - androidx.collection: mutableLongListOf / MutableLongList.addAll (kind 17, constructor(LongArray?)).
// - media3 text: a Subtitle holding one cue list from time 0 (supertype CueTimeline: nextEventIndex,
//   eventTime, eventCount, cuesAt) and the constructor(kind, marker: Byte) that builds the cue list
//   (kinds 20 and 22 build other merged classes' fields).
// - a lock wrapper (kind 13, constructor(ignored), supertype LockHandle: lock, unlock).
// - kotlin-reflect: the class lookup over deserialized package fragments (supertype ClassLookup:
//   findClass).
// - coil-compose: ConstraintsSizeResolver.size (supertype SizeSource: size(continuation)).
// Imports these lines used (also moved):
import android.util.SparseArray
import android.view.KeyEvent
import androidx.collection.I_2
import androidx.collection.s_2
import androidx.compose.animation.core.F_2
import androidx.compose.animation.core.G_2
import androidx.compose.animation.core.O0_2
import androidx.compose.animation.core.P0_2
import androidx.compose.animation.core.t_2
import androidx.compose.animation.core.u_2
import androidx.compose.foundation.text.U_2
import androidx.compose.foundation.text.V_2
import androidx.compose.foundation.text.W_2
import androidx.compose.foundation.text.h0_2
import androidx.compose.ui.graphics.D_2
import androidx.compose.ui.graphics.h
import androidx.compose.ui.text.font.b_2
import app.captions.CueTimeline
import app.descriptors.ClassLookup
import app.descriptors.Classifier
import app.descriptors.DeserializedFragment
import app.drawing.CanvasPainter
import app.keyinput.InputHelpers
import app.keyinput.KeyCodes
import app.names.ClassKey
import app.network.task.Logger
import app.packages.PackageFragments
import app.packages.PackageProvider
import app.sizing.SizeSource
import app.storage.LockHandle
import app.tasks.DelayedTask
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

// Supertypes removed from the declaration `open class EventDispatcher(val kind: Int, var target: Any?) :`
    CueTimeline,
    ClassLookup,
    LockHandle,
    u_2,
    O0_2<t_2>,
    V_2,
    SizeSource,

// Members and constructors, in their order in the class:
    /**
     * The marker only selects this constructor. Kind 20 wraps a SparseArray, kind 22 wraps null,
     * and every other kind wraps an empty ArrayList.
     */
    constructor(kind: Int, marker: Byte) : this(
        kind,
        when (kind) {
            20 -> SparseArray<Any>()
            22 -> null
            else -> ArrayList<Any>()
        }
    )

    // The argument is not used; this form always wraps a fresh lock.
    constructor(ignored: Int) : this(13, ReentrantLock())

    /**
     * Kind 17 wraps an I_2 holding a copy of values, so later changes to the caller's array do not
     * reach it. Null gives an empty I_2 with capacity 16.
     */
    constructor(values: LongArray?) : this(17, null) {
        val list: s_2
        if (values != null) {
            val elements = Arrays.copyOf(values, values.size)
            list = I_2(elements.size)
            val start = list.b
            // The insertion point is the list's current size. A negative size is rejected before
            // anything is copied.
            if (start < 0) {
                InputHelpers.throwIndexOutOfBounds("")
            }
            // An empty array leaves the fresh list untouched.
            if (elements.size != 0) {
                val required = elements.size + start
                val content = list.a
                // Growth takes the larger of the needed size and 1.5 times the current capacity.
                // For example, capacity 4 with 5 needed grows to 6, and capacity 4 with 10 needed
                // grows to 10.
                if (content.size < required) {
                    list.a = Arrays.copyOf(content, Math.max(required, content.size * 3 / 2))
                }
                val grown = list.a
                val size = list.b
                // Elements already past the insertion point are moved up by elements.size first,
                // so the copy below does not overwrite them.
                if (start != size) {
                    b_2.x(grown, grown, elements.size + start, start, size)
                }
                b_2.x(elements, grown, start, 0, elements.size)
                // The size is raised only after both copies have finished.
                list.b += elements.size
            }
        } else {
            list = I_2(16)
        }
        target = list
    }

    /**
     * With a threshold the P0_2 wraps a DelayedTask. Without one it wraps a kind-14
     * EventDispatcher built from the same two values.
     */
    constructor(dampingRatio: Float, stiffness: Float, threshold: t_2?) : this(15, null) {
        val animations: u_2 = if (threshold != null) {
            DelayedTask(dampingRatio, stiffness, threshold)
        } else {
            EventDispatcher(dampingRatio, stiffness)
        }
        target = P0_2<t_2>(animations)
    }

    constructor(dampingRatio: Float, stiffness: Float) : this(14, G_2(dampingRatio, stiffness, 0.01f))

    /**
     * The cast throws if target is not a P0_2. The result is always false.
     */
    override fun c(): Boolean {
        // the wrapped spec is never infinite
        target as P0_2<*>
        return false
    }

    override fun size(continuation: coil.j_2): Any? {
        val drawSize = (target as coil.compose.d_2).v
        return kotlinx.coroutines.flow.e_2.c(DelayedTask(24, drawSize), continuation)
    }

    @Suppress("UNCHECKED_CAST")
    override fun e(start: t_2, end: t_2, velocity: t_2): Long {
        return (target as P0_2<t_2>).e(start, end, velocity)
    }

    /**
     * The timeline holds one event at time 0. Negative times point at it, and any later time
     * returns -1.
     */
    override fun nextEventIndex(timeUs: Long): Int {
        if (timeUs < 0L) {
            return 0
        } else {
            return -1
        }
    }

    override fun get(index: Int): F_2 = target as G_2

    /**
     * Only index 0 is accepted, matching eventCount() of 1.
     */
    override fun eventTime(index: Int): Long {
        Logger.checkArgument(index == 0)
        return 0L
    }

    @Suppress("UNCHECKED_CAST")
    override fun k(playTime: Long, start: t_2, end: t_2, velocity: t_2): t_2 {
        return (target as P0_2<t_2>).k(playTime, start, end, velocity)
    }

    override fun lock() { (target as Lock).lock() }

    @Suppress("UNCHECKED_CAST")
    override fun cuesAt(timeUs: Long): List<Any?> {
        // All cues from target apply from time 0 onward. Negative times get an empty list.
        if (timeUs >= 0L) {
            return target as List<Any?>
        } else {
            return Collections.emptyList<Any?>()
        }
    }

    /**
     * The order of the checks matters. Ctrl+Shift is tested first, so Ctrl+Shift with h0_2.g gives
     * REDO while Ctrl alone with h0_2.g gives UNDO.
     */
    override fun n(event: KeyEvent): U_2? {
        target as W_2.a
        if (event.isCtrlPressed && event.isShiftPressed) {
            return when {
                KeyCodes.matches(androidx.compose.ui.graphics.V_2.b(event.keyCode), h0_2.g) -> U_2.REDO
                else -> null
            }
        }
        // With Ctrl held, an unmatched key returns null here. It never falls through to the
        // plain-key table.
        if (event.isCtrlPressed) {
            val key = InputHelpers.keyOf(event)
            return when {
                KeyCodes.matches(key, h0_2.b) || KeyCodes.matches(key, h0_2.q) -> U_2.COPY
                KeyCodes.matches(key, h0_2.d) -> U_2.PASTE
                KeyCodes.matches(key, h0_2.f) -> U_2.CUT
                KeyCodes.matches(key, h0_2.a) -> U_2.SELECT_ALL
                KeyCodes.matches(key, h0_2.e) -> U_2.REDO
                KeyCodes.matches(key, h0_2.g) -> U_2.UNDO
                else -> null
            }
        }
        if (!event.isCtrlPressed) {
            // With Shift held, an unmatched key also returns null instead of using the unshifted
            // mapping.
            if (event.isShiftPressed) {
                val keyCode = androidx.compose.ui.graphics.V_2.b(event.keyCode)
                return when {
                    KeyCodes.matches(keyCode, h0_2.i) -> U_2.SELECT_LEFT_CHAR
                    KeyCodes.matches(keyCode, h0_2.j) -> U_2.SELECT_RIGHT_CHAR
                    KeyCodes.matches(keyCode, h0_2.k) -> U_2.SELECT_UP
                    KeyCodes.matches(keyCode, h0_2.l) -> U_2.SELECT_DOWN
                    KeyCodes.matches(keyCode, h0_2.m) -> U_2.SELECT_PAGE_UP
                    KeyCodes.matches(keyCode, h0_2.n) -> U_2.SELECT_PAGE_DOWN
                    KeyCodes.matches(keyCode, h0_2.o) -> U_2.SELECT_LINE_START
                    KeyCodes.matches(keyCode, h0_2.p) -> U_2.SELECT_LINE_END
                    KeyCodes.matches(keyCode, h0_2.q) -> U_2.PASTE
                    else -> null
                }
            }
            val keyCode = androidx.compose.ui.graphics.V_2.b(event.keyCode)
            return when {
                KeyCodes.matches(keyCode, h0_2.i) -> U_2.LEFT_CHAR
                KeyCodes.matches(keyCode, h0_2.j) -> U_2.RIGHT_CHAR
                KeyCodes.matches(keyCode, h0_2.k) -> U_2.UP
                KeyCodes.matches(keyCode, h0_2.l) -> U_2.DOWN
                KeyCodes.matches(keyCode, h0_2.m) -> U_2.PAGE_UP
                KeyCodes.matches(keyCode, h0_2.n) -> U_2.PAGE_DOWN
                KeyCodes.matches(keyCode, h0_2.o) -> U_2.LINE_START
                KeyCodes.matches(keyCode, h0_2.p) -> U_2.LINE_END
                KeyCodes.matches(keyCode, h0_2.r) || KeyCodes.matches(keyCode, h0_2.s) -> U_2.NEW_LINE
                KeyCodes.matches(keyCode, h0_2.t) -> U_2.DELETE_PREV_CHAR
                KeyCodes.matches(keyCode, h0_2.u) -> U_2.DELETE_NEXT_CHAR
                KeyCodes.matches(keyCode, h0_2.v) -> U_2.PASTE
                KeyCodes.matches(keyCode, h0_2.w) -> U_2.CUT
                KeyCodes.matches(keyCode, h0_2.x) -> U_2.COPY
                KeyCodes.matches(keyCode, h0_2.y) -> U_2.TAB
                else -> null
            }
        }
        return null
    }

    override fun eventCount(): Int = 1

    /**
     * Fragments that are not DeserializedFragment are skipped. The first match wins, and null
     * means no fragment of the package knows the class.
     */
    override fun findClass(classId: ClassKey): Classifier? {
        for (fragment in PackageFragments.fragmentsOf(target as PackageProvider, classId.packageName)) {
            if (fragment is DeserializedFragment) {
                val found = fragment.classLookup().findClass(classId)
                if (found != null) {
                    return found
                }
            }
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    override fun r(start: t_2, end: t_2, velocity: t_2): t_2 {
        return (target as P0_2<t_2>).r(start, end, velocity)
    }

    @Suppress("UNCHECKED_CAST")
    override fun s(playTime: Long, start: t_2, end: t_2, velocity: t_2): t_2 {
        return (target as P0_2<t_2>).s(playTime, start, end, velocity)
    }

    fun drawPainter(path: h, clipOp: Int) {
        (target as CanvasPainter.Context).canvas().l(path, clipOp)
    }

    fun drawRoundedRect(x: Float, y: Float, w: Float, h: Float, i: Int) {
        (target as CanvasPainter.Context).canvas().k(x, y, w, h, i)
    }

    override fun unlock() { (target as Lock).unlock() }

    // Shrinks the drawing area by the given insets and moves the origin to the top-left inset.
    fun setClipBounds(left: Float, top: Float, right: Float, bottom: Float) {
        val context = target as CanvasPainter.Context
        val canvas = context.canvas()
        val width = Float.fromBits((context.size() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((context.size() and 0xFFFFFFFFL).toInt()) - (bottom + top)
        val packed = (height.toRawBits().toLong() and 0xFFFFFFFFL) or (width.toRawBits().toLong() shl 32)
        // The check is written as "not >= 0", so NaN fails it as well as negative values.
        if (!(Float.fromBits((packed shr 32).toInt()) >= 0f) ||
                !(Float.fromBits((packed and 0xFFFFFFFFL).toInt()) >= 0f)) {
            D_2.a("Width and height must be greater than or equal to zero")
        }
        // The size is stored before the translation, so it holds the already-reduced dimensions.
        context.setSize(packed)
        canvas.m(left, top)
    }

    /**
     * cx packs x in the high 32 bits and y in the low 32. Translating to the pivot, rotating, then
     * translating back turns the canvas about (x, y) rather than about the origin. Reordering
     * these steps changes the result.
     */
    fun rotateAround(degrees: Float, cx: Long) {
        val canvas = (target as CanvasPainter.Context).canvas()
        val px = Float.fromBits((cx shr 32).toInt())
        val py = Float.fromBits((cx and 0xFFFFFFFFL).toInt())
        canvas.m(px, py)
        canvas.c(degrees)
        canvas.m(-px, -py)
    }

    /**
     * This uses the same pivot packing and translate-apply-translate order as rotateAround, so
     * scaling is centred on the pivot.
     */
    fun scaleAround(sx: Float, sy: Float, cx: Long) {
        val canvas = (target as CanvasPainter.Context).canvas()
        val px = Float.fromBits((cx shr 32).toInt())
        val py = Float.fromBits((cx and 0xFFFFFFFFL).toInt())
        canvas.m(px, py)
        canvas.a(sx, sy)
        canvas.m(-px, -py)
    }

    fun translateBy(dx: Float, dy: Float) {
        (target as CanvasPainter.Context).canvas().m(dx, dy)
    }

