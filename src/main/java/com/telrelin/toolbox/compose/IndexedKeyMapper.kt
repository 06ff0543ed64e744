/*
 * Converts a Number index to Int, fetches the item at it and returns key's result.
 */
package com.telrelin.toolbox.compose

import java.util.ArrayList

class IndexedKeyMapper(
    private val key: ItemKeySelector,
    private val items: ArrayList<Any?>
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        return key.invoke(items[(index as Number).toInt()])
    }
}
