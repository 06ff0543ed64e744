/*
 * A function object over two compose states. Mode 0 sets listState to true and selectState to
 * false. Any other mode casts the argument to D_2 and calls its a method with the size of
 * listState's list, an ItemAtIndexLambdaAlt and a LazyItemContent wrapped by c_2.
 */
package com.telrelin.toolbox.activity

import com.telrelin.toolbox.compose.ItemAtIndexLambdaAlt
import com.telrelin.toolbox.compose.LazyItemContent

class LoadingListStateFunction(
    val mode: Int,
    val listState: androidx.compose.runtime.i0_2<Any?>,
    val selectState: androidx.compose.runtime.i0_2<Any?>
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when(mode) {
        0 -> {
            // Here listState is given a Boolean, yet the other mode reads it as a List, so the
            // chosen mode must match what the state holds at that moment.
            listState.value = true
            selectState.value = false
            Unit
        }

        else -> {
            val scope = arg as androidx.compose.foundation.lazy.D_2
            val list = listState.value as List<*>
            val composeLambdaHolder = LazyItemContent(list, selectState)
            scope.a(list.size, null, ItemAtIndexLambdaAlt(list), j0.c_2(
                -1091073711,
                composeLambdaHolder,
                true
            ))
            Unit
        }
    }

}
