/*
 * Computes a content-type value for an index by passing items[index] to IndexClickListener.
 */
package com.telrelin.toolbox.compose

class ContentTypeLambda(
    private val items: List<PlaylistItem>
) : (Int) -> Any? {

    private val contentType = IndexClickListener

    override fun invoke(index: Int): Any? = contentType(items[index])
}
