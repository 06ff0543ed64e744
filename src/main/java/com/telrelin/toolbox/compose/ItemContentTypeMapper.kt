/*
 * Maps an item index to a content type; the lambda returns null for every item.
 */
package com.telrelin.toolbox.compose

class ItemContentTypeMapper(
    private val items: List<Any?>
) : Function1<Int, Any?> {
    private val contentType: (Any?) -> Any? = { null }

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
