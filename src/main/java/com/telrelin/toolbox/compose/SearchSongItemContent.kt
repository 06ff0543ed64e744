/*
 * Renders one song row of a lazy list by passing the song at nItem, a playlist built from songs,
 * and nItem to ProductPlaceholderImage.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

// Anonymous implementation of (LazyItemScope, Int, Composer?, Int) -> Unit
@Suppress("UNCHECKED_CAST")
internal class SearchSongItemContent(
    private val items: List<MusicSongItem>,
    private val songs: List<MusicSongItem>
) : (LazyItemScope, Int, Composer?, Int) -> Unit {

    override fun invoke(pLazyItemScope: LazyItemScope, nItem: Int, pComposer: Composer?, nChanged: Int) {
        var i = nChanged
        // Missing change info is filled in: 4 or 2 for the scope, 32 or 16 for the index.
        if ((nChanged and 6) == 0) {
            i = nChanged or if (pComposer!!.changed(pLazyItemScope)) 4 else 2
        }
        if ((nChanged and 48) == 0) {
            i = i or if (pComposer!!.changed(nItem)) 32 else 16
        }
        if (pComposer!!.C(i and 1, (i and 147) != 146)) {
            val song = items[nItem] as MusicSongItem
            // Shifting moves the index's change bits into the third-argument slot: 32 shl 3 is
            // 256, which survives the 896 mask.
            val i2 = i shl 3
            pComposer.L(629112331)
            val list = songs
            // Rebuilt on every pass: each entry of songs is copied field by field into a
            // MusicPlaylistSong.
            song.ProductPlaceholderImage(list!!.indices.map { j ->
                MusicPlaylistSong(
                    title = list[j].title,
                    artist = list[j].artist,
                    cover = list[j].cover,
                    id = list[j].id,
                    subInfo = list[j].subInfo
                )
            }, nItem, pComposer, i2 and 896)
            pComposer.D()
        } else {
            pComposer.skipToGroupEnd()
        }
    }
}
