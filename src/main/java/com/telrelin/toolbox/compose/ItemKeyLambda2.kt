/*
 * Turns a two-argument key function into a one-argument lookup by list index.
 */
package com.telrelin.toolbox.compose

class ItemKeyLambda2(private val key: MapMergeFunction, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key.invoke(index, items[index])
}
