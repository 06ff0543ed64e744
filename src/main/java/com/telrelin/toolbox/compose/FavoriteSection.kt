/*
 * Composable body for one ranked item's detail header. It emits a box holding a cover image, then
 * a bold title, an optional description with an expand toggle, a row of two buttons and, when
 * songs exist, a count header. Each layout node (box, column, row) is emitted with the same fixed
 * sequence of node setters. Callbacks are cached in composer slots so the same instances are
 * reused on later recompositions. All displayed values are read from the passed state holders on
 * each run, so a change to any of them redraws from current values.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

class FavoriteSection(
    @JvmField val item: MusicRankItem,
    @JvmField val coverUrl: androidx.compose.runtime.i0_2<String>,
    @JvmField val text: androidx.compose.runtime.i0_2<String>,
    @JvmField val expanded: androidx.compose.runtime.i0_2<Boolean>,
    @JvmField val isFavorite: androidx.compose.runtime.i0_2<Boolean>,
    @JvmField val songs: androidx.compose.runtime.i0_2<List<MusicRankSong>>,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as androidx.compose.runtime.i_2
        val changed = (p3 as Number).toInt()
        // The body is bypassed only when the masked bits equal 16 and composer.t() is true. For
        // example, changed 0x10 can bypass, while 0x11 or 0x01 always recomposes.
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.v()
        } else {
            val modifier = androidx.compose.ui.i_2.a_2.p
            val fillMaxWidth = androidx.compose.foundation.layout.s0_2.a
            val smallSpacing = 8f
            // Of the four spacing values only the second, 8, is non-zero; 13 is passed with them.
            val boxModifier = androidx.compose.foundation.layout.g0_2.k(fillMaxWidth, 0f, smallSpacing, 0f, 0f, 13)
            val boxMeasurePolicy = androidx.compose.foundation.layout.h.d(androidx.compose.ui.c_2.a_2.e, false)
            val boxKeyHash = composer.F()
            val boxLocalMap = composer.z()
            val boxMaterialized = androidx.compose.ui.h.c(composer, boxModifier)
            val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_4
            if (composer.u() == null) {
                // Q0_2.b() is called whenever composer.u() is null, before any node is emitted.
                androidx.compose.runtime.Q0_2.b()
            }
            composer.s()
            // Every node emission follows this order: start, create or reuse, measure policy,
            // local map, key hash, modifier. The column and row below repeat it exactly.
            if (composer.n()) {
                composer.M(nodeFactory)
            } else {
                composer.A()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
            androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, boxMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.g_2.a_2.e_4
            androidx.compose.runtime.Q0_2.d(setLocalMap, composer, boxLocalMap)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The key hash is written only when composer.n() is true or the slot value differs
            // from boxKeyHash, so an unchanged hash is not written again.
            if (composer.n() || composer.g() != boxKeyHash) {
                C5.b_2.j(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
            androidx.compose.runtime.Q0_2.d(setModifier, composer, boxMaterialized)

            // The Context comes from a composition local and is needed to build the image request.
            val contextForPreview = (composer.w(AndroidCompositionLocals_androidKt.b_4) as Context)
            val builder = coil.request.g_2.a_2(contextForPreview)
            // The cover URL is read from its state holder on each run, so a new URL produces a new
            // request.
            builder.c = coverUrl.value

            // Kuwo covers are requested with a Referer header
            if (item.source == "\u9177\u6211") {
                // Sources that don't match skip this block, so only the matching source gets the
                // extra header.
                val builder6 = okhttp3.r_2.a_2()
                builder6.f("Referer", "https://www.kuwo.cn/")
                builder.g = builder6.d().g()
            }
            val request = builder.a()

            val contentScale = androidx.compose.ui.layout.i_2.a_2.a
            val coverModifier = androidx.compose.foundation.layout.s0_2.l(modifier, 180f)
            val largeSpacing = 16f
            // The cover modifier is built in steps: 180f is applied to the base modifier, the
            // result is clipped with a shape made from 16f, then a background color from the color
            // scheme is added.
            val clippedCover = B0.z_2.p(coverModifier, W.g_2.a(largeSpacing))
            val colorSchemeLocal = androidx.compose.material3.p0_2.a
            val coverBackground = androidx.compose.foundation.k_2.b(
                clippedCover,
                (composer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).G,
                androidx.compose.ui.graphics.L_2.a
            )
            // item.name is passed alongside the request, so the image and the title show the same
            // name.
            coil.compose.q_2.a(request, item.name, coverBackground, contentScale, composer, 1572864)
            composer.J()

            val typographyLocal = androidx.compose.material3.b6_2.a
            val splineBasedDecayForPreview = (composer.w(typographyLocal) as androidx.compose.material3.a6_2).g
            val appGraphicsLayerElement = androidx.compose.ui.text.font.FontWeight.Bold
            val mediumSpacing = 12f
            // The title is spaced 16 at the sides and 12 at the top; its weight is Bold and its
            // style comes from typography.
            val titleModifier = androidx.compose.foundation.layout.g0_2.k(fillMaxWidth, largeSpacing, mediumSpacing, largeSpacing, 0f, 8)
            val textAlign = androidx.compose.ui.text.style.h(3)
            androidx.compose.material3.G5_2.b(item.name, titleModifier, 0L, 0L, null, appGraphicsLayerElement, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, splineBasedDecayForPreview, composer, 1572864, 0, 129980)
            composer.L(1322143298)
            val length = text.value.length
            val empty = androidx.compose.runtime.i_2.a_2.a
            // An empty description skips the whole column, including the expand button; the
            // surrounding L and D calls still run.
            if (length > 0) {
                val columnModifier = androidx.compose.foundation.layout.g0_2.h(fillMaxWidth, largeSpacing, 4f)
                val columnMeasurePolicy = androidx.compose.foundation.layout.p_2.a(
                    androidx.compose.foundation.layout.b_2.c,
                    androidx.compose.ui.c_2.a_2.m,
                    composer,
                    0
                )
                val columnKeyHash = composer.F()
                val columnLocalMap = composer.z()
                val columnMaterialized = androidx.compose.ui.h.c(composer, columnModifier)
                if (composer.u() == null) {
                    androidx.compose.runtime.Q0_2.b()
                }
                composer.s()
                if (composer.n()) {
                    composer.M(nodeFactory)
                } else {
                    composer.A()
                }
                androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, columnMeasurePolicy)
                androidx.compose.runtime.Q0_2.d(setLocalMap, composer, columnLocalMap)
                if (composer.n() || composer.g() != columnKeyHash) {
                    C5.b_2.j(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                androidx.compose.runtime.Q0_2.d(setModifier, composer, columnMaterialized)
                val value = text.value
                val bodyStyle = (composer.w(typographyLocal) as androidx.compose.material3.a6_2).l
                val bodyColor = (composer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).s
                // Collapsed text is limited to 2 lines; expanded uses Integer.MAX_VALUE, so every
                // line shows.
                val maxLines = if (expanded.value) Integer.MAX_VALUE else 2
                androidx.compose.material3.G5_2.b(value, null, bodyColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, maxLines, 0, null, bodyStyle, composer, 0, 384, 110586)
                composer.L(-1443662240)
                var symmetricMarginForPreview: Any? = composer.g()
                // The toggle action is created only when the slot holds the empty marker and is
                // then stored. No key is checked, so it keeps the expanded holder it was first
                // given.
                if (symmetricMarginForPreview === empty) {
                    symmetricMarginForPreview = StateToggleAction(4, expanded)
                    composer.E(symmetricMarginForPreview)
                }
                composer.D()
                val alignEnd = androidx.compose.ui.c_2.a_2.o
                // The button's onClick is the cached action and its content is ExpandToggleContent
                // over the same expanded holder, so the label can follow the state it toggles.
                androidx.compose.material3.S_2.d(
                    symmetricMarginForPreview as () -> Unit,
                    HorizontalAlignElement(alignEnd),
                    false, null, null, null, null, null, null,
                    j0.d_2.b(36796525, ExpandToggleContent(1, expanded), composer),
                    composer, 805306374, 508
                )
                composer.J()
            }
            composer.D()

            val rowModifier = androidx.compose.foundation.layout.g0_2.h(fillMaxWidth, largeSpacing, smallSpacing)
            // Children of the row are spaced 12 apart.
            val rowMeasurePolicy = androidx.compose.foundation.layout.n0_2.a(
                androidx.compose.foundation.layout.b_2.h(mediumSpacing),
                androidx.compose.ui.c_2.a_2.j,
                composer,
                6
            )
            val rowKeyHash = composer.F()
            val rowLocalMap = composer.z()
            val rowMaterialized = androidx.compose.ui.h.c(composer, rowModifier)
            if (composer.u() == null) {
                androidx.compose.runtime.Q0_2.b()
            }
            composer.s()
            if (composer.n()) {
                composer.M(nodeFactory)
            } else {
                composer.A()
            }
            androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, rowMeasurePolicy)
            androidx.compose.runtime.Q0_2.d(setLocalMap, composer, rowLocalMap)
            if (composer.n() || composer.g() != rowKeyHash) {
                C5.b_2.j(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            androidx.compose.runtime.Q0_2.d(setModifier, composer, rowMaterialized)

            val content = androidx.compose.foundation.layout.r0_2.a
            val noElevation = 0f
            val a = androidx.compose.material3.n3_2.a(noElevation)
            // Both buttons pass the same 1.0f and true to content.a, so they are sized alike
            // within the row.
            val primaryModifier = content.a(modifier, 1.0f, true)
            val primaryText = ToolbarBackListener.primaryButtonText
            val primaryIcon = ToolbarBackListener.primaryButtonIcon
            composer.L(-1443641203)
            var sigmoidToGammaScaleHelper: Any? = composer.g()
            // This callback is also built once, on the first run when the slot is empty, and
            // reused afterward.
            if (sigmoidToGammaScaleHelper === empty) {
                sigmoidToGammaScaleHelper = androidx.compose.material3.c_2(8)
                composer.E(sigmoidToGammaScaleHelper)
            }
            composer.D()
            androidx.compose.material3.V0_2.a(primaryText, primaryIcon, sigmoidToGammaScaleHelper as () -> Unit, primaryModifier, false, null, 0L, 0L, a, null, composer, 438, 752)

            val a2 = androidx.compose.material3.n3_2.a(noElevation)
            val toggleModifier = content.a(modifier, 1.0f, true)
            val toggleText = ToolbarBackListener.toggleButtonText
            val toggleIcon = ToolbarBackListener.toggleButtonIcon
            composer.L(-1443627470)
            var recursiveAnimator: Any? = composer.g()
            if (recursiveAnimator === empty) {
                // The favorite action captures isFavorite once; like the other cached actions it
                // ignores any different holder passed on later runs.
                recursiveAnimator = FlagResetAction2(0, isFavorite)
                composer.E(recursiveAnimator)
            }
            composer.D()
            androidx.compose.material3.V0_2.a(toggleText, toggleIcon, recursiveAnimator as () -> Unit, toggleModifier, false, null, 0L, 0L, a2, null, composer, 438, 752)
            composer.J()

            // The header appears only when at least one song exists; the count is inserted between
            // the fixed prefix and suffix, e.g. 3 songs puts 3 there.
            if (songs.value.isNotEmpty()) {
                val header = "\u6B4C\u66F2\u5217\u8868\uFF08" + songs.value.size + "\uFF09"
                val headerStyle = (composer.w(typographyLocal) as androidx.compose.material3.a6_2).i
                androidx.compose.material3.G5_2.b(header, androidx.compose.foundation.layout.g0_2.k(modifier, largeSpacing, smallSpacing, 0f, 4f, 4), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 48, 0, 131068)
            }
        }
        return Unit
    }
}
