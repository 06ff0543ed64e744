/*
 * Builds the content shown inside an animated-visibility block for one function group. It emits a
 * single layout node whose children are the group's tool rows. The constructor captures the group,
 * the column count and two item callbacks, and passes them unchanged to ToolGroupRows. Node setup
 * follows a fixed order: open, create or reuse, set the policy, locals, key hash and modifier,
 * emit the children, then close.
 */
package com.telrelin.toolbox.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.X_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.foundation.layout.s0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Q0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.c_2
import androidx.compose.ui.node.ComposeUiNode
import com.telrelin.toolbox.bean.tool.FunctionGroup
import com.telrelin.toolbox.bean.tool.FunctionItem
import app.adapter.ViewUtils

class FunctionGroupVisibilityContent(
    val group: FunctionGroup,
    val columns: Int,
    val onItemClick: (FunctionItem) -> Unit,
    val onItemAction: (FunctionItem, () -> Unit) -> Unit
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any {
        // The scope is only cast and never used, so any other type throws ClassCastException.
        p1 as AnimatedVisibilityScope
        val composer = p2 as Composer
        (p3 as Number).toInt()
        // Emits a layout node holding the group's rows followed by a spacer
        val modifier: FillElement = s0_2.a
        val arrangement = b_2.c
        val alignment = c_2.a_2.m
        val rememberBoxMeasurePolicy = p_2.a(
            arrangement,
            alignment,
            composer,
            0
        )
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val generate = ComposeUiNode.Constructor
        val composableLambda = androidx.compose.ui.h.c(composer, modifier)
        if (composer.applier == null) {
            androidx.compose.runtime.Q0_2.b()
            throw NullPointerException()
        }
        // startReusableNode and endNode must stay paired, and every child emitted between them
        // becomes part of this node.
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(generate) else composer.useNode()
        Q0_2.d(ComposeUiNode.SetMeasurePolicy, composer, rememberBoxMeasurePolicy)
        Q0_2.d(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
        val f = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on first insertion or when the remembered value differs
        // from compoundKeyHash. A recomposition with an unchanged hash skips the write.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) ViewUtils.applyCompositeKeyHash(
            compositeKeyHash,
            composer,
            compositeKeyHash,
            f
        )
        Q0_2.d(ComposeUiNode.SetModifier, composer, composableLambda)
        ToolGroupRows(group, columns, onItemClick, onItemAction, composer, 0)
        X_2.a(composer, s0_2.e(Modifier, 8))
        composer.endNode()
        return Unit
    }
}
