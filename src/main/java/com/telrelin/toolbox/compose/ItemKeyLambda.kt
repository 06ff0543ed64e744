package com.telrelin.toolbox.compose

import app.reader.ui.ItemKeyFunction

/** Maps a lazy list index to the key of the item at that position. */
class ItemKeyLambda(
    private val key: ItemKeyFunction,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Passes the item itself, which may be null, to key. An index past the end of items throws.
     */
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}
