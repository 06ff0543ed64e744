/*
 * Fills a lazy grid from the playlists state. Mode 0 adds one GridItemContent cell per playlist,
 * keyed by its id. Any other mode adds indexed cells through IndexedItemMapper, keyed by
 * GridScrollPositionProvider, followed by one progress cell while loading with a non-empty list.
 */
package com.telrelin.toolbox.compose

import com.telrelin.music.bean.PlaylistEntity
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer

class PlaylistGridContent(
    val playlists: MutableState<List<PlaylistEntity>>,
    val itemContent: (Any) -> Unit,
    val loadingState: MutableState<Boolean>,
    val mode: Int,
) : (LazyGridScope) -> Unit {

    override fun invoke(scope: LazyGridScope) {
        if (mode == 0) {
            playlists.value.forEach { entity ->
                scope.item(key = entity.id, span = null) { GridItemContent(entity, itemContent, loadingState, 1).invoke(this, currentComposer, 0) }
            }
        } else {
            // One list snapshot feeds the count, the keys and the cells.
            val list = playlists.value
            scope.items(
                count = list.size,
                key = GridScrollPositionProvider(list),
            ) { IndexedItemMapper(list, itemContent).invoke(this, it, currentComposer, 0) }

            if (loadingState.value && playlists.value.isNotEmpty()) {
                scope.item(key = "playlist_loading", span = null) { gridProgressItemAltLambda() }
            }
        }
    }
}
