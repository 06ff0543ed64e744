/*
 * Index-to-value function over the playlist items that always returns null.
 */
package com.telrelin.toolbox.compose

class ListItemAccessor(
    private val items: List<MusicPlaylistItem>
) : (Int) -> Any? {

    // 按下标取条目，内容类型固定为 null
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
