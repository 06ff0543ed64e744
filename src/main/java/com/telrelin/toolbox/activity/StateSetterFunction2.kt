/*
 * A function object that writes into one MutableState according to its mode. Mode 0 stores false,
 * and mode 3 posts a CallbackRunner to the main looper instead of writing. The last branch keeps
 * the old string when it is given an empty one. Every other mode casts the argument to that mode's
 * expected type and stores it.
 */
package com.telrelin.toolbox.activity

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState

import com.telrelin.toolbox.bean.tool.FunctionItem
import com.telrelin.toolbox.compose.CallbackRunner
import com.telrelin.toolbox.compose.MusicPlaylistItem

class StateSetterFunction2(val mode: Int, val state: MutableState<Any>) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when(mode) {

        0 -> {
            state.value = false
            Unit
        }

        1 -> {
            // If the argument does not match the type this mode expects, the cast throws
            // ClassCastException.
            state.value = arg as String
            Unit
        }

        2 -> {
            state.value = arg as FunctionItem
            Unit
        }

        3 -> {
            // The nullable string is handed to CallbackRunner, which runs on the main thread,
            // rather than being stored here.
            val data = arg as String?
            Handler(Looper.getMainLooper()).post(
                CallbackRunner(0, data, state)
            )
            Unit
        }

        4 -> {
            state.value = arg as List<*>
            Unit
        }

        5 -> {
            state.value = arg as MusicPlaylistItem
            Unit
        }

        6 -> {
            state.value = arg as MusicPlaylistItem
            Unit
        }

        else -> Unit.apply {
            // For example, "abc" replaces the value, while "" keeps the old one, which must then
            // be a String.
            val str = arg as String
            state.value = str.ifEmpty { state.value as String }
        }
    }

}
