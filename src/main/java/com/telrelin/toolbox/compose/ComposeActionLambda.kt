package com.telrelin.toolbox.compose

import android.content.Context

/**
 * The kugou branch of the playlist import (PlaylistImportAction2): the collection id that the share code resolved
 * to (CompositeHolder id 11) names the playlist, whose songs are read as the music pages read a kugou playlist and
 * kept through PlaylistScreen.importPlaylist; [listener] gets the outcome.
 */
class ComposeActionLambda(
    private val listener: LoadResultHandler,
    private val context: Context,
    private val platform: String
) : CollectionIdReceiver {
    override fun onCollectionId(collectionId: String?) {
        if (collectionId.isNullOrEmpty()) {
            listener(false, "\u5bfc\u5165\u5931\u8d25")
            return
        }
        loadKugouPlaylist(collectionId) { head, songs ->
            PlaylistScreen.importPlaylist(listener, context, platform, collectionId, head, songs)
        }
    }
}
