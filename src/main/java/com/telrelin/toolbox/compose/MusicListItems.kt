/*
 * Emits one lazy-list cell for items[index]. The cell is a clickable column sized with 104f and
 * rounded by 14f. It holds a full-width 146f box with the item's picture, or with an icon when pic
 * is empty, then a 6f spacer and the title. The click handler built from onItemClick and the item
 * is stored with the composer and rebuilt only when either one changes. The column and the inner
 * box use the same setup order: measure policy, key hash, local map, modifier, composer.s(), node
 * creation or reuse, then writes of the policy, local map, key hash and modifier.
 */
package com.telrelin.toolbox.compose

/**
 * Lazy list item: a rounded, clickable card with the item's picture (or a placeholder icon)
 * and its title.
 */
class MusicListItems(val items: List<MovieHomeItem>, val onItemClick: (MovieHomeItem) -> Unit) :
    (androidx.compose.foundation.lazy.c_2, Int, androidx.compose.runtime.i_2, Int) -> Unit {

    override fun invoke(
        scope: androidx.compose.foundation.lazy.c_2,
        index: Int,
        composer: androidx.compose.runtime.i_2,
        changed: Int
    ) {
        // When neither 0x10 nor 0x20 is set in changed, composer.i(index) decides the bits: 32 is
        // added if it returns true and 16 if false. For example, changed = 0 becomes 32 or 16.
        var dirty = changed
        if ((changed and 0x30) == 0) {
            dirty = changed or (if (composer.i(index)) 32 else 16)
        }
        // Masking with 0x91 keeps bits 0x80, 0x10 and 0x01. The result is 144 only when 0x80 and
        // 0x10 are set and 0x01 is clear, for example dirty = 0x90. In that case, if composer.t()
        // is true, only composer.v() runs.
        if ((dirty and 0x91) == 144 && composer.t()) {
            composer.v()
        } else {
            // index must be inside items; an index out of range throws IndexOutOfBoundsException.
            val music = items[index]
            val baseModifier = androidx.compose.ui.i_2.a_2.p
            val sizedModifier = androidx.compose.foundation.layout.s0_2.p(baseModifier, 104f)
            val cornerRadius = 14f
            // The same 14f corner value is used here and again for the inner box through B0.z_2.p.
            val music2 = B0.z_2.p(sizedModifier, W.g_2.a(cornerRadius))
            composer.L(-1447181784)

            // The non-short-circuit or on Booleans makes both composer.K calls run every time, so
            // both onItemClick and music are always passed to the composer.
            val changedCallbacks = composer.K(onItemClick) or composer.K(music)
            var remembered = composer.g()
            if (changedCallbacks || remembered === androidx.compose.runtime.i_2.a_2.a) {
                // The stored handler comes from e2_2 with 12, onItemClick and the item, and it is
                // later cast to () -> Unit.
                remembered = androidx.compose.material3.e2_2(12, onItemClick, music)
                composer.E(remembered)
            }

            val onClick = remembered as () -> Unit
            composer.D()
            // The cached onClick goes in as the fourth argument. The result becomes the column's
            // modifier through h.c below.
            val musicClickable = androidx.compose.foundation.C_2.c(
                music2,
                false,
                null,
                onClick,
                7
            )
            val arrangementTop = androidx.compose.foundation.layout.b_2.c
            val alignmentStart = androidx.compose.ui.c_2.a_2.m

            val columnMeasurePolicy = androidx.compose.foundation.layout.p_2.a(
                arrangementTop,
                alignmentStart,
                composer,
                0
            )

            val compositeKeyHash = composer.F()
            val localMap = composer.z()
            val modifier = androidx.compose.ui.h.c(composer, musicClickable)

            val nodeInit = androidx.compose.ui.node.g_2.a_2.b_4
            if (composer.u() == null) {
                androidx.compose.runtime.Q0_2.b()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) {
                composer.M(nodeInit)
            } else {
                composer.A()
            }
            // These setter keys are kept in locals because the inner box reuses them, together
            // with nodeInit.
            val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
            androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, columnMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.g_2.a_2.e_4
            androidx.compose.runtime.Q0_2.d(setLocalMap, composer, localMap)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
            if (composer.n() || composer.g() != compositeKeyHash) {
                C5.b_2.j(
                    compositeKeyHash,
                    composer,
                    compositeKeyHash,
                    setCompositeKeyHash
                )
            }
            val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
            androidx.compose.runtime.Q0_2.d(setModifier, composer, modifier)

            val fillMaxWidth = androidx.compose.foundation.layout.s0_2.a
            // The inner box is full width with 146f and has the same 14f corner. Its background
            // comes from k_2.b with the scheme's G color and L_2.a.
            val music3 = B0.z_2.p(
                androidx.compose.foundation.layout.s0_2.e(fillMaxWidth, 146f),
                W.g_2.a(cornerRadius)
            )

            val colorSchemeLocal = androidx.compose.material3.p0_2.a
            val surface = (composer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).G
            val surfacePreviewColored = androidx.compose.foundation.k_2.b(
                music3,
                surface,
                androidx.compose.ui.graphics.L_2.a
            )
            val alignmentCenterVertically = androidx.compose.ui.c_2.a_2.e

            // The inner node uses rowMeasurePolicy, built from alignment c_2.a_2.e and false. Its
            // key hash and local map are read separately from the column's.
            val rowMeasurePolicy = androidx.compose.foundation.layout.h.d(
                alignmentCenterVertically,
                false
            )

            val boxKeyHash = composer.F()
            val boxLocalMap = composer.z()
            val modifier2 = androidx.compose.ui.h.c(composer, surfacePreviewColored)
            if (composer.u() == null) {
                androidx.compose.runtime.Q0_2.b()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) {
                composer.M(nodeInit)
            } else {
                composer.A()
            }
            androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, rowMeasurePolicy)
            androidx.compose.runtime.Q0_2.d(setLocalMap, composer, boxLocalMap)
            // As for the column, the key hash goes through C5.b_2.j only when composer.n() is true
            // or composer.g() differs from boxKeyHash.
            if (composer.n() || composer.g() != boxKeyHash) {
                C5.b_2.j(
                    boxKeyHash,
                    composer,
                    boxKeyHash,
                    setCompositeKeyHash
                )
            }
            androidx.compose.runtime.Q0_2.d(setModifier, composer, modifier2)

            val title = music.title
            // An empty pic, such as "" with length 0, takes the icon branch. Each branch opens
            // with its own composer.L key and ends with composer.D().
            if (music.pic.length > 0) {
                composer.L(-1203833007)
                val contentScale = androidx.compose.ui.layout.i_2.a_2.a
                // pic and title go in as the first two arguments, followed by s0_2.c and the
                // contentScale from i_2.a_2.a.
                coil.compose.q_2.a(
                    music.pic,
                    title,
                    androidx.compose.foundation.layout.s0_2.c,
                    contentScale,
                    composer,
                    1573248
                )
                composer.D()
            } else {
                composer.L(-1203513273)
                val icon = Z.W0_2.a()
                val tint = (composer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).A
                // The icon is given no description, a 28f modifier from s0_2.l and the scheme's A
                // color as tint.
                androidx.compose.material3.f1_2.a(
                    icon,
                    null,
                    androidx.compose.foundation.layout.s0_2.l(baseModifier, 28f),
                    tint,
                    composer,
                    432,
                    0
                )
                composer.D()
            }

            // This composer.J() follows the inner box's content. The one at the end follows the
            // column's content.
            composer.J()
            // A 6f spacer from X_2.a separates the box from the title.
            androidx.compose.foundation.layout.X_2.a(
                composer,
                androidx.compose.foundation.layout.s0_2.e(baseModifier, 6f)
            )

            val bodyMedium = (composer.w(androidx.compose.material3.b6_2.a) as androidx.compose.material3.a6_2).l
            val fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
            // The title is passed with fillMaxWidth, the scheme's q color, FontWeight.Medium and
            // the bodyMedium style. The same q color is used for the title of the download dialog.
            androidx.compose.material3.G5_2.b(
                title,
                fillMaxWidth,
                (composer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).q,
                0L,
                null,
                fontWeight,
                null,
                0L,
                null,
                androidx.compose.ui.text.style.h(3),
                0L,
                2,
                false,
                1,
                0,
                null,
                bodyMedium,
                composer,
                1572912,
                24960,
                109496
            )
            // This is the final call, made after the title, spacer and inner box have all been
            // emitted.
            composer.J()
        }
    }
}
