/*
 * Draws one card of a lazy grid from `items[index]`. The card is an outer node holding a clipped
 * box and a title. The box shows either a placeholder icon or the image URL passed to `q_2.a`,
 * plus an optional corner tag. Every nested node follows the same composer sequence: build its
 * layout and modifier, stop with NullPointerException if `u()` is null, call `s()`, take the `n()`
 * branch, set layout, locals and modifier, and close with `J`. Each group opened with `L` is
 * closed by `D` in nesting order. When `C` returns false, the whole body is skipped through `v`.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.C_2
import androidx.compose.foundation.layout.X_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.foundation.layout.s0_2
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.G5_2
import androidx.compose.material3.a6_2
import androidx.compose.material3.b6_2
import androidx.compose.material3.f1_2
import androidx.compose.material3.n0_2
import androidx.compose.material3.p0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Q0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.c_2
import androidx.compose.ui.graphics.L_2
import androidx.compose.ui.graphics.r_2
import androidx.compose.ui.h
import androidx.compose.ui.node.g_2
import androidx.compose.ui.text.font.FontWeight as o_2
import app.adapter.ViewUtils
import app.text.measure.ExceptionUtilsKt
import coil.compose.q_2
import icons.CardIcons
import shapes.CornerShapes
import kotlin.jvm.functions.Function4

/**
 * `index` comes from the grid and must lie within `items`; an out-of-range index throws at
 * `items[index]`.
 */
