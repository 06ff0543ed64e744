/*
 * Holds two callbacks in one class, and the constructor's argument order decides which one is
 * built. The (onSelect, state) order sets kind 0 and reads state as a Boolean flag. The (state,
 * onSelect) order sets kind 1 and reads state as a List that drives a lazy grid.
 */
package com.telrelin.toolbox.compose

/**
 * Kind 0: closes the selection (state set to false) and reports the chosen index.
 * Kind 1: fills a LazyVerticalGrid with the list held in [state].
 */
class GridSelectionLambda : (Any?) -> Any? {
    @JvmField val kind: Int
    @JvmField val onSelect: (Any?) -> Any?
    @JvmField val state: androidx.compose.runtime.i0_2<Any?>

    constructor(onSelect: (Any?) -> Any?, state: androidx.compose.runtime.i0_2<Any?>) {
        kind = 0
        this.onSelect = onSelect
        this.state = state
    }

    constructor(state: androidx.compose.runtime.i0_2<Any?>, onSelect: (Any?) -> Any?) {
        kind = 1
        this.state = state
        this.onSelect = onSelect
    }

    override operator fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val index = o as Int
                // The flag is cleared before onSelect runs, so the callback already sees the
                // selection closed.
                state.value = false
                onSelect.invoke(index)
                return Unit
            }

            else -> {
                val gridScope = o as androidx.compose.foundation.lazy.grid.O_2
                val value = state.value as List<*>
                val size = value.size
                val keyLambda = GridKeyLambda(value)
                val content = ItemGridContent(value, onSelect)
                // The cell count is read from the list once per call, and each cell gets its key
                // from GridKeyLambda and its body from ItemGridContent.
                gridScope.f(size, keyLambda, j0.c_2(699646206, content, true))
                return Unit
            }
        }
    }
}
