package app.comic

import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import androidx.appcompat.app.AlertDialog as e_2
import androidx.compose.foundation.text.input.internal.R0_2
import androidx.compose.material3.internal.e0_2
import androidx.compose.material3.internal.f0_2
import androidx.compose.runtime.P0_2
import androidx.media3.extractor.metadata.emsg.EventMessage
import app.slots.ChildLookup
import app.support.DialogCallback
import com.telrelin.comic.mhd.fragment.MhdFragment
import com.telrelin.toolbox.databinding.ActivityHemaHistoryBinding
import com.telrelin.video.hgdj.HongguoHistoryActivity
import com.telrelin.video.hmdj.bean.HistoryBean
import com.telrelin.video.hgdj.utils.HongguoHistoryManager as HistoryStore
import l0.GroupInfo
import l0.GroupUtils
import V6.OneArgFunction
import kotlin.jvm.internal.y_2
import kotlinx.coroutines.flow.H_2
import kotlinx.coroutines.flow.internal.k_2
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * One class serves several roles. mode and the constructor used decide what first and second hold,
 * and each method casts them to the types its role expects.
 */
class EditorHelper : com.scwang.smart.refresh.layout.listener.OnRefreshListener, kotlinx.coroutines.flow.c_2<Any?>, ChildLookup, DialogCallback {
    @JvmField
    var mode: Int = 0

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    constructor(mode: Int, first: Any?, second: Any?) {
        this.mode = mode
        this.first = first
        this.second = second
    }

    /**
     * flag is ignored, and first and second stay null.
     */
    constructor(mode: Int, flag: Boolean) {
        this.mode = mode
    }

    /**
     * Mode 3 holds the EditText and the r1.a_2 built from it, as used by applyAttributes,
     * createInputConnection and setEmojiEnabled.
     */
    constructor(editText: EditText) : this(3, editText, r1.a_2(editText))

    constructor(mode: Int) {
        this.mode = mode
        // Mode 10 keeps a reusable buffer and a DataOutputStream over it for encodeEventMessage.
        // Any other mode starts with an empty HashMap for getCachedMap.
        if (mode == 10) {
            val stream = ByteArrayOutputStream(512)
            this.first = stream
            this.second = DataOutputStream(stream)
        } else {
            this.first = HashMap<Any?, Any?>()
        }
    }

    /**
     * Mode 8 pairs the function with a ConcurrentHashMap.
     */
    constructor(function: OneArgFunction<*, *>) : this(8, false) {
        this.first = function
        this.second = ConcurrentHashMap<Any?, Any?>()
    }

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

    fun encodeEventMessage(message: EventMessage): ByteArray {
        val stream = this.first as ByteArrayOutputStream
        // reset lets the buffer be reused per message. toByteArray returns a copy, so earlier
        // results are unaffected.
        stream.reset()
        val output = this.second as DataOutputStream
        try {
            // Layout: scheme bytes, 0, value bytes (none when null), 0, then duration and id as
            // big-endian longs, then the raw data. Example: scheme "abc" with a null value gives
            // 21 bytes before the data.
            output.writeBytes(message.schemeIdUri)
            output.writeByte(0)
            val value = message.value
            output.writeBytes(value ?: "")
            output.writeByte(0)
            output.writeLong(message.durationMs)
            output.writeLong(message.id)
            output.write(message.messageData)
            output.flush()
            return stream.toByteArray()
        } catch (e: IOException) {
            // The stream-writing IOException is rethrown unchecked.
            throw RuntimeException(e)
        }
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

    fun getCachedMap(): Map<*, *> {
        synchronized(this) {
            // The snapshot copies first once, on the first call, under the lock. Later changes to
            // first are not reflected.
            if (this.second == null) {
                this.second = Collections.unmodifiableMap(
                    HashMap<Any?, Any?>(
                        this.first as HashMap<Any?, Any?>
                    )
                )
            }

            return this.second as Map<*, *>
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

    override fun hashCode(): Int {
        when (this.mode) {
            11 -> {
                val secondHash = this.second?.hashCode() ?: 0
                val firstHash = this.first?.hashCode() ?: 0
                return secondHash xor firstHash
            }

            else -> return super.hashCode()
        }
    }

    override fun onNeutralClick(dialog: e_2) {
    }

    override fun onPositiveClick(dialog: e_2) {
        dialog.dismiss()
        val activity = this.first as HongguoHistoryActivity
        HistoryStore.delete(activity.context, (this.second as HistoryBean).id)
        activity.refreshList()
        val adapter = activity.historyAdapter!!
        // Once the last item is deleted, the empty label becomes VISIBLE and the list GONE.
        if (adapter.items.size == 0) {
            (activity.getBinding() as ActivityHemaHistoryBinding).tvEmpty.visibility = 0
            (activity.getBinding() as ActivityHemaHistoryBinding).srl.visibility = 8
        }
    }

    override fun onNegativeClick(dialog: e_2) {
        dialog.dismiss()
    }

    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        val id = this.second as String
        val fragment = this.first as MhdFragment
        // page is reset to 1 before reloading the id held in second.
        fragment.page = 1
        fragment.loadComics(id, "1", true)
    }

    override fun toString(): String {
        when (this.mode) {
            // second is printed before first, so second "a" and first "b" give "Pair{a b}".
            11 -> return StringBuilder(
                "Pair{"
            ).append(this.second as String?)
                .append(" ").append(this.first as String?).append("}").toString()

            else -> return super.toString()
        }
    }
}
