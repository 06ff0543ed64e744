package com.telrelin.toolbox.compose

/** Maps a list index to the content type of the item at that index. */
class ListItemTypeLambda(
    items: ArrayList<*>,
) : (Int) -> Any? {
    private val contentType: (Any?) -> Any? = ItemContentTypes.contentType
    private val items: List<*> = items

    /**
     * index must lie within items, otherwise get throws IndexOutOfBoundsException.
     */
    override operator fun invoke(index: Int): Any? {
        return contentType.invoke(items.get(index))
    }
}
