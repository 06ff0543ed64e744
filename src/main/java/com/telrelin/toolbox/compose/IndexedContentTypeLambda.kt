/*
 * Maps a list index to the content type of the entry at that index, using DefaultContentType's
 * shared function.
 */
package com.telrelin.toolbox.compose

import kotlin.jvm.internal.Lambda

class IndexedContentTypeLambda(
    private val data: List<Any?>,
) : Lambda<Any?>(1), (Any?) -> Any? {
    private val contentType: (Any?) -> Any? = DefaultContentType.instance

    override fun invoke(p1: Any?): Any? {
        val index = (p1 as Number).toInt()
        return contentType(data[index])
    }
}
