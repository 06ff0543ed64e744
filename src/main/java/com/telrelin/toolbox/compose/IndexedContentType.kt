/*
 * Maps a list index to a content type by passing that element to NullResultLambda.instance.
 */
package com.telrelin.toolbox.compose

class IndexedContentType(
    list: ArrayList<*>,
) : kotlin.jvm.internal.Lambda<Any?>(1),
    (Int) -> Any? {
    private val contentType: (Any?) -> Any? = NullResultLambda.instance
    private val items: List<*> = list

    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
