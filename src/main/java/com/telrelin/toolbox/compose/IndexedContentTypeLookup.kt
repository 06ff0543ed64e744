package com.telrelin.toolbox.compose

// Maps an item index to the content type of the item at that index.
class IndexedContentTypeLookup<T>(
    private val items: List<T>,
) : Function1<Int, Any?> {
    private val contentType: Function1<Any?, Any?> = ItemContentType

    /**
     * index must lie in 0 until items.size, otherwise List.get throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = this.contentType(this.items[index])
}
