/*
 * Gives a lazy column one song row per element of items, passing selectedIndex, context and
 * pendingState to every row. Rows have no keys and are tracked by position. Their content type
 * comes from SongRowContentType.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer

class LazyColumnContent(
    val items: List<Any>,
    val selectedIndex: Int,
    val context: Context,
    val pendingState: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(items.size, key = null, contentType = SongRowContentType(items)) { SongRowContent(items, selectedIndex, context, pendingState).invoke(this, it, currentComposer, 0) }
    }
}
