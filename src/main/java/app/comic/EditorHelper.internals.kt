// Library internals moved out of app/comic/EditorHelper.kt (rule 4): members of library classes that the
// shrinker merged into the app's EditorHelper. Moved verbatim, unchanged:
//   imports: Compose foundation text input R0_2, material3 internal e0_2 / f0_2, Compose runtime P0_2,
//   app.slots.ChildLookup (Compose runtime slot table copy), l0.GroupInfo / GroupUtils, kotlin y_2 (Ref),
//   kotlinx.coroutines.flow H_2 / internal k_2;
//   the EditText constructor and wrapKeyListener, applyAttributes, createInputConnection,
//   setEmojiEnabled (androidx.emoji2 EmojiEditTextHelper, r1.*), lookup (Compose runtime slot table
//   ChildLookup), c0 (kotlinx.coroutines Flow.collect of a mapped / distinct flow, mode 4 and else),
//   equals (androidx.core.util.Pair, mode 11).
// The supertypes kotlinx.coroutines.flow.c_2<Any?> and ChildLookup were taken off the class: all their
// members moved. They stay out of the build: the library's half of this code is not in the first
// commit. No file that compiles calls these members or builds these modes for them.
import androidx.compose.foundation.text.input.internal.R0_2
import androidx.compose.material3.internal.e0_2
import androidx.compose.material3.internal.f0_2
import androidx.compose.runtime.P0_2
import app.slots.ChildLookup
import l0.GroupInfo
import l0.GroupUtils
import kotlin.jvm.internal.y_2
import kotlinx.coroutines.flow.H_2
import kotlinx.coroutines.flow.internal.k_2
    /**
     * Mode 3 holds the EditText and the r1.a_2 built from it, as used by applyAttributes,
     * createInputConnection and setEmojiEnabled.
     */
    constructor(editText: EditText) : this(3, editText, r1.a_2(editText))

    override fun lookup(integer: Int?): List<GroupInfo> {
        val list = (this.first as ChildLookup).lookup(null)
        val reader = this.second as P0_2
        val group = reader.v
        // A negative v means there is no current group, so only the parent list is returned.
        // Otherwise the collected groups come first.
        if (group < 0) {
            return list
        }
        return GroupUtils.collectGroups(reader, integer, group, reader.F(reader.b, group)) + list
    }

    fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        var result = listener
        // A NumberKeyListener or an existing r1.e_2 passes through unchanged, and null stays null.
        // Anything else is wrapped once.
        if (result !is NumberKeyListener) {
            if (result !is r1.e_2) {
                if (result == null) {
                    result = null
                } else if (result !is NumberKeyListener) {
                    result = r1.e_2(result)
                }
            }
        }
        return result
    }

    override suspend fun c0(collector: kotlinx.coroutines.flow.d_2<Any?>) {
        // Mode 4 maps through e0_2 with the f0_2 in second. Other modes route through j_2 with a
        // fresh y_2 for each collection.
        when (this.mode) {
            4 -> {
                val mapped = e0_2(collector, this.second as f0_2)
                (this.first as kotlinx.coroutines.flow.c_2<Any?>).c0(mapped)
            }
            else -> {
                val ref = y_2<Any?>()
                val wrapped = kotlinx.coroutines.flow.j_2(ref, collector, this.second as H_2.b)
                (this.first as k_2<Any?>).c0(wrapped)
            }
        }
    }

    fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val a = (this.first as EditText).context
            .obtainStyledAttributes(attrs, g.a_2.j, defStyleAttr, 0)
        val enabled = try {
            // Index 14 defaults to enabled when absent. The array is recycled even if reading
            // throws.
            if (a.hasValue(14)) a.getBoolean(14, true) else true
        } finally {
            a.recycle()
        }
        setEmojiEnabled(enabled)
    }

    override fun equals(other: Any?): Boolean {
        when (this.mode) {
            // Mode 11 behaves as a pair: it equals an f1.b_2 whose a matches second and whose b
            // matches first.
            11 -> {
                var result = false
                if (other is f1.b_2<*, *>) {
                    if (other.a == this.second && other.b == this.first) {
                        result = true
                    }
                }
                return result
            }

            else -> return super.equals(other)
        }
    }

    fun createInputConnection(connection: InputConnection?, info: EditorInfo?): r1.c_2? {
        val helper = this.second as r1.a_2
        var result = connection
        // A null connection stays null. An existing r1.c_2 is returned as is rather than wrapped
        // again.
        if (result == null) {
            result = null
        } else {
            val internal = helper.a
            if (result !is r1.c_2) {
                result = r1.c_2(internal.a, result, info)
            }
        }
        return result as r1.c_2?
    }

    fun setEmojiEnabled(enabled: Boolean) {
        val watcher = (this.second as r1.a_2).a.b
        // Nothing happens when the state already matches. Otherwise any init callback q is removed
        // from the shared emoji instance under its write lock before the flag changes.
        if (watcher.r != enabled) {
            if (watcher.q != null) {
                val emojiCompat = androidx.emoji2.text.c_2.a()
                val callback = watcher.q
                R0_2.u(callback, "initCallback cannot be null")
                val lock = emojiCompat.a
                lock.writeLock().lock()

                try {
                    emojiCompat.b.remove(callback)
                } finally {
                    lock.writeLock().unlock()
                }
            }

            watcher.r = enabled
            // Enabling re-applies the current load state to p.
            if (enabled) {
                val loadState = androidx.emoji2.text.c_2.a().c()
                r1.g_2.a(watcher.p, loadState)
            }
        }
    }

