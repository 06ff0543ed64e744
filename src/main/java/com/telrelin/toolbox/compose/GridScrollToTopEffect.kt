/*
 * Scrolls the given LazyGridState to item 0, suspending until scrollToItem returns.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.lazy.grid.LazyGridState

private suspend fun GridScrollToTopEffect(gridListState: LazyGridState) {
    gridListState.scrollToItem(0)
}
