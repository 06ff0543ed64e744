package com.telrelin.toolbox.compose

import android.content.Context

/** The entries of a song row's menu that act at once (ClickAction kind 0 runs one after closing the menu). */
enum class SongActionTarget { PLAY_NEXT, FAVORITE, SHARE }

/** What a song row's menu entries do, as MusicSongRow's menu does them. */
object SongActions {
    fun perform(context: Context, song: MusicPlaylistSong, target: SongActionTarget) {
        when (target) {
            SongActionTarget.PLAY_NEXT -> MusicPlayback.addToNext(context, song)
            SongActionTarget.FAVORITE -> setFavorite(context, song, !isFavorite(context, song.source, song.id))
            SongActionTarget.SHARE -> shareSong(context, song.title, song.artist)
        }
    }
}
