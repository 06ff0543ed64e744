/*
 * Lays out a column whose modifier starts from s0_2.a, passes through two g0_2 calls and ends with
 * [padding], then places one J4_2.a surface inside it. The surface gets its own modifier built
 * from the same s0_2.a value and onClick, a W.g_2.a(20) shape, a color read through
 * composer.w(p0_2.a), and a content lambda wrapping SongRowContent2. Only padding and onClick act
 * at this level; the two colors, state and enabled are handed to SongRowContent2 unchanged.
 */
package com.telrelin.toolbox.compose

/**
 * Content of an AnimatedVisibility block: a clickable surface inside a padded column.
 */
class AnimatedFillContent(
    val padding: Float,
    val onClick: V6.a_2<K6.u_2>,
    val containerColor: Long,
    val contentColor: Long,
    val state: Song,
    val enabled: Boolean
) : V6.q_2<androidx.compose.animation.g_2, androidx.compose.runtime.i_2, Int, K6.u_2> {
    /**
     * scope and flags are never read, so unlike the dropdown content classes nothing here is
     * skipped because of the flags.
     */
    override operator fun invoke(scope: androidx.compose.animation.g_2, composer: androidx.compose.runtime.i_2, flags: Int): K6.u_2 {
        val fillWidth = androidx.compose.foundation.layout.s0_2.a
        val paddedModifier = androidx.compose.foundation.layout.g0_2.k(androidx.compose.foundation.layout.g0_2.i(fillWidth, 12f, 0f, 2), 0f, 0f, 0f, padding, 7)
        val measurePolicy = androidx.compose.foundation.layout.p_2.a(androidx.compose.foundation.layout.b_2.c, androidx.compose.ui.c_2.a_2.m, composer, 0)
        val compositeKeyHash = composer.F()
        val localMap = composer.z()
        val materializedModifier = androidx.compose.ui.h.c(composer, paddedModifier)
        val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_4
        if (composer.u() == null) {
            androidx.compose.runtime.Q0_2.b()
        }
        // Emit the column's layout node
        composer.s()
        // The same composer.n() test picks between M(nodeFactory) and A(), and it also forces the
        // key-hash write below even when composer.g() matches.
        if (composer.n()) {
            composer.M(nodeFactory)
        } else {
            composer.A()
        }
        androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
        androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
        if (composer.n() || composer.g() != compositeKeyHash) {
            C5.b_2.j(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.d_4, composer, materializedModifier)
        val shape: W.f_2 = W.g_2.a(20)
        // If composer.w returns something other than an n0_2, this cast throws before the surface
        // is built.
        val color = (composer.w(androidx.compose.material3.p0_2.a) as androidx.compose.material3.n0_2).G
        // Starts from fillWidth rather than paddedModifier, so the padding stays on the column and
        // the clickable surface receives none of it.
        val clickableModifier = androidx.compose.foundation.C_2.c(fillWidth, false, null, onClick, 7)
        val lambda = j0.d_2.b(-547174368, SongRowContent2(containerColor, contentColor, state, enabled), composer)
        androidx.compose.material3.J4_2.a(clickableModifier, shape, color, 0L, 0f, 6, null, lambda, composer, 12779520, 88)
        composer.J()
        return Unit
    }
}
