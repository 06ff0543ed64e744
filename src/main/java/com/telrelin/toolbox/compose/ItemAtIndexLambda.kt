/*
 * Indexes the list and discards the element, so any index outside 0 until size throws
 * IndexOutOfBoundsException.
 */
package com.telrelin.toolbox.compose

/** 按下标读取列表元素，并始终返回 null 的 lambda */
class ItemAtIndexLambda(val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
