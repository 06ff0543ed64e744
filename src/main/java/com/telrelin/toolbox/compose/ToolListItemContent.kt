/*
 * Supplies the content lambda run for each index with a c_2 scope from the lazy package. invoke
 * reads items[index] and builds item-bound long-click and click lambdas that the composer can hand
 * back on later calls. It then calls FunctionComposables.functionItemRow, X_2.a and G5_2.b in that
 * order with the item's data. The list and both callbacks are fixed at construction and only read.
 */
package com.telrelin.toolbox.compose

import com.telrelin.toolbox.bean.tool.FunctionItem

class ToolListItemContent(
    private val items: List<FunctionItem>,
    private val onToolLongClick: (FunctionItem) -> Unit,
    private val onToolClick: (FunctionItem) -> Unit,
) : Function4<androidx.compose.foundation.lazy.c_2, Int, androidx.compose.runtime.i_2, Int, Unit> {

    override fun invoke(
        scope: androidx.compose.foundation.lazy.c_2,
        index: Int,
        composer: androidx.compose.runtime.i_2,
        changed: Int,
    ) {
        // Merge the change flags of the scope and the index into the dirty mask
        var dirty = if ((changed and 6) == 0) {
            (if (composer.K(scope)) 4 else 2) or changed
        } else {
            changed
        }
        // Example: changed = 0 with composer.K(scope) false gives dirty = 2, and the index step
        // then adds 16 or 32, giving 18 or 34.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.i(index)) 32 else 16
        }
        // Worked case: changed = 128 with K and i both false gives dirty = 2 | 128 | 16 = 146, so
        // (dirty and 0x93) == 146 and the second argument is false. With dirty = 18 the masked
        // value is 18 and the argument is true.
        if (composer.C(dirty and 1, (dirty and 0x93) != 146)) {
            // List.get throws IndexOutOfBoundsException when index is outside 0 until items.size.
            val item = items[index]
            composer.L(-33897961)
            val modifier = androidx.compose.ui.i_2.a_2.p
            composer.L(-1386560649)
            // Boolean or, not ||, so composer.K and composer.l are both called every time.
            val longClickInvalid = composer.K(onToolLongClick) or composer.l(item)
            var longClickAction = composer.g()
            val empty = androidx.compose.runtime.i_2.a_2.a
            // A fresh lambda capturing the current item is built when either check was true or
            // when composer.g() returned the sentinel i_2.a_2.a; otherwise the object from
            // composer.g() is reused.
            if (longClickInvalid || longClickAction === empty) {
                longClickAction = { onToolLongClick(item) }
                composer.E(longClickAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onLongClick = longClickAction as () -> Unit
            composer.D()
            composer.L(-1386562989)
            val clickInvalid = composer.K(onToolClick) or composer.l(item)
            var clickAction = composer.g()
            // The same rule as for the long-click lambda, keyed on onToolClick and item.
            if (clickInvalid || clickAction === empty) {
                clickAction = { onToolClick(item) }
                composer.E(clickAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = clickAction as () -> Unit
            composer.D()
            val clickableModifier = androidx.compose.foundation.C_2.d(modifier, onLongClick, onClick)
            val horizontalAlignment = androidx.compose.ui.c_2.a_2.n
            val measurePolicy = androidx.compose.foundation.layout.p_2.a(
                androidx.compose.foundation.layout.b_2.c,
                horizontalAlignment, composer, 48,
            )
            val compositeKeyHash = composer.F()
            val localMap = composer.z()
            val materializedModifier = androidx.compose.ui.h.c(composer, clickableModifier)
            val factory = androidx.compose.ui.node.g_2.a_2.b_4
            // When composer.u() returns null the body stops here: Q0_2.b() is called and a
            // NullPointerException is thrown.
            if (composer.u() == null) {
                androidx.compose.runtime.Q0_2.b()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) {
                composer.M(factory)
            } else {
                composer.A()
            }
            androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
            androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // C5.b_2.j is skipped only when composer.n() is false and composer.g() equals the hash
            // read from composer.F().
            if (composer.n() || composer.g() != compositeKeyHash) {
                C5.b_2.j(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.d_4, composer, materializedModifier)
            FunctionComposables.functionItemRow(item, 50, 12, null, null, composer, 432)
            androidx.compose.foundation.layout.X_2.a(composer, androidx.compose.foundation.layout.s0_2.e(modifier, 6f))
            val name = item.name
            // A null name becomes an empty string, so G5_2.b never receives null text.
            val text = name ?: ""
            val fontSize = B0.z_2.E(12)
            val color = (composer.w(androidx.compose.material3.p0_2.a) as androidx.compose.material3.n0_2).q
            androidx.compose.material3.G5_2.b(
                text, androidx.compose.foundation.layout.s0_2.p(modifier, 50f), color, fontSize, null, null,
                null, 0L, null, androidx.compose.ui.text.style.h(3), 0L, 2, false, 1, 0, null, null, composer, 24624,
                24960, 240616,
            )
            composer.J()
            // This pairs with composer.L(-33897961) above; each of the two inner L calls is closed
            // by its own D before this point.
            composer.D()
        } else {
            composer.v()
        }
    }
}