class SectionItemContent(private val items: List<GridCardItem>) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        // Bits for `scope` and `index` are added only when `changed` leaves them unset. For
        // example, `changed` = 0 with `K(scope)` true and `i(index)` false gives 4 or 16 = 20,
        // while `changed` = 6 keeps 6 and adds 32 or 16.
        val dirty = (if ((changed and 6) == 0) (if (composer.K(scope)) 4 else 2) or changed else changed) or (if ((changed and 0x30) == 0) (if (composer.i(index)) 32 else 16) else 0)
        // The second argument is false only when, among bits 0x93, exactly 0x80, 0x10 and 0x02 are
        // set (146). For example, dirty = 20 gives 20 and 0x93 = 16, so it is true.
        if (composer.C(dirty and 1, (dirty and 0x93) != 146)) {
            val item = items[index]
            composer.L(-6344562)
            // Despite its name, this value only feeds `CornerShapes.rounded`: the outer node, the
            // inner box and the image all use 12f, while the tag uses its own 6f.
            val padding = 12f
            val modifier = ExceptionUtilsKt.clip(s0_2.a, CornerShapes.rounded(padding))
            val onClick = item.onClick
            // A null `onClick` adds a bare `Modifier`, so cards without an action get only the
            // rounded clip.
            val clickableModifier = modifier.then(if (onClick != null) C_2.c(Modifier, false, null, onClick, 7) else Modifier)
            val layoutInfo = p_2.a(b_2.c, c_2.a_2.m, composer, 0)
            val keyHash = composer.F()
            val compositionLocalMap = composer.z()
            val modifier3 = h.c(composer, clickableModifier)
            // A null `u()` ends composition here with NullPointerException after `Q0_2.b`; the two
            // nodes below repeat this check before `s()`.
            if (composer.u() == null) {
                Q0_2.b()
                throw NullPointerException()
            }
            composer.s()
            // `n()` chooses between `M` with `g_2.a_2.b_4` and `A`, and each node repeats this
            // branch.
            if (composer.n()) {
                composer.M(g_2.a_2.b_4)
            } else {
                composer.A()
            }
            Q0_2.d(g_2.a_2.f, composer, layoutInfo)
            Q0_2.d(g_2.a_2.e_4, composer, compositionLocalMap)
            val layoutNodeApplier = g_2.a_2.g
            // `updateKeyHash` runs when `n()` is true or `g()` differs from `keyHash`, so an equal
            // stored key skips it.
            if (composer.n() || !(composer.g() == keyHash)) {
                ViewUtils.updateKeyHash(keyHash, composer, keyHash, layoutNodeApplier)
            }
            Q0_2.d(g_2.a_2.d_4, composer, modifier3)
            // The inner box takes 1.0f through `e_2.a`, then the same 12f clip, then `k_2.b` with
            // scheme color `G` and `L_2.a`.
            val modifier4 = e_2.a(s0_2.a, 1.0f)
            val paddingModifier = ExceptionUtilsKt.clip(modifier4, CornerShapes.rounded(padding))
            val colorScheme = (composer.w(p0_2.a) as n0_2).G
            // `colorInt` is reused by the tag's `k_2.b` call below.
            val colorInt = L_2.a
            val paddingModifier2 = androidx.compose.foundation.k_2.b(paddingModifier, colorScheme, colorInt)
            val layoutInfo3 = androidx.compose.foundation.layout.h.d(c_2.a_2.e, false)
            val keyHash2 = composer.F()
            val compositionLocalMap2 = composer.z()
            val modifier5 = h.c(composer, paddingModifier2)
            if (composer.u() == null) {
                Q0_2.b()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) {
                composer.M(g_2.a_2.b_4)
            } else {
                composer.A()
            }
            Q0_2.d(g_2.a_2.f, composer, layoutInfo3)
            Q0_2.d(g_2.a_2.e_4, composer, compositionLocalMap2)
            if (composer.n() || !(composer.g() == keyHash2)) {
                ViewUtils.updateKeyHash(keyHash2, composer, keyHash2, layoutNodeApplier)
            }
            val layoutNodeApplier4 = g_2.a_2.d_4
            Q0_2.d(layoutNodeApplier4, composer, modifier5)
            // `columnScope` is only used to place the tag with `c_2.a_2.i`.
            val columnScope = androidx.compose.foundation.layout.k_2.a
            // Placeholder icon when the item has no image URL
            if (item.imageUrl.length <= 0) {
                composer.L(-277701153)
                val painter = CardIcons.placeholder()
                val color = (composer.w(p0_2.a) as n0_2).A
                val size = s0_2.l(Modifier, 32f)
                f1_2.a(painter, null, size, color, composer, 432, 0)
                composer.D()
            } else {
                composer.L(-278188039)
                val padding2 = ExceptionUtilsKt.clip(s0_2.c, CornerShapes.rounded(padding))
                q_2.a(item.imageUrl, item.title, padding2, androidx.compose.ui.layout.i_2.a_2.a, composer, 1572864)
                composer.D()
            }
            // This group wraps the whole tag check, so its `L` and `D` stay paired whether or not
            // the tag is drawn.
            composer.L(822341371)
            // Corner tag, hidden when empty or "--"
            if (item.tag.length > 0) {
                if (!item.tag.equals("--")) {
                    val modifier7 = g0_2.g(columnScope.b(Modifier, c_2.a_2.i), 4f)
                    val padding3 = 6f
                    val borderModifier = ExceptionUtilsKt.clip(modifier7, CornerShapes.rounded(padding3))
                    val borderModifier2 = androidx.compose.foundation.k_2.b(borderModifier, r_2.b(0.55f, r_2.b), colorInt)
                    val modifier8 = g0_2.h(borderModifier2, padding3, 2)
                    val layoutInfo4 = androidx.compose.foundation.layout.h.d(c_2.a_2.a, false)
                    val keyHash3 = composer.F()
                    val compositionLocalMap3 = composer.z()
                    val endModifier = h.c(composer, modifier8)
                    if (composer.u() == null) {
                        Q0_2.b()
                        throw NullPointerException()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.M(g_2.a_2.b_4)
                    } else {
                        composer.A()
                    }
                    Q0_2.d(g_2.a_2.f, composer, layoutInfo4)
                    Q0_2.d(g_2.a_2.e_4, composer, compositionLocalMap3)
                    if (composer.n() || !(composer.g() == keyHash3)) {
                        ViewUtils.updateKeyHash(keyHash3, composer, keyHash3, layoutNodeApplier)
                    }
                    Q0_2.d(layoutNodeApplier4, composer, endModifier)
                    val style = (composer.w(b6_2.a) as a6_2).o
                    G5_2.b(item.tag, null, r_2.c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, style, composer, 384, 24576, 114682)
                    // This `J` sits inside the `if`, so it closes the tag node only when `s()` was
                    // called for it.
                    composer.J()
                }
            }
            // `D` closes the tag group, then `J` closes the inner box node.
            composer.D()
            composer.J()
            // The title follows the box after `X_2.a` with a 6f modifier, and uses style `l`,
            // `FontWeight.Medium` and scheme color `q`.
            X_2.a(composer, s0_2.e(Modifier, 6f))
            val style2 = (composer.w(b6_2.a) as a6_2).l
            val weight2 = o_2.Medium
            val color2 = (composer.w(p0_2.a) as n0_2).q
            G5_2.b(item.title, null, color2, 0L, null, weight2, null, 0L, null, null, 0L, 0, false, 2, 0, null, style2, composer, 1572864, 24576, 114618)
            // `J` closes the outer node, and `D` closes the group opened at the top of the body.
            composer.J()
            composer.D()
        } else {
            // On this branch `items` is never read, so nothing for this index is recomposed.
            composer.v()
        }
    }
}
