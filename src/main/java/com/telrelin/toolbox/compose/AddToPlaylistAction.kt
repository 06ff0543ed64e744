/*
 * Adds one or more songs to a playlist by building a task and handing it to PlaylistManager's
 * shared executor, so invoke returns before the work runs. A list of exactly one song uses the
 * single-song task with AddResultCallback. Any other count, including an empty list, uses the
 * batch task with ResultToastCallback. In both cases onComplete is passed to the callback instead
 * of being called here.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import com.velmetra.libs.playlist.AddSongToPlaylistTask
import com.velmetra.libs.playlist.AddSongsToPlaylistTask
import com.telrelin.music.bean.CommonMusic
import com.telrelin.music.bean.PlaylistEntity
import playlist.PlaylistManager

class AddToPlaylistAction(
    val songs: List<CommonMusic>,
    val context: Context,
    val playlist: PlaylistEntity,
    val onComplete: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (songs.size == 1) {
            val manager = PlaylistManager.getInstance(context)
            val id = playlist.getId()
            val music = songs[0]
            val callback = AddResultCallback(context, onComplete)
            val task = AddSongToPlaylistTask(manager, music, id, callback)
            PlaylistManager.executor.execute(task)
        } else {
            val manager = PlaylistManager.getInstance(context)
            val id = playlist.getId()
            val callback = ResultToastCallback(context, onComplete)
            val task = AddSongsToPlaylistTask(manager, songs, id, callback)
            PlaylistManager.executor.execute(task)
        }
    }
}
