/*
 * Reloads the playlist list from page 1 with the current sort. It marks loading, clears the end
 * flag, starts the fetch with a SingerInfoCallback over the same states, then scrolls the grid to
 * the top.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState

suspend fun loadPlaylistsSuspend(
    context: Context,
    listState: LazyGridState,
    loadingState: MutableState<Boolean>,
    endState: MutableState<Boolean>,
    sortState: MutableState<String>,
    playlistsState: MutableState<List<PlaylistItem>>
) {
    loadingState.value = true
    endState.value = false
    fetchPlaylists(
        sort = sortState.value,
        page = 1,
        callback = SingerInfoCallback(playlistsState, endState, loadingState, 0)
    )
    listState.scrollToItem(0)
}
