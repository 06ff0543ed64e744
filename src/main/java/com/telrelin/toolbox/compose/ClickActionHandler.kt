/*
 * Wraps one click as a no-argument function whose behaviour is picked by the type code. Type 0
 * deletes the internal and, when possible, the external cache folders and reports a message
 * through a String callback. Every other type first calls the plain action, then turns the target
 * into a MusicPlaylistSong and hands it to MusicPlayback.play. The class of target must match the
 * type, because invoke casts it without checking and a mismatch throws ClassCastException.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import android.os.Environment
import androidx.compose.runtime.i0_2
import com.telrelin.music.bean.CommonMusic
import app.support.BackgroundIo

/**
 * Click actions: clears the cache or starts playback of a song.
 */
class ClickActionHandler private constructor(
    val type: Int,
    val action: Function<*>,
    val context: Context,
    val target: Any
) : () -> Unit {

    /**
     * Used for the playback cases: the type is passed as a raw number, and action must be a () ->
     * Unit.
     */
    constructor(action: () -> Unit, context: Context, target: Any, type: Int) :
            this(type, action, context, target)

    /**
     * Fixes the type to CLEAR_CACHE. The action must accept the message String, and the target is
     * the loading state.
     */
    constructor(context: Context, action: (String) -> Unit, loadingState: i0_2<Boolean>) :
            this(CLEAR_CACHE, action, context, loadingState)

    companion object {
        private const val CLEAR_CACHE: Int = 0
        private const val MUSIC_PLAYLIST_MUSIC: Int = 1
        private const val MUSIC_PLAYLIST_SINGLE: Int = 2
        private const val MUSIC_RANK_SINGLE: Int = 3
    }

    override fun invoke() {
        when (type) {
            CLEAR_CACHE -> {
                val loadingState = target as i0_2<Boolean>
                // The state is set to false before any file is deleted.
                loadingState.setValue(false)
                BackgroundIo.deleteRecursively(context.cacheDir)
                val extCache = context.externalCacheDir
                // External cache is cleared only when storage reports MEDIA_MOUNTED and
                // externalCacheDir is not null. Otherwise only the internal cache is cleared.
                if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() && extCache != null) {
                    BackgroundIo.deleteRecursively(extCache)
                }
                (action as (String) -> Unit).invoke("已清理缓存")
            }

            MUSIC_PLAYLIST_MUSIC -> {
                (action as () -> Unit).invoke()
                val commonMusic = target as CommonMusic
                // Null fields become empty strings, and a missing type falls back to the fixed
                // source string.
                val musicPlaylistSong = MusicPlaylistSong(
                    commonMusic.title ?: "",
                    commonMusic.artist ?: "",
                    commonMusic.pic ?: "",
                    commonMusic.id ?: "",
                    commonMusic.type ?: "酷我"
                )
                MusicPlayback.play(context, musicPlaylistSong)
            }

            MUSIC_PLAYLIST_SINGLE -> {
                (action as () -> Unit).invoke()
                MusicPlayback.play(context, target as MusicPlaylistSong)
            }

            MUSIC_RANK_SINGLE -> {
                (action as () -> Unit).invoke()
                val musicRankSong = target as MusicRankSong
                val musicPlaylistSong = MusicPlaylistSong(
                    musicRankSong.title,
                    musicRankSong.artist,
                    musicRankSong.pic,
                    musicRankSong.id,
                    musicRankSong.source
                )
                MusicPlayback.play(context, musicPlaylistSong)
            }

            else -> {
                (action as () -> Unit).invoke()
                // Any type other than 0 to 3 ends up here and expects a MusicSingerSong. Its
                // source is always the same fixed string used as the fallback above.
                val singerSong = target as MusicSingerSong
                val title = singerSong.title
                val artist = singerSong.artist
                val pic = singerSong.pic
                val id = singerSong.id
                val musicPlaylistSong = MusicPlaylistSong(title, artist, pic, id, "酷我")
                MusicPlayback.play(context, musicPlaylistSong)
            }
        }
    }
}
