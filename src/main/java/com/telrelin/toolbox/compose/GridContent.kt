/*
 * Fills a lazy grid from a shared list whose element type depends on mode. Mode 0 draws RankCard
 * cells through MusicRankItem, mode 1 draws MovieCard cells through MovieCardItem, and any other
 * mode draws indexed cells through SingerItemRenderer. In that last mode a progress cell follows
 * the list while loading.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer

class GridContent(
    val items: MutableState<List<Any>>,
    val itemContent: (Any) -> Unit,
    val loadingState: MutableState<Boolean>,
    val mode: Int,
) : (LazyGridScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyGridScope) {
        when (mode) {
            // Mode 0 requires every element to be a RankCard. The cast is unchecked, so a wrong
            // element fails only when r.id is read.
            0 -> (items.value as List<RankCard>).forEach { r ->
                scope.item(key = r.id, span = null) { MusicRankItem(r, itemContent, loadingState).invoke(this, currentComposer, 0) }
            }
            // Each card's id is its grid key; two cards may share a play count, not an id.
            1 -> (items.value as List<MovieCard>).forEach { c ->
                scope.item(key = c.id, span = null) { MovieCardItem(c, itemContent, loadingState).invoke(this, currentComposer, 0) }
            }
            else -> {
                // One snapshot of the list feeds the count, the key provider and the cells, so all
                // three agree.
                val list = items.value
                scope.items(
                    count = list.size,
                    key = SingerItemKey(list),
                ) { SingerItemRenderer(list, itemContent).invoke(this, it, currentComposer, 0) }
                // The progress cell only follows existing items, so an empty list shows none. Its
                // fixed key allows at most one such cell.
                if (loadingState.value && items.value.isNotEmpty()) {
                    scope.item(key = "singer_loading", span = null) { gridProgressItemLambda() }
                }
            }
        }
    }
}
