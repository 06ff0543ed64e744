/*
 * Multi-purpose helper whose mode decides what first and second hold and which members apply. In
 * mode 10 it keeps a byte stream, plus a data stream over it, for encoding event messages. In mode
 * 11 hashCode and toString treat the two fields as a pair, and the map constructor stores a
 * HashMap that getCachedMap later freezes into second. The same object also serves as a dialog
 * callback that deletes a history entry and as a refresh listener that reloads the first comic
 * page.
 */
package app.comic

import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.media3.extractor.metadata.emsg.EventMessage
import app.support.DialogCallback
import com.telrelin.comic.mhd.fragment.MhdFragment
import com.telrelin.video.hgdj.HongguoHistoryActivity
import com.telrelin.video.hmdj.bean.HistoryBean
import com.telrelin.video.hgdj.utils.HongguoHistoryManager
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class EditorHelper : com.scwang.smart.refresh.layout.listener.OnRefreshListener, DialogCallback {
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
     * Only sets mode; first and second stay null until a caller or another constructor assigns
     * them.
     */
    constructor(mode: Int, flag: Boolean) {
        this.mode = mode
    }

    /**
     * Mode 10 gets a 512-byte initial buffer that every encodeEventMessage call reuses; other
     * modes get an empty HashMap for getCachedMap.
     */
    constructor(mode: Int) {
        this.mode = mode
        if (mode == 10) {
            val stream = ByteArrayOutputStream(512)
            this.first = stream
            this.second = DataOutputStream(stream)
        } else {
            this.first = HashMap<Any?, Any?>()
        }
    }

    /**
     * Runs the mode-8 constructor, then keeps the function in first and a fresh ConcurrentHashMap
     * in second.
     */
    constructor(function: Function1<*, *>) : this(8, false) {
        this.first = function
        this.second = ConcurrentHashMap<Any?, Any?>()
    }

    fun encodeEventMessage(message: EventMessage): ByteArray {
        val stream = this.first as ByteArrayOutputStream
        // Reset drops earlier output, so each call returns only this message's bytes; because the
        // buffer is shared, calls must not overlap.
        stream.reset()
        val output = this.second as DataOutputStream
        try {
            output.writeBytes(message.schemeIdUri)
            // Each string is followed by a zero byte as terminator; a null value becomes an empty
            // string, so it still takes exactly one byte.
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
            throw RuntimeException(e)
        }
    }

    fun getCachedMap(): Map<*, *> {
        synchronized(this) {
            // The copy is made once, on the first call; later changes to the first map are not
            // seen by the cached view.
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

    override fun hashCode(): Int {
        when (this.mode) {
            11 -> {
                val secondHash = this.second?.hashCode() ?: 0
                val firstHash = this.first?.hashCode() ?: 0
                // A null field counts as 0, so two null fields give a hash of 0.
                return secondHash xor firstHash
            }

            else -> return super.hashCode()
        }
    }

    override fun onNeutralClick(dialog: AlertDialog) {
    }

    override fun onPositiveClick(dialog: AlertDialog) {
        dialog.dismiss()
        val activity = this.first as HongguoHistoryActivity
        HongguoHistoryManager.delete(activity.context, (this.second as HistoryBean).id)
        activity.refreshList()
        val adapter = activity.historyAdapter!!
        // When the deletion empties the list, the empty text replaces the refresh layout.
        if (adapter.items.size == 0) {
            activity.getBinding().tvEmpty.visibility = View.VISIBLE
            activity.getBinding().srl.visibility = View.GONE
        }
    }

    override fun onNegativeClick(dialog: AlertDialog) {
        dialog.dismiss()
    }

    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        val id = this.second as String
        val fragment = this.first as MhdFragment
        // Resetting page to 1 before loading makes the refresh start over from the first page of
        // the category whose id is in second.
        fragment.page = 1
        fragment.loadComics(id, "1", true)
    }

    override fun toString(): String {
        when (this.mode) {
            11 -> return StringBuilder(
                "Pair{"
            ).append(this.second as String?)
                .append(" ").append(this.first as String?).append("}").toString()

            else -> return super.toString()
        }
    }
}
