/*
 * Holds two untyped slots, first and second, whose meaning depends on id and on which callback the
 * instance serves. As an HTTP callback, first is the receiver and second the fallback collection
 * id. A readable response may replace that id with data.info.global_collection_id, and both
 * success and failure post the resulting id to the receiver through the UI thread handler. As a
 * refresh listener, first is the fragment and second the collection id, and a refresh reloads from
 * page 1.
 */
package ui.input.compat

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.InputMethodManager

import app.support.AppEntry

import com.telrelin.toolbox.compose.CollectionIdReceiver
import com.velmetra.libs.window.UiThread
import com.telrelin.video.qmdj.fragment.TorlebexFragment

import java.io.IOException

import network.VideoRequests

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONObject

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * Shared holder of two values whose meaning is selected by [id].
 */
open class CompositeHolder(
    @JvmField val id: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?
) : Callback, OnRefreshListener {

    constructor(id: Int, flag: Boolean) : this(id, null, null)

    /**
     * Id 4 pairs the value with the thread that builds the holder.
     */
    constructor(value: Any?) : this(4, value, Thread.currentThread())

    /**
     * Id 3 (the app manager's lists): the apps that are not system apps, held in first.
     */
    @Suppress("UNCHECKED_CAST")
    var primary: ArrayList<AppEntry>?
        get() = first as ArrayList<AppEntry>?
        set(value) {
            first = value
        }

    /**
     * Id 3: the system apps, updated ones included, held in second.
     */
    @Suppress("UNCHECKED_CAST")
    var secondary: ArrayList<AppEntry>?
        get() = second as ArrayList<AppEntry>?
        set(value) {
            second = value
        }

    override fun onResponse(call: Call, response: Response) {
        // The id in second is the fallback if the body lacks a usable id.
        var collectionId = second as String?
        try {
            // A null body becomes an empty string, which fails to parse. The catch then keeps the
            // fallback id.
            val data = JSONObject(response.body?.string() ?: "").optJSONObject("data")
            val info = data?.optJSONObject("info")
            if (info != null) {
                val globalId = info.optString("global_collection_id")
                // optString returns an empty string for a missing key, so the blank check keeps
                // the fallback in that case too.
                if (globalId != null && !globalId.isBlank()) {
                    collectionId = globalId
                }
            }
        } catch (e: Exception) {
            // Keeps the original id when the response cannot be read.
        }
        // This cast sits outside the try, so a wrong type in first is not caught.
        val receiver = first as CollectionIdReceiver
        UiThread.handler.post { receiver.onCollectionId(collectionId) }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The non-null cast throws if second holds null.
        val collectionId = second as String
        val fragment = first as TorlebexFragment
        // The fragment's page is reset before page "1" is requested, so the two stay in step.
        fragment.page = 1
        VideoRequests.loadPage(collectionId, "1", fragment.ListCallback(true))
    }

    override fun onFailure(call: Call, e: IOException) {
        // On failure the receiver still gets a call, with the unchanged id from second.
        val receiver = first as CollectionIdReceiver
        val collectionId = second as String?
        UiThread.handler.post { receiver.onCollectionId(collectionId) }
    }

    override fun toString(): String {
        return when (id) {
            // First "a" and second "b" give "<a>: b", and null slots print as "null".
            2 -> "<" + (first as String?) + ">: " + (second as String?)
            else -> super.toString()
        }
    }
}
