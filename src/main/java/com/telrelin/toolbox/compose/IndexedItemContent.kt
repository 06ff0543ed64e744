/*
 * Maps an index to the content type that NullResultLambda.INSTANCE gives for that item.
 */
package com.telrelin.toolbox.compose

class IndexedItemContent(private val items: List<Any?>) : (Int) -> Any? {
    private val contentType: (Any?) -> Any? = NullResultLambda.INSTANCE

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return contentType(item)
    }
}
