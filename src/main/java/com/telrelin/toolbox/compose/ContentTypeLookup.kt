package com.telrelin.toolbox.compose

// Maps an item index to the content type of the item at that position.
class ContentTypeLookup(
    private val items: List<Any?>
) : (Int) -> Any? {
    private val contentType: (Any?) -> Any? = ComposeLambdas.contentType

    /**
     * An index outside items throws IndexOutOfBoundsException rather than returning null.
     */
    override fun invoke(i: Int): Any? {
        return contentType(items[i])
    }
}
