package com.telrelin.toolbox.compose

/** Resolves the lazy list content type of the item at a given index of [items]. */
fun indexedContentType(items: List<*>): (Int) -> Any? {
    val contentType: (Any?) -> Any? = ItemContentType
    // The index must lie within items; otherwise the lookup throws IndexOutOfBoundsException.
    return { index -> contentType(items[index]) }
}
