/*
 * Draws a header row for one MovieSourceResult group inside a lazy item scope, showing the group
 * name followed by an item count. The row node is emitted with the package's usual sequence: a
 * null check on u(), s(), M or A, then four setters. It is closed by J after both texts are passed
 * to G5_2.b. Nothing is stored between calls, and the group's name and items are read afresh on
 * every pass.
 */
package com.telrelin.toolbox.compose

class SongGroupHeader(@JvmField val group: MovieSourceResult) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as androidx.compose.foundation.lazy.c_2
        val composer = p2 as androidx.compose.runtime.i_2
        val changed = (p3 as Number).toInt()
        // Changed = 16 with t() true takes the v() path and no row is emitted. Other values emit
        // the full row.
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.v()
        } else {
            // The padding values 0f, 10f, 0f, 6f and the trailing 5 are fixed, not derived from
            // the group.
            val rowPadding = androidx.compose.foundation.layout.g0_2.k(
                androidx.compose.foundation.layout.s0_2.a,
                0f,
                10f,
                0f,
                6f,
                5
            )
            val centerVertically = androidx.compose.ui.c_2.a_2.k
            val rowPolicy = androidx.compose.foundation.layout.n0_2.a(
                androidx.compose.foundation.layout.b_2.g,
                centerVertically,
                composer,
                54
            )
            val rowKeyHash = composer.F()
            val rowLocals = composer.z()
            val rowModifier = androidx.compose.ui.h.c(composer, rowPadding)
            val constructor = androidx.compose.ui.node.g_2.a_2.b_4
            // Emit the row layout node
            if (composer.u() == null) {
                // A null u() ends in Q0_2.b() and a NullPointerException before any node call is
                // made.
                androidx.compose.runtime.Q0_2.b()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) {
                composer.M(constructor)
            } else {
                composer.A()
            }
            androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.f, composer, rowPolicy)
            androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.e_4, composer, rowLocals)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The key-hash setter runs only when n() is true or g() no longer matches rowKeyHash.
            if (composer.n() || composer.g() != rowKeyHash) {
                C5.b_2.j(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.d_4, composer, rowModifier)
            val group = this.group
            val title = group.name
            val localTypography = androidx.compose.material3.b6_2.a
            val titleStyle = (composer.w(localTypography) as androidx.compose.material3.a6_2).h
            val semiBold = androidx.compose.ui.text.font.FontWeight.SemiBold
            val localColorScheme = androidx.compose.material3.p0_2.a
            // The title takes colour-scheme field q and the count takes field s, so the two texts
            // can be coloured differently.
            androidx.compose.material3.G5_2.b(
                title, null, (composer.w(localColorScheme) as androidx.compose.material3.n0_2).q, 0L, null, semiBold,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1572864, 0, 131002
            )
            // Group.items is cast to List<*>, so a non-list value throws ClassCastException. A
            // list of 3 gives the text 3项, and an empty list gives 0项.
            val count = "${(group.items as List<*>).size}项"
            val countStyle = (composer.w(localTypography) as androidx.compose.material3.a6_2).l
            androidx.compose.material3.G5_2.b(
                count, null, (composer.w(localColorScheme) as androidx.compose.material3.n0_2).s, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, countStyle, composer, 0, 0, 131066
            )
            // J comes after both texts, so both are emitted inside the row node.
            composer.J()
        }
        return Unit
    }
}
