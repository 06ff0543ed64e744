// Library internals moved out of ui/input/compat/CompositeHolder.kt (rule 4 of the mending brief).
// The shrinker merged several library classes into the app's CompositeHolder. Their members below
// reach library classes under obfuscated or renamed names that are not in the first commit, and
// nothing in the app creates a CompositeHolder through these constructors, so the lines stay out of
// the build. The class keeps the app's roles (id 3 app lists, id 11 OkHttp callback, id 12 refresh
// listener). Moved verbatim, in file order:
// - the imports only these members used;
// - constructors for: a library parser's located message (SourceReader, id 2; library not
//   identified, toString keeps its "<location>: message" form), Compose UI
//   layout node with its policy (id 7), Compose UI node registries / MutableVector / Lottie frame info
//   (CompositeHolder(id)), Lottie's LottieValueCallback (id 0), Compose foundation's text-input
//   InputMethodManager on a View (id 5);
// - Compose foundation text input: the InputMethodManager interface (supertype m_2, dropped from the
//   class declaration since all its members moved): a, b, c, d, sendKeyEvent, inputMethodManager;
// - Compose UI: addNode, layoutValue, hasNodes, and the companion's dispatchPositioned
//   (LayoutNode on-positioned dispatch);
// - Lottie: valueFor, resolveValue (LottieValueCallback.getValue/getValueInternal with LottieFrameInfo);
// - kotlin-reflect: findClassData (supertype ClassDataFinder, dropped from the class declaration).
// The class declaration's supertype line read, before the move:
//     ) : ClassDataFinder, m_2, Callback, OnRefreshListener {

import androidx.compose.foundation.text.input.internal.m_2
import androidx.compose.runtime.V0_2

import androidx.compose.runtime.k0_2
import androidx.compose.ui.graphics.V_2
import androidx.compose.ui.layout.K_2
import androidx.compose.ui.node.A0_2
import androidx.compose.ui.node.k_2
import androidx.compose.ui.node.r_2
import androidx.compose.ui.node.z_2

import com.airbnb.lottie.Q_2

import reflect.binary.BinaryClassLookup
import reflect.binary.DeserializedResolver
import reflect.deserialization.ClassData
import reflect.deserialization.ClassDataFinder
import reflect.name.ClassId
import reflect.runtime.RuntimeBinaryClass
import reflect.runtime.RuntimeClassFinder
import reflect.runtime.structure.ReflectClassIds



import text.reader.SourceReader

