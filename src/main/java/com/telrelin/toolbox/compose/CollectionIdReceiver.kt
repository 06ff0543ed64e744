package com.telrelin.toolbox.compose

/**
 * Receives the collection id of an imported Kugou playlist once the share code has been resolved
 * (CompositeHolder id 11): the resolved global collection id, or the code itself when the lookup
 * fails. Called on the main thread.
 */
fun interface CollectionIdReceiver {
    fun onCollectionId(collectionId: String?)
}
