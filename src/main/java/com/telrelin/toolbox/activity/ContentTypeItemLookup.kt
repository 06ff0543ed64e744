package com.telrelin.toolbox.activity

/** The key of a lazy-list row: [keyFactory] applied to the item at the row's index. */
class ContentTypeItemLookup(
    private val keyFactory: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyFactory(items[index])!!
}
