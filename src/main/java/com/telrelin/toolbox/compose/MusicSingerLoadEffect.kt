package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState

// Reloads the first page of singers for the current filters and scrolls the grid back to the top
internal suspend fun MusicSingerLoadEffect(
    context: Context,
    gridState: LazyGridState,
    loading: MutableState<Boolean>,
    end: MutableState<Boolean>,
    category: MutableState<String>,
    prefix: MutableState<String>,
    singers: MutableState<List<ArtistItem>>
) {
    // Both flags are reset before the request, because the new filters start again from page 1.
    loading.value = true
    end.value = false
    MusicApi.fetchSingers(
        category.value,
        prefix.value,
        1,
        SingerInfoCallback(singers, end, loading, 1)
    )
    // Scrolling to the top runs only after fetchSingers returns.
    gridState.scrollToItem(0)
}
