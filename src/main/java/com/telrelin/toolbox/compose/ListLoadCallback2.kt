/*
 * Appends a loaded page of entries to items, sets hasMore from the page size, and ends loading.
 */
package com.telrelin.toolbox.compose

import androidx.compose.runtime.MutableState

class ListLoadCallback2(val items: MutableState<List<Any?>>, val hasMore: MutableState<Boolean>,
                        val loading: MutableState<Boolean>, val pageSizeThreshold: Int) : (Any?) -> Any? {
    override fun invoke(songs: Any?): Unit {
        @Suppress("UNCHECKED_CAST")
        val newSongs = songs as List<Any?>

        // A threshold of 0 gives a page size of 30, and any other value gives 32.
        val pageSize = if (pageSizeThreshold == 0) 30 else 32
        items.value = items.value + newSongs
        if (newSongs.isEmpty() || newSongs.size < pageSize) hasMore.value = true
        loading.value = false
    }
}
