/*
 * Finishes a load in one of two ways chosen by kind, and ends by clearing loadingState.
 */
package com.telrelin.toolbox.compose

import androidx.compose.runtime.MutableState
import com.telrelin.toolbox.player.VideoPlayerHelper

class ListLoadCallback(
    val valueState: MutableState<Any?>,
    val auxState: MutableState<Any?>,
    val loadingState: MutableState<Boolean>,
    val kind: Int,
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        when (kind) {
            // Kind 0 stores the chosen index and passes the matching PlayerOptions entry to the
            // helper's player.
            0 -> {
                val index = result as Int
                valueState.value = index
                // A null helper or player skips the option call, but the index is still stored.
                val helper = auxState.value as VideoPlayerHelper?
                helper?.player?.i0(PlayerOptions.values[index])
                loadingState.value = false
                return
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val newItems = result as List<Any>
                @Suppress("UNCHECKED_CAST")
                valueState.value = (valueState.value as List<Any>) + newItems
                // A page shorter than 30, such as 12 items, sets auxState to true to mark the end.
                // A full page of 30 leaves it unchanged.
                if (newItems.isEmpty() || newItems.size < 30) auxState.value = true
                loadingState.value = false
            }
        }
    }
}
