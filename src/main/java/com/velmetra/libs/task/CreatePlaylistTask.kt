package com.velmetra.libs.task

import playlist.PlaylistManager

/**
 * Makes a local playlist named [name] with [cover] on PlaylistManager's executor (the playlist dialog of the music
 * screen, PlaylistImportAction2 mode 1); [callback] gets the new playlist on the main thread.
 */
class CreatePlaylistTask(
    private val manager: PlaylistManager,
    private val name: String,
    private val cover: String,
    private val callback: PlaylistManager.PlaylistsCallback<Any>?
) : Runnable {
    override fun run() {
        manager.createPlaylist(name, cover, callback)
    }
}
