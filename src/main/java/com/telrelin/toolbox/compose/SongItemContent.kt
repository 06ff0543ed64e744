/*
 * Draws one row of a lazy song list as a hand-written item lambda. It takes items[index] as a
 * MusicPlaylistSong and renders it through MusicApiClient.SongRow. The row's add-to-playlist menu
 * shows when menuFor.value equals this song. The open and dismiss actions are remembered in the
 * composer so that recompositions reuse them.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

class SongItemContent(
    private val items: List<Any>,
    private val kwPicCache: SnapshotStateMap<String, String>,
    private val songs: MutableState<List<MusicPlaylistSong>>,
    private val menuFor: MutableState<MusicPlaylistSong?>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(lazyItem: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Bits 0x6 track lazyItem and bits 0x30 track index. When the caller leaves them unset,
        // composer.changed decides: for example, an unchanged index adds 0x10 and a changed one
        // adds 0x20.
        val dirty = changed or when {
            (changed and 6) == 0 -> if (composer.changed(lazyItem)) 4 else 2
            else -> 0
        } or when {
            (changed and 0x30) == 0 -> if (composer.changed(index)) 0x20 else 0x10
            else -> 0
        }

        // The body runs unless the dirty bits report the inputs unchanged and the composer allows
        // skipping.
        if (composer.shouldExecute((dirty and 0x93) != 0x92, dirty and 1)) {
            val song = items[index] as MusicPlaylistSong
            val dirtyInner = dirty and 0x7e

            composer.startReplaceableGroup(-1960702669)
            // songList is rebuilt from the whole songs state on every run, with each entry turned
            // into a PlayableSong.
            val songList = songs.value.map { s -> PlayableSong(s.id, s.name, s.artist, s.album, s.pic) }
            val picCache = kwPicCache
            val selected = menuFor.value == song

            composer.startReplaceableGroup(1322235306)
            val changedSong = composer.changed(song)
            var expandAction = composer.rememberedValue()
            // The open action is recreated whenever the song changes, so it holds the current
            // song. The dismiss action depends only on menuFor and is created once.
            if (changedSong || expandAction == Composer.Empty) {
                expandAction = SelectSongAction(0, song, menuFor)
                composer.updateRememberedValue(expandAction)
            }
            val expandRef = expandAction as () -> Unit
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(1322238001)
            var dismissAction = composer.rememberedValue()
            if (dismissAction == Composer.Empty) {
                dismissAction = ClearStateAction(2, menuFor)
                composer.updateRememberedValue(dismissAction)
            }
            val dismissRef = dismissAction as () -> Unit
            composer.endReplaceableGroup()

            MusicApiClient.SongRow(
                song = song,
                songList = songList,
                index = index,
                kwPicCache = picCache,
                isMenuVisible = selected,
                onRequestAddToPlaylist = expandRef,
                onDismissAddToPlaylistMenu = dismissRef,
                composer,
                0x180C00 or (dirtyInner shl 3 and 0x380),
            )
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
