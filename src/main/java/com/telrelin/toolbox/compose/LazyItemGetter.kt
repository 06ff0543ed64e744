/*
 * Indexes the wrapped list by position, then always returns null.
 */
package com.telrelin.toolbox.compose

internal class LazyItemGetter(
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(it: Int): Any? { items[it];return null }
}
