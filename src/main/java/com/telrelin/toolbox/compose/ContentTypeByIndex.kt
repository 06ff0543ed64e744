/*
 * Supplies a lazy-list content type for an index by passing items[index] to contentType;
 * out-of-range indexes throw.
 */
package com.telrelin.toolbox.compose

// Anonymous implementation of (Int) -> Any?
@Suppress("UNCHECKED_CAST")
internal class ContentTypeByIndex(private val items: List<MusicChoiceItem>) : (Int) -> Any? {

    private val contentType = NullLambda.nullLambdaB

    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
