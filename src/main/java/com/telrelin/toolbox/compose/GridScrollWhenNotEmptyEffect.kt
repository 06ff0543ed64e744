/*
 * Scrolls the grid to item 0 once items is non-empty while wasEmpty is still true.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState

private suspend fun GridScrollWhenNotEmptyEffect(items: List<GridCardItem>, gridListState: LazyGridState, wasEmpty: MutableState<Boolean>) {
    if (!items.isEmpty() && wasEmpty.value) {
        gridListState.scrollToItem(0)
        // Cleared after the scroll, so repeat calls do nothing until wasEmpty is set true again.
        wasEmpty.value = false
    }
}
