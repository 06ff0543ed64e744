/*
 * Writes two Compose states from a callback argument. Mode 0 expects an image-load error and sets
 * loadedFlag to false and itemsList to true. Any other mode stores the given list, which may be
 * null, in loadedFlag and an empty set in itemsList.
 */
package com.telrelin.toolbox.activity

import androidx.compose.runtime.MutableState

class StateSetter(
    val mode: Int,
    val loadedFlag: MutableState<Any?>,
    val itemsList: MutableState<Any?>
) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        when (mode) {
            0 -> {
                p0 as coil.compose.AsyncImagePainter.State.Error
                loadedFlag.value = false
                itemsList.value = true
                return Unit
            }
            else -> {
                val items = p0 as List<*>?
                loadedFlag.value = items
                itemsList.value = emptySet<Any?>()
                return Unit
            }
        }
    }
}
