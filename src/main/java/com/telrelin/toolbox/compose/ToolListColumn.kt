/*
 * Item content for a lazy list: the index p2 picks one inner list from items, each entry becomes a
 * ToolItemButton sharing onToolClickWrapper, and X_2.a spacers follow until two slots are filled.
 * Both loops give every slot the same weight 1.0f from rowScope.a, and the surrounding composer
 * calls run in a fixed order from s() to J().
 */
package com.telrelin.toolbox.compose

import androidx.compose.runtime.i_2

import com.telrelin.toolbox.bean.tool.FunctionItem

import kotlin.jvm.internal.Lambda

/** 工具列表中的一行：依次渲染该行的工具项，不足两项时用空白占位 */
class ToolListColumn(
    private val items: ArrayList<List<FunctionItem>>,
    private val onToolClickWrapper: (FunctionItem) -> Unit
) : Lambda<Any>(4), Function4<Any?, Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        val itemScope = p1 as androidx.compose.foundation.lazy.c_2
        val itemIndex = (p2 as Number).toInt()
        val composer = p3 as i_2
        val params = (p4 as Number).toInt()
        var allParams = params
        if (params and 6 == 0) {
            allParams = params or if (composer.K(itemScope)) 4 else 2
        }
        // Bits 32 or 16 are added from composer.i(itemIndex) only when those bits arrive clear;
        // params = 0 with both checks true gives 4 or 32 = 36.
        if (params and 48 == 0) {
            allParams = allParams or if (composer.i(itemIndex)) 32 else 16
        }
        // The second argument is false only when the masked value is 146, that is bits 128, 16 and
        // 2; bit 1 goes in separately as the first argument.
        if (composer.C(allParams and 1, allParams and 147 != 146)) {
            // itemIndex must lie inside items, or ArrayList.get throws IndexOutOfBoundsException.
            val rowItems = items[itemIndex]
            composer.L(218795612)
            val columnModifier = androidx.compose.foundation.layout.g0_2.i(
                androidx.compose.foundation.layout.s0_2.a,
                12f,
                0.0f,
                2
            )
            val arrangement = androidx.compose.foundation.layout.b_2.h(10f)
            val alignment = androidx.compose.ui.c_2.a_2.j
            val columnPolicy = androidx.compose.foundation.layout.n0_2.a(arrangement, alignment, composer, 6)
            val compositeKeyHash = composer.F()
            val compositionLocals = composer.z()
            val columnModifierResolved = androidx.compose.ui.h.c(composer, columnModifier)
            val constructor = androidx.compose.ui.node.g_2.a_2.b_4
            if (composer.u() == null) {
                androidx.compose.runtime.Q0_2.b()
            }
            composer.s()
            // n() picks M(constructor) or A(), and a true n() also forces the C5.b_2.j call below
            // regardless of how g() compares with compositeKeyHash.
            if (composer.n()) {
                composer.M(constructor)
            } else {
                composer.A()
            }
            androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.f, composer, columnPolicy)
            androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.e_4, composer, compositionLocals)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
            if (composer.n() || composer.g() != compositeKeyHash) {
                C5.b_2.j(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.d_4, composer, columnModifierResolved)
            val rowScope = androidx.compose.foundation.layout.r0_2.a
            composer.L(2084538325)
            val rowModifier = androidx.compose.ui.i_2.a_2.p
            val iterator = rowItems.iterator()
            while (true) {
                if (iterator.hasNext().not()) {
                    break
                }
                val functionItem = iterator.next()
                val weightedModifier = rowScope.a(rowModifier, 1.0f, true)
                HomeScreenKt.ToolItemButton(
                    functionItem,
                    onToolClickWrapper,
                    weightedModifier,
                    composer,
                    0
                )
            }
            composer.D()
            composer.L(2084547164)
            // One item adds one spacer, two items add none, and zero items add two; with three or
            // more items the range is empty and nothing is added.
            for (i in 0 until 2 - rowItems.size) {
                val weightedModifier = rowScope.a(rowModifier, 1.0f, true)
                androidx.compose.foundation.layout.X_2.a(composer, weightedModifier)
            }
            composer.D()
            // The last D() closes L(218795612) after the two inner L/D pairs, so the L and D calls
            // must stay balanced when calls are added.
            composer.J()
            composer.D()
        } else {
            composer.v()
        }
        return Unit
    }
}
