/*
 * Maps a list index to a key by applying keyFn to that element.
 */
package com.telrelin.toolbox.compose

class KeyedItemLambda(private val keyFn: (Any?) -> Any, private val songs: List<*>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = keyFn(songs[index])
}
