/*
 * Draws a column section listing FunctionItem entries, with the class itself serving as the
 * (ColumnScope, Composer, Int) content lambda. When items is empty, it only passes title to G5_2.b
 * with a style and color taken from the composer. Otherwise it builds a K1_2 from items and both
 * callbacks, keeps it in the composer's slot, and hands it to
 * androidx.compose.foundation.lazy.b_2.b with padding and spacing. The two callbacks are not
 * called here; they only travel inside K1_2.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.s0_2
import androidx.compose.material3.G5_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.telrelin.toolbox.bean.tool.FunctionItem

/**
 * 功能列表卡片
 */
class FunctionListCard(
    val items: List<FunctionItem>,
    val title: String,
    val onItemClick: (FunctionItem) -> Unit,
    val onItemAction: (FunctionItem) -> Unit
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        flags: Int
    ) {
        // The skip test uses mask 0x11 because a ColumnScope comes first: flags 0x10 gives 16 and
        // may return early, while 0x11 gives 17 and draws.
        if ((flags and 0x11) == 16 && composer.t()) {
            composer.v()
            return
        }
        if (items.isEmpty()) {
            // Each branch starts with composer.L and its own key (1244026808 here, 1244397382
            // below) and ends with composer.D().
            composer.L(1244026808)
            // Both reads are cast to concrete types, so a value of any other type throws
            // ClassCastException here.
            val style = (composer.w(androidx.compose.material3.b6_2.a) as androidx.compose.material3.a6_2).l
            val color = (composer.w(androidx.compose.material3.p0_2.a) as androidx.compose.material3.n0_2).s
            val modifier = g0_2.g(Modifier, 8f)
            G5_2.b(title, modifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                composer, 48, 0, 131064)
            composer.D()
        } else {
            composer.L(1244397382)
            val fillModifier: FillElement = s0_2.a
            val horizontalPadding = 14f
            val verticalPadding = 8f
            val contentPadding = androidx.compose.foundation.layout.j0_2(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
            val arrangement = androidx.compose.foundation.layout.b_2.h(18f)
            composer.L(1148528616)
            val changed = composer.l(items)
            // A new K1_2 is built if any of the three composer checks on items, onItemClick and
            // onItemAction is true, or if the slot still holds Composer.a_2.a; otherwise the
            // stored value is reused.
            val cacheInvalid = changed or composer.K(onItemClick) or composer.K(onItemAction)
            var value = composer.g()
            if (cacheInvalid || value === Composer.a_2.a) {
                value = androidx.compose.material3.K1_2(items, onItemClick, onItemAction, 3)
                composer.E(value)
            }
            @Suppress("UNCHECKED_CAST")
            val listContent = value as (Any?) -> Unit
            composer.D()
            // The list gets the fill modifier, the 14/8 padding, the 18 spacing and listContent;
            // every other slot is null or false.
            androidx.compose.foundation.lazy.b_2.b(fillModifier, null, contentPadding, false, arrangement, null, null,
                false, null, listContent, composer, 24966, 490)
            composer.D()
        }
    }
}
