/*
 * Builds the content for one lazy-list index. It casts items[index] to MusicSingerSong and maps
 * the current songsState list into SongKt entries tagged 酷我. It then calls SongList.songItem with
 * actions that open and dismiss that song's menu. The open action is rebuilt whenever K reports
 * the song changed, while the dismiss action is created once and reused. Both actions act on
 * menuState.
 */
package com.telrelin.toolbox.compose

class SongMenuItemContent(
    @JvmField val items: List<Any>,
    @JvmField val songsState: androidx.compose.runtime.i0_2<List<MusicSingerSong>>,
    @JvmField val menuState: androidx.compose.runtime.i0_2<MusicSingerSong?>
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val lazyItemScope = p1 as androidx.compose.foundation.lazy.c_2
        val index = (p2 as Number).toInt()
        val i_2 = p3 as androidx.compose.runtime.i_2
        val changed = (p4 as Number).toInt()
        var dirty: Int
        // Dirty merges changed with the K(lazyItemScope) result (4 or 2) when bits 0x06 are clear.
        // It also merges the i(index) result (32 or 16) when bits 0x30 are clear. For example,
        // changed = 0 with both checks false gives dirty = 18.
        if ((changed and 6) == 0) {
            dirty = (if (i_2.K(lazyItemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (i_2.i(index)) 32 else 16
        }
        // Only when dirty and 0x93 equals 146 is false passed to C. For example, dirty = 18 masks
        // to 0x12, so true is passed.
        if (i_2.C(dirty and 1, (dirty and 0x93) != 146)) {
            val item = items[index]
            val indexFlags = dirty and 0x7e
            // Any item that is not a MusicSingerSong throws ClassCastException here.
            val musicSingerSong = item as MusicSingerSong
            i_2.L(131693399)
            val songs = songsState.value
            // The playlist is rebuilt on every pass from songsState.value. Id, name, artist and
            // album are copied, and the source label is fixed to 酷我.
            val playlist = songs.map { song ->
                SongKt(song.id, song.name, song.artist, song.album, "酷我")
            }
            // The check uses ==, so two equal songs in the list would both show their menu as
            // open.
            val menuOpen = menuState.value == musicSingerSong
            i_2.L(2082467002)
            val songChanged = i_2.K(musicSingerSong)
            var openMenu = i_2.g()
            val empty = androidx.compose.runtime.i_2.a_2.a
            if (songChanged || openMenu == empty) {
                openMenu = SongStateAction(1, musicSingerSong, menuState)
                i_2.E(openMenu)
            }
            val onOpenMenu = openMenu as () -> Unit
            i_2.D()
            i_2.L(2082469697)
            var dismissMenu = i_2.g()
            if (dismissMenu == empty) {
                dismissMenu = StateAction(3, menuState)
                i_2.E(dismissMenu)
            }
            val onDismissMenu = dismissMenu as () -> Unit
            i_2.D()
            SongList.songItem(
                musicSingerSong, playlist, index, menuOpen, onOpenMenu, onDismissMenu, i_2,
                0x30000 or ((indexFlags shl 3) and 0x380)
            )
            i_2.D()
        } else {
            i_2.v()
        }
        return Unit
    }
}
