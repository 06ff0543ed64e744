/*
 * Draws a card body from six constructor values: a title, a subtitle, a primary button labelled by
 * primaryLabel, and a secondary button shown only when secondaryLabel is non-null, each button
 * bound to its own click callback. Unless invoke takes the early composer.v() path, it opens a
 * node with composer.s(), writes measurePolicy, localMap, compositeKeyHash and the materialized
 * modifier into it, then emits both texts and the buttons. It closes with composer.D() and
 * composer.J().
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.FillElement
import androidx.compose.material3.G5_2
import androidx.compose.material3.S_2
import androidx.compose.runtime.Q0_2
import androidx.compose.runtime.i_2
import app.adapter.ViewUtils
import lambdas.ComposableLambdaFactory
import shapes.CornerShapes

class ActionCardContent(
    val onPrimaryClick: Function0<Unit>,
    val onSecondaryClick: Function0<Unit>,
    val title: String,
    val subtitle: String,
    val secondaryLabel: String?,
    val primaryLabel: String,
) : Function2<i_2, Int, Unit> {
    override fun invoke(composer: i_2, changed: Int) {
        // Only when the low two bits of changed are exactly 2 (changed = 2 or 6, but not 3 or 0)
        // and composer.t() returns true does invoke call composer.v() and emit nothing else.
        if ((changed and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            val companion = androidx.compose.ui.i_2.a_2.p
            // The 24f value feeds both the outer modifier and the corner radius of both button
            // shapes, so changing it changes both.
            val padding = 24f
            val modifier = androidx.compose.foundation.layout.g0_2.h(companion, padding, 20f)
            val verticalArrangement = androidx.compose.foundation.layout.b_2.h(16f)
            val horizontalAlignment = androidx.compose.ui.c_2.a_2.m
            val measurePolicy = androidx.compose.foundation.layout.p_2.a(
                verticalArrangement,
                horizontalAlignment,
                composer,
                6,
            )
            // The key hash and localMap are read before composer.s() opens the node and are
            // written into it only afterwards.
            val compositeKeyHash = composer.F()
            val localMap = composer.z()
            val materialized = androidx.compose.ui.h.c(composer, modifier)
            val constructor = androidx.compose.ui.node.g_2.a_2.b_4
            // When composer.u() returns null, Q0_2.b() runs and a NullPointerException is thrown,
            // so composer.s() is never reached in that case.
            if (composer.u() == null) {
                Q0_2.b()
                throw NullPointerException()
            }
            composer.s()
            // composer.n() picks between building the node through constructor via composer.M and
            // calling composer.A(). The same n() result also forces the key hash write below.
            if (composer.n()) {
                composer.M(constructor)
            } else {
                composer.A()
            }
            Q0_2.d(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
            Q0_2.d(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The hash is rewritten when n() is true or composer.g() differs from the value read
            // earlier; otherwise it is left unchanged.
            if (composer.n() || composer.g() != compositeKeyHash) {
                ViewUtils.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Q0_2.d(androidx.compose.ui.node.g_2.a_2.d_4, composer, materialized)
            val typographyLocal = androidx.compose.material3.b6_2.a
            // Title and subtitle read different fields (g and j) of one typography object, and
            // their colours come from fields q and s of one colour scheme object.
            val titleStyle = (composer.w(typographyLocal) as androidx.compose.material3.a6_2).g
            val titleWeight = androidx.compose.ui.text.font.FontWeight.Bold
            val colorSchemeLocal = androidx.compose.material3.p0_2.a
            val titleColor = (composer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).q
            G5_2.b(
                title, null, titleColor, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, titleStyle, composer, 1572864, 0, 131002,
            )
            val subtitleStyle = (composer.w(typographyLocal) as androidx.compose.material3.a6_2).j
            val subtitleColor = (composer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).s
            G5_2.b(
                subtitle, null, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, subtitleStyle, composer, 0, 0, 131066,
            )
            val primaryShape = CornerShapes.rounded(padding)
            val fillWidth: FillElement = androidx.compose.foundation.layout.s0_2.a
            val buttonHeight = 48f
            val primaryModifier = androidx.compose.foundation.layout.s0_2.e(fillWidth, buttonHeight)
            val primaryContent = ComposableLambdaFactory.create(-1416985133, SlotContent(0, primaryLabel), composer)
            S_2.a(
                onPrimaryClick,
                primaryModifier,
                false,
                primaryShape,
                null,
                null,
                null,
                null,
                null,
                primaryContent,
                composer,
                0x30000030,
                500,
            )
            // composer.L(-962766807) is matched by composer.D() after the if block, so the pair
            // wraps the secondary button whether or not it is drawn.
            composer.L(-962766807)
            // The secondary button is shown only when a label is given.
            val label = secondaryLabel
            if (label != null) {
                val secondaryShape = CornerShapes.rounded(padding)
                val secondaryModifier = androidx.compose.foundation.layout.s0_2.e(fillWidth, buttonHeight)
                // The two button contents are built in opposite argument orders: SlotContent(0,
                // label) for the primary and ButtonLabelContent(label, 0) for the secondary.
                val secondaryContent = ComposableLambdaFactory.create(491299184, ButtonLabelContent(label, 0), composer)
                S_2.c(
                    onSecondaryClick,
                    secondaryModifier,
                    false,
                    secondaryShape,
                    null,
                    null,
                    null,
                    null,
                    null,
                    secondaryContent,
                    composer,
                    0x30000030,
                    500,
                )
            }
            composer.D()
            composer.J()
        }
    }
}
