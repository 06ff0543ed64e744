package com.telrelin.toolbox.compose

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import com.google.gson.JsonObject

/** The helpers of the music search and playlist callbacks (JSON fields, main thread, flags, counts). */
object ApiUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    /** The field [key] of [obj] as text; "" when it is missing, null or not a plain value. */
    @JvmStatic
    fun getString(obj: JsonObject?, key: String): String {
        val element = obj?.get(key) ?: return ""
        return if (element.isJsonPrimitive) element.asString else ""
    }

    @JvmStatic
    fun optString(obj: JsonObject?, key: String): String = getString(obj, key)

    /** Runs [action] (a Runnable or a function without arguments) on the main thread. */
    @JvmStatic
    fun deliver(action: Any) {
        mainHandler.post {
            when (action) {
                is Runnable -> action.run()
                is Function0<*> -> action()
            }
        }
    }

    @JvmStatic
    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /** A play count as the lists show it: 9999 stays, 12345 is "1.2万", 123456789 is "1.2亿". */
    @JvmStatic
    fun formatPlayCount(count: String?): String {
        val n = count?.trim()?.toDoubleOrNull() ?: return count.orEmpty()
        return when {
            n >= 1e8 -> String.format("%.1f\u4ebf", n / 1e8)
            n >= 1e4 -> String.format("%.1f\u4e07", n / 1e4)
            else -> n.toLong().toString()
        }
    }
}

/**
 * The end of one platform search: only the latest request ([requestId] equal to [current]) shows
 * its songs; an empty list marks the search as failed; loading stops either way.
 */
class SearchResultUpdate(
    private val requestId: Int,
    private val list: List<MusicSongItem>,
    private val songs: MutableState<List<MusicSongItem>>,
    private val current: MutableState<Int>,
    private val loading: MutableState<Boolean>,
    private val failed: MutableState<Boolean>
) : Runnable {
    override fun run() {
        if (current.value != requestId) return
        songs.value = list
        failed.value = list.isEmpty()
        loading.value = false
    }
}
