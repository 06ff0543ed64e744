package com.telrelin.toolbox.activity

/** The content type of a lazy-list row: none (every row is of one kind); the index is checked. */
class KeyedItemLookup(private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
