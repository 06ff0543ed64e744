/*
 * Draws one grid cell as a VideoItemCard. It encodes scope and index into the changed flags and
 * lets composer.C decide whether to draw. It also keeps a click callback built from
 * onSearchKeyword and the item, rebuilt when either changes or the slot holds i_2.a_2.a.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.lazy.grid.u_2
import androidx.compose.runtime.i_2

class ItemGridContent(
    val items: List<*>,
    val onSearchKeyword: Function1<*, *>
) : (u_2, Int, i_2, Int) -> Unit {

    override fun invoke(scope: u_2, index: Int, composer: i_2, changed: Int): Unit {
        var i: Int = changed
        // Bits 1-2 get 4 when composer.K(scope) is true, else 2. Bits 4-5 get 32 or 16 from
        // composer.i(index), so with both false and changed 0, i is 18.
        if ((changed and 6) == 0) {
            i = (if (composer.K(scope)) 4 else 2) or changed
        }
        if ((changed and 48) == 0) {
            i = i or if (composer.i(index)) 32 else 16
        }
        // i and 147 equals 146 only with bits 1, 4 and 7 set and bit 0 clear. For i 18 the mask
        // gives 18, so true is passed.
        if (composer.C(i and 1, (i and 147) != 146)) {
            // The cast throws unless the element is a non-null VideoItem.
            val item = items[index] as VideoItem
            composer.L(1557990253)
            composer.L(50258896)
            val z = composer.K(onSearchKeyword) or composer.K(item)
            var rememberedValue = composer.g()
            if (z || rememberedValue == i_2.a_2.a) {
                rememberedValue = Y7.i_2(5, onSearchKeyword, item)
                composer.E(rememberedValue)
            }
            val onClick = rememberedValue as () -> Unit
            composer.D()
            VideoItemCard(item, onClick, null, composer, 0)
            composer.D()
            return
        }
        composer.v()
        return
    }
}
