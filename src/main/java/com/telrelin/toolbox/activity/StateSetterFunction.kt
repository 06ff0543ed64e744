/*
 * Writes its argument into a Compose MutableState, using the kind to pick the expected type. Kinds
 * 4 and 5 toggle a string id in the Set held by the state, while every other kind replaces the
 * value outright. A wrongly typed argument or current value throws ClassCastException. Each write
 * to state.value notifies readers of the state.
 */
package com.telrelin.toolbox.activity

import androidx.compose.runtime.MutableState

import functions.OneArgFunction

import com.telrelin.toolbox.compose.MovieSelection
import com.telrelin.toolbox.compose.MusicSingerItem

class StateSetterFunction(val kind: Int, val state: MutableState<Any>) :
    OneArgFunction<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val itemId = p1 as String
                state.value = itemId
            }

            1 -> {
                val selection = p1 as MovieSelection
                state.value = selection
            }

            2 -> {
                val itemId = p1 as String
                state.value = itemId
            }

            3 -> {
                val newSinger = p1 as MusicSingerItem
                state.value = newSinger
            }

            4 -> {
                val id1 = p1 as String
                // Toggle the id in the selected set
                state.value = if ((state.value as Set<Any?>).contains(id1))
                    (state.value as Set<Any?>) - id1
                else (state.value as Set<Any?>) + id1
            }

            5 -> {
                val id = p1 as String
                // Builds a new set instead of changing the old one, so the state sees a new value:
                // {a, b} toggled with b gives {a}, and toggled with c gives {a, b, c}.
                state.value = if ((state.value as Set<Any?>).contains(id))
                    (state.value as Set<Any?>) - id
                else (state.value as Set<Any?>) + id
            }

            else -> {
                val newUrl = p1 as String
                state.value = newUrl

            }
        }
        // Always returns Unit, since callers use the call only for its state write.
        return Unit

    }

}
