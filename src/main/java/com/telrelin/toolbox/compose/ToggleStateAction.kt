/*
 * A click handler that toggles a shared state between a value derived from a song and null, so a
 * second tap on the same song clears the selection.
 */
package com.telrelin.toolbox.compose

import androidx.compose.runtime.MutableState

/**
 * 切换状态的点击动作：状态已等于目标值时清空，否则设为目标值。
 *
 * @param target 目标歌曲。
 * @param state 目标状态变量。
 * @param mode 0 时切换歌曲键，其他值切换歌曲本身。
 */
class ToggleStateAction(
    val target: Song,
    val state: MutableState<Any?>,
    val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            // In this mode the state holds the song's key, not the Song itself.
            0 -> state.value = if (state.value != buildSongKey(target.source, target.id)) buildSongKey(target.source, target.id) else null
            else -> state.value = if (state.value != target) target else null
        }
    }
}
