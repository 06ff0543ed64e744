package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class PlaylistLoadEffect(
    private val gridState: LazyGridState,
    private val context: Context,
    private val loading: MutableState<Boolean>,
    private val end: MutableState<Boolean>,
    private val order: MutableState<String>,
    private val playlists: MutableState<List<PlaylistItem>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Emits whenever the last visible index or item count changes, so scrolling and newly
        // appended items both re-check the load condition.
        snapshotFlow {
            (gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) to
                gridState.layoutInfo.totalItemsCount
        }.collect(PlaylistPageCollector(context, loading, end, order, playlists))
    }

    class PlaylistPageCollector(
        context: Context,
        private val loading: MutableState<Boolean>,
        private val end: MutableState<Boolean>,
        private val order: MutableState<String>,
        private val playlists: MutableState<List<PlaylistItem>>
    ) : FlowCollector<Pair<Int, Int>> {

        override suspend fun emit(value: Pair<Int, Int>) {

            val (firstVisibleItemIndex, totalItemsCount) = value

            // Skips while a page is in flight, after an empty page, or before the grid has any
            // items.
            if (loading.value || end.value || totalItemsCount <= 0) {

                return
            }

            // Load the next page once the list is scrolled close to its end
            if (firstVisibleItemIndex >= totalItemsCount - 2) {

                // Set before requesting so emissions during the load return early instead of
                // requesting again.
                loading.value = true

                // Pages hold 30 playlists; request the page after the loaded ones
                ListHolder.loadPlaylists(
                    order.value,
                    (playlists.value.size + 29) / 30 + 1
                ) { value1 ->

                    if (value1.isNullOrEmpty()) {

                        end.value = true

                    } else {

                        // Assigns a new list so the state sees a changed value.
                        playlists.value = playlists.value.plus(value1)
                    }

                    // Cleared on both outcomes so the next scroll can trigger a load.
                    loading.value = false
                }
            }
        }
    }
}
