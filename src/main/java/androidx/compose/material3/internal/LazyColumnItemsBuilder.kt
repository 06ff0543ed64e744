/*
 * Provides a placement helper that shifts content horizontally and a LazyListScope extension that
 * adds one song row per list entry, passing the selected index to each row's content.
 */
package androidx.compose.material3.internal

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.layout.Placeable
import com.telrelin.toolbox.compose.HighlightedSongItem
import com.telrelin.toolbox.compose.SongListItemLambda

class LazyColumnItemsBuilder {
    companion object {
        // Places the content moved left by the given offset.
        fun placeShiftedLeft(scope: Placeable.PlacementScope, placeable: Placeable, offset: Int) {
            // A positive offset moves the placeable left, and a negative one moves it right.
            Placeable.PlacementScope.d(scope, placeable, -offset, 0)
        }

        fun LazyListScope.buildLazyColumnItems(
            list: List<*>,
            selectedIndex: Int
        ) = this.items(list.size, key = null,
            itemContent = j0.c_2(-1091073711, SongListItemLambda(list, selectedIndex), true),
            contentType = HighlightedSongItem(list))
    }
}
