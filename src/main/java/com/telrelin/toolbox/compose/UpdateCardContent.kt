/*
 * Builds the card body for one rank entry as nested layout nodes. The outer column holds a header
 * row and, when songs exist, a song list. The header row holds the cover box, a spacer, a weighted
 * title column and a trailing icon. Each node follows one fixed sequence: capture the key hash and
 * locals, open with s(), create or reuse, apply the policy, locals, key hash and modifier through
 * Q0_2.d, then close with J(). Conditional parts are wrapped in L/D groups so the composer can
 * match them across recompositions.
 */
package com.telrelin.toolbox.compose

import app.adapter.ViewUtils
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.s0_2
import androidx.compose.material3.G5_2
import androidx.compose.material3.f1_2
import androidx.compose.runtime.Q0_2
import androidx.compose.ui.node.g_2

/** Card body of a rank entry: cover, title, subtitle and a numbered list of its songs. */
class UpdateCardContent(
    @JvmField val items: List<MusicRankSong>,
    @JvmField val info: MusicRankItem,
) : (androidx.compose.foundation.layout.s_2, androidx.compose.runtime.i_2, Int) -> Unit {
    override operator fun invoke(
        cardScope: androidx.compose.foundation.layout.s_2,
        composer: androidx.compose.runtime.i_2,
        changed: Int,
    ) {
        // Bits 17 of the changed flags equal to 16, together with composer.t(), skip the whole
        // card. In that case no node or group is opened, so none are closed.
        if ((changed and 17) == 16 && composer.t()) {
            composer.v()
        } else {
            val modifier = androidx.compose.ui.i_2.a_2.p
            val fillWidth = s0_2.a
            val columnArrangement = androidx.compose.foundation.layout.b_2.c
            val startAlignment = androidx.compose.ui.c_2.a_2.m

            // Outer column
            val outerPolicy = androidx.compose.foundation.layout.p_2.a(columnArrangement, startAlignment, composer, 0)
            // The key hash and locals are read before the node opens, and the same pattern repeats
            // for every node below.
            val outerKeyHash = composer.F()
            val outerLocals = composer.z()
            val outerModifier = androidx.compose.ui.h.c(composer, fillWidth)
            val nodeFactory = g_2.a_2.b_4
            // Q0_2.b() runs when composer.u() is null, before any node is opened.
            if (composer.u() == null) {
                Q0_2.b()
            }
            composer.s()
            // On insertion the node is built from nodeFactory. Otherwise the existing node is
            // reused, and the setters below update it.
            if (composer.n()) {
                composer.M(nodeFactory)
            } else {
                composer.A()
            }
            // These four setters are reused by every nested node in this method and are always
            // applied in the order policy, locals, key hash, modifier.
            val setPolicy = g_2.a_2.f
            Q0_2.d(setPolicy, composer, outerPolicy)
            val setLocals = g_2.a_2.e_4
            Q0_2.d(setLocals, composer, outerLocals)
            val setKeyHash = g_2.a_2.g
            // The key hash is written only on insertion or when the stored hash differs.
            if (composer.n() || composer.g() != outerKeyHash) {
                ViewUtils.updateKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash)
            }
            val setModifier = g_2.a_2.d_4
            Q0_2.d(setModifier, composer, outerModifier)

            // Header row
            val padding = 12f
            // The 12f padding value is reused for the header padding, both cover shapes, the
            // spacer after the cover and the song list's side and bottom insets. Changing it moves
            // all of them together.
            val headerModifier = g0_2.g(fillWidth, padding)
            val centerVertically = androidx.compose.ui.c_2.a_2.k
            val headerPolicy = androidx.compose.foundation.layout.n0_2.a(
                androidx.compose.foundation.layout.b_2.a,
                centerVertically, composer, 48
            )
            val headerKeyHash = composer.F()
            val headerLocals = composer.z()
            val headerMaterialized = androidx.compose.ui.h.c(composer, headerModifier)
            if (composer.u() == null) {
                Q0_2.b()
            }
            composer.s()
            if (composer.n()) {
                composer.M(nodeFactory)
            } else {
                composer.A()
            }
            Q0_2.d(setPolicy, composer, headerPolicy)
            Q0_2.d(setLocals, composer, headerLocals)
            if (composer.n() || composer.g() != headerKeyHash) {
                ViewUtils.updateKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
            }
            Q0_2.d(setModifier, composer, headerMaterialized)

            // Cover box
            val coverBoxModifier = B0.z_2.p(s0_2.l(modifier, 56f), W.g_2.a(padding))
            val colorSchemeLocal = androidx.compose.material3.p0_2.a
            val coverBackground = androidx.compose.foundation.k_2.b(
                coverBoxModifier,
                (composer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).G,
                androidx.compose.ui.graphics.L_2.a
            )
            // The box places its single child using alignment e and passes false as its second
            // argument.
            val boxPolicy = androidx.compose.foundation.layout.h.d(androidx.compose.ui.c_2.a_2.e, false)
            val boxKeyHash = composer.F()
            val boxLocals = composer.z()
            val boxMaterialized = androidx.compose.ui.h.c(composer, coverBackground)
            if (composer.u() == null) {
                Q0_2.b()
            }
            composer.s()
            if (composer.n()) {
                composer.M(nodeFactory)
            } else {
                composer.A()
            }
            Q0_2.d(setPolicy, composer, boxPolicy)
            Q0_2.d(setLocals, composer, boxLocals)
            if (composer.n() || composer.g() != boxKeyHash) {
                ViewUtils.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            Q0_2.d(setModifier, composer, boxMaterialized)
            val info = this.info
            // Only a non-empty pic URL is loaded. An empty string shows the placeholder instead,
            // and each branch has its own group key so switching between them replaces the content
            // cleanly.
            if (info.pic.length > 0) {
                composer.L(552023454)
                val contentScale = androidx.compose.ui.layout.i_2.a_2.a
                val imageModifier = B0.z_2.p(s0_2.c, W.g_2.a(padding))
                // The image is given info.pic and info.name and scaled with content scale a, so it
                // uses the box's shape.
                coil.compose.q_2.a(info.pic, info.name, imageModifier, contentScale, composer, 1572864)
                composer.D()
            } else {
                // No cover picture: show a placeholder icon
                composer.L(552373165)
                val placeholderIcon = Z.G0_2.a()
                val placeholderTint = (composer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).A
                f1_2.a(placeholderIcon, null, s0_2.l(modifier, 24f), placeholderTint, composer, 432, 0)
                composer.D()
            }
            // Closes the cover box before the spacer, so the spacer becomes a sibling in the
            // header row and not a child of the box.
            composer.J()
            androidx.compose.foundation.layout.X_2.a(composer, s0_2.p(modifier, padding))

            // Title column, weighted to fill the remaining row width
            val weight = 1.0
            if (!(weight > 0.0)) {
                V.a_2.a("invalid weight; must be greater than zero")
            }
            val weightElement = LayoutWeightElement(b7.g_2.P(1.0f, Float.MAX_VALUE), true)
            val titlePolicy = androidx.compose.foundation.layout.p_2.a(columnArrangement, startAlignment, composer, 0)
            val titleKeyHash = composer.F()
            val titleLocals = composer.z()
            val titleMaterialized = androidx.compose.ui.h.c(composer, weightElement)
            if (composer.u() == null) {
                Q0_2.b()
            }
            composer.s()
            if (composer.n()) {
                composer.M(nodeFactory)
            } else {
                composer.A()
            }
            Q0_2.d(setPolicy, composer, titlePolicy)
            Q0_2.d(setLocals, composer, titleLocals)
            if (composer.n() || composer.g() != titleKeyHash) {
                ViewUtils.updateKeyHash(titleKeyHash, composer, titleKeyHash, setKeyHash)
            }
            Q0_2.d(setModifier, composer, titleMaterialized)
            val typographyLocal = androidx.compose.material3.b6_2.a
            val titleStyle = (composer.w(typographyLocal) as androidx.compose.material3.a6_2).h
            val bold = androidx.compose.ui.text.font.FontWeight.SemiBold
            // The title shows info.name with the h typography style and SemiBold weight.
            G5_2.b(
                info.name, null, 0L, 0L, null, bold, null, 0L, null, null, 0L, 2, false, 1, 0,
                null, titleStyle, composer, 1572864, 24960, 110526
            )
            androidx.compose.foundation.layout.X_2.a(composer, s0_2.e(modifier, 2f))
            val subtitleStyle = (composer.w(typographyLocal) as androidx.compose.material3.a6_2).l
            // The subtitle is a fixed literal rather than a field of info, so every rank card
            // shows the same text here.
            G5_2.b(
                "每日更新", null,
                (composer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).s, 0L, null, null, null, 0L, null, null, 0L, 2, false,
                1, 0, null, subtitleStyle, composer, 6, 24960, 110586
            )
            // Closes the title column. The trailing icon that follows is therefore the row's last
            // child, to the right of the weighted column.
            composer.J()
            val trailingIcon = Z.B_2.a()
            val trailingTint = (composer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).s
            f1_2.a(trailingIcon, null, s0_2.l(modifier, 22f), trailingTint, composer, 432, 0)
            // Closes the header row. The song list that follows is a sibling of the header inside
            // the outer column.
            composer.J()

            // Song list
            composer.L(-917542808)
            val songs = this.items
            // An empty song list emits no list node at all, and the card then ends after the
            // header.
            if (!songs.isEmpty()) {
                // The list takes padding on the start, end and bottom but 0 on top, so it sits
                // directly under the header's own padding.
                val listModifier = g0_2.k(fillWidth, padding, 0.0f, padding, padding, 2)
                val listPolicy = androidx.compose.foundation.layout.p_2.a(columnArrangement, startAlignment, composer, 0)
                val listKeyHash = composer.F()
                val listLocals = composer.z()
                val listMaterialized = androidx.compose.ui.h.c(composer, listModifier)
                if (composer.u() == null) {
                    Q0_2.b()
                }
                composer.s()
                if (composer.n()) {
                    composer.M(nodeFactory)
                } else {
                    composer.A()
                }
                Q0_2.d(setPolicy, composer, listPolicy)
                Q0_2.d(setLocals, composer, listLocals)
                if (composer.n() || composer.g() != listKeyHash) {
                    ViewUtils.updateKeyHash(listKeyHash, composer, listKeyHash, setKeyHash)
                }
                Q0_2.d(setModifier, composer, listMaterialized)
                // An inner group around the loop keeps the rows' slots separate from the list
                // node's setup.
                composer.L(1842724908)
                songs.forEachIndexed { index, song ->
                    val position = index + 1
                    val rowModifier = g0_2.i(s0_2.a, 0.0f, 3f, 1)
                    val rowPolicy = androidx.compose.foundation.layout.n0_2.a(
                        androidx.compose.foundation.layout.b_2.a,
                        centerVertically, composer, 48
                    )
                    val rowKeyHash = composer.F()
                    val rowLocals = composer.z()
                    val rowMaterialized = androidx.compose.ui.h.c(composer, rowModifier)
                    // Each song row repeats the full node sequence with its own key hash, locals
                    // and 3f-padded modifier.
                    val rowNodeFactory = g_2.a_2.b_4
                    if (composer.u() == null) {
                        Q0_2.b()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.M(rowNodeFactory)
                    } else {
                        composer.A()
                    }
                    Q0_2.d(g_2.a_2.f, composer, rowPolicy)
                    Q0_2.d(g_2.a_2.e_4, composer, rowLocals)
                    val rowSetKeyHash = g_2.a_2.g
                    if (composer.n() || composer.g() != rowKeyHash) {
                        ViewUtils.updateKeyHash(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                    }
                    Q0_2.d(g_2.a_2.d_4, composer, rowMaterialized)
                    val positionText = position.toString()
                    val rowTypographyLocal = androidx.compose.material3.b6_2.a
                    val positionStyle = (composer.w(rowTypographyLocal) as androidx.compose.material3.a6_2).l
                    val positionColor = (composer.w(androidx.compose.material3.p0_2.a) as androidx.compose.material3.n0_2).s
                    // The position number gets a fixed 24f slot, so song texts stay aligned
                    // whether the number has one or two digits.
                    G5_2.b(
                        positionText, s0_2.p(modifier, 24f), positionColor, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, positionStyle, composer, 48, 0, 131064
                    )
                    // A song with title "Song" and artist "Band" becomes "Song - Band".
                    val songText = "${song.title} - ${song.artist}"
                    val songStyle = (composer.w(rowTypographyLocal) as androidx.compose.material3.a6_2).l
                    if (!(weight > 0.0)) {
                        V.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The song text is weighted inside the row and takes the width left after the
                    // position slot.
                    G5_2.b(
                        songText,
                        LayoutWeightElement(b7.g_2.P(1.0f, Float.MAX_VALUE), true), 0L, 0L, null, null, null,
                        0L, null, null, 0L, 2, false, 1, 0, null, songStyle, composer, 0, 24960, 110588
                    )
                    // Closes the song row opened in this iteration, so every row is balanced
                    // before the next one starts.
                    composer.J()
                }
                // Closes the loop group, and the following J() closes the list column. These must
                // mirror the order in which they were opened.
                composer.D()
                composer.J()
            }
            // Closes the song-list group and then the outer column, which ends every node this
            // method opened.
            composer.D()
            composer.J()
        }
    }
}
