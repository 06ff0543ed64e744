/*
 * Draws one function group of a lazy list. It folds the index into the changed flags and may skip.
 * Otherwise it builds a click handler and an item-action callback and passes both, with the group
 * and column count, to ToolGroupSection. Each callback is rebuilt only when composer.l(context) is
 * true or its slot holds i_2.a_2.a.
 */
package com.telrelin.toolbox.compose

import android.content.Context

import androidx.compose.foundation.lazy.c_2
import androidx.compose.runtime.i_2

import com.telrelin.toolbox.bean.tool.FunctionGroup
import com.telrelin.toolbox.bean.tool.FunctionItem

class FunctionGroupList(
    val groups: List<FunctionGroup>,
    val columnCount: Int,
    val context: Context,
    val itemActionState: androidx.compose.runtime.i0_2<Pair<FunctionItem, () -> Unit>?>
) : (c_2, Int, i_2, Int) -> Unit {

    override fun invoke(scope: c_2, index: Int, composer: i_2, changed: Int): Unit {
        var i = changed
        // Bits 4-5 are filled only if the caller left them clear: 32 when composer.i(index) is
        // true, else 16.
        if ((changed and 48) == 0) {
            i = changed or if (composer.i(index)) 32 else 16
        }
        // 145 masks bits 0, 4 and 7. With changed 128 and composer.i false, i is 144 and drawing
        // may be skipped. With composer.i true, i is 160, which masks to 128, so the group is
        // drawn.
        if ((i and 145) == 144 && composer.t()) {
            composer.v()
            return
        }
        // The index must be within groups, as nothing here checks it.
        val group = groups[index]
        composer.L(-1747507954)
        val context2 = this.context
        val z = composer.l(context2)
        var rememberedValue = composer.g()
        if (z || rememberedValue == i_2.a_2.a) {
            rememberedValue = HomeItemClickHandler(this.context, 1)
            composer.E(rememberedValue)
        }
        val onClick = rememberedValue as (FunctionItem) -> Unit
        composer.D()
        composer.L(-1747505383)
        val l = composer.l(context2)
        var rememberedValue2 = composer.g()
        if (l || rememberedValue2 == i_2.a_2.a) {
            // This callback captures itemActionState, but only context decides a rebuild, so a new
            // state object keeps the earlier callback.
            rememberedValue2 = androidx.compose.material3.f4_2(1, this.context, this.itemActionState)
            composer.E(rememberedValue2)
        }
        val onItemAction = rememberedValue2 as (FunctionItem, () -> Unit) -> Unit
        composer.D()
        ToolGroupSection(group, this.columnCount, onClick, onItemAction, null, composer, 0)
        return
    }
}
