/*
 * Shows the continuous sign-in count as a function object of type (ColumnScope, Composer, Int) ->
 * Unit, so it can be passed wherever content of that shape is expected. When invoked, it either
 * takes the composer.v() path or builds a single layout node and places two texts in it: the value
 * of signIn.continuousDays and a fixed caption beneath it. Styles and colors come from the
 * Typography and ColorScheme values that composer.w returns. Every step runs in a fixed sequence
 * on the one composer it is handed, and it matches TotalSignInCardContent except for the field it
 * reads and the caption.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.foundation.layout.s0_2
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.G5_2
import androidx.compose.material3.Typography
import androidx.compose.material3.b6_2
import androidx.compose.material3.p0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Q0_2
import androidx.compose.ui.c_2
import androidx.compose.ui.h
import androidx.compose.ui.node.g_2
import androidx.compose.ui.text.font.FontWeight
import composeutil.ComposeUtil

/**
 * signIn is read only inside invoke, so a changed continuousDays shows up the next time invoke
 * runs.
 */
class ContinuousSignInCardContent(
    val signIn: SigninState
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(cardScope: ColumnScope, composer: Composer, changed: Int) {
        // Masking with 0x11 keeps bits 0 and 4, so the test passes only when bit 4 is set and bit
        // 0 is clear (16 or 18 pass, 17 fails); only then is composer.t() consulted.
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.v()
        } else {
            val modifier = g0_2.i(s0_2.a, 0.0f, 14, 1)
            val horizontalAlignment = c_2.a_2.n
            val measurePolicy = p_2.a(b_2.c, horizontalAlignment, composer, 48)
            // The hash, local map and materialized modifier are collected before the node setup
            // and handed to Q0_2.d after it, together with measurePolicy.
            val compositeKeyHash = composer.F()
            val localMap = composer.z()
            val materializedModifier = h.c(composer, modifier)
            val factory = g_2.a_2.b_4
            if (composer.u() == null) {
                Q0_2.b()
            }
            // Emit the layout node, then apply its measure policy, locals and modifier
            composer.s()
            if (composer.n()) {
                composer.M(factory)
            } else {
                composer.A()
            }
            Q0_2.d(g_2.a_2.f, composer, measurePolicy)
            Q0_2.d(g_2.a_2.e_4, composer, localMap)
            val setCompositeKeyHash = g_2.a_2.g
            // The hash update runs when composer.n() is true or when composer.g() returns
            // something other than compositeKeyHash; in every other case it is skipped.
            if (composer.n() || composer.g() != compositeKeyHash) {
                ComposeUtil.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Q0_2.d(g_2.a_2.d_4, composer, materializedModifier)

            // A plain toString, so a count of 7 shows as "7" with no unit; the unit appears only
            // in the caption below.
            val text = signIn.continuousDays.toString()
            val typographyLocal = b6_2.a
            // The casts throw ClassCastException if composer.w returns something other than a
            // Typography or a ColorScheme for these locals.
            val titleStyle = (composer.w(typographyLocal) as Typography).g
            val fontWeight = FontWeight.u
            val colorSchemeLocal = p0_2.a
            G5_2.b(
                text, null, (composer.w(colorSchemeLocal) as ColorScheme).a, 0L, null, fontWeight,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1572864, 0, 131002
            )

            val bodyStyle = (composer.w(typographyLocal) as Typography).l
            // The caption passes null where the number's call passes fontWeight, and it uses
            // bodyStyle and ColorScheme's s color instead of titleStyle and a.
            G5_2.b(
                "连续签到(天)", null,
                (composer.w(colorSchemeLocal) as ColorScheme).s, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, bodyStyle, composer, 6, 0, 131066
            )
            // composer.J() is the last step of this branch and comes after both texts.
            composer.J()
        }
    }
}
