/*
 * Loads the next page of music ranks when a lazy grid scrolls near its end. run collects a
 * snapshotFlow of the grid's layout for as long as the calling coroutine lives. LoadMoreCollector
 * checks each emitted pair and, when the trigger holds, calls PlaylistComposables.saveToHistory
 * with the current source index and the shared states.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.OkHttpClient

class LoadMoreEffect(
    private val gridState: LazyGridState,
    private val loading: MutableState<Boolean>,
    private val end: MutableState<Boolean>,
    private val sourceIdx: MutableState<Int>,
    private val client: OkHttpClient,
    private val ranks: MutableState<List<MusicRank>>,
) {
    suspend fun run(scope: CoroutineScope) {
        // Emits (last visible index, total item count) of the grid.
        snapshotFlow {
            (gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) to gridState.layoutInfo.totalItemsCount
        }.collect(LoadMoreCollector(loading, end, sourceIdx, client, ranks))
    }

    class LoadMoreCollector(
        val loading: MutableState<Boolean>,
        val end: MutableState<Boolean>,
        val sourceIdx: MutableState<Int>,
        val client: OkHttpClient,
        val ranks: MutableState<List<MusicRank>>,
    ) : FlowCollector<Pair<Int, Int>> {
        override suspend fun emit(info: Pair<Int, Int>) {
            val (lastVisible, total) = info
            // With 20 items, a last visible index of 18 or 19 triggers a load. loading blocks
            // repeats while a load runs, end blocks them after the last page, and an empty grid
            // (total 0) never triggers. snapshotFlow emits only when the pair changes.
            if (!loading.value && !end.value && total > 0 && lastVisible >= total - 2) {
                val idx = sourceIdx.value
                PlaylistComposables.saveToHistory(client, loading, sourceIdx, ranks, end, idx)
            }
        }
    }
}
