/*
 * Composes one playlist row per lazy index. The scope and index change checks are folded into a
 * dirty mask first. Unless composition can be skipped, the method reads the song at that index,
 * compares it with songMenuForState to decide whether its menu is open, and passes remembered show
 * and dismiss callbacks to PlaylistScreen.SongRow. Every row reads songsState and
 * songMenuForState, so a change to either reaches all rows.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/** Lazy list row content for the song at a given index, with its remembered menu callbacks. */
class SongListItemContent(
    private val items: List<MusicPlaylistSong>,
    private val songsState: MutableState<List<MusicPlaylistSong>>,
    private val songMenuForState: MutableState<MusicPlaylistSong?>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scopeArg: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty: Int
        // The scope is compared only when the caller's scope bits are 0: 4 marks it changed and 2
        // marks it unchanged.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scopeArg)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // The index is compared the same way, adding 32 when it changed and 16 when it did not.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The body is rebuilt unless dirty masked with 0x93 equals 146 and shouldExecute allows
        // skipping. An index outside items makes items[index] throw.
        if (composer.shouldExecute(flags = dirty and 1, parametersChanged = (dirty and 0x93) != 146)) {
            val song = items[index]
            val paramBits = dirty and 0x7e
            composer.startReplaceableGroup(660245571)
            val playlist = songsState.value
            // The check uses equals, so a song instance that is equal to the menu target also
            // shows the menu.
            val showMenu = songMenuForState.value == song
            composer.startReplaceableGroup(-117242288)
            val changedState = composer.changed(song)
            var onShowMenu = composer.rememberedValue()
            // The lambda is rebuilt when the song changes, so a row that now holds a different
            // song never opens the menu for the old one.
            if (changedState || onShowMenu === Composer.Empty) {
                onShowMenu = { songMenuForState.value = song }
                composer.updateRememberedValue(onShowMenu)
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-117239593)
            var onDismissMenu = composer.rememberedValue()
            // The dismiss lambda only clears the shared state and captures nothing specific to a
            // row, so it is built once.
            if (onDismissMenu === Composer.Empty) {
                onDismissMenu = { songMenuForState.value = null }
                composer.updateRememberedValue(onDismissMenu)
            }
            composer.endReplaceableGroup()
            PlaylistScreen.SongRow(
                song = song,
                playlist = playlist,
                index = index,
                songMenuFor = showMenu,
                onShowMenu = onShowMenu as () -> Unit,
                onDismissMenu = onDismissMenu as () -> Unit,
                composer = composer,
                changed = 0x30000 or (paramBits shl 3 and 0x380)
            )
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
