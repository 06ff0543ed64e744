/*
 * Maps a list index to a content type by passing that element to ItemContentType.
 */
package com.telrelin.toolbox.compose

class ContentTypeIndexLambda(private val songs: List<*>) : Function1<Int, Any?> {
    @Suppress("UNCHECKED_CAST")
    private val contentType = ItemContentType as (Any?) -> Any?

    override fun invoke(index: Int): Any? = contentType(songs[index])
}
