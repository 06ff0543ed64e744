package com.telrelin.toolbox.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

// Watches the list's scroll position and loads more songs when needed
suspend fun SingerDetailLoadEffect(listState: LazyListState, item: ArtistItem, loading: MutableState<Boolean>, end: MutableState<Boolean>, songs: MutableState<List<SingerSong>>) {
    // A snapshotFlow collection never completes, so this suspends until the calling coroutine is
    // cancelled.
    snapshotFlow(ListEndPosition(listState)).collect(ScrollLoadCollector(item, loading, end, songs))
}
