/*
 * Emits one column layout node with a 4f gap and horizontal centring, containing an icon above a
 * text label. It follows the same open, configure and close sequence as the other node builders
 * here. The composer first opens the node with s(), then either creates it (M) or reuses it (A).
 * Next, Q0_2.d writes the policy, the locals, the key hash and the modifier, in that order.
 * Colours come from the colour-scheme local and the text style comes from the typography local.
 */
package com.telrelin.toolbox.compose

import app.adapter.ViewUtils
import androidx.compose.foundation.layout.s0_2
import androidx.compose.runtime.Q0_2
import androidx.compose.ui.node.g_2

/** An icon with a label below it, centered in a column. */
class IconLabelContent(
    @JvmField val icon: androidx.compose.ui.graphics.vector.d_2,
    @JvmField val label: String,
) : V6.p_2 {
    override fun g(o: Any?, o1: Any?): Any? {
        val composer = o as androidx.compose.runtime.i_2
        // When the low two bits of the changed flags equal 2 and composer.t() holds, the whole
        // body is skipped through composer.v(), and no node is opened or closed.
        if (((o1 as Number).toInt() and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            val modifier = androidx.compose.ui.i_2.a_2.p
            val columnModifier = androidx.compose.foundation.layout.g0_2.i(s0_2.a, 0.0f, 10f, 1)
            val centerHorizontally = androidx.compose.ui.c_2.a_2.n
            val columnPolicy = androidx.compose.foundation.layout.p_2.a(
                androidx.compose.foundation.layout.b_2.h(4f),
                centerHorizontally, composer, 54
            )
            // The key hash and locals are captured before the node opens, so they describe this
            // call site and not the child contents.
            val keyHash = composer.F()
            val locals = composer.z()
            val materialized = androidx.compose.ui.h.c(composer, columnModifier)
            val nodeFactory = g_2.a_2.b_4
            if (composer.u() == null) {
                Q0_2.b()
            }
            composer.s()
            // composer.n() picks between building a fresh node from nodeFactory and reusing the
            // one already in the tree.
            if (composer.n()) {
                composer.M(nodeFactory)
            } else {
                composer.A()
            }
            Q0_2.d(g_2.a_2.f, composer, columnPolicy)
            Q0_2.d(g_2.a_2.e_4, composer, locals)
            val setKeyHash = g_2.a_2.g
            // The key hash is written only on insertion or when the stored value differs, which
            // avoids a redundant update on each recomposition.
            if (composer.n() || composer.g() != keyHash) {
                ViewUtils.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Q0_2.d(g_2.a_2.d_4, composer, materialized)
            val colorSchemeLocal = androidx.compose.material3.p0_2.a
            // The icon is tinted with field a of the colour scheme, while the label below uses
            // field q.
            val iconTint = (composer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).a
            val iconModifier = s0_2.l(modifier, 20f)
            androidx.compose.material3.f1_2.a(this.icon, null, iconModifier, iconTint, composer, 432, 0)
            val labelStyle = (composer.w(androidx.compose.material3.b6_2.a) as androidx.compose.material3.a6_2).n
            val labelColor = (composer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).q
            androidx.compose.material3.G5_2.b(
                this.label, null, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, labelStyle, composer, 0, 0, 131066
            )
            // Closes the node opened by composer.s(), and must pair with it even when the icon or
            // label draw nothing.
            composer.J()
        }
        return Unit
    }
}
