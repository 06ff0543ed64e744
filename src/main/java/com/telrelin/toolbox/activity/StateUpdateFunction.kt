/*
 * Stores callback values into a shared MutableState, with the selector fixing how each value is
 * cast and stored. Most selectors assign the argument directly, one builds a WebView disposable,
 * one keeps up to four digits, and the default toggles a string in a set.
 */
package com.telrelin.toolbox.activity

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

import com.telrelin.toolbox.compose.ArtistItem
import com.telrelin.toolbox.compose.MusicRankItem
import com.telrelin.toolbox.compose.SongItem

class StateUpdateFunction(
    val selector: Int,
    val state: MutableState<Any?>,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when (selector) {
            0 -> {
                p1 as DisposableEffectScope
                // Returns a WebViewDisposable over the same state for a DisposableEffect, and this
                // is the only branch that returns something other than Unit.
                WebViewDisposable(
                    @Suppress("UNCHECKED_CAST") (state as MutableState<android.webkit.WebView?>)
                )
            }

            1 -> {
                state.value = p1 as String
                Unit
            }

            2 -> {
                state.value = p1 as String
                Unit
            }

            3 -> {
                state.value = p1 as Pair<*, *>
                Unit
            }

            4 -> {
                val builder = StringBuilder()
                // Only digits are kept, then the first four: "ab12-34 56" becomes "123456" and
                // then "1234".
                for (i in 0 until (p1 as String).length) {
                    val char = p1[i]
                    if (Character.isDigit(char)) {
                        builder.append(char)
                    }
                }
                state.value = builder.toString().take(4)
                Unit
            }

            5 -> {
                state.value = p1 as SongItem
                Unit
            }

            6 -> {
                state.value = p1 as List<*>?
                Unit
            }

            7 -> {
                state.value = p1 as ArtistItem
                Unit
            }

            8 -> {
                state.value = p1 as MusicRankItem
                Unit
            }

            9 -> {
                state.value = p1 as ArtistItem
                Unit
            }

            10 -> {
                state.value = p1 as List<*>?
                Unit
            }

            else -> {
                // The set is replaced rather than mutated, so the state receives a new value each
                // toggle; state.value must hold a Set.
                val current = state.value as Set<String>
                if (current.contains(p1 as String)) {
                    state.value = current - p1
                } else {
                    state.value = current + p1
                }
                Unit
            }
        }
    }
}
