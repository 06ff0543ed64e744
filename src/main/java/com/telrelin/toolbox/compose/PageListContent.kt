/*
 * Builds one lazy-list item that shows the pages held in pages either as a grid of three cells per
 * row or, when the list is empty, as a single box with one fixed 24f element. Each cell is
 * clickable and hands its page to onPageClick. A cell shows the page image loaded from imageUrl,
 * or a PlayArrow icon when that URL is empty, followed by the page title. The same fixed sequence
 * of composer calls is repeated for every layout node built here (box, column, row, cell, image
 * box), so a new node must copy that sequence in the same order.
 */
package com.telrelin.toolbox.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow

/**
 * Item content that lists the pages three per row; rows that are not full are padded with spacers.
 */
class PageListContent(
    @JvmField val pages: androidx.compose.runtime.i0_2<List<PlaylistItem>>,
    @JvmField val onPageClick: V6.l_2<PlaylistItem, K6.u_2>
) : V6.q_2<androidx.compose.foundation.lazy.c_2, androidx.compose.runtime.i_2, Int, K6.u_2> {

    /**
     * itemScope is never read, and changed only feeds the skip test below; every path returns
     * Unit.
     */
    override fun invoke(
        itemScope: androidx.compose.foundation.lazy.c_2,
        composer: androidx.compose.runtime.i_2,
        changed: Int
    ): K6.u_2 {
        // Masking with 0x11 keeps bits 0 and 4, and the test equals 16 only when bit 4 is set and
        // bit 0 is clear. For example, changed = 0x10 passes, while 0x11 or 0x01 do not. Only then
        // is composer.t() asked, and if it returns true the sole call is composer.v(), so no
        // content is emitted on that path.
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.v()
        } else {
            // Read once here to choose the branch; the grid branch reads pages.value again when it
            // chunks the list.
            val empty = pages.value.isEmpty()
            val centerAlignment = androidx.compose.ui.c_2.a_2.e
            val baseModifier = androidx.compose.ui.i_2.a_2.p
            // Each branch starts with its own integer passed to composer.L (327148389 here,
            // 327471719 for the grid), so the two shapes never share a key.
            if (empty) {
                composer.L(327148389)
                val boxModifier = androidx.compose.foundation.layout.g0_2.i(
                    androidx.compose.foundation.layout.s0_2.a, 0.0f, 20f, 1
                )
                val boxPolicy = androidx.compose.foundation.layout.h.d(centerAlignment, false)
                val boxKeyHash = composer.F()
                val boxLocals = composer.z()
                val boxMaterialized = androidx.compose.ui.h.c(composer, boxModifier)
                val boxConstructor = androidx.compose.ui.node.g_2.a_2.b_4
                // When composer.u() returns null, Q0_2.b() runs and a NullPointerException is
                // thrown; the same guard precedes every node below.
                if (composer.u() == null) {
                    androidx.compose.runtime.Q0_2.b()
                    throw NullPointerException()
                }
                composer.s()
                // composer.n() chooses between M(boxConstructor) and A(). The Q0_2.d calls that
                // follow then apply the policy, locals and materialized modifier to this node in
                // that order.
                if (composer.n()) {
                    composer.M(boxConstructor)
                } else {
                    composer.A()
                }
                androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.f, composer, boxPolicy)
                androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.e_4, composer, boxLocals)
                val setBoxKeyHash = androidx.compose.ui.node.g_2.a_2.g
                // C5.b_2.j runs only when n() is true or g() differs from the key hash read
                // through F(), so an equal hash is not applied again.
                if (composer.n() || composer.g() != boxKeyHash) {
                    C5.b_2.j(boxKeyHash, composer, boxKeyHash, setBoxKeyHash)
                }
                androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.d_4, composer, boxMaterialized)
                androidx.compose.material3.i3_2.a(
                    androidx.compose.foundation.layout.s0_2.l(baseModifier, 24f), 0L, 0.0f, 0L, 0,
                    0.0f, composer, 6, 62
                )
                composer.J()
                composer.D()
            } else {
                composer.L(327471719)
                val fillWidth = androidx.compose.foundation.layout.s0_2.a
                // The 12f named spacing is reused for the column modifier and for the W.g_2.a
                // argument on each cell, image box and image.
                val spacing = 12f
                val columnModifier = androidx.compose.foundation.layout.g0_2.i(fillWidth, spacing, 0.0f, 2)
                val verticalArrangement = androidx.compose.foundation.layout.b_2.c
                val horizontalAlignment = androidx.compose.ui.c_2.a_2.m
                val columnPolicy = androidx.compose.foundation.layout.p_2.a(
                    verticalArrangement, horizontalAlignment, composer, 0
                )
                val columnKeyHash = composer.F()
                val columnLocals = composer.z()
                val columnMaterialized = androidx.compose.ui.h.c(composer, columnModifier)
                val columnConstructor = androidx.compose.ui.node.g_2.a_2.b_4
                if (composer.u() == null) {
                    androidx.compose.runtime.Q0_2.b()
                    throw NullPointerException()
                }
                composer.s()
                if (composer.n()) {
                    composer.M(columnConstructor)
                } else {
                    composer.A()
                }
                androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.f, composer, columnPolicy)
                androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.e_4, composer, columnLocals)
                val setColumnKeyHash = androidx.compose.ui.node.g_2.a_2.g
                if (composer.n() || composer.g() != columnKeyHash) {
                    C5.b_2.j(columnKeyHash, composer, columnKeyHash, setColumnKeyHash)
                }
                androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.d_4, composer, columnMaterialized)
                composer.L(-2147004202)
                // chunked(3) splits the list in order into rows of at most three. For example, 7
                // pages give rows of 3, 3 and 1, and only the last row can be short.
                for (row in pages.value.chunked(3)) {
                    val rowFill = androidx.compose.foundation.layout.s0_2.a
                    val rowGap = 10f
                    // The 10f named rowGap feeds both the row modifier and b_2.h for the row
                    // policy, so changing it affects both.
                    val rowModifier = androidx.compose.foundation.layout.g0_2.k(rowFill, 0.0f, 0.0f, 0.0f, rowGap, 7)
                    val rowPolicy = androidx.compose.foundation.layout.n0_2.a(
                        androidx.compose.foundation.layout.b_2.h(rowGap),
                        androidx.compose.ui.c_2.a_2.j, composer, 6
                    )
                    val rowKeyHash = composer.F()
                    val rowLocals = composer.z()
                    val rowMaterialized = androidx.compose.ui.h.c(composer, rowModifier)
                    val rowConstructor = androidx.compose.ui.node.g_2.a_2.b_4
                    if (composer.u() == null) {
                        androidx.compose.runtime.Q0_2.b()
                        throw NullPointerException()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.M(rowConstructor)
                    } else {
                        composer.A()
                    }
                    androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.f, composer, rowPolicy)
                    androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.e_4, composer, rowLocals)
                    val setRowKeyHash = androidx.compose.ui.node.g_2.a_2.g
                    if (composer.n() || composer.g() != rowKeyHash) {
                        C5.b_2.j(rowKeyHash, composer, rowKeyHash, setRowKeyHash)
                    }
                    androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.d_4, composer, rowMaterialized)
                    // Cells and fillers both call rowScope.a with baseModifier, 1.0f and true, so
                    // all three slots of a row are built from the same arguments.
                    val rowScope = androidx.compose.foundation.layout.r0_2.a
                    composer.L(-1609628170)
                    for (item in row) {
                        val cellModifier = B0.z_2.p(rowScope.a(baseModifier, 1.0f, true), W.g_2.a(spacing))
                        composer.L(942653703)
                        val onClick = onPageClick
                        // Kotlin's Boolean or does not short-circuit, so K is called for both
                        // onPageClick and item on every pass. A new e2_2(16, onClick, item) is
                        // built and stored with E only when either call returns true or the slot
                        // from g() still holds i_2.a_2.a. Otherwise the stored instance is reused.
                        val invalid = composer.K(onClick) or composer.K(item)
                        var clickAction = composer.g()
                        if (invalid || clickAction === androidx.compose.runtime.i_2.a_2.a) {
                            clickAction = androidx.compose.material3.e2_2(16, onClick, item)
                            composer.E(clickAction)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onCellClick = clickAction as V6.a_2<K6.u_2>
                        composer.D()
                        // The click target is the whole cell modifier, so the image box and the
                        // title both sit inside the clickable area.
                        val clickableModifier = androidx.compose.foundation.C_2.c(cellModifier, false, null, onCellClick, 7)
                        val cellPolicy = androidx.compose.foundation.layout.p_2.a(
                            androidx.compose.foundation.layout.b_2.c,
                            horizontalAlignment, composer, 0
                        )
                        val cellKeyHash = composer.F()
                        val cellLocals = composer.z()
                        val cellMaterialized = androidx.compose.ui.h.c(composer, clickableModifier)
                        val cellConstructor = androidx.compose.ui.node.g_2.a_2.b_4
                        if (composer.u() == null) {
                            androidx.compose.runtime.Q0_2.b()
                            throw NullPointerException()
                        }
                        composer.s()
                        if (composer.n()) {
                            composer.M(cellConstructor)
                        } else {
                            composer.A()
                        }
                        val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
                        androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, cellPolicy)
                        val setLocals = androidx.compose.ui.node.g_2.a_2.e_4
                        androidx.compose.runtime.Q0_2.d(setLocals, composer, cellLocals)
                        val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
                        if (composer.n() || composer.g() != cellKeyHash) {
                            C5.b_2.j(cellKeyHash, composer, cellKeyHash, setKeyHash)
                        }
                        val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
                        androidx.compose.runtime.Q0_2.d(setModifier, composer, cellMaterialized)
                        val fill = androidx.compose.foundation.layout.s0_2.a
                        val imageModifier = B0.z_2.p(
                            androidx.compose.foundation.layout.e_2.a(fill, 1.0f),
                            W.g_2.a(spacing)
                        )
                        val colorSchemeLocal = androidx.compose.material3.p0_2.a
                        // The background colour is field G of the n0_2 value read from p0_2.a, so
                        // it follows whatever value that local supplies.
                        val backgroundModifier = androidx.compose.foundation.k_2.b(
                            imageModifier,
                            (composer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).G,
                            androidx.compose.ui.graphics.L_2.a
                        )
                        val imageBoxPolicy = androidx.compose.foundation.layout.h.d(centerAlignment, false)
                        val imageBoxKeyHash = composer.F()
                        val imageBoxLocals = composer.z()
                        val imageBoxMaterialized = androidx.compose.ui.h.c(composer, backgroundModifier)
                        if (composer.u() == null) {
                            androidx.compose.runtime.Q0_2.b()
                            throw NullPointerException()
                        }
                        composer.s()
                        if (composer.n()) {
                            // This reuses cellConstructor, the same g_2.a_2.b_4 value used for
                            // every node in this item.
                            composer.M(cellConstructor)
                        } else {
                            composer.A()
                        }
                        androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, imageBoxPolicy)
                        androidx.compose.runtime.Q0_2.d(setLocals, composer, imageBoxLocals)
                        if (composer.n() || composer.g() != imageBoxKeyHash) {
                            C5.b_2.j(imageBoxKeyHash, composer, imageBoxKeyHash, setKeyHash)
                        }
                        androidx.compose.runtime.Q0_2.d(setModifier, composer, imageBoxMaterialized)
                        val imageUrlLength = item.imageUrl.length
                        val title = item.title
                        // Only the length is tested: any non-empty imageUrl goes to
                        // coil.compose.q_2.a whatever its content, and only an empty string falls
                        // through to the icon.
                        if (imageUrlLength > 0) {
                            composer.L(-1621074639)
                            val contentScale = androidx.compose.ui.layout.i_2.a_2.a
                            val fillImageModifier = B0.z_2.p(
                                androidx.compose.foundation.layout.s0_2.c,
                                W.g_2.a(spacing)
                            )
                            // title is passed here as well as being shown as text below, so both
                            // come from the same item.title read.
                            coil.compose.q_2.a(item.imageUrl, title, fillImageModifier, contentScale, composer, 1572864)
                            composer.D()
                        } else {
                            // No image: show a placeholder icon instead
                            composer.L(-1620589954)
                            val placeholderIcon = Icons.Filled.PlayArrow
                            // The tint is field A of the same n0_2 value whose field G colours the
                            // image box.
                            val tint = (composer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).A
                            androidx.compose.material3.f1_2.a(
                                placeholderIcon, null,
                                androidx.compose.foundation.layout.s0_2.l(baseModifier, 28f), tint, composer, 432, 0
                            )
                            composer.D()
                        }
                        composer.J()
                        val textStyle = (composer.w(androidx.compose.material3.b6_2.a) as androidx.compose.material3.a6_2).l
                        // The title gets a fixed 3f value in its g0_2.k modifier, and the integer
                        // 2 appears twice in the text arguments; textStyle is field l of the a6_2
                        // value read from b6_2.a.
                        androidx.compose.material3.G5_2.b(
                            title,
                            androidx.compose.foundation.layout.g0_2.k(fill, 0.0f, 3f, 0.0f, 0.0f, 13), 0L, 0L, null,
                            null, null, 0L, null, null, 0L, 2, false, 2, 0, null, textStyle, composer, 48, 24960, 110588
                        )
                        composer.J()
                    }
                    composer.D()
                    composer.L(-1609551632)
                    // This pads a short row up to three slots. A row of 1 page gets 2 fillers and
                    // a full row gets 0; because chunked(3) caps rows at three, missing is never
                    // negative.
                    val missing = 3 - row.size
                    for (filler in 0 until missing) {
                        androidx.compose.foundation.layout.X_2.a(composer, rowScope.a(baseModifier, 1.0f, true))
                    }
                    composer.D()
                    composer.J()
                }
                composer.D()
                composer.J()
                composer.D()
            }
        }
        return Unit
    }
}
