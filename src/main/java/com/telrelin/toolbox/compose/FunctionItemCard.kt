/*
 * Renders a card for one FunctionItem as a column holding an icon box, a title and a description.
 * The column and the box are each emitted with the same node sequence on the second argument: a
 * null check on u(), s(), then M or A, then the measure-policy, locals, key-hash and modifier
 * setters. Icon colours come from FunctionIcons. The background is picked by a threshold on a
 * colour-scheme field, and the tint is gated by FunctionIcons.tintEnabled. Null text fields fall
 * back to empty strings.
 */
package com.telrelin.toolbox.compose

import com.telrelin.toolbox.bean.tool.FunctionItem

class FunctionItemCard(@JvmField val item: FunctionItem) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as androidx.compose.foundation.layout.s_2
        val composer = p2 as androidx.compose.runtime.i_2
        val changed = (p3 as Number).toInt()
        // Changed = 16 with t() true takes the v() path and nothing below runs. Any other bit
        // pattern draws the card.
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.v()
        } else {
            val companion = androidx.compose.ui.i_2.a_2.p
            val fillMaxWidth = androidx.compose.foundation.layout.s0_2.a
            // Spacing (16f) is both the column padding and the argument to W.g_2.a for the icon
            // box, so changing it alters both.
            val spacing = 16f
            val cardPadding = androidx.compose.foundation.layout.g0_2.h(fillMaxWidth, spacing, 14)
            val startAlignment = androidx.compose.ui.c_2.a_2.m
            val columnPolicy = androidx.compose.foundation.layout.p_2.a(
                androidx.compose.foundation.layout.b_2.c,
                startAlignment,
                composer,
                48
            )
            val columnKeyHash = composer.F()
            val columnLocals = composer.z()
            val columnModifier = androidx.compose.ui.h.c(composer, cardPadding)
            val constructor = androidx.compose.ui.node.g_2.a_2.b_4
            // Emit the column layout node
            if (composer.u() == null) {
                androidx.compose.runtime.Q0_2.b()
                throw NullPointerException()
            }
            composer.s()
            // When n() is true, M is called with the node constructor; otherwise A is called. The
            // icon box node below repeats the same choice.
            if (composer.n()) {
                composer.M(constructor)
            } else {
                composer.A()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
            androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, columnPolicy)
            val setLocals = androidx.compose.ui.node.g_2.a_2.e_4
            androidx.compose.runtime.Q0_2.d(setLocals, composer, columnLocals)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // C5.b_2.j runs only when n() is true or g() differs from columnKeyHash. An unchanged
            // hash with n() false skips it.
            if (composer.n() || composer.g() != columnKeyHash) {
                C5.b_2.j(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
            androidx.compose.runtime.Q0_2.d(setModifier, composer, columnModifier)
            // The icon box modifier joins s0_2.l(companion, 48f) with W.g_2.a(16f) through
            // B0.z_2.p.
            val iconBoxModifier = B0.z_2.p(
                androidx.compose.foundation.layout.s0_2.l(companion, 48f),
                W.g_2.a(spacing)
            )
            val function = this.item
            val iconRes = function.iconRes
            val name = function.name
            // Keys 1648929449 here and 402381486 for the tint each bracket one colour choice
            // between L and D.
            composer.L(1648929449)
            val localColorScheme = androidx.compose.material3.p0_2.a
            // Pick the icon background depending on how dark the theme is
            val background = if (androidx.compose.ui.graphics.K_2.j(
                    (composer.w(localColorScheme) as androidx.compose.material3.n0_2).n
                ) < 0.5f
            ) FunctionIcons.backgroundOnDark(iconRes, name) else FunctionIcons.backgroundOnLight(iconRes, name)
            composer.D()
            val iconBackground = androidx.compose.foundation.k_2.b(
                iconBoxModifier,
                background,
                androidx.compose.ui.graphics.L_2.a
            )
            val boxPolicy = androidx.compose.foundation.layout.h.d(androidx.compose.ui.c_2.a_2.e, false)
            val boxKeyHash = composer.F()
            val boxLocals = composer.z()
            val boxModifier = androidx.compose.ui.h.c(composer, iconBackground)
            // Emit the icon box layout node
            if (composer.u() == null) {
                androidx.compose.runtime.Q0_2.b()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) {
                composer.M(constructor)
            } else {
                composer.A()
            }
            androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, boxPolicy)
            androidx.compose.runtime.Q0_2.d(setLocals, composer, boxLocals)
            if (composer.n() || composer.g() != boxKeyHash) {
                C5.b_2.j(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            androidx.compose.runtime.Q0_2.d(setModifier, composer, boxModifier)
            val icon = FunctionIcons.vectorFor(function.iconRes)
            val iconDescription = function.name
            composer.L(402381486)
            // When tintEnabled is false, colour-scheme field o replaces the per-item tintColor.
            val tint = if (FunctionIcons.tintEnabled(composer)) FunctionIcons.tintColor(function.iconRes, function.name)
            else (composer.w(localColorScheme) as androidx.compose.material3.n0_2).o
            composer.D()
            androidx.compose.material3.f1_2.a(
                icon,
                iconDescription,
                androidx.compose.foundation.layout.s0_2.l(companion, 22f),
                tint,
                composer,
                384,
                0
            )
            // J is called here after the icon and again at the end, once for each of the two node
            // emissions above.
            composer.J()
            androidx.compose.foundation.layout.X_2.a(composer, androidx.compose.foundation.layout.s0_2.e(companion, 10f))
            val titleName = function.name
            // A null name shows as empty text. The icon description still receives the raw,
            // possibly null, name.
            val title = titleName ?: ""
            val localTypography = androidx.compose.material3.b6_2.a
            val titleStyle = (composer.w(localTypography) as androidx.compose.material3.a6_2).h
            val semiBold = androidx.compose.ui.text.font.FontWeight.SemiBold
            androidx.compose.material3.G5_2.b(
                title, null, (composer.w(localColorScheme) as androidx.compose.material3.n0_2).o, 0L, null, semiBold,
                null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 1572864, 24960, 110522
            )
            androidx.compose.foundation.layout.X_2.a(composer, androidx.compose.foundation.layout.s0_2.e(companion, 4f))
            // Use the subtitle unless it is blank, otherwise fall back to the category
            val subtitle = function.subtitle
            // A non-blank subtitle wins. A null or blank subtitle falls back to category, and a
            // null category yields an empty string. For example, subtitle "  " with category
            // "Tools" shows Tools.
            val description = if (subtitle != null && !subtitle.isBlank()) subtitle else function.category ?: ""
            val subtitleStyle = (composer.w(localTypography) as androidx.compose.material3.a6_2).l
            // The description passes B0.z_2.E(12) in the size slot where the title passes 0L.
            val subtitleSize = B0.z_2.E(12)
            androidx.compose.material3.G5_2.b(
                description, null, (composer.w(localColorScheme) as androidx.compose.material3.n0_2).s, subtitleSize, null, null,
                null, 0L, null, null, 0L, 2, false, 2, 0, null, subtitleStyle, composer, 24576, 24960, 110570
            )
            composer.J()
        }
        return Unit
    }
}
