/*
 * Takes pairs of last visible index and total item count and, when no load is running, the end
 * hasn't been reached and the list is near its end, sets loading and requests the next page of
 * singer songs.
 */
package com.telrelin.toolbox.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class ScrollLoadCollector(
    val item: ArtistItem,
    val loading: MutableState<Boolean>,
    val end: MutableState<Boolean>,
    val songs: MutableState<List<SingerSong>>
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val (lastVisible, total) = value
        if (!loading.value) {
            if (!end.value && total > 0) {
                // Request the next page of 30 once the list is scrolled near its end
                if (lastVisible >= total - 2) {
                    // Setting loading first makes every later emission skip the request until
                    // something sets loading back to false.
                    loading.value = true
                    // Pages count from 1, so 60 loaded songs gives 60 / 30 + 1 = page 3.
                    loadSingerSongs(item.id, songs.value.size / 30 + 1, OnResultCallback(songs, end, loading, 1))
                }
            }
        }
    }
}