import ui.collection.NodeRegistry

    constructor(reader: SourceReader, message: String?) : this(2, reader.location(), message)

    constructor(reader: SourceReader, format: String, args: Array<Any?>) :
        this(2, reader.location(), String.format(format, *args))


    constructor(node: z_2?, policy: K_2?) : this(7, node, k0_2.g(policy))

    /**
     * Ids 6 and 9 get their own containers. Every other id gets a fresh FrameInfo in first and
     * null in second.
     */
    constructor(id: Int) : this(id, null, null) {
        when (id) {
            6 -> {
                first = NodeRegistry(13)
                second = NodeRegistry(13)
            }
            9 -> {
                first = androidx.compose.runtime.collection.b_2(0, arrayOfNulls<z_2>(16))
            }
            else -> {
                first = FrameInfo<Any?>()
                second = null
            }
        }
    }

    /**
     * Id 0: resolveValue fills the FrameInfo in first, and valueFor returns the value held in
     * second.
     */
    constructor(value: Q_2?) : this(0, FrameInfo<Any?>(), value)

    constructor(view: View) : this(5, view, null)

    override fun a() {}

    /**
     * b, c, d and sendKeyEvent need first to be a View, as set by the View constructor. The
     * manager is stored in second.
     */
    override fun b(selectionStart: Int, selectionEnd: Int, compositionStart: Int, compositionEnd: Int) {
        inputMethodManager().updateSelection(
            first as View,
            selectionStart,
            selectionEnd,
            compositionStart,
            compositionEnd
        )
    }

    override fun c() {
        inputMethodManager().restartInput(first as View)
    }

    override fun d(info: CursorAnchorInfo) {
        inputMethodManager().updateCursorAnchorInfo(first as View, info)
    }

    /**
     * Adds [node] to the second set, and also to the first one when [includeFirst] is set.
     * Without [includeFirst], a node already in the first set is skipped.
     */
    fun addNode(node: z_2, includeFirst: Boolean) {
        // Needs two NodeRegistry fields, as set by id 6. With includeFirst, the node goes into
        // both sets; otherwise it goes only into second, and only if first lacks it.
        val secondSet = second as NodeRegistry
        val firstSet = first as NodeRegistry
        if (includeFirst) {
            firstSet.add(node)
            secondSet.add(node)
        } else if (!(firstSet.items as A0_2).contains(node)) {
            secondSet.add(node)
        }
    }

    fun layoutValue(): K_2 {
        return ((second as i0_2) as V0_2).value as K_2
    }


    fun valueFor(frameInfo: FrameInfo<*>?): Any? {
        return second as Q_2?
    }

    fun resolveValue(
        startFrame: Float,
        endFrame: Float,
        startValue: Any?,
        endValue: Any?,
        linearProgress: Float,
        interpolatedProgress: Float,
        overallProgress: Float
    ): Any? {
        @Suppress("UNCHECKED_CAST")
        val frameInfo = first as FrameInfo<Any?>
        // Every call overwrites all seven fields of the one FrameInfo held in first.
        frameInfo.startFrame = startFrame
        frameInfo.endFrame = endFrame
        frameInfo.startValue = startValue
        frameInfo.endValue = endValue
        frameInfo.linearProgress = linearProgress
        frameInfo.interpolatedProgress = interpolatedProgress
        frameInfo.overallProgress = overallProgress
        return valueFor(frameInfo)
    }

    fun hasNodes(): Boolean {
        // True when either set has at least one node.
        return !(((second as NodeRegistry).items as A0_2).isEmpty() &&
            ((first as NodeRegistry).items as A0_2).isEmpty())
    }

    // Looked up once from the view's context and cached.
    fun inputMethodManager(): InputMethodManager {
        // Looked up on first use and cached in second. second must therefore start null or already
        // hold a manager.
        var manager = second as InputMethodManager?
        if (manager == null) {
            manager = (first as View).context.getSystemService("input_method") as InputMethodManager
            second = manager
        }
        return manager
    }


    override fun findClassData(classId: ClassId): ClassData? {
        val resolver = second as DeserializedResolver
        val metadataVersion = V_2.D(resolver.components().configuration)
        val binaryClass =
            BinaryClassLookup.findBinaryClass(first as RuntimeClassFinder, classId, metadataVersion)
                ?: return null
        ReflectClassIds.classIdOf((binaryClass as RuntimeBinaryClass).klass).equals(classId)
        return resolver.readClassData(binaryClass)
    }

    override fun sendKeyEvent(event: KeyEvent) {
        inputMethodManager().dispatchKeyEventFromInputMethod(first as View, event)
    }



    companion object {
        /**
         * Notifies the nodes of kind 0x100 of an idle, placed layout node and then walks its
         * children.
         */
        @JvmStatic
        fun dispatchPositioned(layoutNode: z_2) {
            // The children below are visited even when this node fails these checks.
            if (layoutNode.V.d == z_2.d_2.Idle &&
                !layoutNode.x() &&
                !layoutNode.y() &&
                !layoutNode.e0 &&
                layoutNode.t()
            ) {
                val head = layoutNode.U.e
                // The walk runs only when bit 0x100 is set in head.s. It stops at the first node
                // whose s lacks that bit.
                if ((head.s and 0x100) != 0) {
                    var node: androidx.compose.ui.i_2.c_2? = head
                    while (node != null) {
                        if ((node.r and 0x100) != 0) {
                            var current: androidx.compose.ui.i_2.c_2? = node
                            var stack: androidx.compose.runtime.collection.b_2<androidx.compose.ui.i_2.c_2>? = null
                            while (current != null) {
                                if (current is r_2) {
                                    // 256 is the same bit as 0x100.
                                    current.M(k_2.e(current, 256))
                                } else if ((current.r and 0x100) != 0 &&
                                    current is androidx.compose.ui.node.m_2
                                ) {
                                    var delegate: androidx.compose.ui.i_2.c_2? = current.E
                                    // The first matching delegate is followed in place, with no
                                    // stack. Each further match pushes both the pending node and
                                    // the delegate onto a stack, created on demand with room for
                                    // 16.
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.r and 0x100) != 0) {
                                            if (++count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = androidx.compose.runtime.collection.b_2(
                                                        0,
                                                        arrayOfNulls<androidx.compose.ui.i_2.c_2>(16)
                                                    )
                                                }
                                                if (current != null) {
                                                    stack.b(current)
                                                    current = null
                                                }
                                                stack.b(delegate)
                                            }
                                        }
                                        delegate = delegate.u
                                    }
                                    // With exactly one match, the loop goes on with that delegate;
                                    // otherwise the next node comes from k_2.b(stack).
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                current = k_2.b(stack)
                            }
                        }
                        if ((node.s and 0x100) == 0) {
                            break
                        }
                        node = node.u
                    }
                }
            }
            // d0 is cleared on every node in the subtree, whether or not it was notified.
            layoutNode.d0 = false
            val children = layoutNode.E()
            val content = children.p
            val size = children.r
            // The recursion depth equals the depth of the layout tree.
            for (index in 0 until size) {
                dispatchPositioned(content[index] as z_2)
            }
        }
    }
