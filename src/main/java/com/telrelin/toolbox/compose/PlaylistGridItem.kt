/*
 * Lazy grid cell content: for the cell at index it looks up the playlist in items and draws it
 * with ListHolder.PlaylistCard. It also caches a click callback that passes that playlist to
 * onPlaylistClick.
 */
package com.telrelin.toolbox.compose

import kotlin.jvm.internal.Lambda

class PlaylistGridItem(
    private val items: List<PlaylistItem>,
    private val onPlaylistClick: (PlaylistItem) -> Unit,
) : Lambda<Any>(4), (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        val scope = p1 as androidx.compose.foundation.lazy.grid.u_2
        val index = (p2 as Number).toInt()
        val composer = p3 as androidx.compose.runtime.i_2
        val changed = (p4 as Number).toInt()
        var dirty: Int
        // Bits 6 track the scope and bits 0x30 track the index; each is filled from the composer
        // only when the caller left it unset.
        if ((changed and 6) == 0) {
            dirty = (if (composer.K(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.i(index)) 32 else 16)
        }
        if (composer.C(dirty and 1, (dirty and 0x93) != 146)) {
            // index must lie within items, or the lookup throws IndexOutOfBoundsException.
            val playlist2 = items[index]
            composer.L(-1535134185)
            composer.L(1751596130)
            val changed2 = composer.K(onPlaylistClick) or composer.K(playlist2)
            var next: Any? = composer.g()
            // The callback is rebuilt when onPlaylistClick or the playlist changes, or when the
            // slot is still empty, so a reused cell never fires for a stale playlist.
            if (changed2 || next === androidx.compose.runtime.i_2.a_2.a) {
                next = ClickCallback(3, onPlaylistClick, playlist2)
                composer.E(next)
            }
            val onClick = next as () -> Unit
            composer.D()
            ListHolder.PlaylistCard(playlist2, onClick, null, composer, 0, 4)
            composer.D()
        } else {
            composer.v()
        }
        return Unit
    }
}
