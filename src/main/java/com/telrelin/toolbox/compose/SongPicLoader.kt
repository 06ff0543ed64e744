/*
 * Resolves an artist picture URL for a song. It tries the current state first, then a shared cache
 * keyed by song id, then a network fetch on the IO dispatcher.
 */
package com.telrelin.toolbox.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class SongPicLoader(
    private val kwPicCache: SnapshotStateMap<String, String>,
    private val song: MusicRankSong,
    private val picState: MutableState<String>
) {
    private var pic by picState

    suspend fun load() {
        if (pic.isNotEmpty()) return
        val cached = kwPicCache[song.id]
        if (cached != null) { pic = cached; return }
        // 在 IO 线程获取图片 URL
        val url = withContext(Dispatchers.IO) {
            MusicApiClient.fetchArtistPic(song)
        }
        // A null result leaves both the state and the cache unset, so a later load tries the fetch
        // again.
        if (url != null) {
            kwPicCache[song.id] = url
            pic = url
        }
    }
}
