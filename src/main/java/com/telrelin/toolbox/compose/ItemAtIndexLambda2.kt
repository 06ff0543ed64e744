/*
 * Items[p1] throws for an out-of-range index, and the method always returns null.
 */
package com.telrelin.toolbox.compose

internal class ItemAtIndexLambda2(private val items: List<Any>) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        items[p1]
        return null
    }
}
