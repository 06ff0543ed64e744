/*
 * An index outside items throws on lookup; otherwise the method always returns null.
 */
package com.telrelin.toolbox.compose

internal class ItemAtIndexLambdaAlt(private val items: List<Any>) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        items[p1]
        return null
    }
}
