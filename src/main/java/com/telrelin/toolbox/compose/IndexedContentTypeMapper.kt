/*
 * Converts a Number index to Int, takes the item at that position and returns
 * ContentTypeLambdas.itemContentType's result for it.
 */
package com.telrelin.toolbox.compose

class IndexedContentTypeMapper(
    private val items: List<Any?>
) : kotlin.jvm.internal.Lambda<Any?>(1), V6.l_2<Any?, Any?> {
    private val contentType: V6.l_2<Any?, Any?> = ContentTypeLambdas.itemContentType

    override fun invoke(index: Any?): Any? {
        return contentType.invoke(items[(index as Number).toInt()])
    }
}
