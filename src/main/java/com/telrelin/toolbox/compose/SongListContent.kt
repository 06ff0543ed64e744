/*
 * Fills a lazy list with one row per song, followed by a single footer row that shows the loading
 * and load-more state from the two flags.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * LazyList item 构建器（列表歌曲列表）。
 */
class SongListContent(
    private val songs: List<Any>,
    private val loading: Boolean,
    private val hasMore: Boolean,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as LazyListScope
        val songList = songs
        // Song rows get no explicit key, so the lazy list identifies them by position, and
        // ListItemGetter supplies each row's content type.
        scope.items(
            count = songList.size,
            key = null,
            contentType = ListItemGetter(songList),
            itemContent = composableLambdaInstance(
                -1091073711,
                true,
                SearchSongItemContent(songList as List<MusicSongItem>, songList as List<MusicSongItem>),
            ),
        )
        val isLoading = loading
        val more = hasMore
        // The fixed footer key keeps the footer row separate from the song rows.
        scope.item(
            key = "song_footer",
            contentType = null,
            content = composableLambdaInstance(
                -238033618,
                true,
                LoadMoreFooter(isLoading, more),
            ),
        )
        return Unit
    }
}
